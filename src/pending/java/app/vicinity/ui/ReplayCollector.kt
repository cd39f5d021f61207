/*
 * Routes values from several flows through one FlowCollector, with kind choosing the action: set
 * the table radius and refresh, capture the first value and stop the flow, set a float state,
 * start stylus handwriting, or toggle the window's secure flag. The file turns off visibility
 * checks so it can use the coroutines library's internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vicinity.ui

import android.os.Build
import android.view.View
import android.view.WindowManager
import com.ixverix.vicinity.MainActivity
import input.InputHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import state.FloatHolder
import kotlin.jvm.internal.Ref

// One collector for several flows; kind selects what an emitted value drives.
internal class ReplayCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any numeric type is accepted; toInt truncates, so 2.9 becomes radius 2.
                val v = value as Number
                val r = v.toInt()
                val t = target as TableViewModel
                t.state.update { it.copy(radiusMiles = r) }
                t.refresh()
            }
            1 -> {
                val holder = target as Ref.ObjectRef<Any?>
                holder.element = value
                // Throwing right after storing ends collection at the first value, so the holder
                // keeps exactly one.
                throw AbortFlowException(this)
            }
            2 -> {
                val v = value as Number
                val fv = v.toFloat()
                val holder = target as FloatHolder
                holder.floatState.floatValue = fv
            }
            3 -> {
                val holder = target as InputHolder
                // Handwriting starts only on API 34 and up; on older devices the emitted value is
                // ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    holder.inputMethodManager.startStylusHandwriting(holder.view as View)
                }
            }
            else -> {
                // true allows screenshots; false marks the window secure.
                val v = value as Boolean
                val activity = target as MainActivity
                if (v) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }
}
