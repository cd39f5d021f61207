/*
 * Layout modifier node that measures its child with the given constraints. As a side effect of
 * measuring, it pushes anchors and a target value into the shared ColumnLayoutState. The content
 * function turns the child's size and the constraints into a pair of anchors and target. When
 * those anchors differ from the state's current ones, the node stores them and tries the state's
 * mutex. If it gets the lock, it moves the drag position at once; if not, it records the target as
 * pending.
 */
package app.ui.compose3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.shared.SwitchLambda

@Suppress("UNCHECKED_CAST")
class ColumnLayoutNode : Modifier.Node(), LayoutModifierNode {
    lateinit var state: ColumnLayoutState
    lateinit var content: (Any?, Any?) -> Any?
    lateinit var orientation: Orientation
    /**
     * Set once a lookahead pass has run, so later lookahead passes skip recomputing anchors.
     * Cleared on detach, so a reattached node computes them again.
     */
    var measured = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Recompute anchors on every non-lookahead pass and on the first lookahead pass
        if (!isLookingAhead || !measured) {
            val size = IntSize(placeable.width, placeable.height)
            val result = content.invoke(size, constraints) as Pair<*, *>
            val stateRef = state
            val anchors = result.first as ImmutableListIterator
            val target = result.second
            if (stateRef.currentAnchors() != anchors) {
                stateRef.anchorsState.value = anchors
                val mutex = stateRef.mutatorMutex.b
                // Non-blocking attempt on the lock. If another mutation holds it, nothing moves
                // here and only the pending target is stored.
                val locked = mutex.f()
                // Snap to the new target under the lock; otherwise keep it as pending
                if (locked) {
                    try {
                        val scope = stateRef.dragScope
                        val position = stateRef.currentAnchors().positionOf(target)
                        // When positionOf gives NaN, the drag scope is not moved and the pending
                        // target is left as it was, but the current value is still set.
                        if (!position.isNaN()) {
                            AnimatableFloatPayload.moveTo(scope, position)
                            stateRef.updatePendingTarget(null)
                        }
                        stateRef.updateCurrentValue(target)
                    } finally {
                        // Released in finally, so an exception while moving cannot leave the mutex
                        // held.
                        mutex.g(null)
                    }
                }
                if (!locked) {
                    stateRef.updatePendingTarget(target)
                }
            }
        }
        measured = isLookingAhead || measured
        val placement = SwitchLambda(this, this@ColumnLayoutNode, placeable, 11)
        return layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            placement as Placeable.PlacementScope.() -> Unit,
        )
    }

    override fun onDetach() {
        measured = false
    }
}
