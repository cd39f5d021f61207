/*
 * Declares a composition local that falls back to DefaultLocalLambda when no provider supplies a
 * value.
 */
package app.ui.compose2

import androidx.compose.runtime.compositionLocalOf

val LocalSheetDefaults = compositionLocalOf(
    defaultFactory = DefaultLocalLambda,
)
