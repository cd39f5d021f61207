/*
 * Packs many unrelated suspending jobs into one callable class: the constructor stores two untyped
 * values and an integer kind, and invoke casts those values back to the types that kind expects
 * and runs the matching branch. An instance is handed to whatever launches a suspend
 * (CoroutineScope) -> Unit, and the receiving scope comes in as the argument, so the looping
 * branches stop when that scope is cancelled. Most branches work with a view model: they call its
 * api, then publish the outcome by updating its state flow, and many catch exceptions and fall
 * back to a poll, reload or error message. A mismatched kind and value pair fails at the cast.
 */
package app.dispatch

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController
import app.navigation.encodeRouteArg
import app.ui.AppContainer
import app.ui.BackGestureHandler
import app.ui.compose.ActionLambda
import app.ui.compose2.DragHandleScope
import app.ui.compose2.InteractionListCollector
import app.ui.compose2.ScrollState2
import app.ui.compose2.TableStyle
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.HomeViewModel
import app.vicinity.ui.ListingsViewModel
import app.vicinity.ui.LobbyViewModel
import app.vicinity.ui.NearbyViewModel
import app.vicinity.ui.PartyViewModel
import app.vicinity.ui.PeopleSearchViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RogueViewModel
import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.UiChatMessage
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RogueTable
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.data.Translator
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Suspending bodies launched by screens and view models; [kind] selects which one runs,
 * [first] and [second] are the values it captured.
 */
class RemoteActionCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves first null, so only kinds whose branch reads nothing but second can be built this way
     * without a failing cast on first: 0, 2, 7, 14, 15, 17, 18, 21, 22, 23, 24 and 26.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * Fixes kind to 5, the drag branch, with the scroll state in first and the drag block in
     * second.
     */
    constructor(state: ScrollState2, block: suspend DragHandleScope.() -> Unit) : this(state, block, 5)

    /**
     * Fixes kind to 27: load is the table request that branch awaits, and the view model receives
     * its result or handles its failure.
     */
    constructor(load: suspend () -> RogueTable, viewModel: RogueViewModel) : this(load, viewModel, 27)

    /**
     * Casts to generic types such as Animatable<Float, AnimationVector1D> or suspend lambdas are
     * not checked at run time, so a wrong type argument only fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 to 28 each have their own branch; any other value, not just 29, takes the else
        // branch and treats the pair as a room message send.
        when (kind) {
            0 -> {
                val node = second as RippleNode
                // Suspends while the interaction flow emits, passing each interaction to a
                // forwarder together with the node and this scope.
                node.interactionSource.interactions.collect(InteractionForwarder(0, node, scope))
            }
            1 -> {
                val animatable = (first as AnimationHolder).animatable as Animatable<Float, AnimationVector1D>
                // Animates the held value back to 0 with the caller's spec; animateTo suspends
                // until the animation ends or is interrupted.
                animatable.animateTo(0.0f, second as AnimationSpec<Float>)
            }
            // Delegates straight to the wrapped block with the same scope.
            2 -> (second as suspend (CoroutineScope) -> Unit).invoke(scope)
            // Kinds 3 and 4 differ only in the source's static type and the collector's flag, 0
            // versus 1.
            3 -> (first as InteractionSource).interactions
                .collect(InteractionListCollector(second as SnapshotStateList<Interaction>, 0))
            4 -> (first as MutableInteractionSource).interactions
                .collect(InteractionListCollector(second as SnapshotStateList<Interaction>, 1))
            5 -> {
                val state = first as ScrollState2
                // Raised before entering the mutex so observers see dragging for the whole time
                // the block runs.
                state.dragging.value = true
                try {
                    // UserInput priority lets this drag cancel a lower priority mutation already
                    // running on the same mutex, while a higher priority one can cancel it.
                    state.mutex.mutateWith(
                        state.dragScope,
                        MutatePriority.UserInput,
                        second as suspend DragHandleScope.() -> Unit,
                    )
                } finally {
                    // Reset in finally, so a throwing block or a cancellation, including being
                    // preempted on the mutex, still clears the flag.
                    state.dragging.value = false
                }
            }
            6 -> {
                try {
                    val api = AppContainer.api
                    val profileStore = AppContainer.profileStore
                    // Requests a group chat with the given person for the stored user, then
                    // navigates to that room's route; the three trailing segments are each
                    // encodeRouteArg of an empty string.
                    val room = api.chatToGroup(profileStore.userId, (first as Person).id)
                    (second as NavController).navigate(
                        "roomchat/" + room.id + "/" + encodeRouteArg(room.name) + "/" + encodeRouteArg("") + "/" +
                            encodeRouteArg("") + "/" + encodeRouteArg("")
                    )
                } catch (e: Exception) {
                    // Opening the group chat is best effort.
                }
            }
            7 -> {
                val handler = second as BackGestureHandler
                // Does nothing unless a back gesture is in progress; progressChannel is then
                // asserted non-null with !!.
                if (!handler.isInProgress()) return
                var collected = false
                // onCompletion sets collected only once the handler has run the flow to
                // completion, so a handler that returns without collecting fails the check below
                // with an IllegalStateException.
                handler.onBack(handler.progressChannel!!.consumeAsFlow().onCompletion { collected = true })
                check(collected) { "You must collect the progress flow" }
            }
            8 -> {
                val focus = first as FocusState
                val tooltip = second as TableStyle
                // Gaining focus shows the tooltip at PreventUserInput priority; losing focus
                // dismisses it, but only while it is visible.
                if (focus.isFocused) {
                    tooltip.show(MutatePriority.PreventUserInput)
                }
                if (tooltip.isVisible && !focus.isFocused) {
                    tooltip.dismiss()
                }
            }
            9 -> {
                val viewModel = first as AdminViewModel
                try {
                    // Requests the report with the view model's admin key and the string in
                    // second; loadingReport is cleared on success and on failure alike.
                    val report = viewModel.api.adminMonthlyReport(viewModel.adminKey(), second as String)
                    viewModel.state.update { it.copy(report = report, loadingReport = false) }
                } catch (e: Exception) {
                    viewModel.state.update { it.copy(error = "Couldn't load the report.", loadingReport = false) }
                }
            }
            10 -> {
                // Equal text counts as the same notice: if an identical notice is posted again
                // within these 4000 ms, this earlier run still clears it.
                delay(4000L)
                val text = second as String
                // Clears the notice unless a newer one replaced it meanwhile.
                (first as CallViewModel).state.update { if (it.notice == text) it.copy(notice = null) else it }
            }
            11 -> {
                val viewModel = first as ChatViewModel
                try {
                    // The server block runs first; the saved entry is removed and the callback
                    // runs only after it returns, and any exception shows an error instead.
                    viewModel.api.block(viewModel.userId, viewModel.peer.id)
                    viewModel.store.removeSaved(viewModel.peer.id)
                    (second as ActionLambda).invoke()
                } catch (e: Exception) {
                    viewModel.state.update { it.copy(error = "Couldn't block. Check your connection.") }
                }
            }
            // Hands the open websocket session to the view model, so this branch suspends for as
            // long as runSession does.
            12 -> (first as ChatViewModel).runSession(second as DefaultClientWebSocketSession)
            13 -> {
                val viewModel = first as ChatViewModel
                // uploading is set before the upload and cleared on both the success and the
                // failure path.
                viewModel.state.update { it.copy(uploading = true) }
                try {
                    // Uploads the recorded bytes as audio/mp4, then sends a voice message that
                    // refers to the returned media id with empty text; each send gets a fresh
                    // random clientRef.
                    val mediaId = viewModel.api.uploadMedia(second as ByteArray, "audio/mp4")
                    viewModel.send(
                        buildJsonObject {
                            put("action", "send")
                            put("clientRef", UUID.randomUUID().toString())
                            put("type", "voice")
                            put("text", "")
                            put("mediaId", mediaId)
                            put("mime", "audio/mp4")
                        }
                    )
                    viewModel.state.update { it.copy(uploading = false) }
                } catch (e: Exception) {
                    viewModel.state.update { it.copy(uploading = false, error = "Voice note didn't send. Try again.") }
                }
            }
            14 -> {
                // Every polling loop checks scope.isActive each round, and delay is itself
                // cancellable, so cancelling the scope ends it; the lobby refreshes at once and
                // then every 4000 ms.
                while (scope.isActive) {
                    (second as LobbyViewModel).refresh()
                    delay(4000L)
                }
            }
            15 -> {
                while (scope.isActive) {
                    (second as ListingsViewModel).reload()
                    delay(20000L)
                }
            }
            16 -> {
                val viewModel = first as ListingsViewModel
                try {
                    // Nothing is updated on success; only a failure calls reload.
                    viewModel.api.deleteListing((second as ClassifiedListing).id, viewModel.store.userId)
                } catch (e: Exception) {
                    viewModel.reload()
                }
            }
            17 -> {
                val viewModel = second as HomeViewModel
                // prepare and a first refresh(false) run once, then refresh(true) repeats with the
                // 25000 ms delay placed before each repeat rather than after it.
                viewModel.prepare()
                viewModel.refresh(false)
                while (scope.isActive) {
                    delay(25000L)
                    viewModel.refresh(true)
                }
            }
            18 -> {
                while (scope.isActive) {
                    (second as FeedViewModel).refresh(true)
                    delay(15000L)
                }
            }
            19 -> {
                val viewModel = first as FeedViewModel
                val language = second as AppLanguage
                // Collects the distinct, non-blank texts of other users' posts that Translator
                // marks for this language; an empty list returns before any translation call.
                val pending = viewModel.posts
                    .filter { !it.mine }
                    .map { it.text }
                    .filter { it.isNotBlank() && Translator.shouldTranslate(it, language) }
                    .distinct()
                if (pending.isEmpty()) return
                // The result maps original text to translated text. A post whose text is missing
                // from the map keeps it, and the user's own posts are never changed; two posts
                // with the same text are sent once and both rewritten from one entry.
                val translations = Translator.translate(pending, language, viewModel.api, true)
                viewModel.posts = viewModel.posts.map { post ->
                    if (!post.mine) post.copy(text = translations[post.text] ?: post.text) else post
                }
                // The visible list is rebuilt from the replaced posts with the store's radius, so
                // state shows translated text only after viewModel.posts has been updated.
                viewModel.state.update {
                    it.copy(posts = FeedViewModel.visiblePosts(viewModel.store.radiusMiles, viewModel.posts))
                }
            }
            20 -> {
                val viewModel = first as PeopleSearchViewModel
                val store = viewModel.store
                try {
                    // Searches on the server, then keeps only people within the stored radius by
                    // distanceMiles; a failure empties results rather than keeping the previous
                    // ones.
                    val people = viewModel.api.search(second as String, store.userId)
                    val nearby = people.filter { store.withinRadius(it.distanceMiles) }
                    viewModel.state.update { it.copy(searching = false, results = nearby, error = null) }
                } catch (e: Exception) {
                    viewModel.state.update {
                        it.copy(searching = false, results = emptyList(), error = "Couldn't search. Try again.")
                    }
                }
            }
            21 -> {
                // If this job is cancelled during the 400 ms delay, delay throws and search never
                // runs; the isActive check covers a cancellation that lands just after the delay.
                delay(400L)
                if (scope.isActive) {
                    (second as PeopleSearchViewModel).search()
                }
            }
            22 -> {
                while (scope.isActive) {
                    (second as NearbyViewModel).ping()
                    delay(6000L)
                }
            }
            23 -> {
                val viewModel = second as HandViewModel
                try {
                    // Joins the table first and on failure polls once instead; both paths then
                    // enter the loop that polls and syncs every 1400 ms.
                    val table = viewModel.api.joinHandTable(viewModel.store.userId, viewModel.tableId)
                    viewModel.state.update { it.copy(table = table, joining = false) }
                    // onTable runs only after a successful join, with the same table that was just
                    // stored in state.
                    viewModel.onTable(table)
                } catch (e: Exception) {
                    viewModel.poll()
                }
                while (scope.isActive) {
                    delay(1400L)
                    viewModel.poll()
                    viewModel.sync.sync()
                }
            }
            24 -> {
                val viewModel = second as PartyViewModel
                try {
                    val table = viewModel.api.joinPartyTable(viewModel.store.userId, viewModel.tableId)
                    viewModel.state.update { it.copy(table = table, joining = false) }
                } catch (e: Exception) {
                    viewModel.poll()
                }
                while (scope.isActive) {
                    delay(1200L)
                    // Once state reports the party ended, polling stops but the loop keeps waking
                    // every 1200 ms until the scope is cancelled.
                    if (!viewModel.state.value.ended) {
                        viewModel.poll()
                    }
                }
            }
            25 -> {
                val viewModel = first as ProfileViewModel
                try {
                    // Server deletion comes first; the local wipe, the deleting reset and the
                    // callback follow only if it returns, otherwise deleteFailed is set.
                    viewModel.api.deleteAccount(viewModel.store.userId)
                    viewModel.store.wipeEverything(AppContainer.crypto)
                    viewModel.state.update { it.copy(deleting = false) }
                    (second as () -> Unit).invoke()
                } catch (e: Exception) {
                    viewModel.state.update { it.copy(deleting = false, deleteFailed = true) }
                }
            }
            26 -> {
                val viewModel = second as RogueViewModel
                try {
                    // Same join-then-poll shape as kind 23, without onTable or sync.
                    val table = viewModel.api.joinRogueTable(viewModel.store.userId, viewModel.tableId)
                    viewModel.state.update { it.copy(table = table, joining = false) }
                } catch (e: Exception) {
                    viewModel.poll()
                }
                while (scope.isActive) {
                    delay(1400L)
                    viewModel.poll()
                }
            }
            27 -> {
                val viewModel = second as RogueViewModel
                try {
                    // Runs the caller's request; pendingAction is reset to 0 on both paths, and a
                    // failure also calls poll.
                    val table = (first as suspend () -> RogueTable).invoke()
                    viewModel.state.update { it.copy(table = table, pendingAction = 0) }
                } catch (e: Exception) {
                    viewModel.state.update { it.copy(pendingAction = 0) }
                    viewModel.poll()
                }
            }
            // Same as kind 12, but for a room view model.
            28 -> (first as RoomViewModel).runSession(second as DefaultClientWebSocketSession)
            else -> {
                // Every unlisted kind arrives here and expects a JSON payload in second and a
                // RoomViewModel in first.
                val payload = second as JsonObject
                val viewModel = first as RoomViewModel
                try {
                    val message = viewModel.api.sendRoomMessage(viewModel.roomId, viewModel.userId, payload)
                    // clientRef is null when the payload lacks it, and the filtered id then
                    // becomes the literal "pending-null"; the server's id is filtered as well, so
                    // the stored message is never listed twice.
                    val clientRef = payload["clientRef"]?.jsonPrimitive?.contentOrNull
                    // Replaces the optimistic "pending-" entry with the message the server stored.
                    viewModel.state.update { state ->
                        state.copy(
                            messages = state.messages.filter {
                                it.message.id != "pending-$clientRef" && it.message.id != message.id
                            } + UiChatMessage(message)
                        )
                    }
                    viewModel.rememberSender(message.sender)
                } catch (e: Exception) {
                    // Logs only the exception's class name, then queues the payload and shows the
                    // localized queued notice, leaving the pending entry in the list.
                    Log.w("Tela/room", "http send failed: ${e.javaClass.simpleName}")
                    viewModel.queue(payload)
                    viewModel.state.update {
                        it.copy(notice = Strings.get(viewModel.store.appLanguage, "chat.queued"))
                    }
                }
            }
        }
    }
}
