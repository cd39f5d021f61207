package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.ConversationItem
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.ConversationRow
import com.ixverix.vicinity.ui.components.EmptyState
import com.ixverix.vicinity.ui.components.GroupInviteCard
import com.ixverix.vicinity.ui.components.GroupVoteCard
import com.ixverix.vicinity.ui.components.MarketConversationRow
import com.ixverix.vicinity.ui.components.SectionLabel
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.GroupInvitesViewModel

/**
 * The Chats tab: group invites to accept and to vote on, then the marketplace conversations, then
 * the conversations with people. A conversation opens through [onOpenConversation]; the caller
 * picks the direct or the marketplace chat from the conversation's listing.
 */
@Composable
fun ChatsScreen(viewModel: GroupInvitesViewModel, onOpenConversation: (ConversationItem) -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val market = state.conversations.filter { it.listingId.isNotBlank() }
    val people = state.conversations.filter { it.listingId.isBlank() }
    val nothing = !state.loading && state.conversations.isEmpty() &&
        state.groupInvitesToAccept.isEmpty() && state.groupInvitesToVote.isEmpty()

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(TelaColors.ink),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Screen header: title framed by vertical spacing, below the status bar.
        item {
            Column(modifier = Modifier.statusBarsPadding()) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = t("chats.title"),
                    color = TelaColors.TextPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Spacer(Modifier.height(12.dp))
            }
        }
        items(state.groupInvitesToAccept, key = { "accept-${it.id}" }) { invite ->
            GroupInviteCard(
                invite = invite,
                busy = invite.id in state.busyInvites,
                onAccept = { viewModel.respond(invite, true) },
                onDecline = { viewModel.respond(invite, false) },
            )
        }
        items(state.groupInvitesToVote, key = { "vote-${it.id}" }) { invite ->
            GroupVoteCard(
                invite = invite,
                busy = invite.id in state.busyInvites,
                onApprove = { viewModel.vote(invite, true) },
                onReject = { viewModel.vote(invite, false) },
            )
        }
        if (market.isNotEmpty()) {
            item { SectionLabel(t("chats.marketplace")) }
            items(market, key = { it.convoId }) { convo ->
                MarketConversationRow(convo, onClick = { onOpenConversation(convo) })
            }
        }
        if (people.isNotEmpty()) {
            // Only this label gets a 6 dp gap above it, which sets the people section apart.
            item {
                Column {
                    Spacer(Modifier.height(6.dp))
                    SectionLabel(t("chats.people"))
                }
            }
            items(people, key = { it.convoId }) { convo ->
                ConversationRow(convo, onClick = { onOpenConversation(convo) })
            }
        }
        if (nothing) {
            item { EmptyState(t("chat.noMessages"), t("chat.sayHi"), Modifier.height(240.dp)) }
        }
    }
}
