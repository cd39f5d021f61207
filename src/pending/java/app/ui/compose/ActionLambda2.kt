/*
 * Packs many unrelated no-argument UI callbacks into one class: each instance keeps up to three
 * captured values and a case number, and invoke casts the captures to the types that case expects
 * and runs that case's body. The cases cover chat sending and audio permission checks, navigation,
 * sheet and drawer control, classified-listing dialogs, game and party room actions, profile
 * deletion, and lazy-list, pager and bring-into-view helpers. The class holds no mutable state of
 * its own; every change goes through the captures, such as Compose state holders and view models.
 * Most cases return Unit, but some return a Boolean, a built provider or content object, a
 * rectangle or null, or a delegated helper's result.
 */
package app.ui.compose

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import a0.Preconditions
import a3.NearestRangeKeyIndexMap

import app.ui.compose2.DrawerState
import app.ui.compose2.SheetState
import app.ui.compose2.SheetValue

import app.navigation.encodeRouteArg

import app.ui.ChatLauncher

import c5.NavHostController

import app.ui.screens.toListingRef
import app.ui.screens.toPerson

import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.PartyActRequest
import com.ixverix.vicinity.data.Person

import d0.LazyItemScopeImpl
import d0.LazyListIntervalContent
import d0.LazyListItemProviderImpl
import d0.LazyListState

import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.ClassifiedsUiState
import app.vicinity.ui.GameRoomUiState
import app.vicinity.ui.GameRoomViewModel
import app.vicinity.ui.GameType
import app.vicinity.ui.GameTypes
import app.vicinity.ui.ListingsState
import app.vicinity.ui.PartyViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.UiChatMessage

import g.ListingRef

import g0.PagerLayoutIntervalContent

import h0.BringIntoViewResponderNode

import l2.BoundsProvider

import l6.ListingRepository

import m1.Registry

import o3.IntSize

import r2.LayoutCoordinates

import s2.KeyboardController

import v3.ContextCompat

import x.BringIntoViewSpec
import x.ContentInViewNode
import x.UpdatableAnimationState

import java.util.UUID

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/**
 * Shared callback holding up to three captured values; [caseIndex] selects what it does.
 */
class ActionLambda2(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val caseIndex: Int
) : () -> Any? {

    // The state argument is stored as the third capture, the following value as the second.
    constructor(firstCapture: Any?, state: State<*>, secondCapture: Any?, caseIndex: Int) :
        this(firstCapture, secondCapture, state, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Dispatches on caseIndex. A capture whose runtime type does not match its case's cast
        // throws ClassCastException, so the creator must pass captures in the slot order the
        // chosen case reads them; the secondary constructor moves its state argument into the
        // third slot. Any index outside 0 to 28 runs the final else branch.
        return when (caseIndex) {
            // Sends the current text through the first callback, then runs the back callback; the
            // text state itself is not cleared here.
            0 -> {
                    val onSend = firstCapture as (String) -> Unit
                    val onBack = secondCapture as () -> Unit
                    val text = thirdCapture as MutableState<String>
                    onSend(text.value)
                    onBack(); Unit
                }

            1 -> {
                    val onTextChanged = firstCapture as (String) -> Unit
                    val txt = secondCapture as String
                    val lastTypedAt = thirdCapture as MutableLongState
                    // The timestamp is written before onTextChanged runs, so anything reading
                    // lastTypedAt during that callback already sees the new time.
                    lastTypedAt.longValue = System.currentTimeMillis()
                    onTextChanged(txt); Unit
                }

            // Forwards the three captures unchanged to a static helper and returns its result.
            2 -> androidx.compose.runtime.changelist.g_2.a(
                    firstCapture as androidx.compose.runtime.b_2,
                    secondCapture as androidx.compose.runtime.r4_2,
                    thirdCapture as androidx.compose.runtime.changelist.f_2
                )

            // Asks the first sheet's anchored state whether moving to Expanded is allowed, and
            // only then shows the third-capture sheet in a new coroutine. The branch returns true
            // either way, so the caller cannot tell whether the show was launched.
            3 -> {
                    val sheetState = firstCapture as SheetState
                    val scope = secondCapture as CoroutineScope
                    val child = thirdCapture as SheetState
                    val canExpand = sheetState.anchoredState.confirmValueChange(SheetValue.Expanded) as Boolean
                    if (canExpand) {
                        scope.launch { child.show() }
                    }
                    true
                }

            4 -> {
                    val navController = firstCapture as NavHostController
                    val code = secondCapture as String
                    val name = thirdCapture as String
                    // Each route segment is encoded before it goes into the path; the last two are
                    // encoded empty strings, so the route always has four argument slots after
                    // roomchat/room_game-room.
                    val c = encodeRouteArg(code)
                    val n = encodeRouteArg(name)
                    val i1 = encodeRouteArg("")
                    val i2 = encodeRouteArg("")
                    navController.navigate("roomchat/room_game-room/$c/$n/$i1/$i2"); Unit
                }

            5 -> {
                    val profScope = firstCapture as CoroutineScope
                    val profSeed = secondCapture as Person
                    val nav = thirdCapture as NavHostController
                    // Navigation runs inside a coroutine on the captured scope, so it happens when
                    // that scope runs the launch rather than during this call.
                    profScope.launch {
                        nav.navigate("profile/" + encodeRouteArg(profSeed.id))
                    }; Unit
                }

            6 -> {
                    val drawerState = firstCapture as DrawerState
                    val s6 = secondCapture as CoroutineScope
                    val showReport = thirdCapture as MutableState<Boolean>
                    // Acts only when the drawer is open. Closing is launched as a coroutine while
                    // the report flag is reset at once, so showReport is false before the drawer
                    // finishes closing; a closed drawer leaves both untouched.
                    if (drawerState.isOpen()) {
                        s6.launch { drawerState.close() }
                        showReport.value = false
                    }
                    Unit
                }

            7 -> {
                    val ashotMsg = firstCapture as UiChatMessage
                    val dashotOnBack = secondCapture as () -> Unit
                    val dashotTarget = thirdCapture as MutableState<String?>
                    // The chosen message's id is stored as the target before the back callback
                    // runs.
                    dashotTarget.value = ashotMsg.message.id
                    dashotOnBack(); Unit
                }

            8 -> {
                val onOpen = firstCapture as ChatLauncher
                val uiState = secondCapture as State<ListingsState>
                val showWarn = thirdCapture as MutableState<Boolean>
                // With image attachments allowed, launches the chat launcher with a request from
                // the repository; otherwise it only sets the warning flag.
                if (uiState.value.canAttachImages) onOpen.launch(ListingRepository.request(ListingRef))
                else showWarn.value = true
                Unit
            }

            9 -> {
                    val permissionContext = firstCapture as Context
                    val permissionChat = secondCapture as ChatViewModel
                    val ashotLauncher = thirdCapture as ChatLauncher
                    // Starts recording directly when RECORD_AUDIO is already granted; otherwise
                    // launches the captured launcher with the permission name, and recording is
                    // left to whatever handles that result.
                    val granted = ContextCompat.checkSelfPermission(
                        permissionContext, Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                    if (granted) permissionChat.startVoiceRecording() else ashotLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    Unit
                }

            10 -> {
                    val chat3 = firstCapture as ChatViewModel
                    val keyboard = secondCapture as KeyboardController?
                    val text = thirdCapture as MutableState<String>
                    // Sends a trimmed text message. An optimistic copy whose id is pending- plus a
                    // fresh UUID is appended to the ui state first, and the same UUID goes out as
                    // clientRef so the pending entry can be matched later. Whitespace-only text
                    // sends nothing, but the field is still cleared and the keyboard hidden.
                    var s = text.value.trim()
                    if (s.isNotEmpty()) {
                        val clientRef = UUID.randomUUID().toString()
                        val message = ChatMessage(
                            "pending-$clientRef", chat3.userId, "text", s,
                            timestamp = System.currentTimeMillis(), replyTo = null
                        )
                        // UiChatMessage is built with 12 as its second argument, the same value
                        // case 22 uses.
                        chat3.uiState.update { it.copy(messages = it.messages + UiChatMessage(message, 12)) }
                        // The local copy keeps the plain text; the frame carries the encrypted text when a key is set.
                        val key = chat3.encryptionKey
                        // If a key is set but encryption returns null, sendable turns false: the
                        // plain local copy stays in the list and no frame is sent.
                        var sendable = true
                        if (key != null) {
                            val encrypted = chat3.crypto.encrypt(key, s)
                            if (encrypted != null) {
                                s = encrypted
                            } else {
                                sendable = false
                            }
                        }
                        if (sendable) {
                            chat3.send(buildJsonObject {
                                put("action", "send")
                                put("clientRef", clientRef)
                                put("type", "text")
                                put("text", s)
                            })
                        }
                    }
                    // Runs for empty and non-empty text alike.
                    text.value = ""
                    keyboard?.hide(); Unit
                }

            11 -> {
                val chat5 = firstCapture as ChatViewModel
                val discard = secondCapture as () -> Unit
                val showConfirm = thirdCapture as MutableState<Boolean>
                // Closes the confirmation dialog at once, then discards the conversation in the
                // view model's scope; the discard callback runs only when discardConversation
                // calls the onDone wrapper.
                showConfirm.value = false
                val onDone = { discard() }
                chat5.viewModelScope.launch { chat5.discardConversation(onDone) }; Unit
            }

            // Launches the report with the given reason in the view model's scope and closes the
            // dialog immediately, without waiting for the report to finish.
            12 -> { val chat6 = firstCapture as ChatViewModel; val reason = secondCapture as String; val discard2 = thirdCapture as MutableState<Boolean>; chat6.viewModelScope.launch { chat6.report(reason) }; discard2.value = false; Unit }
            13 -> {
                    val crudListings = firstCapture as State<ClassifiedsUiState>
                    val showDelete = thirdCapture as MutableState<Boolean>
                    val crudPendingDelete = secondCapture as MutableState<ClassifiedListing?>
                    // While a delete is in progress this does nothing, so the dialog and the
                    // pending listing stay until isDeleting turns false.
                    if (!crudListings.value.isDeleting) {
                        showDelete.value = false
                        crudPendingDelete.value = null
                    }
                    Unit
                }

            14 -> {
                    val crudOnMessage = firstCapture as (Any?, Any?) -> Unit
                    val crudL = secondCapture as ClassifiedListing
                    val crudPendingEdit = thirdCapture as MutableState<ClassifiedListing?>
                    // The pending edit is cleared before the listing's person and listing
                    // reference are handed to the message callback.
                    crudPendingEdit.value = null
                    crudOnMessage(
                        crudL.toPerson(),
                        crudL.toListingRef()
                    ); Unit
                }

            15 -> {
                    val onWall = firstCapture as (String?) -> Unit
                    val x = secondCapture as String
                    val cur = thirdCapture as String
                    // Acts as a toggle: equal values pass null, otherwise cur. Example: x = a, cur
                    // = a gives null; x = a, cur = b gives b.
                    onWall(if (x == cur) null else cur); Unit
                }

            // Back handling: with a game selected, clears the selection; with none, runs the
            // captured callback instead.
            16 -> { val gr = firstCapture as GameRoomViewModel; val s3 = secondCapture as () -> Unit; val grState = thirdCapture as State<GameRoomUiState>; if (grState.value.selectedGame != null) gr.selectGame(null) else s3(); Unit }
            17 -> {
                val gr2 = firstCapture as GameRoomViewModel
                val gt = secondCapture as GameType
                val onHostGame = thirdCapture as (String, GameType) -> Unit
                // The room id is generated before the isCreating check, so one is made even when
                // the call is ignored.
                val room = GameTypes.newRoomId(gt)
                val onCreated = { roomCode: String -> onHostGame(roomCode, gt) }
                if (!gr2.uiState.value.isCreating) {
                    // isCreating is set before the launch, so a second call made while hosting is
                    // running finds it true and does nothing.
                    gr2.uiState.update { it.copy(isCreating = true) }
                    gr2.viewModelScope.launch { gr2.hostRoom(room, onCreated) }
                }
                Unit
            }

            18 -> {
                    val faww = firstCapture as PartyViewModel
                    val fawwN = secondCapture as MutableIntState
                    val fawwClue = thirdCapture as MutableState<String>
                    // The clue is trimmed and sent with the current count as a clue action for
                    // this user and room, then the field is cleared; an empty clue is still sent.
                    val clue = fawwClue.value.trim()
                    val count = fawwN.intValue
                    faww.sendAction(PartyActRequest(faww.session.userId, faww.roomId, "clue", clue, count))
                    fawwClue.value = ""; Unit
                }

            19 -> {
                    val wipedGuesses = firstCapture as SnapshotStateList<*>
                    val wipedHistory = secondCapture as SnapshotStateList<*>
                    val faww4 = thirdCapture as PartyViewModel
                    // Both local lists are emptied before the clear action, tagged with the
                    // current round, is sent.
                    wipedGuesses.clear(); wipedHistory.clear()
                    faww4.sendAction(PartyActRequest(faww4.session.userId, faww4.roomId, "clear", round = faww4.round))
                    Unit
                }

            20 -> {
                    val profOnLogout = firstCapture as ProfileViewModel
                    val profDeleteDone = secondCapture as () -> Unit
                    val profShowDelete = thirdCapture as MutableState<Boolean>
                    // The dialog closes in every case; deletion starts only if none is running,
                    // and isDeleting is set before the coroutine launches, which blocks repeated
                    // calls. profDeleteDone is handed to deleteAccount rather than run here.
                    profShowDelete.value = false
                    if (!profOnLogout.uiState.value.isDeleting) {
                        profOnLogout.uiState.update { it.copy(isDeleting = true) }
                        profOnLogout.viewModelScope.launch { profOnLogout.deleteAccount(profDeleteDone) }
                    }
                    Unit
                }

            // Same permission flow as case 9, but recording starts on the room view model.
            21 -> { val ctx = firstCapture as Context; val chat = secondCapture as RoomViewModel; val rLauncher = thirdCapture as ChatLauncher; val granted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED; if (granted) chat.startVoiceRecording() else rLauncher.launch(Manifest.permission.RECORD_AUDIO); Unit }
            22 -> {
                    val rChat = firstCapture as RoomViewModel
                    val rKeyboard = secondCapture as KeyboardController?
                    val rText = thirdCapture as MutableState<String>
                    val s = rText.value.trim()
                    if (s.isNotEmpty()) {
                        // Before sending, drops any typing timeout and, if the typing flag is on,
                        // resets isTyping and lastTypingAt and sends typing false, so the
                        // indicator ends before the message goes out. The rest mirrors case 10
                        // without encryption and without the replyTo argument.
                        rChat.cancelTypingTimeout()
                        if (rChat.isTyping) {
                            rChat.isTyping = false
                            rChat.lastTypingAt = 0L
                            rChat.sendTyping(false)
                        }
                        val clientRef = UUID.randomUUID().toString()
                        val message = ChatMessage(
                            "pending-$clientRef", rChat.userId, "text", s,
                            timestamp = System.currentTimeMillis()
                        )
                        rChat.uiState.update { it.copy(messages = it.messages + UiChatMessage(message, 12)) }
                        rChat.send(buildJsonObject {
                            put("action", "send")
                            put("clientRef", clientRef)
                            put("type", "text")
                            put("text", s)
                        })
                    }
                    rText.value = ""
                    rKeyboard?.hide(); Unit
                }

            23 -> {
                    val contentState = firstCapture as State<LazyListIntervalContent>
                    val listState = secondCapture as LazyListState
                    val itemScope = thirdCapture as LazyItemScopeImpl
                    val content = contentState.value
                    // Rebuilds the key-to-index map from the list's current nearest range and the
                    // latest content, then returns a new item provider over both.
                    val keyIndexMap = NearestRangeKeyIndexMap(listState.scrollPosition.nearestRangeState.value, content)
                    LazyListItemProviderImpl(listState, content, itemScope, keyIndexMap)
                }

            24 -> {
                    val contentState = firstCapture as State<*>
                    val keyState = thirdCapture as State<*>
                    val pageCount = secondCapture as () -> Int
                    // Builds pager content from the current item lambda, the optional key function
                    // and the page count read at this moment.
                    PagerLayoutIntervalContent(
                        contentState.value as Function4<Any?, Any?, Any?, Any?, Any?>,
                        keyState.value as ((Any?) -> Any?)?,
                        pageCount()
                    )
                }

            25 -> {
                    val responderNode = firstCapture as BringIntoViewResponderNode
                    // Computes the rectangle to request in the responder's local space; a null
                    // rectangle makes the branch return null.
                    val rect = BringIntoViewResponderNode.localRectOf(
                        responderNode, secondCapture as LayoutCoordinates, thirdCapture as BoundsProvider
                    )
                    if (rect != null) {
                        val node = responderNode.responder
                        // A zero viewport size means the parent has not been placed yet, so the
                        // request is refused with an illegal-state error.
                        if (node.viewportSize == IntSize(0L)) {
                            Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                        }
                        // Move the rect back by the offset needed to bring it into view.
                        rect.translate(-node.relocationOffset(rect, node.viewportSize, 0L))
                    } else {
                        null
                    }
                }

            // Delegates to Registry.resolve with the entry, the registry and the third capture,
            // returning its result.
            26 -> Registry.resolve(
                    firstCapture as Registry.Entry, secondCapture as Registry, thirdCapture as kotlin.jvm.internal.e0_2
                )

            // Forwards the pinner, list and string to a static helper on CertificatePinner and
            // returns its result.
            27 -> CertificatePinner.a(
                    firstCapture as CertificatePinner, secondCapture as List<*>, thirdCapture as String
                )

            // Forwards the pinner, handshake and address to a static helper on ConnectPlan and
            // returns its result.
            28 -> ConnectPlan.a(
                    firstCapture as CertificatePinner, secondCapture as Handshake, thirdCapture as Address
                )

            else -> {
                // Services the node's pending bring-into-view requests against the current
                // viewport, then updates the scroll animation target.
                val root = firstCapture as ContentInViewNode
                val animationState = secondCapture as UpdatableAnimationState
                val spec = thirdCapture as BringIntoViewSpec
                val queue = root.bringIntoViewRequests

                // Resume every pending request, newest first, whose bounds are already fully visible.
                while (true) {
                    val requests = queue.requests
                    if (requests.size == 0) break
                    val bounds = requests.last().currentBounds()
                    // A request whose bounds are null is also resumed and removed; the loop stops
                    // at the first request from the end that is not fully visible.
                    if (bounds != null && !root.isMaxVisible(bounds)) break
                    requests.removeAt(requests.size - 1).continuation.resume(Unit)
                }

                // Tracking of the focused child stops once its bounds are fully visible; null
                // bounds leave tracking on.
                if (root.trackingFocusedChild) {
                    val bounds = root.focusedChildBounds()
                    if (bounds != null && root.isMaxVisible(bounds)) {
                        root.trackingFocusedChild = false
                    }
                }

                // Computed only after the queue and the focus flag are updated above, so the delta
                // is based on that updated state.
                animationState.value = root.calculateScrollDelta(spec, 0L)
                Unit
            }
        }
    }
}
