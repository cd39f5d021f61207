/*
 * Turns card code strings into what a card shows and draws card faces and backs in Compose. The
 * helper functions read a code's suit and value through RogueCard and map them to a color, a text
 * key, an icon or a short mark. RogueCardFace uses these helpers: a known suit gives a solid
 * background, and no known suit gives the pinwheel with a dark inset. RogueCardBack draws the
 * pinwheel with a fixed letter and takes no card code.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.ui.theme.TelaColors

/** The multicolor pinwheel used on wild cards and the card back. */
val roguePinwheel: Brush = Brush.sweepGradient(
    listOf(
        TelaColors.cardTeal,
        TelaColors.cardPink,
        TelaColors.cardOrange,
        TelaColors.cardViolet,
        TelaColors.cardTeal,
    )
)

/**
 * Any suit other than the four letters returns null, and RogueCardFace treats null as a wild card.
 */
fun rogueSuitColor(suit: String): Color? = when (suit) {
    "v" -> TelaColors.cardViolet
    "p" -> TelaColors.cardPink
    "t" -> TelaColors.cardTeal
    "o" -> TelaColors.cardOrange
    else -> null
}

/**
 * Only the six action values get a key; any other value returns an empty string, so callers need
 * their own label for those.
 */
fun rogueValueKey(value: String) = when (value) {
    "W" -> "rogue.valueWild"
    "S" -> "rogue.valueSkip"
    "R" -> "rogue.valueReverse"
    "Z" -> "rogue.valueShuffle"
    "F" -> "rogue.valueWildFour"
    "D" -> "rogue.valueDrawTwo"
    else -> ""
}

/**
 * Unlike rogueSuitColor, an unknown suit falls back to the wild key rather than to nothing, so a
 * code with no recognised suit is labelled wild.
 */
fun rogueSuitKey(suit: String) = when (suit) {
    "v" -> "rogue.suitViolet"
    "p" -> "rogue.suitPink"
    "t" -> "rogue.suitTeal"
    "o" -> "rogue.suitOrange"
    else -> "rogue.suitWild"
}

/**
 * Only four values get an icon; "D" and "F" get none, so the face shows their "+2" or "+4" mark as
 * large text instead.
 */
private fun actionIcon(value: String): ImageVector? = when (value) {
    "W" -> Icons.Default.AutoAwesome   // wild
    "R" -> Icons.Default.SwapHoriz     // reverse
    "Z" -> Icons.Default.Shuffle       // shuffle
    "S" -> Icons.Default.Block         // skip
    else -> null
}

/**
 * Only draw values are rewritten: a value of "D" shows as "+2" and "F" as "+4". Any other value,
 * such as "W", is shown as it is.
 */
fun rogueCardMark(code: String) = when (RogueCard.value(code)) {
    "D" -> "+2"
    "F" -> "+4"
    else -> RogueCard.value(code)
}

/**
 * A rogue card face. Suited cards use their suit color as background; wild cards
 * use the multicolor pinwheel with a dark inset. `lifted` raises the card,
 * `dimmed` fades it and `selected` thickens the border.
 */
@Composable
fun RogueCardFace(
    code: String,
    modifier: Modifier = Modifier,
    width: Dp = 62.dp,
    height: Dp = 92.dp,
    lifted: Boolean = false,
    dimmed: Boolean = false,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val suitColor = rogueSuitColor(RogueCard.suit(code))
    // The padding is added outside the fixed size, so the layout slot grows by the lift while the
    // card stays at its top.
    val lift by animateDpAsState(if (lifted) 10.dp else 0.dp, label = "cardLift")
    val alpha by animateFloatAsState(if (dimmed) 0.42f else 1f, label = "cardFade")
    val mark = rogueCardMark(code)
    val icon = actionIcon(RogueCard.value(code))
    // The shadow, clip and border share this shape, so the outline follows the rounded corners.
    val shape = RoundedCornerShape(12.dp)
    // The shadow comes before the clip and uses clip = false, so it is drawn outside the rounded
    // edge. A lifted card casts a 12dp shadow and a resting card a 5dp one.
    Box(
        modifier = modifier
            .padding(bottom = lift) // float upward when lifted
            .size(width, height)
            .alpha(alpha)
            .shadow(if (lifted) 12.dp else 5.dp, shape, clip = false)
            .clip(shape)
            .then(if (suitColor != null) Modifier.background(suitColor) else Modifier.background(roguePinwheel))
            .border(if (selected) 3.dp else 1.dp, if (selected) TelaColors.textPrimary else Color.White.copy(alpha = 0.28f), shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // This is drawn only for wild cards: a 7dp-inset box with 0.62-alpha ink darkens the
        // pinwheel behind the white mark.
        if (suitColor == null) Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(7.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(TelaColors.ink.copy(alpha = 0.62f)),
        )
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            if (icon != null) {
                // Sizes scale with height. At the default 92dp the icon is about 31.3dp and the
                // text is 33.12sp.
                Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(height * 0.34f))
            } else {
                // The height's dp value is reused as sp. The corner mark below uses 13% of it, so
                // 92dp gives 11.96sp.
                Text(mark, color = Color.White, fontSize = (height.value * 0.36f).sp, fontWeight = FontWeight.Black)
            }
        }
        // small corner mark
        Text(
            mark,
            color = Color.White.copy(alpha = 0.85f),
            fontSize = (height.value * 0.13f).sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 5.dp, top = 3.dp),
        )
    }
}

/** The face-down card back. */
@Composable
fun RogueCardBack(modifier: Modifier = Modifier, width: Dp = 62.dp, height: Dp = 92.dp, onClick: (() -> Unit)? = null) {
    val shape = RoundedCornerShape(12.dp)
    // The back has a fixed 6dp shadow and no lift, fade or selection states.
    Box(
        modifier = modifier
            .size(width, height)
            .shadow(6.dp, shape, clip = false)
            .clip(shape)
            .background(roguePinwheel)
            .border(1.dp, Color.White.copy(alpha = 0.28f), shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The inset is 8dp in with 0.78-alpha ink, darker than a wild face's 0.62.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(TelaColors.ink.copy(alpha = 0.78f)),
            contentAlignment = Alignment.Center,
        ) {
            // The letter is 30% of the height, so the default 92dp gives 27.6sp.
            Text("T", color = TelaColors.violetSoft, fontSize = (height.value * 0.30f).sp, fontWeight = FontWeight.Black)
        }
    }
}
