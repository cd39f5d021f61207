/*
 * Supplies pointer input handling for a draggable element, choosing between detectDragGestures and
 * an alternate detector through kind. The two public constructors take the same values and differ
 * only in whether sizeState or dragModel comes third; that order alone fixes kind at 0 or 1. In
 * either mode the callbacks are built from the same shared state objects and the drag model. When
 * enabled is false, invoke returns at once and no gestures are handled.
 */
package app.ui.screens

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.snapshots.a0_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.vicinity.ui.DragModel

class DragGestureHandler private constructor(
    // Selects the detector: 0 for drag gestures, any other value for the alternate detector.
    val kind: Int,
    val enabled: Boolean,
    val anchorState: a0_2,
    val sizeState: a0_2,
    val dragModel: DragModel,
    val offsetState: i2_2,
    val pressedState: i2_2,
    val releasedState: i2_2,
) : PointerInputEventHandler {

    /**
     * The parameter order sizeState, dragModel selects the drag-gesture mode.
     */
    constructor(
        enabled: Boolean,
        anchorState: a0_2,
        sizeState: a0_2,
        dragModel: DragModel,
        offsetState: i2_2,
        pressedState: i2_2,
        releasedState: i2_2,
    ) : this(0, enabled, anchorState, sizeState, dragModel, offsetState, pressedState, releasedState)

    /**
     * The parameter order dragModel, sizeState selects the alternate mode.
     */
    constructor(
        enabled: Boolean,
        anchorState: a0_2,
        dragModel: DragModel,
        sizeState: a0_2,
        offsetState: i2_2,
        pressedState: i2_2,
        releasedState: i2_2,
    ) : this(1, enabled, anchorState, sizeState, dragModel, offsetState, pressedState, releasedState)

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> if (enabled) {
                // Drag start receives only anchorState and the scope, and cancel receives only
                // anchorState. End and move also receive the size, offset, pressed and released
                // states and the model.
                detectDragGestures(
                    onDragStart = LambdaAdapter(3, anchorState, this),
                    onDragEnd = androidx.compose.runtime.saveable.c_2(
                        anchorState, sizeState, dragModel, offsetState, pressedState, releasedState, 2
                    ),
                    onDragCancel = a1.a_2(anchorState, 12),
                    onDrag = ChangeCollector(
                        offsetState, pressedState, releasedState, anchorState, sizeState, dragModel, this
                    ),
                )
            }
            else -> if (enabled) {
                // Receives the same states and model as the drag mode, gathered into one
                // GestureCallback together with the scope.
                x.z2_2.e(
                    this,
                    null,
                    GestureCallback(offsetState, pressedState, releasedState, anchorState, sizeState, dragModel, this),
                    7
                )
            }
        }
    }
}
