/*
 * Renders one game table: a header with back, voice, reaction and chat controls, player bars
 * around a board picked by game name, score and status lines, the recent moves and the player's
 * actions, with reactions, chat and dialogs layered above. State comes from
 * GameTableViewModel.uiState and CallViewModel.uiState, and taps go back to the view model as
 * strings whose form depends on the board, such as "col:3", "place:4", "e2" or a bare index. The
 * boards drawn here read the cell string, winLine and lastPlacement from the table state. Voice
 * starts on entry only if the microphone is already granted. Otherwise it starts from the header
 * toggle, which mutes when connected, starts when granted, or else asks for the permission. The
 * call is hung up when the screen leaves composition.
 */
package com.ixverix.vicinity.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.t
import app.ui.compose.ReactionBar
import app.ui.compose.ReactionOverlay
import app.ui.compose.TableReactionButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import com.ixverix.vicinity.ui.components.TableChatButton
import com.ixverix.vicinity.ui.components.TableChatPanel
import com.ixverix.vicinity.ui.components.ShogiHandTray
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.GameTableViewModel
import com.ixverix.vicinity.ui.viewmodels.gameLabelKey
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.core.content.ContextCompat
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.PlatformBadge
import com.ixverix.vicinity.ui.viewmodels.CallUiState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import com.ixverix.vicinity.ui.components.BackgammonBoard
import com.ixverix.vicinity.ui.components.GoBoard
import com.ixverix.vicinity.ui.components.MancalaBoard
import com.ixverix.vicinity.ui.components.ReversiBoard
import com.ixverix.vicinity.ui.components.ShogiBoard
import com.ixverix.vicinity.ui.components.XiangqiBoard
import androidx.compose.ui.graphics.Brush
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.ui.platform.LocalDensity
import kotlin.text.getOrNull
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.roundToInt
import kotlin.math.sqrt
import androidx.compose.animation.core.animateFloatAsState

/**
 * The Connect Four grid is C4_COLS wide and C4_ROWS tall. A cell's index in the state string is
 * row * C4_COLS + col with row 0 at the top, so the bottom-left cell is 5 * 7 + 0 = 35.
 */
private const val C4_COLS = 7

private const val C4_ROWS = 6

private const val GOMOKU_DIM = 15

/**
 * Square colours for ClassicBoard; the light one goes on squares whose row plus column is even.
 */
private val LIGHT_SQUARE = Color(0xFF2A2F5C)

private val DARK_SQUARE = Color(0xFF161A3C)

/**
 * Fill for the squares the selected piece can reach; ClassicBoard pulses its alpha.
 */
private val TARGET_TINT = Color(0xFF6FE0A8)

private val WOOD_TOP = Color(0xFFC98A4B)

private val WOOD_BOTTOM = Color(0xFF9A6531)

private val WOOD_LINE = Color(0xFF2E1C0C)

private val WIN_TINT = Color(0xFF6FE0A8)

/**
 * Star points as (row, col) on the 15-line gomoku grid: the four 3-3 points and the centre at 7-7.
 */
private val GOMOKU_STARS = listOf(3 to 3, 3 to 11, 11 to 3, 11 to 11, 7 to 7)

private val C4_BOARD_TOP = Color(0xFF2A55C8)

private val C4_BOARD_BOTTOM = Color(0xFF15307A)

private val C4_HOLE = Color(0xFF080C20)

private val C4_RED = Color(0xFFE8434F)

private val C4_GOLD = Color(0xFFF5C33B)

/**
 * The neon colours are shared by GlowBoard, GlowMark and seatColor, so a tic-tac-toe seat dot
 * matches the bloom of that side's marks.
 */
private val NEON_CYAN = Color(0xFF22E7FF)

private val NEON_MAGENTA = Color(0xFFFF3DCB)

private val GLOW_GRID = Color(0xFF6C4BC4)

@Composable
fun GameTableScreen(
    viewModel: GameTableViewModel,
    callViewModel: CallViewModel,
    onBack: () -> Unit,
    onRematch: (String) -> Unit = {},
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED and the last value is kept.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val call by callViewModel.uiState.collectAsStateWithLifecycle()
    // Table chat and reactions, which the app tree's table stage adds to this screen.
    val chatState by viewModel.chat.chatState.collectAsStateWithLifecycle()
    // Reactions currently in flight. ReactionOverlay draws them and reports each one back through
    // removeReaction when it lands.
    val flying by viewModel.chat.reactions.collectAsStateWithLifecycle()
    // Whether the reaction strip is open. It is local UI state, changed only by the header button
    // or by picking a reaction.
    var reactionsOpen by remember { mutableStateOf(false) }
    // A rematch table, once the server names one, opens in place of this one.
    LaunchedEffect(state.rematchTableId) {
        // An empty id means there is no rematch yet. Keying the effect on the id makes onRematch
        // fire once per new id, not on every recomposition.
        if (state.rematchTableId.isNotEmpty()) onRematch(state.rematchTableId)
    }
    val context = LocalContext.current
    var micDialogVisible by remember { mutableStateOf(false) }
    var micDenied by remember { mutableStateOf(false) }    // system permanently denied earlier
    // Result of the system permission prompt: a grant starts the call at once, and a denial opens
    // MicPermissionDialog.
    val micLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) callViewModel.start() else {
            // If the system rationale isn't suggested, the user chose "don't ask again".
            val activity = context as? android.app.Activity
            // If the context is not an Activity, the rationale can't be checked. micDenied then
            // stays false, and the dialog offers a plain retry.
            micDenied = activity != null && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.RECORD_AUDIO
            )
            micDialogVisible = true
        }
    }
    // Open voice: if mic is already granted, connect straight away.
    LaunchedEffect(Unit) {
        // Runs once when the screen enters composition. Without the permission nothing is asked
        // here; the prompt waits until the user taps the voice button.
        val granted = androidx.core.content.ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) callViewModel.start()
    }
    // Leaving the screen always hangs up, whichever path started the call.
    DisposableEffect(Unit) { onDispose { callViewModel.hangUp() } }

    // The outer Box lets the reaction overlay, the reaction bar and the chat panel sit above the
    // column.
    Box(Modifier.fillMaxSize()) {
    Column(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // This is null until the table loads. The early returns below make it non-null for the
        // rest of the column.
        val ts = state.table
        // Header -----------------------------------------------------------
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) { BackArrowIcon() }
            Column(Modifier.weight(1f)) {
                // Falls back to the chess label while the table is still null.
                Text(
                    t(gameLabelKey(ts?.game ?: "chess")), color = TelaColors.textPrimary,
                    fontSize = 18.sp, fontWeight = FontWeight.Bold,
                )
                Text(
                    when {
                        // A spectator sees "Watching". A player sees their side label filled into
                        // the translated format; for example, seat "w" at xiangqi gives the red
                        // label.
                        ts == null -> "Loading…"
                        ts.isSpectator -> "Watching"
                        else -> String.format(t("game.youPlaySide"), sideLabel(ts.game, ts.seat))
                    },
                    color = TelaColors.textFaint, fontSize = 12.sp,
                )
            }
            // Voice toggle (mute state + participant count).
            com.ixverix.vicinity.ui.components.VoiceButton(
                connected = call.signalingConnected,
                muted = call.muted,
                peers = call.participants.size,
                onToggle = {
                    val granted = androidx.core.content.ContextCompat.checkSelfPermission(
                        context, Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                    if (call.signalingConnected) callViewModel.toggleMute()
                    else if (granted) callViewModel.start()
                    else micLauncher.launch(Manifest.permission.RECORD_AUDIO)
                },
            )
            // Toggling only flips local state; the strip itself is drawn in the outer Box further
            // down.
            TableReactionButton(isOpen = reactionsOpen, onClick = { reactionsOpen = !reactionsOpen })
            // The unread count comes from the chat state. The panel's close action calls the same
            // toggleOpen.
            TableChatButton(unread = chatState.unread, onClick = viewModel.chat::toggleOpen)
            Spacer(Modifier.width(8.dp))
        }

        // return@Column ends only the column's content. The overlays, the chat panel and the
        // dialogs outside the column still compose.
        if (state.loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = TelaColors.violet)
            }
            return@Column
        }
        // A gone table and a missing table show the same message.
        if (state.gone || ts == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("This table is gone.", color = TelaColors.textSecondary,
                    modifier = Modifier.padding(24.dp))
            }
            return@Column
        }

        // Top player bar.
        PlayerBar(ts, true)

        // Captured pieces held by the opponent (shogi), not interactive.
        if (ts.game == "shogi") {
            // The opponent's hand is taken from the shogiHands pair: first when you sit at "b",
            // second otherwise (spectators included). That is the reverse of myHand below, so the
            // two trays never show the same hand.
            val forWhite = ts.seat == "b"
            val opponentHand = if (forWhite) ts.shogiHands.first else ts.shogiHands.second
            ShogiHandTray(
                pieces = opponentHand,
                yours = false,
                selected = state.selected,
                enabled = false,
                onSelect = {},
            )
        }

        // Board -------------------------------------------------------------
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The board receives the selection, the targets and the hints from the screen state.
            // Each board decides which of these it uses and what string it passes to tapSquare.
            GameBoard(
                state = ts,
                selected = state.selected,
                targets = state.targets,
                hints = state.hints,
                onTap = viewModel::tapSquare,
            )
        }

        // Your captured pieces to drop (shogi).
        if (ts.game == "shogi") {
            // A spectator sees this tray too, but with yours set to false. Taps reach
            // selectHandPiece only on your turn in an unfinished game.
            val myHand = if (ts.seat == "b") ts.shogiHands.second else ts.shogiHands.first
            ShogiHandTray(
                pieces = myHand,
                yours = !ts.isSpectator,
                selected = state.selected,
                enabled = ts.yourTurn && !ts.isOver,
                onSelect = viewModel::selectHandPiece,
            )
        }

        // With mine set to true, the top bar shows the other seat; this call, with false, shows
        // your own seat below the board.
        PlayerBar(ts, false)
        ScoreStrip(ts)
        // The countdown is passed in from the screen state separately from the table snapshot.
        StatusStrip(ts, state.secondsLeft)
        // Tapping the error line clears it through the view model.
        state.error?.let {
            Text(
                it, color = TelaColors.danger, fontSize = 13.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.clearError() }
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                textAlign = TextAlign.Center,
            )
        }

        // Move list ----------------------------------------------------------
        if (ts.moves.isNotEmpty()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Only the last 24 moves are listed, and the row scrolls sideways when they
                // overflow.
                ts.moves.takeLast(24).forEach { m ->
                    Text(m, color = TelaColors.textFaint, fontSize = 12.sp)
                }
            }
        }

        // Takes the remaining height so that the pass and action buttons sit at the bottom.
        Spacer(Modifier.weight(1f))

        // Pass + the action bar (resign / draw for players).
        if (!ts.isSpectator && !ts.isOver) {
            // Pass appears only for a player in an unfinished game, and only when the table allows
            // passing.
            if (ts.canPass) {
                SecondaryButton(
                    t("game.pass"),
                    onClick = viewModel::pass,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
            }
            // onDraw calls offerDraw(false) and onAcceptDraw calls offerDraw(true); ActionBar
            // decides which button shows which label.
            ActionBar(
                state = ts,
                userId = viewModel.userId,
                onResign = viewModel::resign,
                onDraw = { viewModel.offerDraw(false) },
                onAcceptDraw = { viewModel.offerDraw(true) },
            )
        }
        // A finished game offers another one, or the way back to the lobby.
        if (!ts.isSpectator && ts.isOver) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // This only asks the view model for a rematch. The screen changes once
                // rematchTableId arrives and the effect at the top calls onRematch.
                SecondaryButton(t("game.playAgain"), modifier = Modifier.weight(1f), onClick = viewModel::rematch)
                // Leaves the table before navigating back. The call is hung up afterwards, when
                // the screen disposes.
                SecondaryButton(
                    t("game.backToLobby"),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        viewModel.leaveTable()
                        onBack()
                    },
                )
            }
        }
    }

    // Drawn after the column, so flying reactions appear above the board.
    ReactionOverlay(flying = flying, onLanded = viewModel.chat::removeReaction, modifier = Modifier.fillMaxSize())
    // The strip hides while the chat panel is open, so the two never overlap.
    if (reactionsOpen && !chatState.open) {
        // Picking a reaction sends it and closes the strip; onIdle does nothing here.
        ReactionBar(
            onPick = {
                viewModel.sendReaction(it)
                reactionsOpen = false
            },
            onIdle = {},
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 10.dp),
        )
    }
    if (chatState.open) {
        // The panel aligns to the bottom of the outer Box, over the action buttons.
        TableChatPanel(
            state = chatState,
            onSend = viewModel::sendChat,
            onClose = viewModel.chat::toggleOpen,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
    }

    // Dismissing the dialog cancels the pending promotion. That differs from Keep, which resolves
    // the move without promoting.
    if (state.pendingPromotion != null) {
        PromotionDialog(
            onPromote = { viewModel.resolvePromotion(true) },
            onKeep = { viewModel.resolvePromotion(false) },
            onDismiss = viewModel::cancelPromotion,
        )
    }

    // micDenied tells the dialog whether a retry can still show the system prompt. Retry hides the
    // dialog and launches the request again.
    if (micDialogVisible) {
        com.ixverix.vicinity.ui.components.MicPermissionDialog(
            permanentlyDenied = micDenied,
            onRetry = {
                micDialogVisible = false
                micLauncher.launch(Manifest.permission.RECORD_AUDIO)
            },
            onDismiss = { micDialogVisible = false },
        )
    }
}

// The table's player bar, its status strip, and the handlers for the microphone
// permission and its prompt.

// Starts the call or toggles mute once the microphone permission is granted; otherwise asks for it.
private fun onMicTapped(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    model: CallViewModel,
    callState: State<CallUiState>,
) {
    // This checks callState.started, not signalingConnected as the header toggle does, to choose
    // between starting the call and toggling mute.
    if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") ==
        PackageManager.PERMISSION_GRANTED
    ) {
        if (!callState.value.started) model.start() else model.toggleMute()
    } else {
        launcher.launch("android.permission.RECORD_AUDIO")
    }
}

// Closes the microphone prompt and requests the permission.
private fun onMicPromptConfirmed(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    showPrompt: MutableState<Boolean>,
) {
    // The prompt is hidden whatever the outcome; the launcher's callback decides what happens
    // after the system answers.
    showPrompt.value = false
    launcher.launch("android.permission.RECORD_AUDIO")
}

/**
 * isHost is (seat == "b") == mine. Seat "w" with mine true gives false == true, so the guest is
 * shown on side "b". Seat "b" with mine true gives the host on side "w". The host always plays
 * "w". The name is bold only when that side is to move in a live, unfinished game.
 */
@Composable
private fun PlayerBar(state: GameTableState, mine: Boolean) {
    val isHost = (state.seat == "b") == mine
    val name =
        if (isHost) state.hostName else state.guestName.ifBlank { "Waiting…" }
    val avatar = if (isHost) state.hostAvatarStyle else state.guestAvatarStyle
    val seed = if (isHost) state.hostAvatarSeed else state.guestAvatarSeed
    val platform = if (isHost) state.hostPlatform else state.guestPlatform
    val side = if (isHost) "w" else "b"
    // Requires status "live", so an open table shows no one to move even when turn is set.
    val onTurn = state.turn == side && !state.isOver && state.status == "live"
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(seed = seed, style = avatar, size = 28.dp)
        Spacer(Modifier.width(8.dp))
        Text(
            name,
            color = if (onTurn) TelaColors.textPrimary else TelaColors.textSecondary,
            fontSize = 14.sp,
            fontWeight = if (onTurn) FontWeight.Bold else FontWeight.Normal,
        )
        PlatformBadge(platform, size = 13.dp, modifier = Modifier.padding(start = 5.dp))
        Spacer(Modifier.width(8.dp))
        // A small dot in the side's seat colour from seatColor.
        Box(
            Modifier.size(8.dp).clip(CircleShape).background(seatColor(state.game, side))
        )
        if (onTurn) {
            Spacer(Modifier.width(8.dp))
            Text(t("game.toMove"), fontSize = 12.sp, color = TelaColors.violetSoft)
        }
    }
}

@Composable
private fun StatusStrip(state: GameTableState, secondsLeft: Int) {
    // The order of the branches sets priority: a finished game outranks everything, an open table
    // outranks any turn text, and chain messages show only on your turn. Any non-empty chain other
    // than again, pass or dice counts as a checkers multi-jump.
    val text = when {
        state.isOver -> {
            val won = state.winner
            val headline = when {
                // An empty winner is a draw. A spectator gets the winning side's label; for
                // example, winner "b" at go reads as the black side.
                won.isEmpty() -> "Draw"
                won == state.seat -> "You won"
                state.isSpectator -> String.format(t("game.sideWon"), sideLabel(state.game, won))
                else -> "You lost"
            }
            "$headline · ${state.reason}"
        }
        state.status == "open" -> "Waiting for someone to sit down…"
        state.chain == "again" && state.yourTurn -> t("game.goAgain")
        state.chain == "pass" && state.yourTurn -> t("game.theyPass")
        state.chain == "dice" && state.yourTurn -> t("game.diceLeft")
        state.chain.isNotEmpty() && state.yourTurn && state.game == "checkers" ->
            "Keep jumping — you must take again"
        // Check is shown only on your turn. The connect4 and placement prompts carry the
        // countdown, as the other turn lines do.
        state.inCheck && state.yourTurn -> "You're in check"
        state.yourTurn && state.game == "connect4" ->
            "${t("game.yourMoveDrop")} · ${secondsLeft}s"
        state.yourTurn && state.isPlacement -> "${t("game.yourMoveTap")} · ${secondsLeft}s"
        state.yourTurn -> "Your move · ${secondsLeft}s"
        state.isSpectator -> "Watching · ${secondsLeft}s on the clock"
        else -> "Their move · ${secondsLeft}s"
    }
    // The countdown turns red only in the last ten seconds, 1 to 10 inclusive. At 0 it goes back
    // to the turn colour.
    val urgent = !state.isOver && state.yourTurn && secondsLeft in 1..10
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        color = when {
            state.isOver -> TelaColors.textPrimary
            urgent -> TelaColors.danger
            state.yourTurn -> TelaColors.violetSoft
            else -> TelaColors.textFaint
        },
        fontSize = 13.sp,
        fontWeight = if (state.yourTurn || state.isOver) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}

/**
 * Offer-draw and resign buttons, or accept/decline buttons while the
 * opponent's draw offer is pending.
 */
@Composable
private fun ActionBar(
    state: GameTableState,
    userId: String,
    onResign: () -> Unit,
    onDraw: () -> Unit,
    onAcceptDraw: () -> Unit,
) {
    // drawOffer holds the id of whoever made the offer. An offer from anyone but this user
    // switches the bar to Accept/Decline. Your own offer keeps the normal pair, labelled "Draw
    // offered", and that button still calls onDraw.
    val hasDrawOffer = state.drawOffer.isNotEmpty() && state.drawOffer != userId

    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (hasDrawOffer) {
            // Two buttons: Accept / Decline
            SecondaryButton(
                "Accept draw",
                modifier = Modifier.weight(1f),
                onClick = onAcceptDraw,
            )
            SecondaryButton(
                "Decline",
                modifier = Modifier.weight(1f),
                onClick = onDraw,
            )
        } else {
            SecondaryButton(
                when (state.drawOffer) {
                    userId -> "Draw offered"
                    else -> "Offer draw"
                },
                modifier = Modifier.weight(1f),
                onClick = onDraw,
            )
            SecondaryButton(
                "Resign",
                modifier = Modifier.weight(1f),
                onClick = onResign,
                danger = true,
            )
        }
    }
}

/**
 * Confirm promotes and the dismiss button keeps the piece. Tapping outside the dialog or pressing
 * back goes to onDismiss, a third outcome.
 */
@Composable
private fun PromotionDialog(
    onPromote: () -> Unit,
    onKeep: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = TelaColors.surfaceHigh,
        titleContentColor = TelaColors.textPrimary,
        textContentColor = TelaColors.textSecondary,
        title = { Text("Promote to a queen?") },
        text = { Text("Standard variant. Tap Promote for a queen, Keep for a regular piece.") },
        confirmButton = { TextButton(onClick = onPromote) { Text("Promote") } },
        dismissButton = { TextButton(onClick = onKeep) { Text("Keep") } },
    )
}

/**
 * Clip comes before background and border, so both follow the rounded shape. Clickable comes
 * before padding, so the whole padded area takes taps. danger turns the border and the label red.
 */
@Composable
private fun SecondaryButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit, danger: Boolean = false) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(14.dp)).background(TelaColors.surfaceHigh)
            .border(1.dp, if (danger) TelaColors.danger.copy(alpha = 0.5f) else TelaColors.outline, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick).padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (danger) TelaColors.danger else TelaColors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Short label for a side, per game rules. */
@Composable
private fun sideLabel(game: String, side: String): String = when (game) {
    "shogi" -> if (side == "w") t("game.sideSente") else t("game.sideGote")
    "xiangqi" -> if (side == "w") t("game.sideRed") else t("game.sideBlack")
    "go", "reversi", "gomoku", "mancala", "backgammon" -> if (side == "w") t("game.sideWhite") else t("game.sideBlack")
    "tictactoe" -> if (side == "w") t("game.sideX") else t("game.sideO")
    "connect4" -> if (side == "w") t("game.sideRed") else t("game.sideYellow")
    else -> if (side == "w") t("game.sideLight") else t("game.sideDark")
}

/** Colour of a side's seat in each game. */
private fun seatColor(game: String, side: String): Color = when (game) {
    "tictactoe" -> if (side == "w") NEON_CYAN else NEON_MAGENTA
    "connect4" -> if (side == "w") C4_RED else C4_GOLD
    "mancala" -> if (side == "w") Color(0xFFF2B33D) else Color(0xFF8A5A2B)
    "xiangqi" -> if (side == "w") Color(0xFFC03038) else Color(0xFF23201C)
    else -> if (side == "w") Color(0xFFE8E6FF) else Color(0xFF6B6F9E)
}

/**
 * An unknown game name falls through to ClassicBoard, which draws chess for "chess" and a checkers
 * layout for anything else. Go, reversi and mancala get hints; backgammon, xiangqi and shogi get
 * the selection and targets; the boards drawn in this file take only the state.
 */
@Composable
private fun GameBoard(state: GameTableState, selected: String, targets: List<String>, hints: List<String>, onTap: (String) -> Unit) {
    when (state.game) {
        "go" -> GoBoard(state, hints, onTap)
        "reversi" -> ReversiBoard(state, hints, onTap)
        "mancala" -> MancalaBoard(state, hints, onTap)
        "backgammon" -> BackgammonBoard(state, selected, targets, onTap)
        "xiangqi" -> XiangqiBoard(state, selected, targets, onTap)
        "shogi" -> ShogiBoard(state, selected, targets, onTap)
        "tictactoe" -> GlowBoard(state, onTap)
        "connect4" -> ConnectFourBoard(state, onTap)
        "gomoku" -> GomokuBoard(state, onTap)
        else -> ClassicBoard(state, selected, targets, onTap)
    }
}

/** The score line under the board: stones, seeds or borne-off checkers; nothing for other games. */
@Composable
private fun ScoreStrip(state: GameTableState) {
    // Games other than go, reversi, mancala and backgammon draw nothing here.
    when (state.game) {
        "go", "reversi" -> {
            // Counts the "b" and "w" characters in cells; any other character is an empty point.
            // For example, cells "bbw." gives 2 black and 1 white.
            var b = 0; var w = 0
            state.cells.forEach { if (it == 'b') b++ else if (it == 'w') w++ }
            val score = b to w
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                Text(t("game.stonesWhite").format(score.second), color = TelaColors.textSecondary, fontSize = 12.sp)
                Text(t("game.stonesBlack").format(score.first), color = TelaColors.textSecondary, fontSize = 12.sp)
                // The komi note is shown only for go.
                if (state.game == "go") {
                    Spacer(Modifier.weight(1f))
                    Text(t("game.komi"), color = TelaColors.textFaint, fontSize = 11.sp)
                }
            }
        }
        "mancala" -> state.mancalaPits.takeIf { it.isNotEmpty() }?.let { p ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // Reads pits 6 and 13 as the totals shown for white and black; the other pits are
                // not summed.
                Text(t("game.seedsWhite").format(p[6]), color = TelaColors.textSecondary, fontSize = 12.sp)
                Text(t("game.seedsBlack").format(p[13]), color = TelaColors.textSecondary, fontSize = 12.sp)
            }
        }
        "backgammon" -> state.backgammon?.let { bg ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // Nothing shows while backgammon is null.
                Text(t("game.offWhite").format(bg.offWhite), color = TelaColors.textSecondary, fontSize = 12.sp)
                Text(t("game.offBlack").format(bg.offBlack), color = TelaColors.textSecondary, fontSize = 12.sp)
            }
        }
    }
}

/** The winning line as cell indices, remembered per line. */
@Composable
private fun winningCells(state: GameTableState): Set<Int> { val line = state.winLine; return remember(line) { state.winLine.mapNotNull { it.toIntOrNull() }.toSet() } }

/**
 * The stone fills 88% of its cell with a radial gradient. A winning stone gets a 2dp WIN_TINT
 * ring; others get a zero-width transparent border. The last move gets a centre dot in a
 * contrasting colour.
 */
@Composable
private fun GoStone(white: Boolean, isLast: Boolean, isWinner: Boolean) {
    Box(
        Modifier
            .fillMaxSize(0.88f)
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    if (white) listOf(Color.White, Color(0xFFCFCADF))
                    else listOf(Color(0xFF54506B), Color(0xFF0B0A12)),
                ),
            )
            .border(
                width = if (isWinner) 2.dp else 0.dp,
                color = if (isWinner) WIN_TINT else Color.Transparent,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (isLast) Box(
            Modifier
                .fillMaxSize(0.3f)
                .clip(CircleShape)
                .background(if (white) Color(0xFF7A4FD0) else Color(0xFFD9C6FF)),
        )
    }
}

// Draws the seven-column Connect Four board, animates the last dropped disc and reports column taps.
@Composable
private fun ConnectFourBoard(
    state: GameTableState,
    onTap: (String) -> Unit,
) {
    // lastPlacement is a cell index and is negative when nothing has been placed.
    val lastPlacement = state.lastPlacement
    val winners = winningCells(state)

    // Drop animation: only the most recently placed disc falls.
    val drop = remember(lastPlacement) { Animatable(if (lastPlacement >= 0) 0f else 1f) }
    // remember keyed on lastPlacement gives a fresh Animatable at 0 for each new placement, and
    // this effect springs it to 1. With no placement it starts at 1, so nothing moves.
    LaunchedEffect(lastPlacement) {
        if (lastPlacement >= 0) {
            drop.animateTo(1f, spring(dampingRatio = 0.62f, stiffness = 320f))
        }
    }

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Cells are square: the width is split into 7, and the height is 6 of those widths.
        val cellW = maxWidth / C4_COLS
        val density = LocalDensity.current
        // The pixel size is needed because graphicsLayer translation is given in pixels.
        val cellPx = with(density) { cellW.toPx() }
        val boardH = cellW * C4_ROWS
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(boardH)
                .clip(RoundedCornerShape(18.dp))
                .background(
                    Brush.verticalGradient(
                        listOf(C4_BOARD_TOP, C4_BOARD_BOTTOM),
                    ),
                )
                .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(18.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each whole column is one tap target and reports "col:N"; the landing row is left to
            // the game.
            for (col in 0 until C4_COLS) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onTap("col:$col") },
                ) {
                    for (r in 0 until C4_ROWS) {
                        // For example, row 5, column 3 is index 38.
                        val idx = r * C4_COLS + col
                        // Cells beyond the end of the state string are drawn as empty.
                        val c = state.state.getOrNull(idx) ?: '.'
                        val highlighted = idx in winners
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // At drop 0, a disc in row r is lifted r + 1 cells, which puts it one
                            // cell above the board's top edge; row 5 with 50px cells starts 300px
                            // up. As drop reaches 1 the offset shrinks to 0. A damping ratio below
                            // 1 lets the disc overshoot a little before it settles.
                            val offsetPx = if (idx == lastPlacement) {
                                // Fall in from above the board.
                                -(1f - drop.value) * (r + 1) * cellPx
                            } else 0f
                            Disc(c, highlighted, offsetPx)
                        }
                    }
                }
            }
        }
    }
}

// Draws one connect-four cell: a red ('w') or gold ('b') disc, or an empty hole,
// shifted down by fallPx and outlined in white when part of the winning line.
@Composable
private fun Disc(piece: Char, isWinner: Boolean, fallPx: Float) {
    // Any character other than "w" or "b" is an empty hole, drawn as a flat gradient of a single
    // colour.
    val baseColor = when (piece) {
        'w' -> Brush.radialGradient(listOf(Color(0xFFFF7A80), C4_RED))
        'b' -> Brush.radialGradient(listOf(Color(0xFFFFE08A), C4_GOLD))
        else -> Brush.radialGradient(listOf(C4_HOLE, C4_HOLE))
    }
    // The graphicsLayer translation moves the disc without changing layout, so neighbouring cells
    // don't shift.
    Box(
        modifier = Modifier
            .fillMaxSize(0.82f)
            .graphicsLayer { translationY = fallPx }
            .clip(CircleShape)
            .background(baseColor)
            .border(if (isWinner) 2.dp else 0.dp, if (isWinner) Color.White else Color.Transparent, CircleShape)
    )
}

/**
 * Colour for the marks on the neon board's winning line.
 */
private val NEON_AMBER = Color(0xFFF59E0B)

@Composable
private fun GlowBoard(state: GameTableState, onTap: (String) -> Unit) {
    // The side length comes from the state string: a length that is a perfect square gives its
    // root, and anything else, including empty, gives 3. For example, 16 characters give 4, while
    // 10 rounds to 3 but 9 ≠ 10, so the 3 comes from the fallback.
    val size = remember(state.state) {
        val d = sqrt(state.state.length.toDouble()).roundToInt()
        if (d <= 0 || d * d != state.state.length) 3 else d
    }
    val last = state.lastPlacement
    val winning = winningCells(state)
    val corner = 20.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(corner))
            .background(Brush.radialGradient(listOf(Color(0xFF181336), Color(0xFF05030F))))
            .border(1.dp, GLOW_GRID.copy(alpha = 0.45f), RoundedCornerShape(corner)),
    ) {
        // grid: a wide faint under-stroke, then a thinner cyan line over it.
        Canvas(Modifier.fillMaxSize()) {
            // Only the inner lines are drawn, 1 until size, so a 3×3 board gets two vertical and
            // two horizontal lines, each inset by 12% of a cell at both ends.
            val cell = this.size.width / size
            val glow = 1.5.dp.toPx()
            // The under-stroke is four times the 1.5dp core, which gives the faint halo.
            val under = glow * 4f
            val m = cell * 0.12f
            for (i in 1 until size) {
                val p = i * cell
                drawLine(GLOW_GRID.copy(alpha = 0.22f), Offset(p, m), Offset(p, this.size.height - m), under, cap = StrokeCap.Round)
                drawLine(GLOW_GRID.copy(alpha = 0.22f), Offset(m, p), Offset(this.size.width - m, p), under, cap = StrokeCap.Round)
                drawLine(NEON_CYAN.copy(alpha = 0.5f), Offset(p, m), Offset(p, this.size.height - m), glow, cap = StrokeCap.Round)
                drawLine(NEON_CYAN.copy(alpha = 0.5f), Offset(m, p), Offset(this.size.width - m, p), glow, cap = StrokeCap.Round)
            }
        }
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            for (r in 0 until size) {
                Row(Modifier.weight(1f).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    for (c in 0 until size) {
                        // Taps report "place:" plus the row-major index; for example, row 1,
                        // column 2 on a 3×3 board is "place:5".
                        val idx = r * size + c
                        val ch = state.state.getOrNull(idx) ?: '.'
                        Box(
                            Modifier.weight(1f).fillMaxSize()
                                .clickable { onTap("place:$idx") },
                            contentAlignment = Alignment.Center,
                        ) {
                            // "." and positions past the string are empty. Any other character
                            // that is not "w" draws the square mark.
                            if (ch != '.') {
                                GlowMark(isW = ch == 'w', isFresh = (idx == last), isWin = (idx in winning))
                            }
                        }
                    }
                }
            }
        }
    }
}

// A neon mark: a ring for 'w', a rounded square otherwise, with a two-layer bloom.
// The last-placed piece glows brighter; winning cells turn amber and are drawn larger.
@Composable
private fun GlowMark(isW: Boolean, isFresh: Boolean, isWin: Boolean) {
    // Winning colours override side colours. aura dims the bloom to 70% unless the mark is fresh
    // or winning.
    val tube = if (isWin) NEON_AMBER else if (isW) Color(0xFFEFF6FF) else NEON_MAGENTA
    val bloom = if (isWin) NEON_AMBER else if (isW) NEON_CYAN else NEON_MAGENTA
    val aura = if (isWin || isFresh) 1.0f else 0.7f
    val s = if (isWin) 30.dp else 26.dp
    Canvas(Modifier.size(s)) {
        val outer = size.minDimension / 2f
        // bloom layers
        if (isW) {
            // The outer bloom's radius is 1.15 of half the canvas, so it extends past the canvas
            // square.
            drawCircle(bloom.copy(alpha = 0.16f * aura), outer * 1.15f, center)
            drawCircle(bloom.copy(alpha = 0.32f * aura), outer * 0.9f, center)
        } else {
            val d = outer * 0.95f
            val r = CornerRadius(d * 0.28f, d * 0.28f)
            // The square bloom is slightly taller than it is wide: 2.1 times d against 2 times d.
            drawRoundRect(bloom.copy(alpha = 0.16f * aura), Offset(center.x - d, center.y - d * 1.05f), Size(d * 2f, d * 2.1f), r)
            drawRoundRect(bloom.copy(alpha = 0.32f * aura), Offset(center.x - d * 0.8f, center.y - d * 0.85f), Size(d * 1.6f, d * 1.7f), CornerRadius(d * 0.28f, d * 0.28f))
        }
        // tube core
        val coreStroke = s.toPx() * 0.12f
        // A stroke is centred on its path, so insetting by half its width keeps the outer edge at
        // the canvas edge. A 26dp mark has a 3.12dp stroke and a ring radius of 13 − 1.56 =
        // 11.44dp, with its outer edge at 13dp.
        val pad = coreStroke * 0.5f
        if (isW) {
            val r = outer - pad
            drawCircle(tube, r, center, style = Stroke(width = coreStroke, cap = StrokeCap.Round))
        } else {
            // The square's side is twice the inset radius, so it lines up with the ring's size.
            val h = (outer - pad) * 2f
            drawRoundRect(
                color = tube,
                topLeft = Offset(center.x - h / 2f, center.y - h / 2f),
                size = Size(h, h),
                cornerRadius = CornerRadius(h * 0.26f, h * 0.26f),
                style = Stroke(width = coreStroke, cap = StrokeCap.Round, join = StrokeJoin.Round),
            )
        }
    }
}

/**
 * Line count of the gomoku board; the tap grid and the state index use it as the row width.
 */
private const val GOMOKU_SIZE = 15

@Composable
private fun GomokuBoard(
    state: GameTableState,
    onTap: (index: String) -> Unit
) {
    val lastMove = state.lastPlacement
    val winning = winningCells(state)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(WOOD_TOP, WOOD_BOTTOM)))
            .border(1.dp, WOOD_LINE.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
    ) {
        // Grid lines + star points drawn under the click grid.
        // A half-cell margin at each edge keeps every line and star point
        // on a cell centre.
        androidx.compose.foundation.Canvas(Modifier.fillMaxSize()) {
            // For example, a 300px board gives 20px cells, with lines running from 10px to 290px.
            val cell = size.width / GOMOKU_SIZE
            val strokePx = 1.dp.toPx()
            val half = cell * 0.5f
            val extent = size.width - half
            for (i in 0 until GOMOKU_SIZE) {
                // Line i sits at the centre of cell i, matching the tap grid laid on top.
                val p = half + cell * i
                drawLine(WOOD_LINE, Offset(half, p), Offset(extent, p), strokeWidth = strokePx)
                drawLine(WOOD_LINE, Offset(p, half), Offset(p, extent), strokeWidth = strokePx)
            }
            // Stars use the same (index + 0.5) * cell centres as the lines.
            GOMOKU_STARS.forEach { (row, col) ->
                drawCircle(
                    WOOD_LINE,
                    radius = cell * 0.12f,
                    center = Offset((col + 0.5f) * cell, (row + 0.5f) * cell)
                )
            }
        }

        // Tappable grid laid on top.
        Column(Modifier.fillMaxSize()) {
            repeat(GOMOKU_SIZE) { row ->
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    repeat(GOMOKU_SIZE) { col ->
                        val index = row * GOMOKU_SIZE + col
                        // index is row * 15 + col and is reported to onTap as a bare number
                        // string; the centre point at 7,7 is "112".
                        val cell = state.state.getOrNull(index) ?: '.'
                        Box(
                            Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .clickable { onTap(index.toString()) },
                            contentAlignment = Alignment.Center
                        ) {
                            if (cell != '.') {
                                // Stones reuse GoStone: "w" is white, and any other character that
                                // is not "." is black.
                                GoStone(
                                    white = cell == 'w',
                                    isLast = index == lastMove,
                                    isWinner = index in winning
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** 8×8 chess / checkers board. Tapping a square reports it through [onTap]; targets are
 *  softly highlighted. */
@Composable
private fun ClassicBoard(
    state: GameTableState,
    selected: String?,
    targets: List<String>,
    onTap: (String) -> Unit,
) {
    // Chess reads the state as FEN; any other game here takes the state characters one per square.
    val isChess = state.game == "chess"
    // Expand the board encoding into a row-major 64-char board, remembered against its inputs.
    val board = remember(state.state, isChess) {
        if (isChess) parseFen(state.state) else state.state.toList()
    }
    // Seat "b" sees the board flipped.
    val flip = state.seat == "b"
    val rounded = RoundedCornerShape(12.dp)
    Column(
        Modifier.fillMaxWidth().aspectRatio(1f)
            .clip(rounded)
            .border(1.dp, TelaColors.outline, rounded),
    ) {
        repeat(8) { ri ->
            Row(Modifier.weight(1f).fillMaxWidth()) {
                repeat(8) { ci ->
                    val r = if (flip) 7 - ri else ri
                    val c = if (flip) 7 - ci else ci
                    // With flip, screen position (0,0) maps to r=7, c=7, which is index 63 and
                    // square h1 in chess.
                    val idx = r * 8 + c
                    // Chess squares report algebraic names; for example, r=0, c=0 is "a8" and r=7,
                    // c=4 is "e1". Other games report the index from 0 to 63.
                    val sq = if (isChess) squareName(r, c) else idx.toString()
                    val piece = board.getOrNull(idx) ?: '.'
                    val isTarget = sq in targets
                    val isSelected = sq == selected
                    // Animates from 0 to 1 when a square becomes a target, raising the tint alpha
                    // from 0.18 to 0.30.
                    val pulse by animateFloatAsState(if (isTarget) 1f else 0f, label = "target")
                    // Colour uses board coordinates, so each square keeps its colour when the
                    // board is flipped; a8 at (0,0) is light.
                    val isLight = (r + c) % 2 == 0
                    val base = if (isLight) LIGHT_SQUARE else DARK_SQUARE
                    // Selection takes precedence over the target tint.
                    val bg = when {
                        isSelected -> TelaColors.violet.copy(alpha = 0.45f)
                        isTarget -> TARGET_TINT.copy(alpha = 0.18f + pulse * 0.12f)
                        else -> base
                    }
                    Box(
                        Modifier.weight(1f).fillMaxSize()
                            .background(bg)
                            .clickable { onTap(sq) },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (piece != '.') {
                            if (isChess) {
                                Text(
                                    chessGlyph(piece),
                                    color = if (piece.isUpperCase()) Color(0xFFF2F0FF) else Color(0xFF1A1030),
                                    fontSize = 30.sp,
                                )
                            } else {
                                CheckersPiece(piece)
                            }
                        } else if (isTarget) {
                            // An empty target square gets a dot; an occupied one gets only the
                            // tint.
                            Box(Modifier.size(14.dp).clip(CircleShape).background(TARGET_TINT.copy(alpha = 0.7f)))
                        }
                    }
                }
            }
        }
    }
}

// 'w'/'W' is a white piece; an upper case letter marks a king.
@Composable
private fun CheckersPiece(piece: Char) {
    // "w" or "W" is white, and everything else is dark, so "B" is a dark king.
    val white = piece == 'w' || piece == 'W'
    val king = piece.isUpperCase()
    Box(modifier = Modifier
        .fillMaxSize(0.72f)
        .clip(CircleShape)
        .background(if (white) Color(0xFFEDEBFF) else Color(0xFF3B2168))
        .border(2.dp, if (white) Color(0xFFB9B4E8) else Color(0xFF7A4FD0), CircleShape),
        contentAlignment = Alignment.Center) {
        if (king) {
            Text("★", color = if (white) Color(0xFF6C4BC4) else Color(0xFFD9C6FF), fontSize = 14.sp)
        }
    }
}

// Chess board string is FEN — upper case White, lower case Black, digits are
// empty runs.
private fun parseFen(fen: String): List<Char> {
    // Only the placement field is used; the side to move and everything after the first space are
    // ignored. Ranks are read from the top, so index 0 is a8.
    val placement = fen.substringBefore(' ')
    val out = ArrayList<Char>(64)
    for (ch in placement) {
        when {
            ch == '/' -> Unit
            // A digit adds that many empty squares; for example, "8" fills a whole rank.
            ch.isDigit() -> repeat(ch - '0') { out.add('.') }
            else -> out.add(ch)
        }
    }
    // Short input is padded with empty squares up to 64.
    while (out.size < 64) out.add('.')
    return out
}

/**
 * Column 0 is file a and row 0 is rank 8.
 */
private fun squareName(r: Int, c: Int): String = "${'a' + c}${8 - r}"

/**
 * Both colours use the same filled glyphs, and ClassicBoard takes the colour from the letter's
 * case. Unknown letters are drawn as a pawn.
 */
private fun chessGlyph(piece: Char): String = when (piece.lowercaseChar()) {
    'k' -> "♚"; 'q' -> "♛"; 'r' -> "♜"; 'b' -> "♝"; 'n' -> "♞"; else -> "♟"
}

@Composable
private fun BackArrowIcon() {
    // The auto-mirrored arrow flips in right-to-left layouts, and its description is translated.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
}
