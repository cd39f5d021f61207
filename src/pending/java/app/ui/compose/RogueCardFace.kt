/*
 * Draws card backs and card faces as rounded Compose boxes. RogueCardFace reads a card code: its
 * first character picks a suit colour through suitColor, and its last character picks either an
 * icon or a text label through actionLabel. A code whose first character maps to no colour gets
 * the shared gradient with a dark inset, like a wild card. Selecting a card animates a lift and a
 * deeper shadow, and dimming animates its opacity. suitLabelKey maps the same suit letters to
 * string keys.
 */
package app.ui.compose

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
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppColors

/**
 * The gradient runs through the four suit colours and ends on Teal again, so its last stop matches
 * its first. Card backs and cards with no suit colour both use it.
 */
val backgroundBrush = Brush.linearGradient(
    listOf(AppColors.Teal, AppColors.Pink, AppColors.Orange, AppColors.Violet, AppColors.Teal)
)

@Composable
fun RogueCardBack(modifier: Modifier = Modifier, width: Dp, height: Dp, onClick: (() -> Unit)?) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier
            .size(width, height)
            .shadow(6.dp, shape)
            .clip(shape)
            .background(backgroundBrush)
            .border(1.dp, Color.White.copy(alpha = 0.28f), shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // The inner panel is inset 8dp, so the gradient shows as a frame around the dark centre.
        Box(
            Modifier
                .fillMaxSize()
                .padding(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.Ink.copy(alpha = 0.78f)),
            contentAlignment = Alignment.Center
        ) {
            // The letter scales with card height: at 92dp it is about 27.6sp.
            Text("T", color = AppColors.Accent, fontSize = (height.value * 0.3f).sp, fontWeight = FontWeight.Black)
        }
    }
}

@Composable
fun RogueCardFace(
    code: String,
    modifier: Modifier = Modifier,
    width: Dp = 62.dp,
    height: Dp = 92.dp,
    selected: Boolean = false,
    dimmed: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Only the first character decides the suit. Any letter other than o, p, t or v gives null,
    // and the card is then drawn with the gradient and the dark inset.
    val accent = suitColor(code.take(1))
    // The lift is applied as bottom padding before size, so the card keeps its size and gains 10dp
    // of space beneath it when selected.
    val lift by animateDpAsState(if (selected) 10.dp else 0.dp, label = "cardLift")
    val opacity by animateFloatAsState(if (dimmed) 0.42f else 1f, label = "cardFade")
    val label = actionLabel(code)
    // The last character picks an icon only for S, R, Z and W. Every other code, including those
    // ending in D or F, shows a text label instead.
    val icon = when (code.takeLast(1)) {
        "S" -> Icons.Filled.SkipNext
        "R" -> Icons.Filled.SwapHoriz
        "Z" -> Icons.Filled.Shuffle
        "W" -> Icons.Filled.AutoAwesome
        else -> null
    }
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = modifier
            .padding(bottom = lift)
            .size(width, height)
            .alpha(opacity)
            .shadow(if (selected) 12.dp else 5.dp, shape)
            .clip(shape)
            .then(if (accent != null) Modifier.background(accent, RectangleShape) else Modifier.background(backgroundBrush))
            .border(1.dp, Color.White.copy(alpha = 0.28f), shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // Wild cards have no suit colour: darken the gradient behind the symbol
        if (accent == null) {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(7.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.Ink.copy(alpha = 0.62f))
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                // The icon is 34% of the card height, so about 31.3dp on a default 92dp card.
                Icon(icon, contentDescription = null, modifier = Modifier.size(height * 0.34f), tint = Color.White)
            } else {
                Text(label, color = Color.White, fontSize = (height.value * 0.36f).sp, fontWeight = FontWeight.Black)
            }
        }
        // The corner label is always drawn, even when the centre shows an icon, so an icon card
        // still shows its letter, such as "S", at the top left.
        Text(
            label,
            modifier = Modifier.align(Alignment.TopStart).padding(start = 5.dp, top = 3.dp),
            color = Color.White.copy(alpha = 0.85f),
            fontSize = (height.value * 0.13f).sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Only the last character counts: "D" becomes "+2", "F" becomes "+4", and any other character is
 * shown as it is, so a code ending in "7" shows "7".
 */
fun actionLabel(code: String): String = when (code.takeLast(1)) {
    "D" -> "+2"
    "F" -> "+4"
    else -> code.takeLast(1)
}

fun suitColor(suit: String): Color? = when (suit) {
    "o" -> AppColors.Orange
    "p" -> AppColors.Pink
    "t" -> AppColors.Teal
    "v" -> AppColors.Violet
    else -> null
}

/**
 * Uses the same letters as suitColor. Any other suit string, including a wild card's, maps to the
 * wild key.
 */
fun suitLabelKey(suit: String): String = when (suit) {
    "o" -> "rogue.suitOrange"
    "p" -> "rogue.suitPink"
    "t" -> "rogue.suitTeal"
    "v" -> "rogue.suitViolet"
    else -> "rogue.suitWild"
}
