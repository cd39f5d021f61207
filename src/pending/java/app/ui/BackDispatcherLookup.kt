/*
 * Lets composable code obtain a back-press dispatcher owner. A value provided through the
 * composition local ends the search at once. Otherwise the current view and its parents are
 * searched by tag, and then the context wrapper chain. Null comes back only when all three come up
 * empty.
 */
package app.ui

import activity.OnBackPressedDispatcherOwner
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.roguecleaning.tela.R
import platform.LocalContext
import platform.LocalView
import app.ui.compose.ProviderLambda
import viewtree.ViewTreeParents

@Suppress("UNCHECKED_CAST")
object BackDispatcherLookup {

    /**
     * The default value comes from the ProviderLambda factory, and only a non-null current value
     * stops the search at the first step.
     */
    val LocalBackDispatcherOwner: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
        compositionLocalOf(defaultFactory = ProviderLambda(24) as () -> OnBackPressedDispatcherOwner?)

    /**
     * Find the closest [OnBackPressedDispatcherOwner], checking (in order):
     *
     * 1. The [LocalBackDispatcherOwner] composition local (explicit override).
     * 2. The view tree's registered OnBackPressedDispatcherOwner tag.
     * 3. The context hierarchy.
     */
    @Composable
    fun findBackDispatcherOwner(): OnBackPressedDispatcherOwner? {
        return LocalBackDispatcherOwner.current
            ?: run {
                var view: View? = LocalView.current
                while (view != null) {
                    val dispatcherOwner =
                        view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                            // The as? cast turns a missing or foreign tag into null, so the walk
                            // moves on to the parent instead of throwing.
                            as? OnBackPressedDispatcherOwner
                    if (dispatcherOwner != null) {
                        return@run dispatcherOwner
                    }
                    // The walk ends when there is no parent or the parent is not a View.
                    view = ViewTreeParents.parentOf(view) as? View
                }
                null
            }
            ?: run {
                // Fallback: walk up the context hierarchy looking for an
                // OnBackPressedDispatcherOwner (typically the host activity).
                var context = LocalContext.current
                // Only ContextWrapper instances are tested; the loop stops at the first base
                // context that is not one, without checking that context itself.
                while (context is ContextWrapper) {
                    if (context is OnBackPressedDispatcherOwner) {
                        return@run context
                    }
                    context = context.getBaseContext()
                }
                null
            }
    }

}
