/*
 * Lays out the cards in hand.you as a horizontal rail inside a BoxWithConstraints scope. In
 * compact mode the cards shrink to fit the measured width. Otherwise each card is a fixed 50 by 72
 * dp and the row scrolls sideways. Each card is lifted by an animated amount that depends on
 * whether it is selected or playable. Tapping a playable card reports its index through onSelect.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.HandTable

/**
 * Compact width is the space left after padding and gaps, split evenly and clamped to 18–38 dp,
 * and height is 1.9 times that; e.g. 360 dp wide, 8 dp padding, 4 dp spacing and 13 cards give
 * (360 − 16 − 48) / 13 ≈ 22.8 dp by about 43.3 dp. An empty hand divides by 1.
 */
fun HandRailContent(
  hand: HandTable,
  compact: Boolean,
  padding: Dp,
  spacing: Dp,
  selected: List<Int>,
  onSelect: (Int) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
        val me = hand.you
        val n = me.size.coerceAtLeast(1)
        // In compact mode the cards share the available width.
        val fit = if (compact) (maxWidth - padding * 2 - spacing * (n - 1).coerceAtLeast(0)) / n else 50.dp
        val w = if (compact) fit.coerceIn(18.dp, 38.dp) else 50.dp
        val h = if (compact) w * 1.9f else 72.dp
        Row(
          modifier = Modifier.fillMaxWidth().then(
              if (compact) Modifier else Modifier.horizontalScroll(rememberScrollState())
          ).padding(horizontal = padding),
          horizontalArrangement = if (compact) Arrangement.spacedBy(spacing, Alignment.CenterHorizontally)
          else Arrangement.spacedBy(spacing),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // In the "pass" stage every card is playable; otherwise only indices listed in
          // hand.legal are.
          me.forEachIndexed { i, c ->
            val playable = hand.stage == "pass" || i in hand.legal
            val raised = i in selected
            // Target lift is 1 when selected, 0.45 when playable, else 0, i.e. 10, 4.5 or 0 dp
            // upward.
            val due = if (raised) 1f else if (playable) 0.45f else 0f
            // Keyed by the card, so a different card at this index starts fresh at its own target.
            val lift = remember(c) { Animatable(due) }
            // The effect restarts whenever the target changes, animating from the current value
            // with a soft spring.
            LaunchedEffect(c, due) { lift.animateTo(due, spring(stiffness = Spring.StiffnessLow)) }
            // The translation moves only the drawing, so a raised card does not push its
            // neighbours.
            val modifier = Modifier
              .graphicsLayer { translationY = -lift.value * 10.dp.toPx() }
              .clickable(enabled = playable) { onSelect(i) }
            Box(modifier = modifier) {
              if (compact) {
                CompactCardView(c, false, playable, w, h)
              } else {
                CardView(
                  card = c,
                  width = w,
                  height = h,
                  dimmed = !playable,
                  raised = raised,
                )
              }
            }
          }
        }
}
