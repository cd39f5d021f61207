/*
 * Maps one string argument onto one of several actions chosen by kind: setting semantics on a
 * SemanticsPropertyReceiver, building a view model, comparing strings or forwarding to another
 * call. Semantics kinds cast the argument to a receiver and write arg into it. View model kinds
 * ignore the argument and pass AppContainer's shared api and profileStore along with arg.
 */
package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.HomeViewModel
import app.vicinity.ui.PokerViewModel
import app.vicinity.ui.TriviaViewModel
import app.di.AppContainer

/**
 * The kind is fixed at construction, so each instance always performs the same action; kinds above
 * 11 use the final branch.
 */
class DispatchLambda(val arg: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> z2.y_2.c(p1 as SemanticsPropertyReceiver, arg)
            1 -> { p1 as SemanticsPropertyReceiver
                p1.set(SemanticsProperties.d, arg) }
            2 -> { p1 as SemanticsPropertyReceiver
                z2.y_2.c(p1, arg)
                z2.y_2.e(p1, 5) }
            3 -> { p1 as SemanticsPropertyReceiver
                p1.set(SemanticsProperties.d, arg)
                p1.set(SemanticsProperties.t, 0f) }
            // Kinds 4 to 8 return a new view model on each call.
            4 -> HandViewModel(AppContainer.api, AppContainer.profileStore, arg)
            5 -> GameViewModel(AppContainer.api, AppContainer.profileStore, arg)
            6 -> PokerViewModel(AppContainer.api, AppContainer.profileStore, arg)
            7 -> TriviaViewModel(AppContainer.api, AppContainer.profileStore, arg)
            8 -> HomeViewModel(AppContainer.api, AppContainer.profileStore, arg)
            9 -> { p1 as SemanticsPropertyReceiver
                p1.set(SemanticsProperties.j, z2.g_2())
                p1.set(SemanticsProperties.d, arg) }
            10 -> { p1 as SemanticsPropertyReceiver
                z2.y_2.c(p1, arg) }
            // This is true only when the argument equals arg; a null argument never matches,
            // because arg cannot be null.
            11 -> (p1 as String?) == arg
            else -> h8.n_2.S0(arg, p1 as e8.g_2)
        }
    }
}
