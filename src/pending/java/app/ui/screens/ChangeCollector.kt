/*
 * Turns pointer movements into pairs of floats in a shared snapshot list and passes them on in
 * batches. ChangeCollector is a (change, offset) callback that holds the UI states, the view model
 * and the pointer scope it was built with. Each call consumes the event, appends the two values
 * from normalizePoint and, at 96 or more values, hands flushPoints a copy of the list.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.toSize

class ChangeCollector(
  private val listingsState: MutableState<*>,
  private val cursorState: MutableState<*>,
  private val loadingState: MutableState<*>,
  private val pending: SnapshotStateList<Float>,
  private val batches: SnapshotStateList<*>,
  private val store: PartyViewModel,
  private val source: PointerInputScope,
) : kotlin.jvm.functions.Function2<PointerInputChange, Offset, kotlin.Unit> {
  override fun invoke(change: PointerInputChange, b: Offset) {
    // Consuming the change keeps other pointer handlers from acting on the same event.
    change.consume()
        val (did, ev) = normalizePoint(change.position, source.size.toSize())
        // Each event adds two floats, so an empty list reaches the threshold after 48 events.
        pending += did
        pending += ev
        // Hand the collected values on once 96 have piled up.
        if (pending.size >= 96) {
          // toList takes a copy, so the batch stays fixed even if pending changes afterwards.
          val batch = pending.toList()
          flushPoints(batches, store, pending, listingsState, cursorState, loadingState, batch, true)
        }
  }
}
