/*
 * Holds a ViewModelStoreOwner composition local, null by default, and a lookup that falls back to
 * the hosting view tree's owner.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

val LocalViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> { null }
/**
 * Returns null when neither the local nor the view tree supplies an owner.
 */
@Composable fun currentViewModelStoreOwner(): ViewModelStoreOwner? = LocalViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
