/*
 * Packs one of several deferred actions into a single no-argument callable. The constructors
 * record a variant number and untyped fields, and invoke casts the fields back according to that
 * variant. Variant 0 opens the app's system settings page or shows a message, and variant 1 starts
 * a group call once. Any other variant passes the fields to CallEngine.peerAction and returns its
 * result.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.vicinity.ui.RoomViewModel
import com.ixverix.vicinity.data.CallEngine
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.webrtc.PeerConnection

internal class DeferredAction : () -> Any? {
    private val variant: Int
    private val target: Any?
    private val action: Any?
    private val flag: Boolean
    private val extra: Any?

    constructor(connection: PeerConnection, engine: CallEngine, flag: Boolean, id: String) {
        // This constructor always leads to the else branch of invoke.
        variant = 2
        target = connection
        action = engine
        this.flag = flag
        extra = id
    }

    /**
     * The caller picks the variant, and the field types must match the casts invoke makes for it,
     * or a ClassCastException is thrown.
     */
    constructor(flag: Boolean, target: Any?, action: () -> Unit, extra: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.target = target
        this.action = action
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val context = target as Context
                val exit = action as () -> Unit
                val message = extra as () -> Unit
                if (flag) {
                    val settingsIntent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.packageName, null),
                    )
                    // This flag lets the activity start from a context that may not be an
                    // activity.
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(settingsIntent)
                    exit()
                } else {
                    message()
                }
                return Unit
            }
            1 -> {
                val viewModel = target as RoomViewModel
                val done = action as () -> Unit
                val callState = extra as MutableState<Int>
                // Only an idle call state (0) starts a call. Setting it to 1 makes later
                // invocations skip straight to done, which runs in both cases.
                if (flag && callState.value == 0) {
                    viewModel.startCall()
                    viewModel.sendMessage(
                        buildJsonObject {
                            put("action", "send")
                            // Each call message carries a fresh random UUID.
                            put("clientRef", UUID.randomUUID().toString())
                            put("type", "call")
                            put("text", "Group call")
                        },
                    )
                    callState.value = 1
                }
                done()
                return Unit
            }
            else -> {
                return CallEngine.peerAction(target as PeerConnection, action as CallEngine, flag, extra as String)
            }
        }
    }
}
