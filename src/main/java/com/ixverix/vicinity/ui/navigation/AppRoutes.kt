package com.ixverix.vicinity.ui.navigation

import android.content.Context
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.ui.screens.AdminScreen
import com.ixverix.vicinity.ui.screens.LanguageGateScreen
import com.ixverix.vicinity.ui.screens.LegalGateScreen
import com.ixverix.vicinity.ui.screens.OnboardingScreen
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel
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

    // Admin
    composable("admin") {
        val vm = viewModel { AdminViewModel(AppGraph.api, AppGraph.profileStore) }
        AdminScreen(vm, onBack = { navController.popBackStack() })
    }
}
