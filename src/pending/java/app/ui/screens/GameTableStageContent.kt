/*
 * Draws the in-game table screen inside an enclosing Box: a full-height Column with the header,
 * board, trays and controls, then overlays stacked on top. Each overlay is a later sibling in the
 * same BoxScope, so the game-over card, floating reactions, reaction picker and chat panel paint
 * over the Column in that order. All data comes from the passed State objects. Every user action
 * is forwarded to GameViewModel or CallViewModel, except the picker's visibility, which lives in
 * the caller-owned sheetVisible flag.
 */
package app.ui.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.ixverix.vicinity.data.t
import app.ui.ChatLauncher
import app.ui.chat.ChatReactionButton
import app.ui.chat.TableChatPanel
import app.ui.compose.ConfettiBurst
import app.ui.compose.GameEmotionOverlays
import app.ui.compose.ReactionPicker
import app.ui.compose.ShogiHandTray
import app.ui.compose.TablePrimaryButton
import app.ui.theme.AppColors
import app.vicinity.ui.CallUiState
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.FloatingReaction
import app.vicinity.ui.GameTableUiState
import app.vicinity.ui.GameTypes
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.TableChatState

/**
 * Content of the game table stage: header bar, board with its side panels,
 * the game-over overlay, floating reactions and the reaction / chat sheets.
 */
@Composable
internal fun BoxScope.GameTableStageContent(
    viewModel: GameViewModel,
    uiState: State<GameTableUiState>,
    onBack: () -> Unit,
    context: Context,
    permissionLauncher: ActivityResultLauncher<String>,
    chatState: State<CallUiState>,
    chatController: CallViewModel,
    sheetVisible: MutableState<Boolean>,
    reactionsState: State<TableChatState>,
    floatingReactions: State<List<FloatingReaction>>,
) {
    // The Column owns the safe-area insets; the overlays below add their own navigation bar
    // padding where they need it.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
    ) {
        val table = uiState.value.table
        val haptics = LocalHapticFeedback.current
        val yourTurn = table != null && table.yourTurn
        // Seeded with the first observed value, so a screen that opens on the player's turn does
        // not buzz. After that, only a false to true change triggers the effect's haptic.
        val wasYourTurn = remember { mutableStateOf(yourTurn) }
        // Buzz once when the turn passes to this player.
        LaunchedEffect(yourTurn) {
            // LaunchedEffect restarts whenever yourTurn changes. With wasYourTurn false and
            // yourTurn true it buzzes; true to false only updates the stored value.
            if (yourTurn && !wasYourTurn.value) {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            wasYourTurn.value = yourTurn
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Column(modifier = Modifier.weight(1f)) {
                // A missing table reads as "chess", and a slug unknown to GameTypes falls back to
                // the "game.chess" key, so the title is never empty.
                val game = table?.game ?: "chess"
                val gameType = GameTypes.bySlug(game)
                val gameName = t(
                    if (gameType != null) GameTypes.titleKey(gameType) else "game.chess",
                )
                Text(
                    text = gameName,
                    color = AppColors.TextPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Three cases are checked in order: no table yet, spectator, then seated player.
                // Only the last case reads table.seat, through sideName.
                val youPlay = when {
                    table == null -> "Loading\u2026"
                    table.isSpectator -> "Watching"
                    else -> String.format(t("game.youPlaySide"), sideName(table.game, table.seat))
                }
                Text(
                    text = youPlay,
                    color = AppColors.TextMuted,
                    fontSize = 12.sp,
                )
            }

            // One tap toggles voice chat. A started chat is left. Otherwise it joins only if
            // RECORD_AUDIO is already granted, else it only launches the permission request, and
            // join is not called from here afterwards.
            ChatLauncher(
                active = chatState.value.started,
                muted = chatState.value.muted,
                friendCount = chatState.value.participants.size,
                onOpen = {
                    if (chatState.value.started) {
                        chatController.leave()
                    } else if (
                        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        chatController.join()
                    } else {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                },
            )
            // Flips the shared sheetVisible flag that drives the ReactionPicker near the end of
            // this function.
            TablePrimaryButton(
                open = sheetVisible.value,
                onToggle = { sheetVisible.value = !sheetVisible.value },
            )
            // The badge count comes from reactionsState, while opening and closing go through the
            // view model, which owns the open flag.
            ChatReactionButton(
                onToggle = { viewModel.toggleChat() },
                unreadCount = reactionsState.value.unread,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        // While the table loads, show a spinner instead of a blank area.
        if (uiState.value.loading) {
            // Loading takes priority over every other state, so a stale table is not drawn while a
            // reload is in progress.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.Accent)
            }
        } else if (!uiState.value.gone && table != null) {
            // Reached only when the table exists and is not gone. A missing table after loading,
            // or a gone table, falls to the final else message.
            PlayerBar(
                t = table,
                top = true,
            )
            // The two shogi trays pick opposite elements of shogiHands based on whether the seat
            // is "b", so each hand appears exactly once. The top one is display only, with a no-op
            // tap.
            if (table.game == "shogi") {
                val pockets = table.shogiHands
                ShogiHandTray(
                    hand = if (table.seat == "b") {
                        pockets.first
                    } else {
                        pockets.second
                    },
                    interactive = false,
                    selected = uiState.value.selected,
                    active = false,
                    onTap = {},
                )
            }
            // Battleship and yahtzee boards take all remaining height.
            val tallBoard = table.game == "battleship" || table.game == "yahtzee"
            // Tall boards take the leftover height through weight(1f). Other boards size to
            // content, and the Spacer further down absorbs the rest instead.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (tallBoard) Modifier.weight(1f) else Modifier)
                    .padding(horizontal = 14.dp, vertical = 10.dp),
            ) {
                GameBoard(
                    t = table,
                    selected = uiState.value.selected,
                    targets = uiState.value.targets,
                    hints = uiState.value.hints,
                    onTap = { viewModel.tapSquare(it) },
                )
                // Fires only for a seated player on a finished game whose non-empty winner equals
                // their seat. For example, seat "w" with winner "w" bursts, while winner "" never
                // does, even for an empty seat.
                ConfettiBurst(
                    active = table.isOver && !table.isSpectator && table.winner.length > 0 && table.winner == table.seat,
                    origin = null,
                )
            }
            if (table.game == "shogi") {
                val pockets = table.shogiHands
                // The bottom tray is the interactive one. Taps are accepted for non-spectators,
                // but it is marked active only on the player's turn before the game ends.
                ShogiHandTray(
                    hand = if (table.seat == "b") {
                        pockets.second
                    } else {
                        pockets.first
                    },
                    interactive = !table.isSpectator,
                    selected = uiState.value.selected,
                    active = table.yourTurn && !table.isOver,
                    onTap = { viewModel.selectHandPiece(it) },
                )
            }
            PlayerBar(
                t = table,
                top = false,
            )
            // The score and status strips are shown for every loaded table, spectators included.
            // StatusStrip reads the floating reactions held in uiState.
            ScoreStrip(
                t = table,
            )
            StatusStrip(
                table = table,
                floating = uiState.value.floatingReactions,
            )
            // Shown only to seated players while the table status is "open". The title argument
            // uses the same slug-or-chess fallback as the header.
            if (!table.isSpectator && table.status == "open") {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 2.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    val inviteType = GameTypes.bySlug(table.game)
                    io.sentry.config.a_2.f(
                        table.game,
                        t(if (inviteType != null) GameTypes.titleKey(inviteType) else "game.chess"),
                        table.id,
                        1,
                    )
                }
            }
            // Tapping the notice asks the view model to dismiss it, so it disappears only once
            // uiState drops the value.
            val notice = uiState.value.notice
            if (notice != null) {
                Text(
                    text = notice,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.dismissNotice() }
                        .padding(vertical = 4.dp),
                    color = AppColors.Warning,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
            if (table.moves.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Only the newest 24 moves are shown, and the row scrolls horizontally when
                    // they overflow. With 30 moves, moves 7 to 30 are listed.
                    table.moves.takeLast(24).forEach { m ->
                        Text(
                            text = m,
                            color = AppColors.TextMuted,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            // Pushes the action controls to the bottom when the board did not already claim the
            // free height.
            if (!tallBoard) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // Pass and the end-of-game card are for seated players in a running game. Once the
            // game is over, these are replaced by the GameOverOverlay below.
            if (!table.isSpectator && !table.isOver) {
                if (table.canPass) {
                    TableSecondaryButton(
                        label = t("game.pass"),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        onClick = { viewModel.pass() },
                    )
                }
                // The view model's store supplies the user id, so the card can tell the local
                // player apart in the table data.
                EndOfGameCard(
                    t = table,
                    myId = viewModel.store.userId,
                    onResign = { viewModel.resign() },
                    onCancel = { viewModel.cancel() },
                    onDone = { viewModel.done() },
                )
            }
        } else {
            // Covers both a gone table and a finished load that produced no table.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "This table is gone.",
                    modifier = Modifier.padding(24.dp),
                    color = AppColors.TextSecondary,
                )
            }
        }
    }

    // Reads the table again outside the Column, so the overlay is aligned to the bottom of the
    // enclosing Box and drawn over the board. It uses the same seated-and-over condition that hid
    // the in-column controls.
    val tsOver = uiState.value.table
    if (tsOver != null && !tsOver.isSpectator && tsOver.isOver) {
        val myId = viewModel.store.userId
        GameOverOverlay(
            t = tsOver,
            myId = myId,
            showRematch = uiState.value.rematching,
            onRematch = { viewModel.rematch() },
            onLeave = {
                viewModel.leave()
                onBack()
            },
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
        )
    }

    // Animated reactions come from the separate floatingReactions state, not from uiState. Each
    // reaction is handed back to the reactions controller once its animation finishes.
    GameEmotionOverlays(
        floating = floatingReactions.value,
        onRetired = viewModel.reactions::retireReaction,
        modifier = Modifier.fillMaxSize(),
    )

    // The picker stays hidden while the chat panel is open, even if sheetVisible is still true. It
    // reappears when the panel closes, unless the flag was cleared.
    AnimatedVisibility(
        visible = sheetVisible.value && !reactionsState.value.open,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(bottom = 10.dp),
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        // Picking a reaction both sends it and clears sheetVisible, so the picker closes after
        // each choice.
        ReactionPicker(
            onPick = {
                viewModel.sendReaction(it)
                sheetVisible.value = false
            },
        )
    }

    // Visibility follows the open flag in reactionsState. Closing goes through the same toggleChat
    // used by the header button, keeping the two in step.
    AnimatedVisibility(
        visible = reactionsState.value.open,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        TableChatPanel(
            state = reactionsState.value,
            onSend = { text -> viewModel.sendChat(text) },
            onClose = { viewModel.toggleChat() },
        )
    }
}
