/*
 * Draws the poker room inside a Box-based game stage: a header with call and chat controls, an
 * optional error line, then either a loading or gone message or the scrollable table with your own
 * seat panel pinned below it, and finally reactions and two chat surfaces layered over everything
 * at the bottom. Every value it shows is read from the State objects and table passed in. User
 * actions go out through PokerViewModel methods, CallViewModel start and stop, and onBack. The
 * only state it writes directly is chatVisible.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.PokerTable
import com.ixverix.vicinity.data.bench
import com.ixverix.vicinity.data.isShowdown
import com.ixverix.vicinity.data.isWaiting
import com.ixverix.vicinity.data.needMore
import com.ixverix.vicinity.data.playing
import com.ixverix.vicinity.data.t
import io.sentry.config.a_2
import app.ui.ChatLauncher
import app.ui.chat.ActionChatPanel
import app.ui.chat.ChatToggleButton
import app.ui.chat.QuickChatBar
import app.ui.compose.ChatVisibilityButton
import app.ui.compose.ReactionOverlay
import app.ui.compose.TableReactionEvent
import app.ui.theme.Colors
import app.ui.voice.VoiceChatButton
import app.vicinity.ui.CallUiState
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.PokerUiState
import app.vicinity.ui.PokerViewModel
import app.vicinity.ui.TableChatState

/** The poker-room content drawn inside the game stage. */
@Composable
internal fun BoxScope.PokerTableStageContent(
    viewModel: PokerViewModel,
    table: PokerTable?,
    onBack: () -> Unit,
    context: Context,
    launcher: ChatLauncher,
    tableState: State<CallUiState>,
    sessionStore: CallViewModel,
    chatVisible: MutableState<Boolean>,
    actionState: State<TableChatState>,
    bettingState: State<PokerUiState>,
    reactions: State<List<TableReactionEvent>>
) {
    // Status bar padding applies only to this column; the overlays added later in the BoxScope are
    // placed on their own, and the quick chat bar uses navigation bar padding instead.
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        // Header: back button, title with blinds line, voice and chat controls.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same onBack is passed to YourSeatPanel as onLeave, so going back and leaving the
            // table run one callback.
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // weight(1f) takes the leftover width, which keeps the voice and chat buttons at the
            // right edge.
            Column(Modifier.weight(1f)) {
                Text(
                    text = t("poker.title"),
                    color = Colors.textPrimary,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = table?.let {
                        // The format receives the small blind, big blind and hand number in that
                        // order; for example 5, 10 and 42 fill the three placeholders. When there
                        // is no table, the line falls back to an empty string.
                        String.format(t("poker.blindsLine"), it.smallBlind, it.bigBlind, it.handNo)
                    } ?: "",
                    color = Colors.textSecondary,
                    fontSize = 12.sp
                )
            }
            // The three arguments are positional: whether you are in the call, whether it is still
            // connecting, and the participant count.
            VoiceChatButton(
                tableState.value.inCall,
                tableState.value.connecting,
                tableState.value.participants.size,
                {
                    // The lambda reads tableState.value when it is clicked, not when it is
                    // composed, so the toggle follows the current call state: stop while in a
                    // call, otherwise start with the given context and launcher.
                    if (tableState.value.inCall) sessionStore.stop() else sessionStore.start(context, launcher)
                }
            )
            // This writes chatVisible, the same flag that the quick chat bar's onClose clears
            // below.
            ChatVisibilityButton(chatVisible.value, { chatVisible.value = !chatVisible.value })
            // Opening the action chat goes through viewModel.toggleChat, not chatVisible. The
            // panel at the bottom shows according to actionState.value.open.
            ChatToggleButton(actionState.value.unreadCount, viewModel::toggleChat)
        }

        // The error sits above both the loading branch and the table branch, and tapping it calls
        // dismissError.
        bettingState.value.error?.let { err ->
            Text(
                text = err,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .clickable { viewModel.dismissError() },
                color = Colors.warning,
                fontSize = 13.sp
            )
        }

        // A null table shows the spinner only while bettingState reports loading; otherwise it
        // shows the gone message.
        if (table == null) {
            // No table yet: loading spinner, or a note that the table is gone.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (bettingState.value.loading) {
                    CircularProgressIndicator(color = Colors.accent)
                } else {
                    Text(t("poker.gone"), color = Colors.textSecondary)
                }
            }
        } else {
            // weight(1f) gives the scrolling seats the height between the header and
            // YourSeatPanel, so the seat panel stays at the bottom while the seats scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                BoardPanel(table)

                if (table.isWaiting) {
                    NoticePanel(
                        title = t("poker.waitingTitle"),
                        body = String.format(t("poker.needMore"), table.needMore, table.minPlayers),
                        tint = goldColor
                    )
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        a_2.f("poker", t("poker.title"), table.id, table.needMore, Modifier, goldColor)
                    }
                }

                // A blank or whitespace-only result line shows no showdown notice, even during a
                // showdown.
                if (table.isShowdown && table.resultLine.isNotBlank()) {
                    NoticePanel(
                        title = t("poker.showdown"),
                        body = table.resultLine,
                        tint = showdownColor
                    )
                }

                // Other players at the table; your own seat is shown in the panel below.
                val opponents = table.playing.filter { !it.isYou }
                opponents.forEach { seat -> SeatRow(seat, table) }

                // The bench is read once into a local, so the header count and the rows below come
                // from the same list.
                val bench = table.bench
                if (bench.isNotEmpty()) {
                    Text(
                        text = String.format(t("poker.benchHeader"), bench.size, table.waitSlots),
                        modifier = Modifier.padding(top = 2.dp),
                        color = Colors.textSecondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Benched seats use the same SeatRow as active opponents.
                    bench.forEach { seat -> SeatRow(seat, table) }
                }

                // This adds space at the end of the list on top of the 10.dp spacing between
                // items.
                Spacer(Modifier.height(4.dp))
            }

            // Reading bettingState once means enabled, raiseTo and raising all come from the same
            // PokerUiState value.
            val betting = bettingState.value
            YourSeatPanel(
                table = table,
                enabled = betting.enabled,
                raiseTo = betting.raiseTo,
                raising = betting.raising,
                onFold = viewModel::fold,
                onCheck = viewModel::check,
                onCall = viewModel::call,
                onOpenRaise = viewModel::openRaise,
                onCancelRaise = viewModel::closeRaise,
                onSetRaise = viewModel::setRaise,
                onConfirmRaise = viewModel::raise,
                onAllIn = viewModel::allIn,
                onRebuy = viewModel::rebuy,
                onLeave = onBack
            )
        }
    }

    // Placed after the Column in the BoxScope, the overlay draws above the table content. Each
    // reaction is handed back through reactionStore.retireReaction.
    ReactionOverlay(reactions.value, viewModel.reactionStore::retireReaction, Modifier.fillMaxSize())

    // Quick chat bar, hidden while the action chat panel is open.
    AnimatedVisibility(
        visible = chatVisible.value && !actionState.value.open,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(bottom = 10.dp),
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut()
    ) {
        // Closing the bar only sets chatVisible to false; the visibility button in the header can
        // turn it back on.
        QuickChatBar(viewModel = viewModel, onClose = { chatVisible.value = false })
    }

    // The action panel depends only on open, not on chatVisible. While it is open, the quick bar's
    // condition is false, so the two surfaces are not shown together. slideInVertically { it }
    // starts each one a full height below its final place.
    AnimatedVisibility(
        visible = actionState.value.open,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut()
    ) {
        ActionChatPanel(state = actionState.value, onToggle = viewModel::toggleChat)
    }
}
