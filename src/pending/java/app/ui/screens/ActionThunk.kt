/*
 * Dispatches one of 22 click actions: kind picks the branch, and that branch casts target and item
 * to the types it needs. Most branches only forward data from item to a callback held in target.
 * Others update a ViewModel's _uiState or _uiStateFlow, write a Compose MutableState, or call
 * AppContainer.profileStore. Nothing checks types up front, so the caller must pair each kind with
 * a matching target and item, or invoke throws a ClassCastException when the click fires.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.core.AppContainer
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.DiscoverViewModel
import app.vicinity.ui.HomeViewModel2
import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.TableListViewModel
import app.vicinity.ui.UiChatMessage
import com.ixverix.vicinity.data.AdminListing
import com.ixverix.vicinity.data.AdminPost
import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.AdminUser
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.GameTableSummary
import com.ixverix.vicinity.data.HandTableSummary
import com.ixverix.vicinity.data.PartyTableSummary
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.PokerTableSummary
import com.ixverix.vicinity.data.RogueTableSummary
import com.ixverix.vicinity.data.TriviaSessionSummary
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click callback; [kind] selects which action runs with [target] and [item].
 */
class ActionThunk(
    val kind: Int,
    val target: Any?,
    val item: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind outside 0 to 20, negative ones included, falls to the else branch, which treats
        // target as HomeViewModel2 and item as Person.
        when (kind) {
            // Kinds 0, 1, 2 and 5 share one shape: a (String, String) callback gets an id and a
            // nickname. For a report, the id passed is its target field.
            0 -> (target as (String, String) -> Unit)(
                (item as AdminListing).authorId,
                item.nickname,
            )
            1 -> (target as (String, String) -> Unit)(
                (item as AdminPost).authorId,
                item.nickname,
            )
            2 -> (target as (String, String) -> Unit)(
                (item as AdminReport).target,
                item.targetNickname,
            )
            3 -> {
                val vm = target as AdminViewModel
                val messageId = (item as ChatMessage).id
                // The room is read when the click fires, not when the thunk is built; with no
                // inspected room the click does nothing.
                val room = vm._uiState.value.inspectedRoom
                if (room != null) {
                    vm.runMessageAction(messageId) {
                        vm.store.adminDeleteMessage(room, messageId)
                    }
                }
            }
            4 -> {
                val vm = target as AdminViewModel
                val room = item as AdminRoom
                // Non-admins return before any state change, so the current room and messages stay
                // as they are.
                if (!vm.store.isAdmin) return
                // Messages are cleared and isWorking set before the fetch, so the previous room's
                // messages are not shown under the new room while loading.
                vm._uiState.update {
                    it.copy(
                        inspectedRoom = room,
                        messages = emptyList(),
                        isWorking = true,
                    )
                }
                vm.viewModelScope.launch {
                    val result = vm.store.adminFetchMessages(room)
                    // On success exceptionOrNull is null, so any earlier error is cleared; on
                    // failure the list stays empty and error holds the exception message.
                    vm._uiState.update {
                        it.copy(
                            isWorking = false,
                            messages = result.getOrNull() ?: emptyList(),
                            error = result.exceptionOrNull()?.message,
                        )
                    }
                }
            }
            5 -> (target as (String, String) -> Unit)(
                (item as AdminUser).id,
                item.nickname,
            )
            6 -> {
                // Consent here is keyed by the bare convoId, while kind 19 prefixes the room id
                // with room:, so chat and room consents use different key forms.
                AppContainer.profileStore.grantSensitiveConsent((target as ChatViewModel).convoId)
                (item as MutableState<Boolean>).value = true
            }
            7 -> {
                val vm = target as ChatViewModel
                val messageId = (item as UiChatMessage).message.id
                vm._uiStateFlow.update { state ->
                    state.copy(
                        messages = state.messages.map {
                            // Only the entry whose id matches flips showOriginal; every other
                            // entry is returned unchanged.
                            if (it.message.id == messageId) {
                                it.copy(showOriginal = !it.showOriginal)
                            } else {
                                it
                            }
                        },
                    )
                }
            }
            // Roles are swapped here: target is the listing and item is the state that receives
            // its id.
            8 -> (item as MutableState<String?>).value = (target as ClassifiedListing).id
            9 -> (target as (Any?, Any?) -> Unit)(
                ScreenComponents.toPerson(item as ClassifiedListing),
                ScreenComponents.toListingRef(item),
            )
            10 -> (target as DiscoverViewModel).deleteListing(item as ClassifiedListing)
            11 -> {
                val state = target as MutableState<List<KeyedItem>>
                val removed = item as KeyedItem
                // Every entry sharing the removed key is dropped, not just the first match.
                state.value = state.value.filterNot { it.key == removed.key }
            }
            // Kinds 12, 13, 15 and 17 pass only the summary id; kinds 14 and 16 pass the whole
            // summary.
            12 -> (target as (String) -> Unit)((item as HandTableSummary).id)
            13 -> (target as (String) -> Unit)((item as PartyTableSummary).id)
            14 -> (target as (PokerTableSummary) -> Unit)(item as PokerTableSummary)
            15 -> (target as (String) -> Unit)((item as RogueTableSummary).id)
            16 -> (target as (GameTableSummary) -> Unit)(item as GameTableSummary)
            17 -> (target as (String) -> Unit)((item as TriviaSessionSummary).id)
            18 -> {
                val vm = target as TableListViewModel
                val postId = (item as FeedPost).id
                // Selection is set before the delete is launched, so the post stays marked while
                // deletePost runs in viewModelScope.
                vm.toggleSelection(postId, true)
                vm.viewModelScope.launch { vm.deletePost(postId) }
            }
            19 -> {
                AppContainer.profileStore.grantSensitiveConsent("room:${(target as RoomViewModel).roomId}")
                (item as MutableState<Boolean>).value = true
            }
            // As with kind 8, item is the state and target is the value written into it.
            20 -> (item as MutableState<Person?>).value = target as Person
            else -> {
                val vm = target as HomeViewModel2
                val id = (item as Person).id
                // The store removal and the local filter both run in the same click, so the saved
                // list on screen drops every entry with that id at once.
                vm.store.removeSaved(id)
                vm._uiStateFlow.update { state ->
                    state.copy(saved = state.saved.filterNot { it.id == id })
                }
            }
        }
    }
}
