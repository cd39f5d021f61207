/*
 * Lays out the app's root content: a full-size box holding a column, with the update confirmation
 * dialog above a nav host that fills the remaining height. On top of the column it may draw an
 * active-call overlay and an incoming-call banner, both pinned to the top center. All state and
 * handlers come in through the constructor, and the scaffold padding arrives when the instance is
 * invoked.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.dispatch.ActionThunk
import app.ui.call.ActiveCallOverlay
import app.navigation.CallRouteAction
import app.ui.compose.ProviderLambda
import app.ui.update.ConfirmDialog
import app.vicinity.ui.ActiveCallSession
import app.vicinity.ui.IncomingCallAlert
import app.vicinity.ui.InboxViewModel
import com.ixverix.vicinity.data.UpdateUiState

/**
 * Each instance is a composable function object, and its flags are fixed at construction.
 */
internal class AppNavigationContent(
    private val addPadding: Boolean,
    private val hideDialog: Boolean,
    private val navController: NavHostController,
    private val showBanner: Boolean,
    private val banner: IncomingCallAlert?,
    private val canDismiss: Boolean,
    private val bannerHandler: InboxViewModel,
    private val updateUiState: State<UpdateUiState>,
    private val hasLanguage: Boolean,
    private val hasAcceptedLegal: Boolean,
    private val isDiscoverEnabled: Boolean,
    private val onAction: (String) -> Unit,
    private val dialogState: State<ActiveCallSession?>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The scaffold padding is applied only when addPadding is true; otherwise the content
        // fills the box with no inset.
        val contentModifier = if (addPadding) {
            Modifier.fillMaxSize(1.0f).padding(padding)
        } else {
            Modifier.fillMaxSize(1.0f)
        }
        Box(contentModifier) {
            Column(Modifier.fillMaxSize(1.0f)) {
                ConfirmDialog(
                    updateUiState.value,
                    remember { ProviderLambda(20) },
                    remember { ProviderLambda(18) },
                    null
                )
                // The weight gives the nav host whatever height is left in the column after the
                // dialog is measured.
                Box(Modifier.weight(1.0f)) {
                    // The start destination depends on how far the user got through setup.
                    val startDestination = if (!hasLanguage) "language" else if (!hasAcceptedLegal) "legal" else if (isDiscoverEnabled) "discover" else "onboarding"
                    AppNavHost(navController, startDestination, onAction)
                }
            }
            // Reading the state value here makes this content recompose when the call session
            // changes.
            val state = dialogState.value
            if (state != null && !hideDialog) {
                ActiveCallOverlay(
                    state.viewModel,
                    remember(state, navController) { CallRouteAction(5, state, navController) },
                    remember { ProviderLambda(19) },
                    Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
            // The banner is copied to a local so that the null check covers the exact value passed
            // below.
            val currentBanner = banner
            if (showBanner && currentBanner != null) {
                // The banner is drawn after the overlay, so if both are shown with the same
                // alignment, the banner sits on top.
                IncomingCallBanner(
                    currentBanner.title,
                    canDismiss,
                    remember(bannerHandler, navController, currentBanner) {
                        // The two BannerAction instances are built from the same three objects in
                        // different argument orders. Each is remembered under keys that match its
                        // own arguments.
                        BannerAction(bannerHandler, navController, currentBanner)
                    },
                    remember(currentBanner, bannerHandler, navController) {
                        BannerAction(currentBanner, bannerHandler, navController)
                    },
                    remember(bannerHandler) { ActionThunk(bannerHandler, 10) },
                    Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
        }
    }
}
