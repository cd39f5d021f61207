/*
 * Lays out flying reaction emojis inside a BoxWithConstraints. It first records whether the scope
 * changed and skips to the group end when nothing needs recomposing. Otherwise it reads
 * LocalDensity to convert the scope's maximum width and height from dp to pixels. It then emits
 * one PinPanel.FlyingEmoji per FlyingReaction, passing start and target positions that depend on
 * whether the reaction is the user's own.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalDensity
import app.vicinity.ui.FlyingReaction

class ReactionOverlayContent(
    private val reactions: List<*>,
    private val labelProvider: (String) -> Float,
    private val selectedWeight: Float,
    private val reactionContent: (Any?) -> Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val constraints = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        // A plain Int cast, so any other Number type in p3 throws.
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(constraints)) 4 else 2)
        }

        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -924024302,
                    changed,
                    -1,
                    "com.ixverix.vicinity.ui.components.ReactionOverlay.<anonymous> (TableReactions.kt:81)"
                )
            }
            val density = composer.consume(LocalDensity)
            val parentWidthPx = with(density) { constraints.maxWidth.toPx() }
            val parentHeightPx = with(density) { constraints.maxHeight.toPx() }

            // The list cast is unchecked, so a non-FlyingReaction element fails only when its
            // fields are read.
            for (layout in (reactions as List<FlyingReaction>)) {
                val key = layout.reactionId
                val isMine = layout.mine
                // Keying the movable group by reactionId lets each emoji keep its composition
                // state when reactions ahead of it are added or removed.
                composer.startMovableGroup(1070883201, key)
                // Own reactions start at (0.5, 0.8) and head to (selectedWeight, 0.17). Others
                // start at (labelProvider(fromUserId), 0.17) and head to (0.5, 0.8). For example,
                // a provider value of 0.3 makes another user's emoji travel from (0.3, 0.17) to
                // (0.5, 0.8).
                val xPct = if (isMine) 0.5f else labelProvider(layout.fromUserId)
                val yPct = if (isMine) 0.8f else 0.17f
                val targetX = if (isMine) selectedWeight else 0.5f
                val targetY = if (isMine) 0.17f else 0.8f
                PinPanel.FlyingEmoji(
                    layout,
                    parentWidthPx,
                    parentHeightPx,
                    xPct,
                    yPct,
                    targetX,
                    targetY,
                    reactionContent,
                    composer,
                    0
                )
                composer.endMovableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        } else {
            // Nothing changed and skipping is allowed, so the previous content is kept unchanged.
            composer.skipToGroupEnd()
            return Unit
        }
    }
}
