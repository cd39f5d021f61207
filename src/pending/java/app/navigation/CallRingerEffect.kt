/*
 * Starts the call ringer when invoked, but only if a call alert is present and both the incoming
 * and ringing flags are true; it always returns DisposeResult(0).
 */
package app.navigation

import android.content.Context
import com.ixverix.vicinity.data.CallRinger
import app.vicinity.ui.IncomingCallAlert

class CallRingerEffect(
    @JvmField val call: IncomingCallAlert?,
    @JvmField val incoming: Boolean,
    @JvmField val ringing: Boolean,
    @JvmField val context: Context,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (call != null && incoming && ringing) {
            CallRinger.start(context)
        }
        return DisposeResult(0)
    }
}
