/*
 * Renders the screen for one navigation destination, chosen by an integer index fixed when the
 * object is built. The composable invoke branches on that index, takes any view model from the
 * current ViewModelStoreOwner through viewModel, reads route arguments from the back stack entry,
 * and turns each screen callback into a call on the shared NavHostController. Destinations whose
 * required arguments are missing or blank pop themselves off the back stack instead of rendering.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppContainer
import app.ui.screens.AdminScreen
import app.ui.screens.ChatsScreen
import app.ui.screens.MyPostsScreen
import app.ui.screens.OnboardingScreen
import app.ui.screens.PartyScreen
import app.ui.screens.PersonDetailScreen
import app.ui.screens.RealmsScreen
import app.ui.screens.gameRoomScreen
import app.ui.screens.languageGateScreen
import app.ui.screens.legalGateScreen
import app.ui.screens.profileScreen
import app.ui.screens.showHandTable
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.GroupInvitesViewModel
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.LobbyViewModel
import app.vicinity.ui.PartyViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.ProfileViewModel2
import app.vicinity.ui.TableListViewModel
import com.ixverix.vicinity.data.t

/**
 * Content of a destination in the app's nav graph; [routeIndex] selects which screen is shown.
 */
class NavRouteContent(
    val navController: NavHostController,
    val routeIndex: Int,
) {
    /**
     * Runs on every recomposition of the destination; any index outside 0 to 11, including a
     * negative one, falls to the else branch and shows the chats list.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (routeIndex) {
            // The language gate hands a value to onDone; it is ignored and the user always goes on
            // to the main shell.
            0 -> languageGateScreen(onDone = { _ -> navController.navigateToMainShell() })
            1 -> {
                // The initializer lambda runs only when the owner has no ProfileViewModel stored
                // yet, so later recompositions get the same instance back.
                val viewModel: ProfileViewModel = viewModel { ProfileViewModel() }
                profileScreen(
                    viewModel = viewModel,
                    onLogoutAll = { navController.toLoginDestructive() },
                    onStrokeFlow = { navController.toStrokeFlow() },
                    onLoyaltyHistory = { navController.toLoyaltyHistory() },
                    onStudio = { navController.toStudioHub() },
                    onPromotions = { navController.toPromotions() },
                )
            }

            2 -> {
                val viewModel: AdminViewModel = viewModel { AdminViewModel() }
                AdminScreen(
                    viewModel = viewModel,
                    onBack = { navController.popBackStack() },
                )
            }

            3 -> {
                // The person comes from the "person" string argument; if decodePerson yields null,
                // nothing is drawn and the entry is popped.
                val person =
                    decodePerson(
                        entry.arguments
                            ?.getString("person"),
                    )
                if (person == null) {
                    navController.popBackStack()
                } else {
                    PersonDetailScreen(
                        person = person,
                        onBack = { navController.popBackStack() },
                        onChat = { handle ->
                            navController.navigate(Routes.CHAT_HANDLE + "?name=$handle")
                        },
                    )
                }
            }

            4 -> {
                val lobbyViewModel: LobbyViewModel = viewModel { LobbyViewModel() }
                // Watches the "pokerClosed" key in this entry's savedStateHandle, starting at
                // false, so writing that key makes this branch recompose with the new value.
                val pokerClosedState =
                    entry.savedStateHandle
                        .getStateFlow("pokerClosed", false)
                        .collectAsState()
                // Both titles are read here, during composition, and the onLobbyChat lambda
                // captures the resulting values.
                val gameTitle = t("game.title")
                val lobbyChatTitle = t("game.lobbyChat")
                val pokerClosed = pokerClosedState.value
                gameRoomScreen(
                    viewModel = lobbyViewModel,
                    onBack = { navController.popBackStack() },
                    onLobbyChat = {
                        navController.navigate(Routes.lobbyChat(gameTitle, lobbyChatTitle))
                    },
                    onOpenParty = { kind, tableId -> navController.navigate(Routes.bffTable(kind, tableId)) },
                    onOpenDirect = { name -> navController.navigate(Routes.chatDirect(name)) },
                    onChatHandle = { handle ->
                        navController.navigate(Routes.CHAT_HANDLE + "?name=$handle")
                    },
                    onOpenGroup = { title, address ->
                        navController.navigate(
                            Routes.groupChat(title, address),
                        )
                    },
                    onOpenEvent = { title, address ->
                        navController.navigate(Routes.eventDetail(title, address))
                    },
                    onOpenHand = { tableId ->
                        entry.savedStateHandle["pokerClosed"] = false
                        navController.navigate(Routes.pokerHand(tableId))
                    },
                    onOpenMyEvents = { navController.navigate(Routes.MY_POSTS) },
                    pokerClosed = pokerClosed,
                    onPokerClosedHandled = { entry.savedStateHandle["pokerClosed"] = false },
                )
            }

            5 -> {
                RealmsScreen(onBack = { navController.popBackStack() })
            }

            6 -> {
                // Checked once per composition; the onDone lambda below uses the value captured
                // then, not a fresh read of the store.
                val hasProfile =
                    AppContainer.profileStore
                        .loadProfile() != null
                legalGateScreen(
                    onDone = {
                        if (!hasProfile) {
                            // Without a stored profile the user goes to onboarding, otherwise to
                            // login; both paths remove GATE1 and everything above it, so Back
                            // cannot return to the gate.
                            navController.navigate(Routes.ONBOARDING) {
                                popUpTo(Routes.GATE1) { inclusive = true }
                            }
                        } else {
                            navController.navigate(Routes.LOGIN) {
                                popUpTo(Routes.GATE1) { inclusive = true }
                            }
                        }
                    },
                )
            }

            7 -> {
                val args = entry.arguments
                // orEmpty turns a missing argument into an empty string, so the isBlank test below
                // covers absent, empty and whitespace-only values alike.
                val kind = args?.getString("kind").orEmpty()
                val tableId = args?.getString("tableId").orEmpty()
                if (kind.isBlank() ||
                    tableId.isBlank()
                ) {
                    navController.popBackStack()
                } else {
                    val viewModel: PartyViewModel =
                        viewModel(key = "party-$tableId") {
                            PartyViewModel(kind, tableId)
                        }
                    PartyScreen(
                        viewModel = viewModel,
                        onBack = { navController.popBackStack() },
                    )
                }
            }

            8 -> {
                val tableId =
                    entry.arguments
                        ?.getString("tableId")
                        .orEmpty()
                if (tableId.isBlank()) {
                    navController.popBackStack()
                } else {
                    // Same per-table keying as the party branch, for example "hand-7" for tableId
                    // "7", so different tables never share hand state.
                    val viewModel: HandViewModel = viewModel(key = "hand-$tableId") { HandViewModel(tableId) }
                    showHandTable(
                        viewModel = viewModel,
                        onBack = { navController.popBackStack() },
                    )
                }
            }

            9 -> {
                val viewModel: TableListViewModel = viewModel { TableListViewModel() }
                MyPostsScreen(
                    viewModel = viewModel,
                    onBack = { navController.popBackStack() },
                )
            }

            10 -> {
                // This variant of the legal gate moves on to POLICY without popping anything, so
                // the gate stays on the back stack beneath it.
                legalGateScreen(
                    finalVersion = true,
                    onNext = { navController.navigate(Routes.POLICY) },
                )
            }

            11 -> {
                val viewModel: ProfileViewModel2 = viewModel { ProfileViewModel2() }
                // Finishing onboarding leads to the main shell, the same target the language gate
                // uses.
                OnboardingScreen(
                    viewModel = viewModel,
                    onFinished = { navController.navigateToMainShell() },
                )
            }

            else -> {
                // Both the realms link and the chat links push a new destination on top of this
                // list instead of replacing it.
                val viewModel: GroupInvitesViewModel = viewModel { GroupInvitesViewModel() }
                ChatsScreen(
                    viewModel = viewModel,
                    onOpenDirect = { name -> navController.navigate(Routes.chatDirect(name)) },
                    onOpenRealms = { navController.navigate(Routes.REALMS) },
                    onOpenGroup = { title, address ->
                        navController.navigate(
                            Routes.groupChat(title, address),
                        )
                    },
                )
            }
        }
    }
}
