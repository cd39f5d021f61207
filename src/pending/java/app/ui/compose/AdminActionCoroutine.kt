/*
 * Holds the suspending bodies that the screens and view models launch. Each takes its view model
 * or state holders as parameters and writes results back through Compose state values or the
 * update call on a state flow. Most bodies call the backend through an api object, either the view
 * model's or the shared AppContainer's, and either drop failures or turn them into an error string
 * in state. Two pair a flag with a 2.5 second delay and a reset, and two loops run until their
 * condition ends or the coroutine is cancelled.
 */
package app.ui.compose

import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.CommentItem
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomItem
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.AdminTab
import app.vicinity.ui.CallScreenArgs
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.ClassifiedsViewModel
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.ProfileUiState
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RoomListHolder
import app.core.AppContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Coroutine bodies run by the vicinity screens and view models. */
class AdminActionCoroutine {

    /** Keeps the playback duration and progress in step while audio is playing. */
    suspend fun trackPlayback(
        player: MediaPlayer,
        isPlaying: MutableState<Boolean>,
        duration: MutableIntState,
        progress: MutableFloatState,
    ) {
        // isPlaying is read once per pass, so the loop ends at the first check after it turns
        // false, or earlier if the coroutine is cancelled during the delay.
        while (isPlaying.value) {
            delay(150)
            // Errors from the player getters are ignored, and the next tick simply tries again.
            try {
                val total = player.duration
                // Non-positive totals are skipped so the division never runs on zero; at a 30000
                // ms total and a 7500 ms position, progress becomes 0.25.
                if (total > 0) {
                    duration.intValue = total
                    progress.floatValue = player.currentPosition.toFloat() / total
                }
            } catch (_: Exception) {
            }
        }
    }

    /** Blocks the person and drops them from the saved list; the callback runs either way. */
    suspend fun blockPerson(person: Person, onDone: () -> Unit) {
        // Both steps share one runCatching, so if block throws, the saved entry is not removed and
        // the error is dropped.
        runCatching {
            AppContainer.api.block(AppContainer.profileStore.userId, person.id)
            AppContainer.profileStore.removeSaved(person.id)
        }
        onDone()
    }

    /** Refreshes the call's peer count every ten seconds, keeping the last value on failure. */
    suspend fun pollCallPeers(call: CallScreenArgs, peerCount: MutableState<Int>): Nothing {
        while (true) {
            // On failure the current value is reused; a count of 3 stays 3 until a request
            // succeeds.
            val count = runCatching { AppContainer.api.callPeers(call.roomId).count }
                .getOrDefault(peerCount.value)
            peerCount.value = count
            // The loop never exits, which is why the return type is Nothing, and it stops only
            // through cancellation.
            delay(10000)
        }
    }

    /**
     * Runs a staff action, then reloads the overview for admins. The key is
     * always taken out of the busy set afterwards.
     */
    suspend fun runAdminAction(vm: AdminViewModel, busyKey: String, action: suspend () -> Unit) {
        try {
            action()
            // The overview reload runs only for admins, and its own failure is swallowed, so the
            // catch below reports only a failed action.
            if (vm.profileStore.isAdmin()) {
                runCatching { vm.api.adminOverview(vm.adminKey()) }
                    .onSuccess { overview -> vm.state.update { it.copy(overview = overview) } }
            }
        } catch (_: Exception) {
            vm.state.update { it.copy(error = "Action failed. Try again.") }
        } finally {
            // Removing the key in finally clears the busy marker on success and failure alike; a
            // key that is not in the set leaves it unchanged.
            vm.state.update { it.copy(busyIds = it.busyIds - busyKey) }
        }
    }

    /**
     * Pulls fresh data from the backend for one staff panel tab. Any failure
     * shows an error and clears every loading flag.
     */
    suspend fun loadAdminData(vm: AdminViewModel, tab: AdminTab) {
        runCatching<Unit> {
            // Branches follow the enum ordinal, so reordering AdminTab entries changes which
            // loader runs. Tabs 4, 6, 8 and 9 load for any user; the others do nothing unless
            // isAdminUser is true.
            when (tab.ordinal) {
                0 -> if (vm.isAdminUser()) {
                    vm.state.update { it.copy(statsLoading = true) }
                    val response = vm.api.adminStats(vm.currentAdminKey())
                    vm.state.update { it.copy(stats = response, statsLoading = false) }
                }
                1 -> if (vm.isAdminUser()) {
                    vm.state.update { it.copy(analyticsLoading = true) }
                    val response = vm.api.adminAnalytics(vm.currentAdminKey())
                    vm.state.update { it.copy(analytics = response, analyticsLoading = false) }
                    // A default range is chosen only when none is set, so a range the user picked
                    // survives reloads.
                    if (vm.state.value.analyticsRange == null) {
                        vm.selectAnalyticsRange(AdminViewModel.defaultAnalyticsRange())
                    }
                }
                2 -> if (vm.isAdminUser()) {
                    vm.state.update { it.copy(devicesLoading = true) }
                    val response = vm.api.adminDevices(vm.currentAdminKey())
                    vm.state.update { it.copy(devices = response, devicesLoading = false) }
                }
                3 -> if (vm.isAdminUser()) {
                    // Devices are only fetched here when none are loaded yet.
                    if (vm.state.value.devices.platforms.isEmpty()) {
                        vm.state.update { it.copy(devicesLoading = true) }
                        val response = vm.api.adminDevices(vm.currentAdminKey())
                        vm.state.update { it.copy(devices = response, devicesLoading = false) }
                    }
                    // onDevicesLoaded runs whether devices were fetched just now or were already
                    // present.
                    vm.onDevicesLoaded()
                }
                4 -> {
                    val list = vm.loadReports()
                    vm.state.update { it.copy(reports = list) }
                }
                5 -> if (vm.isAdminUser()) {
                    vm.state.update { it.copy(flaggedLoading = true) }
                    val response = vm.api.adminFlagged(vm.currentAdminKey())
                    vm.state.update { it.copy(flagged = response, flaggedLoading = false) }
                }
                6 -> {
                    // The trimmed query goes to the admin or the moderator endpoint, depending on
                    // the stored role.
                    val query = vm.state.value.query.trim()
                    val list = if (vm.profileStore.isAdmin()) {
                        vm.api.adminUsers(vm.adminKey(), query)
                    } else {
                        vm.api.modUsers(vm.modKey(), query)
                    }
                    vm.state.update { it.copy(users = list) }
                }
                7 -> if (vm.isAdminUser()) {
                    vm.state.update { it.copy(roomsLoading = true) }
                    val list = vm.api.adminRooms(vm.currentAdminKey())
                    vm.state.update { it.copy(rooms = list, roomsLoading = false) }
                }
                8 -> {
                    val list = vm.loadBans()
                    vm.state.update { it.copy(bans = list) }
                }
                9 -> {
                    val list = vm.loadAuditLog()
                    vm.state.update { it.copy(auditLog = list) }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }.onFailure {
            // The failing tab is not tracked here, so all five loading flags are cleared. The
            // message uses the lowercased tab title, so a title of "Rooms" gives "Couldn't load
            // rooms."
            vm.state.update {
                it.copy(
                    error = "Couldn't load ${tab.title.lowercase()}.",
                    statsLoading = false,
                    flaggedLoading = false,
                    roomsLoading = false,
                    analyticsLoading = false,
                    devicesLoading = false,
                )
            }
        }
    }

    /** Loads a room's message history and looks up everyone who wrote in it. */
    suspend fun openRoomHistory(vm: AdminViewModel, room: AdminRoom) {
        try {
            val messages = vm.api.adminRoomHistory(vm.adminKey(), room.id)
            // distinct makes the lookup ask for each sender once; senders a, b, a become a, b.
            val senders = messages.map { it.sender }.distinct()
            val users = if (senders.isEmpty()) {
                emptyList()
            } else {
                // A failed lookup falls back to an empty list, so the messages still show without
                // user details.
                runCatching { vm.api.adminLookup(vm.adminKey(), senders) }.getOrDefault(emptyList())
            }
            // associateBy keys users by id; if two entries share an id, the later one wins.
            vm.state.update {
                it.copy(
                    roomMessages = messages,
                    roomUsers = users.associateBy { user -> user.id },
                    roomLoading = false,
                )
            }
        } catch (_: Exception) {
            // roomLoading is cleared on this path too, so the spinner ends either way.
            vm.state.update { it.copy(error = "Couldn't load the room.", roomLoading = false) }
        }
    }

    /** Reports a chat message and shows the confirmation for a moment. */
    suspend fun reportMessage(vm: ChatViewModel, message: ChatMessage, reason: String) {
        runCatching {
            // Only text messages carry a preview, capped at 500 characters; other types send an
            // empty string.
            val preview = if (message.type == "text") message.text.take(500) else ""
            vm.api.report(vm.userId, message.sender, reason, vm.roomId, message.id, message.type, preview)
        }
        // The confirmation shows even if the report failed, because runCatching swallows the
        // error.
        vm.state.update { it.copy(reportSent = true) }
        delay(2500)
        vm.state.update { it.copy(reportSent = false) }
    }

    /**
     * Reports a listing's author with the title and description joined by a newline as preview;
     * failures are dropped without any feedback in state.
     */
    suspend fun reportListing(vm: ClassifiedsViewModel, listing: ClassifiedListing, reason: String) {
        runCatching {
            vm.api.report(vm.profileStore.userId, listing.authorId, reason,
                contentId = listing.id, kind = "listing",
                preview = listing.title + "\n" + listing.description)
        }
    }

    /** Shares a new post and puts it at the top of the feed. */
    suspend fun createPost(vm: FeedViewModel, kind: String, media: String, text: String) {
        try {
            val post = vm.api.createPost(vm.profileStore.userId, kind, media, text.trim())
            // A null knownPostIds stays null; otherwise the new id is added.
            vm.knownPostIds = vm.knownPostIds?.plus(post.id)
            // The local list and the state list both get the new post first, which keeps them in
            // step.
            vm.loadedPosts = listOf(post) + vm.loadedPosts
            vm.state.update { it.copy(posts = listOf(post) + it.posts, error = null) }
        } catch (_: Exception) {
            // Any pending notice is cleared so that only the error shows.
            vm.state.update { it.copy(error = "Couldn't share right now. Try again.", notice = null) }
        }
    }

    /**
     * Reports a comment's author, with the comment text as preview; failures are dropped and
     * nothing changes in state.
     */
    suspend fun reportComment(vm: FeedViewModel, comment: CommentItem, reason: String) {
        runCatching {
            vm.api.report(vm.profileStore.userId, comment.authorId, reason,
                contentId = comment.id, kind = "comment", preview = comment.text)
        }
    }

    /**
     * Reports a post's author, with the post text as preview; failures are dropped and nothing
     * changes in state.
     */
    suspend fun reportPost(vm: FeedViewModel, post: FeedPost, reason: String) {
        runCatching {
            vm.api.report(vm.profileStore.userId, post.authorId, reason,
                contentId = post.id, kind = "post", preview = post.text)
        }
    }

    /**
     * Sends the edited profile to the backend, then stores it locally. saving is cleared on both
     * paths, and the saved flag shows for 2.5 seconds.
     */
    suspend fun registerProfile(vm: ProfileViewModel, profile: ProfileUiState, local: LocalProfile) {
        try {
            val id = local.id
            val cleanName = profile.nickname.trim()
            // Falls back to the stored age when the field doesn't parse.
            val age = profile.ageText.toIntOrNull() ?: local.age
            // The current public key is attached each time, so the backend receives the key this
            // device holds.
            val pub = AppContainer.crypto.publicKeyBase64()
            val updatedLocal = LocalProfile(id, cleanName, age, profile.avatarStyle, profile.avatarSeed,
                local.lat, local.lng, pub)
            // The backend call comes before saveProfile, so a failed request leaves the stored
            // profile unchanged.
            vm.api.register(updatedLocal, vm.store.adminKey)
            vm.store.saveProfile(updatedLocal)
            vm.uiState.update { it.copy(saving = false, saved = true) }
            delay(2500)
            vm.uiState.update { it.copy(saved = false) }
        } catch (_: Exception) {
            vm.uiState.update { it.copy(saving = false, error = "Couldn't save. Check your connection.") }
        }
    }

    /** One peer-count fetch, paired with the id of the room it belongs to. */
    suspend fun loadCallPeerCount(vm: RoomListHolder, room: RoomItem): Pair<String, Int> {
        val id = room.id
        // Any failure gives a count of 0 here, unlike pollCallPeers, which keeps its last value.
        val count = try { vm.api.callPeers(room.id).count } catch (_: Throwable) { 0 }
        return id to count
    }

}
