/*
 * Routes a callback argument by variant: reasons and room items set the shared state to false and
 * then forward the argument. The default variant sends the string held in that same state.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import com.ixverix.vicinity.data.RoomItem

internal class DismissHandler(
    private val send: (Any?) -> Unit,
    private val text: MutableState<Any?>,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            1, 4, 5 -> {
                val reason = p1 as String
                text.value = false
                send(reason)
            }
            2, 3 -> {
                val room = p1 as RoomItem
                text.value = false
                send(room)
            }
            else -> {
                // Keyboard action: send the typed text unless blank, then clear the field.
                val current = text.value as String
                // Blank text is neither sent nor cleared.
                if (!current.isBlank()) {
                    send(current)
                    text.value = ""
                }
            }
        }
    }
}
