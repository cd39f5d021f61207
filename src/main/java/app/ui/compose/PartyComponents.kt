/*
 * Shared Compose building blocks for the party game screens: three PartyMeta constants that pair a
 * kind string with text keys and an accent colour, and styled primitives for captions, buttons,
 * panels, outcome banners, player seats and colour swatches. Most components take an accent colour
 * and fall back to TelaColors tones when it is absent or disabled. rememberCountdown keeps a
 * per-deadline seconds state that a coroutine refreshes once a second. StageClock reads that state
 * and animates a progress bar from it.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlinx.coroutines.delay
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.NameWithPlatform
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * The kind string and the three text keys all share the same "codewords" stem, and the sibling
 * constants below follow the same pattern.
 */
val CODEWORDS: PartyMeta = PartyMeta(
  kind = "codewords",
  labelKey = "party.codewords.label",
  blurbKey = "party.codewords.blurb",
  lobbyKey = "party.codewords.lobby",
  accent = Color(0xFF2AD4BF),
)

val WEREWOLF: PartyMeta = PartyMeta(
  kind = "werewolf",
  labelKey = "party.werewolf.label",
  blurbKey = "party.werewolf.blurb",
  lobbyKey = "party.werewolf.lobby",
  accent = Color(0xFFE8654A),
)

val SKETCH: PartyMeta = PartyMeta(
  kind = "sketch",
  labelKey = "party.sketch.label",
  blurbKey = "party.sketch.blurb",
  lobbyKey = "party.sketch.lobby",
  accent = Color(0xFFFF9445),
)

/** Uppercase caption text, in the muted text tone by default. */
@Composable
fun PartyCaption(text: String, modifier: Modifier = Modifier, color: Color = TelaColors.textFaint) {
  // Locale.ROOT keeps the uppercasing the same on every device locale, so no locale-specific
  // casing rules apply.
  Text(
    text = text.uppercase(Locale.ROOT),
    modifier = modifier,
    color = color,
    fontSize = 10.sp,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = 1.sp,
  )
}

/** Outlined radius-14 button. */
@Composable
fun PartyGhostButton(label: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
  val shape = RoundedCornerShape(14.dp)
  // The clip comes before the border and clickable, so the press ripple stays inside the rounded
  // shape. The padding comes last, so it lies inside the tap area.
  Box(
    modifier = modifier
      .clip(shape)
      .border(1.dp, TelaColors.outline, shape)
      .clickable(enabled = enabled, onClick = { onClick() })
      .padding(horizontal = 16.dp, vertical = 10.dp),
    contentAlignment = Alignment.Center,
  ) { Text(text = label, color = if (enabled) TelaColors.textPrimary else TelaColors.textFaint, fontSize = 14.sp) }
}

/** Tinted outcome panel with a title and a centred detail line. */
@Composable
fun PartyOutcome(accent: Color, title: String, detail: String, modifier: Modifier = Modifier) {
  val shape = RoundedCornerShape(18.dp)
  // The accent appears three times: a 10% alpha fill, a 40% alpha outline and the full-strength
  // title colour.
  Column(
    modifier = modifier.fillMaxWidth().clip(shape)
      .background(accent.copy(alpha = 0.10f))
      .border(1.dp, accent.copy(alpha = 0.40f), shape)
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(text = title, color = accent, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    Text(text = detail, color = TelaColors.textPrimary, fontSize = 13.sp, textAlign = TextAlign.Center)
  }
}

/** Full-width rounded, outlined surface card for the party screens' content blocks. */
@Composable
fun PartyPanel(
  modifier: Modifier = Modifier,
  borderColor: Color = TelaColors.outline,
  background: Color = TelaColors.surface,
  content: @Composable ColumnScope.() -> Unit,
) {
  val shape = RoundedCornerShape(18.dp)
  // The padding is applied after the border, so content passed in is inset 14.dp from the outline.
  val base = modifier.fillMaxWidth().clip(shape).background(background).border(1.dp, borderColor, shape).padding(14.dp)
  Column(modifier = base, verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
}

/**
 * Full-width primary (radius-14) button — coloured fill when enabled,
 * neutral fill when disabled.
 */
@Composable
fun PartyPrimaryButton(label: String, enabled: Boolean, accent: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
  val shape = RoundedCornerShape(14.dp)
  // When disabled, the fill switches to surfaceHigh and clicks are ignored, but the button keeps
  // its size and position.
  Box(
    modifier = modifier.fillMaxWidth().clip(shape)
      .background(if (enabled) accent else TelaColors.surfaceHigh)
      .clickable(enabled = enabled, onClick = { onClick() })
      .padding(vertical = 13.dp),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      text = label,
      color = if (enabled) TelaColors.ink else TelaColors.textFaint,
      fontSize = 15.sp,
      fontWeight = FontWeight.SemiBold,
    )
  }
}

/**
 * One player's seat row: avatar, name with platform label, optional subtitle
 * and an optional badge chip. [highlighted] outlines the card in the accent,
 * [dimmed] fades the whole row.
 */
@Composable
fun PartySeat(
  nickname: String,
  avatarStyle: String,
  avatarSeed: String,
  platform: String,
  emphasized: Boolean,
  modifier: Modifier = Modifier,
  dimmed: Boolean = false,
  accent: Color?,
  subtitle: String?,
  badge: String? = null,
  highlighted: Boolean = false,
  onClick: (() -> Unit)? = null,
) {
  val shape = RoundedCornerShape(14.dp)
  // With no accent, the card uses the outline colour for both its highlight fill and its border.
  val tone = accent ?: TelaColors.outline
  // Border choice: highlighted gives a 2.dp border in the full tone. Otherwise the border is 1.dp,
  // drawn with the accent at 0.45 alpha, or the plain outline at full alpha when accent is null.
  // The let adds clickable only when onClick is non-null, so rows without a handler get no ripple.
  val cardModifier = modifier.fillMaxWidth().clip(shape)
    .background(if (highlighted) tone.copy(alpha = 0.14f) else TelaColors.surface)
    .border(
      if (highlighted) 2.dp else 1.dp,
      if (!highlighted) tone.copy(alpha = if (accent != null) 0.45f else 1f) else tone,
      shape,
    )
    .let { base -> if (onClick != null) base.clickable(onClick = { onClick() }) else base }
  // The alpha comes after the card's background and border in the modifier chain. Dimming
  // therefore fades only the row contents, not the card surface or its outline.
  Row(
    modifier = cardModifier.padding(horizontal = 10.dp, vertical = 8.dp).alpha(if (dimmed) 0.55f else 1f),
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Avatar(avatarSeed, avatarStyle, 32.dp)
    // The weight takes the width left over after the avatar and badge. Long names then ellipsize
    // instead of pushing the badge off the row.
    Column(modifier = Modifier.weight(1f)) {
      NameWithPlatform(platform) {
        // Dimming also switches the nickname to the faint colour, on top of the row-wide alpha.
        Text(
          text = nickname,
          color = if (dimmed) TelaColors.textFaint else TelaColors.textPrimary,
          fontWeight = if (emphasized) FontWeight.SemiBold else null,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
      if (subtitle != null) {
        Text(
          text = subtitle,
          color = TelaColors.textFaint,
          fontSize = 11.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }
    }
    // The badge chip reuses the accent, or falls back to the primary text colour, at 0.16 alpha
    // behind text in the same tone.
    if (badge != null) {
      val badgeTone = accent ?: TelaColors.textPrimary
      Text(
        text = badge,
        modifier = Modifier.clip(CircleShape).background(badgeTone.copy(alpha = 0.16f)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = badgeTone,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
      )
    }
  }
}

/** Tappable colour swatch; the selected one gets a thicker highlight border. */
@Composable
fun PartySwatch(color: Color, selected: Boolean, size: Dp = 30.dp, onClick: () -> Unit, modifier: Modifier = Modifier) {
  // A selected swatch gets a 2.dp violetSoft border, while an unselected one gets a 1.dp outline
  // border.
  Box(
    modifier = modifier.size(size)
      .clip(RoundedCornerShape(10.dp))
      .background(color)
      .border(if (selected) 2.dp else 1.dp, if (selected) TelaColors.violetSoft else TelaColors.outline, RoundedCornerShape(10.dp))
      .clickable(onClick = { onClick() }),
  )
}

/** Whole seconds left until [endMillis], or null until the first tick. */
@Composable
fun rememberCountdown(endMillis: Long): Int? {
  // -1 marks "no tick yet". Because the state is keyed on endMillis, a new deadline resets it to
  // -1, and callers see null until the effect writes a value.
  val remaining = remember(endMillis) { mutableIntStateOf(-1) }
  // A change of endMillis cancels the running loop and starts a new one for the new deadline.
  LaunchedEffect(endMillis) {
    while (true) {
      // Each tick recomputes from the wall clock instead of decrementing. Example: 25,400 ms left
      // gives 25. Integer division truncates, so 999 ms left already reads 0, and a past deadline
      // clamps to 0.
      val left = ((endMillis - System.currentTimeMillis()) / 1000).coerceAtLeast(0L).toInt()
      remaining.intValue = left
      // The loop ends on reaching 0, so the value never goes negative and no coroutine keeps
      // running after the deadline.
      if (left <= 0) break
      delay(1_000)
    }
  }
  val seconds = remaining.intValue
  // The -1 sentinel becomes null. Every other value, including 0, passes through unchanged.
  return if (seconds < 0) null else seconds
}

/**
 * Countdown bar with a seconds label; turns to the danger colour in the last
 * ten seconds. Draws nothing until the countdown has a value.
 */
@Composable
fun StageClock(endMillis: Long, totalSeconds: Int, color: Color, modifier: Modifier = Modifier) {
  // The early return means nothing is composed before the first tick.
  val seconds = rememberCountdown(endMillis) ?: return
  // Example: 15 seconds of 60 gives 0.25. A seconds value above the total clamps to 1. A
  // totalSeconds of 0 or less gives 0 and avoids a division by zero.
  val target = if (totalSeconds > 0) (seconds.toFloat() / totalSeconds).coerceIn(0f, 1f) else 0f
  // From 10 seconds down, both the bar and the label switch to the danger colour.
  val urgent = seconds <= 10
  // The 900 ms tween is shorter than the one-second tick, so each step of the bar settles before
  // the next target arrives.
  val fraction by animateFloatAsState(
    targetValue = target,
    animationSpec = tween(900),
    label = "clock",
  )
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The outer box is a fixed 64.dp track. The inner box fills the animated fraction of that
    // track's width.
    Box(modifier = Modifier.width(64.dp).height(4.dp).clip(CircleShape).background(TelaColors.outline)) {
      Box(
        modifier = Modifier.fillMaxWidth(fraction).height(4.dp).clip(CircleShape)
          .background(if (urgent) TelaColors.danger else color),
      )
    }
    Text(
      text = "${seconds}s",
      color = if (urgent) TelaColors.danger else TelaColors.textFaint,
      fontSize = 11.sp,
      fontWeight = FontWeight.Medium,
    )
  }
}
