package com.ixverix.vicinity.ui.navigation

import android.content.Context
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.ui.screens.LanguageGateScreen
import com.ixverix.vicinity.ui.screens.LegalGateScreen
import com.ixverix.vicinity.ui.screens.OnboardingScreen
import com.ixverix.vicinity.ui.viewmodels.IncomingCallAlert
import com.ixverix.vicinity.ui.viewmodels.OnboardingViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.screens.PokerTableScreen
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.PartyViewModel
import com.ixverix.vicinity.ui.screens.GameRoomScreen
import com.ixverix.vicinity.ui.screens.GameTableScreen
import com.ixverix.vicinity.ui.screens.HandTableScreen
import com.ixverix.vicinity.ui.screens.PartyScreen
import com.ixverix.vicinity.ui.screens.RogueScreen
import com.ixverix.vicinity.ui.screens.TriviaScreen
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.GameRoomViewModel
import com.ixverix.vicinity.ui.viewmodels.GameTableViewModel
import com.ixverix.vicinity.ui.viewmodels.PokerTableViewModel
import com.ixverix.vicinity.ui.viewmodels.RogueViewModel
import com.ixverix.vicinity.ui.viewmodels.TriviaViewModel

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

    // Games
    composable("gameroom") {
        val vm = viewModel { GameRoomViewModel(AppGraph.api, AppGraph.profileStore) }
        GameRoomScreen(
            vm,
            onBack = { navController.popBackStack() },
            onOpenTable = { id, game -> navController.navigate("gametable/${encodeRouteArg(id)}/${encodeRouteArg(game)}") },
            onOpenPoker = { navController.navigate("poker/${encodeRouteArg(it)}") },
            onOpenRogue = { navController.navigate("rogue/${encodeRouteArg(it)}") },
            onOpenTrivia = { navController.navigate("trivia/${encodeRouteArg(it)}") },
            onOpenParty = { kind, id -> navController.navigate("party/${encodeRouteArg(kind)}/${encodeRouteArg(id)}") },
            onOpenHand = { kind, id -> navController.navigate("hand/${encodeRouteArg(kind)}/${encodeRouteArg(id)}") },
        )
    }
    gameScreen("gametable/{tableId}/{game}") { entry ->
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        val vm = viewModel(key = "table-$id") { GameTableViewModel(AppGraph.api, AppGraph.profileStore, id) }
        val callVm = viewModel(key = "tablecall-$id") { CallViewModel(AppGraph.api, AppGraph.profileStore, context, id, "Game table") }
        GameTableScreen(
            vm,
            callVm,
            onBack = { navController.popBackStack() },
            // The rematch table takes this one's place on the stack.
            onRematch = { next ->
                navController.navigate("gametable/${encodeRouteArg(next)}/${entry.arguments?.getString("game") ?: ""}") {
                    popUpTo("gametable/{tableId}/{game}") { inclusive = true }
                }
            },
        )
    }
    gameScreen("poker/{tableId}") { entry ->
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        val vm = viewModel(key = "poker-$id") { PokerTableViewModel(AppGraph.api, AppGraph.profileStore, id) }
        val callVm = viewModel(key = "pokercall-$id") { CallViewModel(AppGraph.api, AppGraph.profileStore, context, id, "Hold'em table") }
        // Leaving asks the server first; the table's gone state then closes the screen.
        PokerTableScreen(vm, callVm, onBack = { vm.leave() }, onClosed = { navController.popBackStack() })
    }
    gameScreen("rogue/{tableId}") { entry ->
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        val vm = viewModel(key = "rogue-$id") { RogueViewModel(AppGraph.api, AppGraph.profileStore, id) }
        val callVm = viewModel(key = "roguecall-$id") { CallViewModel(AppGraph.api, AppGraph.profileStore, context, id, "Rogue Cards table") }
        RogueScreen(vm, callVm, onLeave = {
            vm.leave()
            navController.popBackStack()
        })
    }
    gameScreen("party/{kind}/{tableId}") { entry ->
        val kind = decodeRouteArg(entry.arguments?.getString("kind"))
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        val vm = viewModel(key = "party-$id") { PartyViewModel(AppGraph.api, AppGraph.profileStore, kind, id) }
        PartyScreen(vm, kind, onBack = { navController.popBackStack() })
    }
    gameScreen("hand/{kind}/{tableId}") { entry ->
        val kind = decodeRouteArg(entry.arguments?.getString("kind"))
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        val vm = viewModel(key = "hand-$id") { HandViewModel(AppGraph.api, AppGraph.profileStore, id) }
        HandTableScreen(vm, kind, onBack = { navController.popBackStack() })
    }
    gameScreen("trivia/{sessionId}") { entry ->
        val id = decodeRouteArg(entry.arguments?.getString("sessionId"))
        val vm = viewModel(key = "trivia-$id") { TriviaViewModel(AppGraph.api, AppGraph.profileStore, id) }
        val callVm = viewModel(key = "triviacall-$id") { CallViewModel(AppGraph.api, AppGraph.profileStore, context, id, "Trivia session") }
        TriviaScreen(vm, callVm, onBack = { navController.popBackStack() })
    }
}

/**
 * A game screen: it slides a quarter of the width and fades over 320 ms, when both ends of the
 * move are game routes (routePatterns); other moves keep the NavHost's defaults.
 */
private fun NavGraphBuilder.gameScreen(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    fun AnimatedContentTransitionScope<NavBackStackEntry>.inGames() =
        targetState.destination.route in routePatterns || initialState.destination.route in routePatterns
    composable(
        route,
        enterTransition = {
            if (!inGames()) null
            else slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(320)) { it / 4 } + fadeIn(tween(320))
        },
        exitTransition = {
            if (!inGames()) null
            else slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(320)) { it / 4 } + fadeOut(tween(320))
        },
        popEnterTransition = {
            if (!inGames()) null
            else slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(320)) { it / 4 } + fadeIn(tween(320))
        },
        popExitTransition = {
            if (!inGames()) null
            else slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(320)) { it / 4 } + fadeOut(tween(320))
        },
        content = content,
    )
}
