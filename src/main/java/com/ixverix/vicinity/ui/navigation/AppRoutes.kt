package com.ixverix.vicinity.ui.navigation

import android.content.Context
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.ui.screens.ClassifiedsScreen
import com.ixverix.vicinity.ui.screens.DiscoverScreen
import com.ixverix.vicinity.ui.screens.LanguageGateScreen
import com.ixverix.vicinity.ui.screens.LegalGateScreen
import com.ixverix.vicinity.ui.screens.OnboardingScreen
import com.ixverix.vicinity.ui.viewmodels.ClassifiedsViewModel
import com.ixverix.vicinity.ui.viewmodels.DiscoverViewModel
import com.ixverix.vicinity.ui.viewmodels.IncomingCallAlert
import com.ixverix.vicinity.ui.viewmodels.OnboardingViewModel
import com.ixverix.vicinity.ui.viewmodels.RoomsViewModel
import java.net.URLEncoder

/**
 * The app's routes. The gates run language → legal → onboarding; each pops itself off the stack,
 * so back never returns to a gate that was passed. `terms` shows the same legal text read-only.
 */
fun NavGraphBuilder.appRoutes(
    navController: NavHostController,
    onAcceptIncomingCall: (IncomingCallAlert) -> Unit,
    context: Context,
) {
    composable("language") {
        LanguageGateScreen(onChosen = { language ->
            AppGraph.profileStore.setAppLanguage(language)
            navController.navigate("legal") { popUpTo("language") { inclusive = true } }
        })
    }
    composable("legal") {
        LegalGateScreen(onAccept = {
            AppGraph.profileStore.acceptTerms()
            val hasProfile = AppGraph.profileStore.loadProfile() != null
            navController.navigate(if (hasProfile) "discover" else "onboarding") {
                popUpTo("legal") { inclusive = true }
            }
        })
    }
    composable("terms") {
        LegalGateScreen(readOnly = true, onBack = { navController.popBackStack() })
    }
    composable("onboarding") {
        val vm = viewModel { OnboardingViewModel(AppGraph.api, AppGraph.profileStore, AppGraph.location) }
        OnboardingScreen(vm, onFinished = {
            navController.navigate("discover") { popUpTo("onboarding") { inclusive = true } }
        })
    }

    // Discover, feed, market
    composable("discover") {
        val nearby = viewModel { DiscoverViewModel(AppGraph.api, AppGraph.profileStore, AppGraph.location) }
        val rooms = viewModel { RoomsViewModel(AppGraph.api, AppGraph.profileStore) }
        DiscoverScreen(
            nearby,
            rooms,
            onPersonClick = { person -> navController.navigate("person/${encodePerson(person)}") },
            onRoomClick = { room ->
                // Official rooms are the game room's door; any other room opens its chat, the id
                // as it is and the texts through encodeRouteArg.
                if (room.isOfficial) {
                    navController.navigate("gameroom")
                } else {
                    navController.navigate(
                        "roomchat/${room.id}/${encodeRouteArg(room.name)}/${encodeRouteArg(room.topic)}/" +
                            "${encodeRouteArg(room.starter)}/${encodeRouteArg(room.joinCode)}",
                    )
                }
            },
        )
    }
    composable("feed", content = ComposableSingletonsAppNavigation.feedDestination)
    composable("market") {
        val market = viewModel { ClassifiedsViewModel(AppGraph.api, AppGraph.profileStore, context) }
        ClassifiedsScreen(market, onContactSeller = { person, listing ->
            // The listing travels as URL-encoded JSON, so it stays one route segment.
            val ref = URLEncoder.encode(json.encodeToString(ListingRef.serializer(), listing), "UTF-8")
            navController.navigate("marketchat/${encodePerson(person)}/$ref")
        })
    }
}
