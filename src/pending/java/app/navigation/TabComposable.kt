/*
 * Acts as a four-argument function whose kind 0 is a composable body. That body gets a
 * FeedViewModel from the current view model store owner and renders FeedContent with it, ignoring
 * the first two arguments. Every other kind casts all four arguments and returns the result of
 * v0.s_2.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.vicinity.screens.FeedContent
import app.vicinity.ui.FeedViewModel

class TabComposable(val kind: Int) : (Any, Any, Any, Any) -> Any {

    override operator fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any = when (kind) {
        0 -> {
            val composer = p3 as Composer
            val changed = p4 as Int
            // The start and end trace events run only while tracing is active, so they stay
            // paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    522122608,
                    changed,
                    -1,
                    "com.example.app.ui.navigation.ComposableSingletons\$AppNavigationKt.lambda\$522122608.<anonymous> (AppNavigation.kt:712)",
                )
            }
            composer.startReplaceGroup(-751344821)
            val factoryBuilder = r.b_2(1)
            var initializer = composer.rememberedValue()
            // Composer.Empty marks the first composition, so DispatchLambda(5) is created once and
            // reused on later recompositions.
            if (initializer == Composer.Empty) {
                initializer = DispatchLambda(5)
                composer.updateRememberedValue(initializer)
            }
            @Suppress("UNCHECKED_CAST")
            val factory = a5.d_2.v(FeedViewModel::class.java, factoryBuilder, initializer as (Any) -> Any?, composer)
            // With no owner in composition, this stops with IllegalStateException.
            val owner = z4.a_2.a(composer, 6)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that supply a default factory also supply their creation extras, and all
            // other owners get empty extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val viewModel = u0.b_2.r(FeedViewModel::class, owner, null, factory, extras, composer) as FeedViewModel
            // Closes the group opened above before FeedContent runs, keeping the start and end
            // calls balanced.
            composer.endReplaceGroup()
            FeedContent(viewModel, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
        else -> {
            val v = p1 as m7.h_2
            val context = p2 as Context
            val sessionKey = p3 as v0.v_2
            val serviceType = p4 as j3.b_2
            v0.s_2(v, context, sessionKey, serviceType)
        }
    }
}
