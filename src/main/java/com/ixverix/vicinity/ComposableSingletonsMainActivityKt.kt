package com.ixverix.vicinity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.LocalAppLanguage
import com.ixverix.vicinity.ui.navigation.AppNavigation
import com.ixverix.vicinity.ui.theme.AppTheme

/**
 * Root content of the main activity. The stored app language is provided
 * through [LocalAppLanguage], so changing it re-renders the UI.
 */
internal object ComposableSingletonsMainActivityKt {

    /**
     * Kept as vals so recomposition reuses the same lambda instances.
     */
    val appNavigationContent: @Composable () -> Unit = @Composable {
        AppNavigation()
    }

    val themedContent: @Composable () -> Unit = @Composable {
        AppTheme(appNavigationContent)
    }

    val rootContent: @Composable () -> Unit = @Composable {
        // Requires AppGraph.init to have run first. Collection pauses below STARTED, and a new
        // language value recomposes this subtree.
        val lang =
            AppGraph.profileStore.languageFlow.collectAsStateWithLifecycle().value
        CompositionLocalProvider(LocalAppLanguage provides lang, content = themedContent)
    }
}
