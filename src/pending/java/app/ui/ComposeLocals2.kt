/*
 * Holds one untyped composition local whose default comes from a ProviderLambda factory, so
 * readers must cast what they get.
 */
package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.ui.compose.ProviderLambda

@Suppress("UNCHECKED_CAST")
object ComposeLocals2 {
    val defaultLocal: ProvidableCompositionLocal<Any?> =
        compositionLocalOf(defaultFactory = ProviderLambda(23) as () -> Any?)
}
