/*
 * Runs one of five deferred actions chosen by kind, casting target to a kind-specific type and
 * using flag as a value or a switch. Kinds 0–3 are fixed branches, and every other kind treats
 * target as a function.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.di.AppContainer
import org.koin.androidx.scope.createFragmentScope

class DeferredAction(val target: Any?, val flag: Boolean, val kind: Int) : () -> Any {

    /**
     * Takes the same values with flag and target swapped in order, so either argument order builds
     * the same action.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val navController = target as c5.t_2
            AppContainer.profileStore.acceptTerms()
            // With flag true this picks "discover", and with false it picks "onboarding".
            val route = if (flag) "discover" else "onboarding"
            navController.a(route, NavLambda(10))
            Unit
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<Boolean>
            state.value = flag
            Unit
        }
        2 -> {
            val owner = target as t0.b_2
            if (flag) {
                val pending = owner.i()
                if (pending != null) {
                    (pending as n8.k0_2).a(Unit)
                }
            }
            Unit
        }
        3 -> {
            val host = target as Fragment
            // Returns the result of createFragmentScope rather than Unit.
            host.createFragmentScope(flag)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val action = target as () -> Any?
            if (flag) {
                action()
            }
            Unit
        }
    }
}
