/*
 * Draws table reactions: a strip of palette emoji keys, a toggle button, and an overlay that
 * animates each reaction in flight along a curved path. ReactionOverlay measures its area and,
 * keyed by reaction id, places one FlyingEmoji per list entry. Each FlyingEmoji runs its own 0→1
 * progress animation and reports its id through onLanded when the animation ends; the list passed
 * in is never changed here. All positions are handled as fractions of the overlay area and scaled
 * to pixels only when the Bézier point is computed.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.Reactions
import app.vicinity.ui.FlyingReaction
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors
import kotlin.random.Random

/** Easing curve for a reaction's flight. */
val FLIGHT_EASING = CubicBezierEasing(0.22f, 0.68f, 0.36f, 1f)

/** Size of the box a flying emoji is drawn in. */
val EMOJI_LAUNCH_SIZE = 64.dp

/** One flying reaction: a glowing emoji that arcs from a start point to an
 *  end point (both given as fractions of the overlay area), with the
 *  sender's name tag underneath unless it was sent emoji-only. [onLanded]
 *  fires with the reaction id once the flight finishes. */
@Composable
fun FlyingEmoji(
    reaction: FlyingReaction,
    seatsAreaWidthPx: Float,
    seatsAreaHeightPx: Float,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    onLanded: (Long) -> Unit,
) {
    // Per-flight variation, seeded by the reaction id so it stays stable
    // across recompositions.
    val rng = remember(reaction.id) { Random(reaction.id) }
    // Values are drawn from the seeded generator in a fixed order, so reordering these lines
    // changes every reaction's path. nextFloat is in [0,1), so this shift, added to the start X,
    // lies in [-0.08, 0.08).
    val arcBendXFraction = remember(reaction.id) { (rng.nextFloat() - 0.5f) * 0.16f }
    // The landing X shift lies in [-0.14, 0.14).
    val endJitterXFraction = remember(reaction.id) { (rng.nextFloat() - 0.5f) * 0.28f }
    // Chooses whether the curve's control point sits right (+1) or left (-1) of the straight line.
    val signedSide = remember(reaction.id) { if (rng.nextBoolean()) 1f else -1f }
    // A constant rotation in [-13, 13) degrees, applied for the whole flight.
    val tilt = remember(reaction.id) { (rng.nextFloat() - 0.5f) * 26f }
    val progress = remember(reaction.id) { Animatable(0f) }
    // Runs once per id. If this composable leaves composition first, the coroutine is cancelled
    // inside animateTo, so onLanded is not called.
    LaunchedEffect(reaction.id) {
        // tween's default duration of 300 ms applies.
        progress.animateTo(1f, tween(easing = FLIGHT_EASING))
        onLanded(reaction.id)
    }
    // Reading the value during composition makes this composable recompose on every animation
    // frame.
    val t = progress.value

    // Horizontal ends are jittered and kept inside the area's margins.
    val fromX = (startX + arcBendXFraction).coerceIn(0.06f, 0.94f)
    // Example: endX 0.9 plus a jitter of 0.1 gives 1.0, which is clamped to 0.94.
    val toX = (endX + endJitterXFraction).coerceIn(0.06f, 0.94f)
    // The control point itself is not clamped. With from and to at 0.5 and side +1, mid is 0.72,
    // but the curve at t=0.5 reaches only 0.25·0.5 + 0.5·0.72 + 0.25·0.5 = 0.61.
    val midX = (fromX + toX) / 2f + signedSide * 0.22f
    // Y grows downward, so subtracting raises the arc. With startY 1 and endY 0.5, midY is 0.65,
    // and at t=0.5 the curve is at y 0.7.
    val midY = (startY + endY) / 2f - 0.1f

    // Quadratic Bézier through the mid point, scaled to pixels.
    val x = ((1 - t) * (1 - t) * fromX + 2 * (1 - t) * t * midX + t * t * toX) * seatsAreaWidthPx
    val y = ((1 - t) * (1 - t) * startY + 2 * (1 - t) * t * midY + t * t * endY) * seatsAreaHeightPx

    Box(
        modifier = Modifier
            .size(EMOJI_LAUNCH_SIZE)
            .graphicsLayer {
                // Fades in over the first 15% of progress, holds, then fades out over the last
                // 25%. Example: t=0.9 gives 0.4, and at t=1 the emoji is fully transparent.
                val fade = if (t < 0.15f) t / 0.15f else if (t > 0.75f) (1f - t) / 0.25f else 1f
                translationX = x
                translationY = y
                alpha = fade
                rotationZ = tilt
                // The scale follows the fade from 0.6 up to 1.2. At t=0.9 it is 0.84.
                scaleX = 0.6f + fade * 0.6f
                scaleY = 0.6f + fade * 0.6f
            },
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(contentAlignment = Alignment.Center) {
                // A 52dp radial glow drawn behind the emoji.
                Box(
                    Modifier
                        .size(52.dp)
                        .background(
                            Brush.radialGradient(
                                listOf(TelaColors.violetSoft.copy(alpha = 0.34f), Color.Transparent),
                            ),
                            CircleShape,
                        ),
                )
                Text(reaction.emoji, fontSize = 32.sp)
            }
            // The sender's name tag, unless the reaction was sent emoji-only.
            if (!reaction.mine && reaction.nickname.isNotEmpty()) {
                Text(
                    text = reaction.nickname,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(TelaColors.ink.copy(alpha = 0.62f))
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    color = TelaColors.textPrimary,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/** Strip of the palette reactions. [onPick] gets the picked emoji; the idle
 *  effect is re-launched after every pick. */
@Composable
fun ReactionBar(
    onPick: (String) -> Unit,
    onIdle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at 0, so the effect below also runs onIdle once on first composition.
    val lastPickAt = remember { mutableLongStateOf(0L) }
    // Each pick writes a new timestamp key, which cancels the previous effect and calls onIdle
    // again. Two picks in the same millisecond keep the same key and do not relaunch it.
    LaunchedEffect(lastPickAt.longValue) {
        onIdle()
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(26.dp))
            .background(Brush.horizontalGradient(listOf(TelaColors.surfaceHigh, TelaColors.surface)))
            .border(1.dp, TelaColors.violetSoft.copy(alpha = 0.4f), RoundedCornerShape(26.dp))
            .padding(horizontal = 6.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One key per palette entry, in palette order.
        for (emoji in Reactions.PALETTE) {
            ReactionKey(
                emoji = emoji,
                onClick = {
                    lastPickAt.longValue = System.currentTimeMillis()
                    onPick(emoji)
                },
            )
        }
    }
}

/** A single tappable emoji key that shrinks while pressed. */
@Composable
fun ReactionKey(
    emoji: String,
    onClick: () -> Unit,
) {
    // Shared with clickable below, so the pressed state follows the real touch.
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    val haptics = LocalHapticFeedback.current
    // A bouncy, stiff spring shrinks the key to 82% while pressed and springs it back on release.
    val pressScale by animateFloatAsState(
        targetValue = if (pressed) 0.82f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessHigh,
        ),
        label = "reactionKeyScale",
    )
    // Indication is null, so there is no ripple; the scale change and the haptic are the only
    // feedback. The haptic fires before onClick.
    Box(
        modifier = Modifier
            .size(42.dp)
            .graphicsLayer {
                scaleX = pressScale
                scaleY = pressScale
            }
            .clip(CircleShape)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(emoji, fontSize = 22.sp)
    }
}

/** Plays the [flying] reactions over the area given by [modifier]; each one
 *  is reported through [onLanded] once its flight is over. */
@Composable
fun ReactionOverlay(
    flying: List<FlyingReaction>,
    onLanded: (Long) -> Unit,
    modifier: Modifier,
    landingPoint: (FlyingReaction) -> Offset = { Offset(0.5f, 0.5f) },
    launchX: Float = 0.5f,
) {
    // The modifier should give a bounded size. With unbounded constraints, maxWidth is
    // Constraints.Infinity and every position is scaled by it.
    BoxWithConstraints(modifier) {
        val seatsAreaWidthPx = constraints.maxWidth.toFloat()
        val seatsAreaHeightPx = constraints.maxHeight.toFloat()
        for (flight in flying) {
            // Keying by id keeps each flight's remembered progress and random values with its own
            // reaction when entries are removed or reordered. Without it, positional identity
            // could hand one reaction's animation to another.
            key(flight.id) {
                // Returns fractions of the area; the default lands every reaction at the centre.
                val landing = landingPoint(flight)
                // Every flight starts at launchX on the bottom edge (startY 1), so the box begins
                // just below the area.
                FlyingEmoji(
                    reaction = flight,
                    seatsAreaWidthPx = seatsAreaWidthPx,
                    seatsAreaHeightPx = seatsAreaHeightPx,
                    startX = launchX,
                    startY = 1f,
                    endX = landing.x,
                    endY = landing.y,
                    onLanded = onLanded,
                )
            }
        }
    }
}

/** Small "react" control; [isOpen] tells whether the reaction strip is showing. */
@Composable
fun TableReactionButton(
    isOpen: Boolean,
    onClick: () -> Unit,
) {
    // The icon tints violet while the strip is open and otherwise uses the surrounding content
    // color.
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Filled.Face,
            contentDescription = t("table.reactTitle"),
            tint = if (isOpen) TelaColors.violetSoft else LocalContentColor.current,
        )
    }
}
