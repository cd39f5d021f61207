package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.GroupInvite
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Inbox conversations plus the pending group invites: those to vote on (toVote)
 * and those to accept (toAccept).
 */
class GroupInvitesViewModel(
    private val store: ProfileStore,
    private val api: VicinityApi,
) : ViewModel() {

    private val _state = MutableStateFlow(ChatsUiState())
    val state: StateFlow<ChatsUiState> = _state.asStateFlow()

    init {
        // Loading starts as soon as the model is created, and repeats every four seconds while the
        // model is alive, as the inbox twin (ChatsViewModel) does, so new messages show up.
        viewModelScope.launch {
            while (isActive) {
                load()
                delay(4000L)
            }
        }
    }

    // Loads the inbox, then the group invites; a failure of one doesn't skip the other.
    private suspend fun load() {
        try {
            val list = api.inbox(store.userId)
            _state.update { it.copy(conversations = list, loading = false) }
        } catch (_: Exception) {
            // loading is cleared on failure too, so the inbox never stays stuck loading.
            _state.update { it.copy(loading = false) }
        }

        // Invites already being handled stay hidden.
        try {
            val response = api.groupInvites(store.userId)
            // Filtering inside update reads busyInvites as they are at this write, not when the
            // request began.
            _state.update { s ->
                val busy = s.busyInvites
                s.copy(
                    groupInvitesToVote = response.toVote.filter { it.id !in busy },
                    groupInvitesToAccept = response.toAccept.filter { it.id !in busy },
                )
            }
        } catch (_: Exception) {}
    }

    fun vote(invite: GroupInvite, approve: Boolean) {
        // Repeated taps on an invite already being handled are ignored.
        if (invite.id in _state.value.busyInvites) return
        // The id is removed only if the vote call fails; otherwise every later load() keeps this invite hidden.
        _state.update { it.copy(busyInvites = it.busyInvites + invite.id) }
        viewModelScope.launch {
            try {
                api.voteOnGroupInvite(inviteId = invite.id, userId = store.userId, approve = approve)
            } catch (_: Exception) {
                _state.update { it.copy(busyInvites = it.busyInvites - invite.id) }
            }
            // Reloads whether or not the vote call succeeded.
            load()
        }
    }

    fun respond(invite: GroupInvite, accept: Boolean) {
        if (invite.id in _state.value.busyInvites) return
        _state.update { it.copy(busyInvites = it.busyInvites + invite.id) }
        viewModelScope.launch {
            try {
                api.respondToGroupInvite(inviteId = invite.id, userId = store.userId, accept = accept)
            } catch (_: Exception) {
                _state.update { it.copy(busyInvites = it.busyInvites - invite.id) }
            }
            load()
        }
    }
}
