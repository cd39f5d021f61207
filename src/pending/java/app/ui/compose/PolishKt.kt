/*
 * Draws shimmering placeholder shapes for loading screens and gives tappable surfaces press
 * feedback. Skeleton is the one drawing primitive: an infinite transition slides a three-stop
 * gradient sideways. SkeletonBubbles, SkeletonCard and SkeletonRow (repeated by SkeletonList) only
 * arrange clipped Skeletons into bubble, card and list-row layouts. TelaCard draws a shadowed,
 * clipped, coloured box and chooses its gesture handling from which callbacks are non-null.
 * pressable shrinks its receiver while pressed and fires a haptic before running the click
 * callback.
 */
package app.ui.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppAlignments
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppElevations

@Composable
fun Skeleton(modifier: Modifier, style: Shape = AppAlignments.skeletonShape) {
    // The value climbs from 0 to 1 over 1400 ms, then jumps back to 0 instead of reversing, so the
    // sweep always runs the same way.
    val transition = rememberInfiniteTransition(label = "skeleton").animateFloat(
        initialValue = 0.0f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(tween(1400), RepeatMode.Restart),
        label = "shimmer"
    )
    // Maps the animation to -1..1 so the highlight sweeps across the placeholder
    val progress = transition.value * 2.0f - 1.0f
    // Clipping comes before the background, so the gradient fills only the given shape.
    val shape = modifier.clip(style)
    // The gradient spans 900 px. At progress -1 it covers -900..0 px and the highlight is off the
    // left edge. At 0 it covers 0..900 px with the highlight at 450 px. Outside the span, the
    // default clamp mode repeats the end stops, which are both the base colour.
    val brush = Brush.linearGradient(
        colors = listOf(AppColors.skeletonBase, AppColors.skeletonHighlight, AppColors.skeletonBase),
        start = Offset(progress * 900.0f, 0.0f),
        end = Offset((progress + 1.0f) * 900.0f, 0.0f)
    )
    Box(modifier = shape.background(brush))
}

@Composable
fun SkeletonBubbles(modifier: Modifier, count: Int = 7) {
    Column(
        modifier = modifier.fillMaxWidth().padding(AppDimens.screenPadding, AppDimens.spacing),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        for (i in 0 until count) {
            // Only rows where i % 3 == 1 sit at the end side, so with the default count of 7 those
            // are rows 1 and 4.
            val rightish = i % 3 == 1
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = if (rightish) Arrangement.End else Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The width fraction and height cycle through the two seven-entry tables by index.
                // For example, row 8 uses 0.4f and 34 dp.
                val frac = rowWeights[i % rowWeights.size]
                val w = rowSizes[i % rowSizes.size]
                // The bottom corner on the bubble's own side stays nearly square
                val bubbleShape = RoundedCornerShape(
                    AppAlignments.cornerRadius,
                    AppAlignments.cornerRadius,
                    if (rightish) 4.dp else AppAlignments.cornerRadius,
                    if (rightish) AppAlignments.cornerRadius else 4.dp
                )
                Skeleton(Modifier.fillMaxWidth(frac).height(w.dp), bubbleShape)
            }
        }
    }
}

@Composable
fun SkeletonCard(modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.smallSpacing), horizontalAlignment = Alignment.Start) {
        Skeleton(Modifier.fillMaxWidth().height(120.dp), AppAlignments.cardShape)
        Skeleton(Modifier.fillMaxWidth(0.7f).height(12.dp))
        Skeleton(Modifier.fillMaxWidth(0.4f).height(11.dp))
    }
}

@Composable
fun SkeletonList(modifier: Modifier = Modifier, count: Int) {
    // A count of zero or less skips the loop and leaves an empty column.
    var i = 0
    Column(modifier = modifier.fillMaxWidth()) {
        while (i < count) {
            SkeletonRow(Modifier)
            i++
        }
    }
}

@Composable
fun SkeletonRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(AppDimens.screenPadding, AppDimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Skeleton(Modifier.size(44.dp), AppAlignments.avatarShape)
        // The weight gives this column the width left beside the avatar, and the fractions below
        // are taken of that width.
        Column(modifier = Modifier.weight(1.0f), verticalArrangement = Arrangement.spacedBy(AppDimens.smallSpacing)) {
            Skeleton(Modifier.fillMaxWidth(0.55f).height(13.dp))
            Skeleton(Modifier.fillMaxWidth(0.8f).height(11.dp))
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TelaCard(
    modifier: Modifier = Modifier,
    color: Color,
    style: Shape,
    elevation: Dp = AppElevations.card,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    // The shadow is applied before the clip, so it is drawn around the shape rather than cut away
    // by it.
    val shape = modifier.shadow(elevation, style).clip(style)
    // When onLongClick is set, this branch wins even if onClick is also set. It gives no
    // press-scale animation and no haptic on a plain tap, only on the long press.
    val interactive = when {
        onLongClick != null -> Modifier.combinedClickable(onClick = {
            onClick?.invoke()
        }, onLongClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onLongClick.invoke()
        })
        onClick != null -> Modifier.pressable(onClick)
        else -> Modifier
    }
    Box(modifier = shape.background(color).then(interactive), contentAlignment = Alignment.TopStart) {
        content()
    }
}

@Composable
fun Modifier.pressable(onClick: () -> Unit, enabled: Boolean = true): Modifier {
    // Remembering the source keeps the same press state across recompositions; a new source on
    // each pass would lose the pressed flag.
    val source = remember { MutableInteractionSource() }
    val pressed = source.collectIsPressedAsState()
    val haptic = LocalHapticFeedback.current
    // High stiffness with 0.5 damping makes a fast, slightly bouncy shrink to 97% while pressed.
    // It stays at 1.0 whenever the modifier is disabled.
    val scale = animateFloatAsState(
        targetValue = if (pressed.value && enabled) 0.97f else 1.0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 10000.0f),
        label = "pressScale"
    )
    // With indication set to null there is no ripple, so the scale change is the only visual
    // feedback.
    return this.scale(scale.value, scale.value).clickable(interactionSource = source, indication = null, enabled = enabled, onClick = {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick.invoke()
    })
}

/**
 * rowWeights is paired with rowSizes by the same index in SkeletonBubbles. Changing one list's
 * length shifts which width meets which height.
 */
private val rowWeights: List<Float> = listOf(0.55f, 0.4f, 0.68f, 0.35f, 0.6f, 0.48f, 0.72f)

private val rowSizes: List<Int> = listOf(40, 34, 56, 32, 44, 36, 60)
