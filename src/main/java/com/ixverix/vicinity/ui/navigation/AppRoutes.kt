package com.ixverix.vicinity.ui.navigation

import android.content.Context
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.ui.screens.CallScreen
import com.ixverix.vicinity.ui.screens.LanguageGateScreen
import com.ixverix.vicinity.ui.screens.LegalGateScreen
import com.ixverix.vicinity.ui.screens.OnboardingScreen
import com.ixverix.vicinity.ui.viewmodels.ActiveCall
import com.ixverix.vicinity.ui.viewmodels.ActiveCallInfo
import com.ixverix.vicinity.ui.viewmodels.IncomingCallAlert
import com.ixverix.vicinity.ui.viewmodels.OnboardingViewModel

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

    // Calls
    composable("call/{callId}/{title}/{priv}/{video}") { entry ->
        // The call outlives this entry: ActiveCall holds its view model, so minimizing keeps it
        // running. Obtained once per entry, so recomposing after hang-up can't start it again.
        val viewModel = remember {
            val args = entry.arguments
            ActiveCall.obtain(
                AppGraph.api, AppGraph.profileStore, context,
                ActiveCallInfo(
                    callId = decodeRouteArg(args?.getString("callId")),
                    title = decodeRouteArg(args?.getString("title")),
                    privateRoom = args?.getString("priv") == "1",
                    autoVideo = args?.getString("video") == "1",
                ),
            )
        }
        CallScreen(
            viewModel = viewModel,
            onMinimize = { navController.popBackStack() },
            onHangUp = {
                ActiveCall.end()
                navController.popBackStack()
            },
        )
    }
}
