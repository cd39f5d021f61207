/*
 * Registers BackHandler callbacks with whichever dispatcher is present and triggers them on
 * demand. The navigation dispatcher wins whenever both are given, and construction fails when
 * neither is.
 */
package backpress

import b.b0_2
import b.c0_2
import b.d0_2
import b.h0_2
import b.i0_2
import g5.c_2

class BackPressRouter(
    val navigationDispatcher: c_2?,
    val backPressedDispatcher: h0_2?,
) {
    init {
        require(navigationDispatcher != null || backPressedDispatcher != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    fun addCallback(callback: BackHandler) {
        if (navigationDispatcher != null) {
            c_2.a(
                navigationDispatcher,
                callback.navigationEventCallback as BackCallback,
            )
        } else if (backPressedDispatcher != null) {
            // With only the back-pressed dispatcher, the handler's callback is wrapped twice,
            // added to its own list and registered on that dispatcher's inner object.
            val onBackPressedCallback: c0_2 = callback.onBackPressedCallback as i0_2
            val onBackPressedCallbackCancellable =
                d0_2(
                    null,
                    onBackPressedCallback,
                )
            val navigationEventCallback =
                b0_2(
                    onBackPressedCallback,
                    onBackPressedCallbackCancellable,
                )
            onBackPressedCallback.a.add(navigationEventCallback)
            c_2.a(backPressedDispatcher.b().c, navigationEventCallback)
        } else {
            // Cannot run, because the init check guarantees at least one dispatcher.
            error("Unreachable")
        }
    }

    /**
     * Uses the same precedence as addCallback, so the object triggered is the one that was
     * registered.
     */
    fun handleBackPressed(callback: BackHandler) {
        when {
            navigationDispatcher != null -> (callback.navigationEventCallback as BackCallback).e()
            backPressedDispatcher != null -> (callback.onBackPressedCallback as i0_2).e()
            else -> error("Unreachable")
        }
    }
}
