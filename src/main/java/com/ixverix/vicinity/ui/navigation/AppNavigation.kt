/*
 * Builds the app's root screen: a Scaffold whose bottom bar appears only on the six tab routes, an
 * optional update banner, and a NavHost whose start route depends on the stored language, terms
 * and profile state. InboxViewModel's pending call and ActiveCall's session decide whether an
 * incoming-call overlay, a ringer or an ongoing-call bar sits on top of the current screen. A
 * long-lived effect waits for the navigation graph, then turns pending notification, room and
 * invite events into navigation. Route arguments (people, listing refs, plain strings) travel as
 * URL-encoded text, JSON for objects, and the helpers at the end encode and decode them.
 */
package com.ixverix.vicinity.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.DynamicFeed
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Storefront
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.CallRinger
import com.ixverix.vicinity.data.InviteBus
import com.ixverix.vicinity.data.NotifyBus
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.OngoingCallBar
import com.ixverix.vicinity.ui.components.UpdateBanner
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.ActiveCall
import com.ixverix.vicinity.ui.viewmodels.InboxViewModel
import com.ixverix.vicinity.ui.viewmodels.IncomingCallAlert
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.Person
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Shared by the Person and ListingRef helpers below; ignoring unknown keys means a field present
 * in the JSON but not in the class is skipped instead of making decoding fail.
 */
internal val json = Json { ignoreUnknownKeys = true }

/**
 * route is used both as the destination route and as the tab's identity, and labelKey is passed to
 * t() for the label and the icon's content description.
 */
private data class TabItem(val route: String, val labelKey: String, val icon: ImageVector)

/**
 * List order is the order the tabs appear in the navigation bar.
 */
private val tabs = listOf(
    TabItem("discover", "tab.discover", Icons.Filled.Explore),
    TabItem("feed", "tab.feed", Icons.Filled.DynamicFeed),
    TabItem("market", "tab.market", Icons.Filled.Storefront),
    TabItem("chats", "tab.chats", Icons.Filled.ChatBubble),
    TabItem("find", "tab.find", Icons.Filled.Search),
    TabItem("you", "tab.you", Icons.Filled.Person),
)

/**
 * Tab routes have no path arguments, so the current destination's route pattern can be compared to
 * them directly.
 */
private val tabRoutes: Set<String> = tabs.map { it.route }.toSet()

/**
 * Route patterns with placeholder segments, written in the same form as a destination's route
 * string.
 */
val routePatterns: Set<String> = setOf(
    "gametable/{tableId}/{game}", "poker/{tableId}",
    "party/{kind}/{tableId}", "rogue/{tableId}", "trivia/{sessionId}", "realms", "hand/{kind}/{tableId}",
)

/**
 * Hosts every destination via appRoutes; the controller and start route come from AppNavigation.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
    onAcceptIncomingCall: (IncomingCallAlert) -> Unit,
) {
    // The application context, not the activity, is what the routes receive.
    val context = LocalContext.current.applicationContext
    NavHost(
        navController = navController,
        startDestination = startDestination,
        // Switching between two tabs is a quick cross-fade; other moves keep the NavHost's fade.
        enterTransition = { fadeIn(tween(if (isTabSwitch()) 210 else 700)) },
        exitTransition = { fadeOut(tween(if (isTabSwitch()) 210 else 700)) },
    ) {
        // Destinations that set their own transitions, such as those built with sheetComposable or
        // slidingComposable, override the host defaults above.
        appRoutes(navController, onAcceptIncomingCall, context)
    }
}

@Composable
fun AppNavigation() {
    val navController = rememberNavController()

    // remember with no keys reads these three values once for this composition, so the start route
    // below does not change while AppNavigation stays composed.
    val isSignedIn = remember { AppGraph.profileStore.loadProfile() != null }
    val termsAccepted = remember { AppGraph.profileStore.termsAccepted }
    val languageChosen = remember { AppGraph.profileStore.languageChosen }

    // Reading the back stack as state recomposes this function on every navigation, which
    // refreshes the route-based flags below.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    // Null (no entry yet) and every non-tab route hide the bar.
    val showBottomNav = currentRoute in tabRoutes

    // Created outside the NavHost, so the same instance serves every destination and survives
    // moving between them.
    val inboxViewModel = viewModel {
        InboxViewModel(AppGraph.api, AppGraph.profileStore)
    }
    val unreadCount by inboxViewModel.unreadCount.collectAsStateWithLifecycle()
    val incomingCall by inboxViewModel.pendingCall.collectAsStateWithLifecycle()
    val updatesState by AppGraph.updates.state.collectAsStateWithLifecycle()

    // Compares the route pattern, not the filled-in route, so any call screen counts.
    val onCall = currentRoute == "call/{callId}/{title}/{priv}/{video}"

    // The conversation the user is looking at, derived from the open chat's route arguments; null
    // when no chat is open or its arguments fail to decode.
    val currentConvoId = when (currentRoute) {
        "chat/{person}" -> {
            val ps = navBackStackEntry?.arguments?.getString("person")
            val them = decodePerson(ps)
            if (them != null) {
                Backend.convoId(AppGraph.profileStore.userId, them.id)
            } else null
        }
        "marketchat/{person}/{listing}" -> {
            val ps = navBackStackEntry?.arguments?.getString("person")
            val them = decodePerson(ps)
            val lr = navBackStackEntry?.arguments?.getString("listing")
            val listing = decodeListingRef(lr)
            if (them != null && listing != null) {
                // A market chat needs both the person and the listing to form its id; either
                // failing to decode gives null.
                Backend.marketConvoId(AppGraph.profileStore.userId, them.id, listing.id)
            } else null
        }
        else -> null
    }

    val activeCall by ActiveCall.session.collectAsStateWithLifecycle()
    // The overlay is shown unless a call is already running or the caller's chat is open
    val showIncomingCall = incomingCall != null && !onCall && activeCall == null &&
        incomingCall?.convoId != currentConvoId

    val allowedFlow by AppGraph.profileStore.allowedCallersFlow.collectAsStateWithLifecycle()
    // True when the alert's conversation has been allowed to call; this chooses Join over
    // Once/Always in the overlay and gates the ringer.
    val autoAccept = incomingCall != null && incomingCall!!.convoId in allowedFlow

    // Marks the call accepted in the view model, then opens the call screen with the private and
    // video flags both 0; for convoId "a b" the route starts "call/a+b/".
    val onAcceptIncomingCall: (IncomingCallAlert) -> Unit = { call ->
        inboxViewModel.acceptIncomingCall(call)
        navController.navigate(
            "call/${encodeRouteArg(call.convoId)}/${encodeRouteArg(call.title)}/0/0",
        )
    }

    // The ringer uses this composition's context, unlike the application context passed to the
    // routes.
    val context = LocalContext.current
    // Keyed on the call's identity plus both flags, so a new call or a change in visibility
    // disposes the previous run (stopping its ring) before deciding again.
    DisposableEffect(incomingCall?.let { "${it.convoId}:${it.title}" }, showIncomingCall, autoAccept) {
        // Captured per run so onDispose stops the ringer only if this run started it.
        val ringing = incomingCall != null && showIncomingCall && autoAccept
        if (ringing) CallRinger.start(context)
        onDispose {
            if (ringing) CallRinger.stop()
        }
    }

    // Keyed on Unit, so these collectors start once and run for as long as AppNavigation is
    // composed. The graph is set only when the NavHost, inside the Scaffold's content, first
    // composes, which is after this effect starts: whatever is pending at a cold start waits for it.
    LaunchedEffect(Unit) {
        // first() suspends until the controller emits a back stack entry, which happens once the
        // NavHost has set the graph.
        navController.currentBackStackEntryFlow.first()
        // Each collector runs in its own child coroutine so it does not block the ones after it.
        launch { NotifyBus.pendingRoom.collect(PendingRoomCollector(navController)) }
        launch {
            // A tapped notification opens its tab once a profile exists; it stays pending until then.
            NotifyBus.pendingTab.collect { tab ->
                if (tab != null && AppGraph.profileStore.loadProfile() != null) {
                    // launchSingleTop avoids stacking a second copy when that tab is already on
                    // top.
                    navController.navigate(tab) { launchSingleTop = true }
                    // Cleared only after navigating, so a tap that arrives before sign-in is not
                    // lost.
                    NotifyBus.consumePending()
                }
            }
        }
        // A table invite link opens the game room, which joins the table and opens it.
        InviteBus.pending.collect { invite ->
            if (invite != null && AppGraph.profileStore.loadProfile() != null) {
                // The invite itself is left in the bus; only the game room is opened here.
                navController.navigate("gameroom") { launchSingleTop = true }
            }
        }
    }

    Scaffold(
        bottomBar = {
            if (showBottomNav) {
                // Rendered only while showBottomNav is true, so it disappears on every non-tab
                // screen.
                NavigationBar {
                    // One item per tab; selection is an exact match of the current route pattern.
                    tabs.forEach { item ->
                        val selected = currentRoute == item.route
                        NavigationBarItem(
                            selected = selected,
                            onClick = {
                                navController.navigate(item.route) {
                                    // With popUpTo the graph's start destination and save/restore
                                    // state, each tab keeps its own saved stack: going discover,
                                    // feed, market leaves just the start entry under market, and
                                    // returning to feed restores its screens.
                                    launchSingleTop = true
                                    restoreState = true
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                }
                            },
                            icon = {
                                BadgedBox(
                                    badge = {
                                        if (item.route == "chats" && unreadCount > 0) {
                                            // The count is capped: 100 or more shows "99+".
                                            Badge { Text(if (unreadCount > 99) "99+" else unreadCount.toString()) }
                                        }
                                    },
                                ) {
                                    // The label doubles as the accessibility description, since
                                    // labels are hidden on unselected items.
                                    Icon(
                                        imageVector = item.icon,
                                        contentDescription = t(item.labelKey),
                                    )
                                }
                            },
                            label = { Text(t(item.labelKey)) },
                            alwaysShowLabel = false,
                        )
                    }
                }
            }
        },
        containerColor = TelaColors.ink,
    ) { innerPadding ->
        // The language gate comes first, then the legal gate, then onboarding for a new user.
        val startDestination = when {
            // For example, language chosen and terms accepted but no stored profile gives
            // "onboarding".
            !languageChosen -> "language"
            !termsAccepted -> "legal"
            isSignedIn -> "discover"
            else -> "onboarding"
        }

        // Scaffold padding is applied only when the bar is shown, so other screens use the full
        // height.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (showBottomNav) Modifier.padding(innerPadding) else Modifier,
                ),
        ) {
            Column(Modifier.fillMaxSize()) {
                // Sits above the NavHost and pushes it down while visible.
                UpdateBanner(
                    updatesState,
                    onTap = { AppGraph.updates.onBannerTapped() },
                    onDismiss = { AppGraph.updates.dismiss() },
                )
                // weight(1f) gives the NavHost whatever height the banner leaves.
                Box(Modifier.weight(1f)) {
                    AppNavHost(
                        navController = navController,
                        startDestination = startDestination,
                        onAcceptIncomingCall = onAcceptIncomingCall,
                    )
                }
            }
            // A running call whose screen is not shown keeps a bar on top: back to it, or hang up.
            val session = activeCall
            // The call screen itself hides the bar; it overlays every other route at the top.
            if (session != null && !onCall) {
                // The return route is rebuilt from the session, encoding booleans as 1 or 0: a
                // private room without auto video gives ".../1/0".
                val info = session.info
                OngoingCallBar(
                    session.viewModel,
                    onReturn = {
                        navController.navigate(
                            "call/${encodeRouteArg(info.callId)}/${encodeRouteArg(info.title)}/" +
                                "${if (info.privateRoom) 1 else 0}/${if (info.autoVideo) 1 else 0}",
                        ) { launchSingleTop = true }
                    },
                    onHangUp = { ActiveCall.end() },
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                )
            }
            // Copied to a local because a delegated property cannot be smart-cast to non-null.
            val call = incomingCall
            // showIncomingCall already excludes the call screen, a running call and the caller's
            // open chat.
            if (showIncomingCall && call != null) {
                // onAllow stores the conversation as allowed before accepting, so later calls from
                // it get autoAccept and the Join layout.
                IncomingCallOverlay(
                    title = call.title,
                    callsAllowed = autoAccept,
                    onAccept = { onAcceptIncomingCall(call) },
                    onAllow = {
                        AppGraph.profileStore.allowCalls(call.convoId)
                        onAcceptIncomingCall(call)
                    },
                    onDismiss = { inboxViewModel.declineIncomingCall() },
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(12.dp),
                )
            }
        }
    }
}

/**
 * Banner for a ringing call: an icon, the title and a status line, then buttons that depend on
 * callsAllowed. Allowed shows Decline and Join (onAccept); otherwise Decline, Once (onAccept) and
 * Always (onAllow).
 */
@Composable
fun IncomingCallOverlay(
    title: String,
    callsAllowed: Boolean,
    onAccept: () -> Unit,
    onAllow: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(TelaColors.surfaceHigh)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(TelaColors.signal.copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Call,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = TelaColors.signal,
            )
        }
        // weight(1f) lets the text take the remaining width and keeps the buttons at the end of
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = TelaColors.textPrimary,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = if (callsAllowed) t("chat.calling") else t("chat.callsOffAsk"),
                color = TelaColors.signal,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Decline appears in both layouts and calls onDismiss.
        TextButton(
            onClick = onDismiss,
            contentPadding = PaddingValues(horizontal = 10.dp),
            content = ComposableSingletonsAppNavigation.declineButtonText,
        )
        // Once is offered only when calls are not allowed: it accepts this call without changing
        // the stored permission.
        if (!callsAllowed) {
            TextButton(
                onClick = onAccept,
                contentPadding = PaddingValues(horizontal = 10.dp),
                content = ComposableSingletonsAppNavigation.onceButtonText,
            )
        }
        // The filled button is Join when allowed and Always otherwise.
        Button(
            onClick = if (callsAllowed) onAccept else onAllow,
            colors = ButtonDefaults.buttonColors(
                containerColor = TelaColors.signal,
                contentColor = Color(0xFF00201B),
            ),
            contentPadding = PaddingValues(horizontal = 14.dp),
        ) {
            Text(if (callsAllowed) t("chat.join") else t("chat.always"))
        }
    }
}

/**
 * Registers a route that rises from the bottom edge: the offset lambda returns the full height, so
 * it enters from below over 400 ms and, when popped, slides back down. Its exit and pop-enter use
 * the NavHost defaults.
 */
fun NavGraphBuilder.sheetComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable(
        route,
        enterTransition = { slideInVertically(tween(400)) { it } },
        popExitTransition = { slideOutVertically(tween(400)) { it } },
        content = content,
    )
}

/**
 * Registers a route with horizontal push motion over 400 ms, each slide combined with a fade.
 * Going forward, content moves left in both directions; on pop it moves right, so back reverses
 * the push.
 */
fun NavGraphBuilder.slidingComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable(
        route,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(400),
            ) + fadeIn(tween(400))
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(400),
            ) + fadeOut(tween(400))
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(400),
            ) + fadeIn(tween(400))
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(400),
            ) + fadeOut(tween(400))
        },
        content = content,
    )
}

/** True when both ends of the transition are bottom-bar tabs. */
fun AnimatedContentTransitionScope<NavBackStackEntry>.isTabSwitch(): Boolean =
    initialState.destination.route in tabRoutes && targetState.destination.route in tabRoutes

/**
 * A null argument is treated as empty text; any URL-decoding or JSON failure returns null instead
 * of throwing.
 */
internal fun decodePerson(s: String?): Person? {
    return try {
        json.decodeFromString(
            Person.serializer(),
            URLDecoder.decode(s ?: "", "UTF-8"),
        )
    } catch (_: Exception) {
        null
    }
}

/**
 * JSON first, then URL-encoding, so characters such as "/" become "%2F" and the whole object fits
 * in one route segment; decodePerson reverses both steps.
 */
internal fun encodePerson(person: Person): String {
    return URLEncoder.encode(
        json.encodeToString(Person.serializer(), person),
        "UTF-8",
    )
}

/** Blank values are sent as "-" so the route segment is never empty. */
internal fun encodeRouteArg(value: String): String {
    // URLEncoder turns spaces into "+": "Ann Lee" becomes "Ann+Lee", and URLDecoder turns it back.
    return URLEncoder.encode(
        if (value.isBlank()) "-" else value,
        "UTF-8",
    )
}

/**
 * Inverse of encodeRouteArg: "-" becomes empty, so "  " sent through the pair comes back as "" and
 * a value that was literally "-" also comes back empty.
 */
internal fun decodeRouteArg(s: String?): String {
    var decoded = ""
    // A malformed escape makes URLDecoder throw; the catch leaves decoded empty, so the result is
    // "".
    try {
        decoded = URLDecoder.decode(s ?: "", "UTF-8")
    } catch (_: Exception) {}
    return if (decoded == "-") "" else decoded
}

/**
 * Same scheme as decodePerson: null or undecodable input gives null.
 */
internal fun decodeListingRef(s: String?): ListingRef? {
    return try {
        json.decodeFromString(
            ListingRef.serializer(),
            URLDecoder.decode(s ?: "", "UTF-8"),
        )
    } catch (_: Exception) {
        null
    }
}
