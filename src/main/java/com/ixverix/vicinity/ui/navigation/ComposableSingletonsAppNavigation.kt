/*
 * Holds composable lambdas as single shared instances, so navigation code passes the same objects
 * on every recomposition instead of building new ones. Two of them fill RowScope button slots with
 * localized labels. The third is a destination body that builds FeedViewModel from AppGraph's api
 * and profileStore and hands it to FeedScreen.
 */
package com.ixverix.vicinity.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry

import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.screens.FeedScreen
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel

object ComposableSingletonsAppNavigation {
    internal val declineButtonText: @Composable RowScope.() -> Unit = {
        Text(t("call.decline"), color = TelaColors.textSecondary)
    }

    internal val onceButtonText: @Composable RowScope.() -> Unit = {
        Text(t("chat.once"), color = TelaColors.signal)
    }

    internal val feedDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val factory = viewModelFactory {
            // viewModel() first looks for an existing FeedViewModel in the back stack entry's
            // store, so this initializer runs only when the entry has none, and later
            // recompositions reuse that instance.
            initializer { FeedViewModel(AppGraph.api, AppGraph.profileStore) }
        }
        FeedScreen(viewModel<FeedViewModel>(factory = factory))
    }
}
