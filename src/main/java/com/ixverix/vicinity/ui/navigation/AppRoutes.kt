/*
 * Registers each destination of the app's navigation graph and connects the screens to one
 * another. Each composable block reads its path arguments, gets its view models through viewModel
 * factories over AppGraph's api, profileStore and location, and turns screen callbacks into
 * navController calls. Text segments are written with encodeRouteArg or encodePerson and read back
 * with decodeRouteArg or decodePerson, so a route's builder and its destination must use matching
 * pairs. View model keys built from conversation, room or table ids keep one model per chat or
 * table within an entry. personOpener picks chat or page for people lists, and gameScreen adds the
 * slide between game routes.
 */
package com.ixverix.vicinity.ui.navigation

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.ui.screens.PokerTableScreen
import app.ui.screens.RealmsScreen
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.PartyViewModel
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.ui.screens.AdminScreen
import com.ixverix.vicinity.ui.screens.CallScreen
import com.ixverix.vicinity.ui.screens.ChatScreen
import com.ixverix.vicinity.ui.screens.ChatsScreen
import com.ixverix.vicinity.ui.screens.ClassifiedsScreen
import com.ixverix.vicinity.ui.screens.DiscoverScreen
import com.ixverix.vicinity.ui.screens.FinderScreen
import com.ixverix.vicinity.ui.screens.GameRoomScreen
import com.ixverix.vicinity.ui.screens.GameTableScreen
import com.ixverix.vicinity.ui.screens.HandTableScreen
import com.ixverix.vicinity.ui.screens.LanguageGateScreen
import com.ixverix.vicinity.ui.screens.LegalGateScreen
import com.ixverix.vicinity.ui.screens.MyPostsScreen
import com.ixverix.vicinity.ui.screens.OnboardingScreen
import com.ixverix.vicinity.ui.screens.PartyScreen
import com.ixverix.vicinity.ui.screens.PersonDetailScreen
import com.ixverix.vicinity.ui.screens.ProfileScreen
import com.ixverix.vicinity.ui.screens.RogueScreen
import com.ixverix.vicinity.ui.screens.RoomChatScreen
import com.ixverix.vicinity.ui.screens.SavedScreen
import com.ixverix.vicinity.ui.screens.TriviaScreen
import com.ixverix.vicinity.ui.viewmodels.ActiveCall
import com.ixverix.vicinity.ui.viewmodels.ActiveCallInfo
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.ChatViewModel
import com.ixverix.vicinity.ui.viewmodels.ClassifiedsViewModel
import com.ixverix.vicinity.ui.viewmodels.DiscoverViewModel
import com.ixverix.vicinity.ui.viewmodels.FinderViewModel
import com.ixverix.vicinity.ui.viewmodels.GameRoomViewModel
import com.ixverix.vicinity.ui.viewmodels.GameTableViewModel
import com.ixverix.vicinity.ui.viewmodels.GroupInvitesViewModel
import com.ixverix.vicinity.ui.viewmodels.InboxViewModel
import com.ixverix.vicinity.ui.viewmodels.IncomingCallAlert
import com.ixverix.vicinity.ui.viewmodels.MyPostsViewModel
import com.ixverix.vicinity.ui.viewmodels.OnboardingViewModel
import com.ixverix.vicinity.ui.viewmodels.PokerTableViewModel
import com.ixverix.vicinity.ui.viewmodels.ProfileViewModel
import com.ixverix.vicinity.ui.viewmodels.RogueViewModel
import com.ixverix.vicinity.ui.viewmodels.RoomChatViewModel
import com.ixverix.vicinity.ui.viewmodels.RoomsViewModel
import com.ixverix.vicinity.ui.viewmodels.SavedViewModel
import com.ixverix.vicinity.ui.viewmodels.TriviaViewModel
import java.net.URLEncoder
import kotlinx.coroutines.launch

/**
 * The app's routes. The gates run language → legal → onboarding; each pops itself off the stack,
 * so back never returns to a gate that was passed. `terms` shows the same legal text read-only.
 */
fun NavGraphBuilder.appRoutes(
    navController: NavHostController,
    onAcceptIncomingCall: (IncomingCallAlert) -> Unit,
    context: Context,
) {
    // setAppLanguage runs before navigate, so the language is already stored when the legal route
    // composes.
    composable("language") {
        LanguageGateScreen(onChosen = { language ->
            AppGraph.profileStore.setAppLanguage(language)
            navController.navigate("legal") { popUpTo("language") { inclusive = true } }
        })
    }
    composable("legal") {
        // Terms are accepted first, and then the stored profile decides the next stop: a user who
        // already has a profile goes straight to discover, and a new one goes to onboarding.
        // Either way, the legal gate leaves the stack.
        LegalGateScreen(onAccept = {
            AppGraph.profileStore.acceptTerms()
            val hasProfile = AppGraph.profileStore.loadProfile() != null
            navController.navigate(if (hasProfile) "discover" else "onboarding") {
                popUpTo("legal") { inclusive = true }
            }
        })
    }
    // The same legal screen in read-only form; it pops back to whatever opened it, which in this
    // graph is the profile page's onOpenTerms.
    composable("terms") {
        LegalGateScreen(readOnly = true, onBack = { navController.popBackStack() })
    }
    composable("onboarding") {
        // A viewModel call without a key is scoped to this back stack entry, so the factory lambda
        // runs once and later recompositions reuse the same model.
        val vm = viewModel { OnboardingViewModel(AppGraph.api, AppGraph.profileStore, AppGraph.location) }
        OnboardingScreen(vm, onFinished = {
            navController.navigate("discover") { popUpTo("onboarding") { inclusive = true } }
        })
    }

    // Chats and chat
    composable("chats") {
        val vm = viewModel { GroupInvitesViewModel(AppGraph.profileStore, AppGraph.api) }
        // conversationRoute sends a conversation about a listing to the market chat and any other
        // conversation to the direct chat.
        ChatsScreen(vm, onOpenConversation = { convo -> navController.navigate(conversationRoute(convo)) })
    }
    composable("chat/{person}") { entry ->
        val person = decodePerson(entry.arguments?.getString("person"))
        if (person == null) {
            // A route whose person doesn't decode leaves again instead of rendering.
            LaunchedEffect(Unit) { navController.popBackStack() }
            return@composable
        }
        // Keyed by the conversation, so reopening the same chat from this entry keeps its model.
        val vm = viewModel(key = "chat-" + Backend.convoId(AppGraph.profileStore.userId, person.id)) {
            // The direct chat passes null where the market chat passes its ListingRef.
            ChatViewModel(AppGraph.api, AppGraph.profileStore, context, person, null)
        }
        // This scope follows the composition: if the screen leaves while chatToGroup is still
        // running, the call is cancelled and no navigation happens.
        val scope = rememberCoroutineScope()
        ChatScreen(
            vm,
            onBack = { navController.popBackStack() },
            onVoiceCall = { navController.navigate(chatCallRoute(vm, video = false)) },
            onVideoCall = { navController.navigate(chatCallRoute(vm, video = true)) },
            onAddToGroup = {
                scope.launch {
                    // Opening the group chat is best effort.
                    runCatching { AppGraph.api.chatToGroup(AppGraph.profileStore.userId, person.id) }.getOrNull()?.let { room ->
                        navController.navigate(roomChatRoute(room.id, room.name))
                    }
                }
            },
        )
    }
    composable("marketchat/{person}/{listing}") { entry ->
        val person = decodePerson(entry.arguments?.getString("person"))
        // The listing segment is URL-encoded JSON, built either by the market route or by
        // conversationRoute; if either argument fails to decode, the entry pops.
        val listing = decodeListingRef(entry.arguments?.getString("listing"))
        if (person == null || listing == null) {
            LaunchedEffect(Unit) { navController.popBackStack() }
            return@composable
        }
        // The listing is part of the key: chats with one person about two listings are two models.
        val vm = viewModel(key = "chat-" + Backend.marketConvoId(AppGraph.profileStore.userId, person.id, listing.id)) {
            ChatViewModel(AppGraph.api, AppGraph.profileStore, context, person, listing)
        }
        // Unlike the direct chat, no onAddToGroup is passed here.
        ChatScreen(
            vm,
            onBack = { navController.popBackStack() },
            onVoiceCall = { navController.navigate(chatCallRoute(vm, video = false)) },
            onVideoCall = { navController.navigate(chatCallRoute(vm, video = true)) },
        )
    }
    // The id is read as it stands, while the four texts pass through decodeRouteArg. This matches
    // the discover route and roomChatRoute, which put the id in unencoded and encode only the
    // texts.
    composable("roomchat/{roomId}/{roomName}/{roomTopic}/{roomStarter}/{roomCode}") { entry ->
        val roomId = entry.arguments?.getString("roomId").orEmpty()
        val roomName = decodeRouteArg(entry.arguments?.getString("roomName"))
        val topic = decodeRouteArg(entry.arguments?.getString("roomTopic"))
        val starter = decodeRouteArg(entry.arguments?.getString("roomStarter"))
        val code = decodeRouteArg(entry.arguments?.getString("roomCode"))
        // Only the id is required. A missing id reads as empty through orEmpty and sends the entry
        // back, while a blank name, topic, starter or code is allowed.
        if (roomId.isBlank()) {
            LaunchedEffect(Unit) { navController.popBackStack() }
            return@composable
        }
        // Keyed by room, so each room gets its own RoomChatViewModel in this entry's store.
        val vm = viewModel(key = "room-$roomId") {
            RoomChatViewModel(AppGraph.api, AppGraph.profileStore, context, roomId, roomName, topic, starter, code)
        }
        // The call route reuses the room id as the call id and the room name as the title. Its
        // last segment is 0, so room calls open with autoVideo off; for example, a room whose join
        // code is non-blank yields call/{id}/{name}/1/0.
        RoomChatScreen(
            vm,
            onBack = { navController.popBackStack() },
            // A room with a code is private: its call is too.
            onCall = {
                navController.navigate(
                    "call/${encodeRouteArg(roomId)}/${encodeRouteArg(roomName)}/${if (code.isNotBlank()) 1 else 0}/0",
                )
            },
        )
    }

    // Admin
    composable("admin") {
        val vm = viewModel { AdminViewModel(AppGraph.api, AppGraph.profileStore) }
        AdminScreen(vm, onBack = { navController.popBackStack() })
    }

    // People and profile
    composable("you") {
        val vm = viewModel { ProfileViewModel(AppGraph.api, AppGraph.profileStore) }
        // The four page links push on top of the profile, so back from any of them returns here.
        ProfileScreen(
            vm,
            onOpenSaved = { navController.navigate("saved") },
            onOpenPosts = { navController.navigate("myposts") },
            onOpenTerms = { navController.navigate("terms") },
            onOpenAdmin = { navController.navigate("admin") },
            // A deleted identity starts over at onboarding with nothing left to go back to.
            onIdentityDeleted = {
                navController.navigate("onboarding") { popUpTo(0) { inclusive = true } }
            },
        )
    }
    composable("find") {
        val vm = viewModel { FinderViewModel(AppGraph.api, AppGraph.profileStore) }
        // Finder and Saved share personOpener, so both decide between chat and page in the same
        // way.
        FinderScreen(vm, onPersonClick = personOpener(navController))
    }
    composable("saved") {
        val vm = viewModel { SavedViewModel(AppGraph.profileStore, AppGraph.api) }
        SavedScreen(
            vm,
            onPersonClick = personOpener(navController),
            onBack = { navController.popBackStack() },
        )
    }
    composable("myposts") {
        val vm = viewModel { MyPostsViewModel(AppGraph.api, AppGraph.profileStore) }
        MyPostsScreen(vm, onBack = { navController.popBackStack() })
    }
    composable("person/{person}") { entry ->
        val person = decodePerson(entry.arguments?.getString("person"))
        if (person == null) {
            // Nothing to show for a missing or undecodable person: leave at once.
            LaunchedEffect(Unit) { navController.popBackStack() }
        } else {
            PersonDetailScreen(
                person = person,
                onBack = { navController.popBackStack() },
                // The chat replaces the person's page, so back from the chat returns to the list.
                onStartChat = { them ->
                    navController.navigate("chat/${encodePerson(them)}") {
                        // popUpTo takes the route pattern rather than the filled-in route, and
                        // inclusive removes the person page itself before the chat is pushed.
                        popUpTo("person/{person}") { inclusive = true }
                    }
                },
            )
        }
    }
    composable("realms") {
        RealmsScreen(onBack = { navController.popBackStack() })
    }

    // Calls
    composable("call/{callId}/{title}/{priv}/{video}") { entry ->
        // The call outlives this entry: ActiveCall holds its view model, so minimizing keeps it
        // running. Obtained once per entry, so recomposing after hang-up can't start it again.
        val viewModel = remember {
            // Reading the arguments inside remember ties them to the first composition; later
            // recompositions don't read them again.
            val args = entry.arguments
            // Only the exact string "1" turns a flag on, so a missing or different value reads as
            // false; for example, call/abc/Room/1/0 gives a private room without video.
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
        // Minimize only pops, leaving ActiveCall's model running. Hang-up ends the call before
        // popping, so the call is over by the time this entry leaves.
        CallScreen(
            viewModel = viewModel,
            onMinimize = { navController.popBackStack() },
            onHangUp = {
                ActiveCall.end()
                navController.popBackStack()
            },
        )
    }

    // Discover, feed, market
    composable("discover") {
        // Two view models of different classes on one entry need no keys, because the default key
        // comes from the class.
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
        // A title such as "Bike / helmet" comes out with %2F for the slash and + for each space,
        // so it can't split the route; decodeListingRef has to reverse this form.
        ClassifiedsScreen(market, onContactSeller = { person, listing ->
            // The listing travels as URL-encoded JSON, so it stays one route segment.
            val ref = URLEncoder.encode(json.encodeToString(ListingRef.serializer(), listing), "UTF-8")
            navController.navigate("marketchat/${encodePerson(person)}/$ref")
        })
    }

    // Games
    composable("gameroom") {
        val vm = viewModel { GameRoomViewModel(AppGraph.api, AppGraph.profileStore) }
        // Each id and kind is passed through encodeRouteArg here, and the game routes read them
        // back with decodeRouteArg.
        GameRoomScreen(
            vm,
            onBack = { navController.popBackStack() },
            onOpenTable = { id, game -> navController.navigate("gametable/${encodeRouteArg(id)}/${encodeRouteArg(game)}") },
            onOpenPoker = { navController.navigate("poker/${encodeRouteArg(it)}") },
            onOpenRogue = { navController.navigate("rogue/${encodeRouteArg(it)}") },
            onOpenTrivia = { navController.navigate("trivia/${encodeRouteArg(it)}") },
            onOpenParty = { kind, id -> navController.navigate("party/${encodeRouteArg(kind)}/${encodeRouteArg(id)}") },
            onOpenHand = { kind, id -> navController.navigate("hand/${encodeRouteArg(kind)}/${encodeRouteArg(id)}") },
            onOpenRealms = { navController.navigate("realms") },
        )
    }
    // Registered through gameScreen, so the slide applies only when both ends of the move are in
    // routePatterns.
    gameScreen("gametable/{tableId}/{game}") { entry ->
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        // Separate keys for the table and its call let both models live side by side in this
        // entry's store, each tied to the table id.
        val vm = viewModel(key = "table-$id") { GameTableViewModel(AppGraph.api, AppGraph.profileStore, id) }
        val callVm = viewModel(key = "tablecall-$id") { CallViewModel(AppGraph.api, AppGraph.profileStore, context, id, "Game table") }
        GameTableScreen(
            vm,
            callVm,
            onBack = { navController.popBackStack() },
            // The rematch table takes this one's place on the stack.
            onRematch = { next ->
                navController.navigate("gametable/${encodeRouteArg(next)}/${entry.arguments?.getString("game") ?: ""}") {
                    // The rematch route takes the next table id encoded and copies the game
                    // segment as it stood in this entry's arguments, using an empty string if it
                    // is absent. The inclusive popUpTo removes the finished table, so back from
                    // the rematch skips it.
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
        // Rogue leaves and pops at once, without waiting on the server as the poker table does.
        RogueScreen(vm, callVm, onLeave = {
            vm.leave()
            navController.popBackStack()
        })
    }
    gameScreen("party/{kind}/{tableId}") { entry ->
        val kind = decodeRouteArg(entry.arguments?.getString("kind"))
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        // The kind goes to both the view model and the screen, while the key uses only the table
        // id.
        val vm = viewModel(key = "party-$id") { PartyViewModel(AppGraph.api, AppGraph.profileStore, kind, id) }
        PartyScreen(vm, kind, onBack = { navController.popBackStack() })
    }
    gameScreen("hand/{kind}/{tableId}") { entry ->
        val kind = decodeRouteArg(entry.arguments?.getString("kind"))
        val id = decodeRouteArg(entry.arguments?.getString("tableId"))
        // HandViewModel takes only the table id; the kind reaches the screen alone.
        val vm = viewModel(key = "hand-$id") { HandViewModel(AppGraph.api, AppGraph.profileStore, id) }
        HandTableScreen(vm, kind, onBack = { navController.popBackStack() })
    }
    gameScreen("trivia/{sessionId}") { entry ->
        val id = decodeRouteArg(entry.arguments?.getString("sessionId"))
        // Trivia is keyed by session id and has a call model beside it, like the other tables.
        val vm = viewModel(key = "trivia-$id") { TriviaViewModel(AppGraph.api, AppGraph.profileStore, id) }
        val callVm = viewModel(key = "triviacall-$id") { CallViewModel(AppGraph.api, AppGraph.profileStore, context, id, "Trivia session") }
        TriviaScreen(vm, callVm, onBack = { navController.popBackStack() })
    }
}

/**
 * Opens a person the way every list does: straight into the chat when a conversation with them
 * exists or they are saved, else their page. The shell's inbox view model lives on the activity,
 * so asking the activity for it returns the shell's own instance and its known chats.
 */
@Composable
private fun personOpener(navController: NavHostController): (Person) -> Unit {
    // The factory runs only when the activity's store holds no InboxViewModel yet; the cast
    // requires the host activity to be a ComponentActivity.
    val inbox = viewModel(LocalActivity.current as ComponentActivity) {
        InboxViewModel(AppGraph.api, AppGraph.profileStore)
    }
    return { person ->
        val known = person.id in inbox.chatPersonIds || AppGraph.profileStore.isSaved(person.id)
        // A person whose id is in the inbox's chatPersonIds, or who is saved in profileStore, goes
        // to chat/…, and anyone else goes to person/…. Both routes build the segment with
        // encodePerson, which those destinations decode.
        navController.navigate((if (known) "chat/" else "person/") + encodePerson(person))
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
    // destination.route is the pattern string a route was registered with, so the check compares
    // patterns such as "poker/{tableId}" rather than filled-in routes. When either end is outside
    // routePatterns, the lambdas return null and the NavHost's transitions apply.
    fun AnimatedContentTransitionScope<NavBackStackEntry>.inGames() =
        targetState.destination.route in routePatterns && initialState.destination.route in routePatterns
    // The slide offset is a quarter of the full width: on a 1080 px screen, a pushed game screen
    // starts 270 px to the right and moves left while fading in, and pops slide the other way.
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
