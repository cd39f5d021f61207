/*
 * Bundles three unrelated callbacks in one class, chosen by variant. Variant 0 starts the ringer
 * and returns a disposer, variant 1 registers a listener on a host and returns an object built
 * from both, and variant 2 adds two entries to a receiver, choosing them by enabled. The
 * four-argument constructor takes variant from its caller, while the three-argument one always
 * sets 2.
 */
package app.ui.screens

import android.content.Context
import app.ui.common.EffectDisposer
import com.ixverix.vicinity.data.CallRinger

/**
 * Variant 0 starts the call ringer for an incoming call, variant 1 registers a listener
 * and variant 2 adds semantics actions.
 */
class CallRingerEffectLambda : (Any?) -> Any {
    /**
     * Any value other than 0 or 1 takes the else branch, which expects the fields stored by the
     * three-argument constructor.
     */
    @JvmField val variant: Int
    @JvmField val subject: Any?
    @JvmField val enabled: Boolean
    @JvmField val extra: Any?

    constructor(subject: Any?, enabled: Boolean, extra: Any?, variant: Int) {
        this.variant = variant
        this.subject = subject
        this.enabled = enabled
        this.extra = extra
    }

    constructor(enabled: Boolean, target: g0.z_2, scope: k8.b0_2) {
        this.variant = 2
        this.enabled = enabled
        this.subject = target
        this.extra = scope
    }

    override fun invoke(argument: Any?): Any {
        val variant = this.variant
        val extra = this.extra
        val subject = this.subject
        val enabled = this.enabled
        when (variant) {
            0 -> {
                val incomingCallId = subject as String?
                val context = extra as Context
                // The ringer starts only when there is an incoming call id and enabled is true,
                // yet EffectDisposer(1) is returned in both cases.
                if (incomingCallId != null && enabled) {
                    CallRinger.start(context)
                }
                return EffectDisposer(1)
            }
            1 -> {
                val host = subject as c5.d_2
                val entries = extra as List<*>
                // The same listener instance is registered on host.o.j and then passed with host
                // to b0.m2_2, which builds the return value.
                val listener = d5.k_2(enabled, entries, host)
                host.o.j.a(listener)
                return b0.m2_2(5, host, listener)
            }
            else -> {
                val target = subject as g0.z_2
                val scope = extra as k8.b0_2
                val receiver = argument as z2.a0_2
                // enabled selects both the key pair and the action codes: y and A with codes 0 and
                // 1, or z and B with codes 2 and 3. Exactly two entries are added either way.
                if (enabled) {
                    val firstAction = g0.m_2(target, scope, 0)
                    receiver.a(z2.m_2.y, z2.a_2(null, firstAction))
                    val secondAction = g0.m_2(target, scope, 1)
                    receiver.a(z2.m_2.A, z2.a_2(null, secondAction))
                } else {
                    val firstAction = g0.m_2(target, scope, 2)
                    receiver.a(z2.m_2.z, z2.a_2(null, firstAction))
                    val secondAction = g0.m_2(target, scope, 3)
                    receiver.a(z2.m_2.B, z2.a_2(null, secondAction))
                }
                // Only this branch returns Unit; the other two return objects tied to what they
                // started.
                return Unit
            }
        }
    }
}
