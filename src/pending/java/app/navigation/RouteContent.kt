/*
 * Maps a route number to a Compose destination lambda that reads string arguments from the
 * NavBackStackEntry, decodes them, and then either pops the back stack or composes the matching
 * screen. Each screen gets its ViewModels from viewModel() under keys built from the decoded ids,
 * so the same chat, room, table or session id reaches the same instance in the entry's store while
 * different ids stay separate. Initializers and navigation callbacks sit inside remember, so they
 * are rebuilt only when their listed inputs change. The call route instead keeps its CallViewModel
 * in a CallStoreOwner registered on CallSession, so a running call with the same id is picked up
 * again on later navigations.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.ActionLambda2
import app.actions.BoundLambda
import app.actions.BoundLambda3
import app.ui.compose.CallbackAction2
import app.bindings.RoomInitializer
import app.di.AppContainer
import app.factories.KeyedInitializer
import app.ui.screens.CallScreen
import app.ui.screens.ChatScreen
import app.ui.screens.ClassifiedsScreen
import app.ui.screens.GameTableScreen
import app.ui.screens.PokerTableScreen
import app.ui.screens.RogueScreen
import app.ui.screens.RoomScreen
import app.ui.screens.TriviaScreen
import app.vicinity.ui.ActiveCall
import app.vicinity.ui.CallRequest
import app.vicinity.ui.CallSession
import app.vicinity.ui.CallStoreOwner
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.ClassifiedsViewModel
import app.vicinity.ui.GameTypes
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.PokerViewModel
import app.vicinity.ui.RogueViewModel
import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.TriviaViewModel
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.t

/**
 * Content of the sub-flow routes. [route] selects the screen; every screen whose required
 * argument is missing or blank pops itself off the back stack instead of rendering.
 */
fun routeContent(
    navController: NavHostController,
    context: Context,
    route: Int
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (route) {
        0 -> {
            // A null result from decodePerson, for whatever reason, pops the entry, and nothing
            // else is composed for this route in that pass.
            val person = decodePerson(entry.arguments?.getString("person"))
            if (person == null) {
                navController.popBackStack()
            } else {
                // The key joins the current user id and the person's id through Backend.convoId,
                // so reopening the same person from this entry returns the existing ChatViewModel
                // rather than building a new one.
                val key = "chat-" + Backend.convoId(AppContainer.profileStore.userId, person.id)
                val chatViewModel = viewModel<ChatViewModel>(
                    key = key,
                    initializer = remember(context, person) { BoundLambda(16, context, person) }
                )
                // The scope is tied to this composition and is captured only by the last
                // ChatScreen callback, so work launched there is cancelled when the destination
                // leaves composition.
                val scope = rememberCoroutineScope()
                ChatScreen(
                    chatViewModel,
                    remember(navController) { NavAction(navController, 21) },
                    remember(navController, chatViewModel) { ChatNavAction(navController, chatViewModel, 2) },
                    remember(navController, chatViewModel) { ChatNavAction(navController, chatViewModel, 3) },
                    remember(scope, person, navController) { ActionLambda2(scope, person, navController, 5) }
                )
            }
        }
        1 -> {
            val person = decodePerson(entry.arguments?.getString("person"))
            val listing = decodeListingRef(entry.arguments?.getString("listing"))
            // Both the person and the listing must decode to non-null; if either one fails, the
            // route pops.
            if (person != null && listing != null) {
                // marketConvoId also takes the listing id, so the same person reached through two
                // different listings yields two different keys and two separate ChatViewModels.
                val key = "chat-" + Backend.marketConvoId(AppContainer.profileStore.userId, person.id, listing.id)
                val chatViewModel = viewModel<ChatViewModel>(
                    key = key,
                    initializer = remember(context, person, listing) { BoundLambda3(context, person, listing, 9) }
                )
                ChatScreen(
                    chatViewModel,
                    remember(navController) { NavAction(navController, 10) },
                    remember(navController, chatViewModel) { ChatNavAction(navController, chatViewModel, 0) },
                    remember(navController, chatViewModel) { ChatNavAction(navController, chatViewModel, 1) }
                )
            } else {
                navController.popBackStack()
            }
        }
        2 -> {
            val args = entry.arguments
            // Only roomId is read raw with an empty default and checked for blank; name, topic,
            // starter and code go through decodeRouteArg and are passed on as they are.
            val roomId = args?.getString("roomId") ?: ""
            val roomName = decodeRouteArg(entry.arguments?.getString("roomName"))
            val topic = decodeRouteArg(entry.arguments?.getString("roomTopic"))
            val starter = decodeRouteArg(entry.arguments?.getString("roomStarter"))
            val adminCode = decodeRouteArg(entry.arguments?.getString("roomCode"))
            if (roomId.isBlank()) {
                navController.popBackStack()
            } else {
                val roomViewModel = viewModel<RoomViewModel>(
                    key = "room-$roomId",
                    initializer = remember(context, roomId, roomName, topic, starter, adminCode) {
                        RoomInitializer(context, roomId, roomName, topic, starter, adminCode, 1)
                    }
                )
                RoomScreen(
                    roomViewModel,
                    remember(navController) { NavAction(navController, 15) },
                    remember(adminCode, navController, roomId, roomName) {
                        androidx.compose.runtime.u_2(adminCode, navController, roomId, roomName, 3)
                    }
                )
            }
        }
        3 -> {
            val tableId = entry.arguments?.getString("tableId") ?: ""
            if (tableId.isBlank()) {
                navController.popBackStack()
            } else {
                // Poker state and call state for one table use different prefixes; tableId "42"
                // gives "poker-42" and "pokercall-42", so the two never collide in the same store.
                val pokerViewModel = viewModel<PokerViewModel>(
                    key = "poker-$tableId",
                    initializer = remember(tableId) { KeyedInitializer(tableId, 6) }
                )
                val callViewModel = viewModel<CallViewModel>(
                    key = "pokercall-$tableId",
                    initializer = remember(context, tableId) { TableCallInitializer(0, context, tableId) }
                )
                PokerTableScreen(
                    pokerViewModel,
                    callViewModel,
                    remember(pokerViewModel, navController) { CallbackAction2(6, pokerViewModel, navController) },
                    remember(navController) { NavAction(navController, 7) }
                )
            }
        }
        4 -> {
            val tableId = entry.arguments?.getString("tableId") ?: ""
            // A missing game argument becomes "chess", and a blank tableId still pops whatever the
            // game is.
            val game = entry.arguments?.getString("game") ?: "chess"
            if (tableId.isBlank()) {
                navController.popBackStack()
            } else {
                val gameViewModel = viewModel<GameViewModel>(
                    key = "table-$tableId",
                    initializer = remember(tableId) { KeyedInitializer(tableId, 5) }
                )
                // When GameTypes.parse yields null, the title key falls back to "game.chess".
                val type = GameTypes.parse(game)
                val title = t(if (type != null) GameTypes.titleKey(type) else "game.chess")
                // The computed title is both an input to the call initializer and one of its
                // remember keys, so a different title rebuilds the initializer while the ViewModel
                // stays keyed by "tablecall-$tableId".
                val callViewModel = viewModel<CallViewModel>(
                    key = "tablecall-$tableId",
                    initializer = remember(context, tableId, title) { BoundLambda3(context, tableId, title, 6) }
                )
                GameTableScreen(
                    gameViewModel,
                    callViewModel,
                    remember(navController) { NavAction(navController, 2) },
                    remember(navController, game, tableId) { BoundLambda3(navController, game, tableId, 7) }
                )
            }
        }
        5 -> {
            val tableId = entry.arguments?.getString("tableId") ?: ""
            if (tableId.isBlank()) {
                navController.popBackStack()
            } else {
                // Same shape as the poker route: one game ViewModel and one call ViewModel per
                // tableId, separated by the "rogue-" and "roguecall-" prefixes.
                val rogueViewModel = viewModel<RogueViewModel>(
                    key = "rogue-$tableId",
                    initializer = remember(tableId) { KeyedInitializer(tableId, 8) }
                )
                val callViewModel = viewModel<CallViewModel>(
                    key = "roguecall-$tableId",
                    initializer = remember(context, tableId) { TableCallInitializer(2, context, tableId) }
                )
                RogueScreen(
                    rogueViewModel,
                    callViewModel,
                    remember(rogueViewModel, navController) { CallbackAction2(8, rogueViewModel, navController) }
                )
            }
        }
        6 -> {
            val sessionId = entry.arguments?.getString("sessionId") ?: ""
            if (sessionId.isBlank()) {
                navController.popBackStack()
            } else {
                // Trivia state and its call are keyed by sessionId instead of a table id, using
                // the "trivia-" and "triviacall-" prefixes.
                val triviaViewModel = viewModel<TriviaViewModel>(
                    key = "trivia-$sessionId",
                    initializer = remember(sessionId) { KeyedInitializer(sessionId, 7) }
                )
                val callViewModel = viewModel<CallViewModel>(
                    key = "triviacall-$sessionId",
                    initializer = remember(context, sessionId) { TableCallInitializer(1, context, sessionId) }
                )
                TriviaScreen(
                    triviaViewModel,
                    callViewModel,
                    remember(navController) { NavAction(navController, 23) }
                )
            }
        }
        7 -> {
            val callId = decodeRouteArg(entry.arguments?.getString("callId"))
            val title = decodeRouteArg(entry.arguments?.getString("title"))
            // Each flag is true only for the exact string "1"; "0", "true" or a missing argument
            // all give false.
            val isPrivate = entry.arguments?.getString("priv") == "1"
            val isVideo = entry.arguments?.getString("video") == "1"
            // fallbackTitle is computed on every composition, before the blank check, and is used
            // only when the decoded title is blank.
            val fallbackTitle = t("chat.voiceCall")
            if (callId.isBlank()) {
                navController.popBackStack()
            } else {
                // remember is used here instead of viewModel(), so the CallViewModel is not owned
                // by this back stack entry. Because callId is the only key, a change of title or
                // flags for the same callId does not rebuild it within this composition.
                val callViewModel = remember(callId) {
                    val api = AppContainer.api
                    val profileStore = AppContainer.profileStore
                    val callTitle = if (title.isBlank()) fallbackTitle else title
                    val request = CallRequest(callId, callTitle, isPrivate, isVideo)
                    // CallSession.active is read once, when the remember block runs. On a callId
                    // match the stored ViewModel is returned as it is, and the newly built request
                    // with its title and flags is not applied.
                    val active = CallSession.active.value
                    // Reuse the running call when it is the same one; otherwise start a fresh session.
                    if (active != null && active.request.callId == callId) {
                        active.viewModel
                    } else {
                        // clear() runs before the new owner and ActiveCall are assigned, so the
                        // assignments below are what CallSession holds when this block returns.
                        CallSession.clear()
                        val owner = CallStoreOwner()
                        val factory = viewModelFactory {
                            addInitializer(
                                CallViewModel::class,
                                androidx.compose.runtime.v3_2(api, profileStore, context, request, 7)
                            )
                        }
                        // The factory has a single registered initializer, so
                        // ViewModelProvider.create builds the CallViewModel from it and keeps it
                        // in the new owner's store.
                        val created = ViewModelProvider.create(owner, factory)[CallViewModel::class]
                        CallSession.storeOwner = owner
                        CallSession.active.value = ActiveCall(request, created)
                        created
                    }
                }
                CallScreen(
                    callViewModel,
                    remember(navController) { NavAction(navController, 3) },
                    remember(navController) { NavAction(navController, 4) }
                )
            }
        }
        else -> {
            // This is the fallback for every route number other than 0 to 7. It checks no
            // arguments and passes no key, so the class default key is used within the entry.
            val classifiedsViewModel = viewModel<ClassifiedsViewModel>(
                initializer = remember(context) { ContextInitializer(context, 0) }
            )
            ClassifiedsScreen(
                classifiedsViewModel,
                remember(navController) { NavCallback2(navController, 4) }
            )
        }
    }
}
