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
import com.ixverix.vicinity.ui.components.ShogiHandTray
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.GameTableViewModel
import com.ixverix.vicinity.ui.viewmodels.gameLabelKey

private const val C4_COLS = 7
private const val C4_ROWS = 6
private const val GOMOKU_DIM = 15
private val LIGHT_SQUARE = Color(0xFF2A2F5C)
private val DARK_SQUARE = Color(0xFF161A3C)
private val TARGET_TINT = Color(0xFF6FE0A8)
private val WOOD_TOP = Color(0xFFC98A4B)
private val WOOD_BOTTOM = Color(0xFF9A6531)
private val WOOD_LINE = Color(0xFF2E1C0C)
private val WIN_TINT = Color(0xFF6FE0A8)
/**
 * Zero-based points on the 15-line grid; 7 is the centre, since (15 - 1) / 2 = 7.
 */
private val GOMOKU_STARS = listOf(3 to 3, 3 to 11, 11 to 3, 11 to 11, 7 to 7)
private val C4_BOARD_TOP = Color(0xFF2A55C8)
private val C4_BOARD_BOTTOM = Color(0xFF15307A)
private val C4_HOLE = Color(0xFF080C20)
private val C4_RED = Color(0xFFE8434F)
private val C4_GOLD = Color(0xFFF5C33B)
private val NEON_CYAN = Color(0xFF22E7FF)
private val NEON_MAGENTA = Color(0xFFFF3DCB)
private val GLOW_GRID = Color(0xFF6C4BC4)

@Composable
fun GameTableScreen(
    viewModel: GameTableViewModel,
    callViewModel: CallViewModel,
    onBack: () -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val call by callViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    var micDialogVisible by remember { mutableStateOf(false) }
    var micDenied by remember { mutableStateOf(false) }    // system permanently denied earlier
    val micLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) callViewModel.start() else {
            // If the system rationale isn't suggested, the user chose "don't ask again".
            val activity = context as? android.app.Activity
            // A context that is not an Activity leaves micDenied false, so the dialog then offers
            // to ask again rather than treating the denial as permanent.
            micDenied = activity != null && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.RECORD_AUDIO
            )
            micDialogVisible = true
        }
    }
    // Open voice: if mic is already granted, connect straight away.
    LaunchedEffect(Unit) {
        // Checked once, on first composition only. Without a grant, nothing starts until the voice
        // button is tapped, so no permission prompt appears on entry.
        val granted = androidx.core.content.ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) callViewModel.start()
    }
    // Voice is always left when this screen leaves composition, whether it was started here, from
    // the button, or after the permission prompt.
    DisposableEffect(Unit) { onDispose { callViewModel.leave() } }

    Column(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        val ts = state.table
        // Header -----------------------------------------------------------
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) { BackArrowIcon() }
            Column(Modifier.weight(1f)) {
                // Falls back to the chess label until the table arrives.
                Text(
                    t(gameLabelKey(ts?.game ?: "chess")), color = TelaColors.textPrimary,
                    fontSize = 18.sp, fontWeight = FontWeight.Bold,
                )
                Text(
                    when {
                        // The table is null until it loads.
                        ts == null -> "Loading…"
                        ts.isSpectator -> "Watching"
                        else -> String.format(t("game.youPlaySide"), sideLabel(ts.game, ts.seat))
                    },
                    color = TelaColors.textFaint, fontSize = 12.sp,
                )
            }
            // Voice toggle (mute state + participant count).
            com.ixverix.vicinity.ui.components.VoiceButton(
                signalingConnected = call.signalingConnected,
                muted = call.muted,
                participantCount = call.participants.size,
                onClick = {
                    val granted = androidx.core.content.ContextCompat.checkSelfPermission(
                        context, Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                    if (call.signalingConnected) callViewModel.toggleMute()
                    else if (granted) callViewModel.start()
                    else micLauncher.launch(Manifest.permission.RECORD_AUDIO)
                },
            )
            Spacer(Modifier.width(8.dp))
        }

        // Loading is checked before "gone", so a null table during loading shows the spinner
        // rather than the gone message.
        if (state.loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = TelaColors.violet)
            }
            // Only the rest of this Column is skipped. The promotion and mic dialogs below sit
            // outside it and can still show while loading.
            return@Column
        }
        if (state.gone || ts == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("This table is gone.", color = TelaColors.textSecondary,
                    modifier = Modifier.padding(24.dp))
            }
            // A null table with loading false is treated the same as a table that is gone.
            return@Column
        }

        // Top player bar.
        PlayerBar(ts, true)

        // Captured pieces held by the opponent (shogi), not interactive.
        if (ts.game == "shogi") {
            val forWhite = ts.seat == "b"
            // The pair is ordered with the hand of seat "b" second; whoever sits in "b" sees the
            // first hand as the opponent's. This must stay the mirror of the choice for the lower
            // tray.
            val opponentHand = if (forWhite) ts.shogiHands.first else ts.shogiHands.second
            ShogiHandTray(
                hand = opponentHand,
                canInteract = false,
                selectedDrop = state.selected,
                myTurn = false,
                onPick = {},
            )
        }

        // Board -------------------------------------------------------------
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            GameBoard(
                ts = ts,
                selected = state.selected,
                targets = state.targets,
                hints = state.hints,
                onTap = viewModel::tapSquare,
            )
        }

        // Your captured pieces to drop (shogi).
        if (ts.game == "shogi") {
            // The mirror of the upper tray: seat "b" owns the second hand and every other seat
            // owns the first. Swapping one without the other shows the same hand twice.
            val myHand = if (ts.seat == "b") ts.shogiHands.second else ts.shogiHands.first
            // Spectators get a read-only tray. Drops are offered only on your own turn and never
            // after the game ends.
            ShogiHandTray(
                hand = myHand,
                canInteract = !ts.isSpectator,
                selectedDrop = state.selected,
                myTurn = ts.yourTurn && !ts.isOver,
                onPick = viewModel::selectHandPiece,
            )
        }

        PlayerBar(ts, false)
        ScoreStrip(ts)
        StatusStrip(ts, state.secondsLeft)
        // Tapping the message clears it.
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
                // Only the newest 24 moves are shown; with 30 moves, moves 7 to 30 appear.
                ts.moves.takeLast(24).forEach { m ->
                    Text(m, color = TelaColors.textFaint, fontSize = 12.sp)
                }
            }
        }

        // Takes up the leftover height so that the pass button and action bar stay at the bottom.
        Spacer(Modifier.weight(1f))

        // Pass + the action bar (resign / draw for players).
        if (!ts.isSpectator && !ts.isOver) {
            if (ts.canPass) {
                SecondaryButton(
                    t("game.pass"),
                    onClick = viewModel::pass,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
            }
            ActionBar(
                state = ts,
                userId = viewModel.userId,
                onResign = viewModel::resign,
                onOfferDraw = { viewModel.offerDraw(false) },
                onOfferDrawFlagged = { viewModel.offerDraw(true) },
            )
        }
    }

    // Declared outside the Column, so it is not affected by the early returns for loading or a
    // gone table.
    if (state.pendingPromotion != null) {
        PromotionDialog(
            onPromote = { viewModel.resolvePromotion(true) },
            onKeep = { viewModel.resolvePromotion(false) },
            onCancel = viewModel::cancelPromotion,
        )
    }

    if (micDialogVisible) {
        com.ixverix.vicinity.ui.components.MicPermissionDialog(
            permanentlyDenied = micDenied,
            onContinue = {
                micDialogVisible = false
                micLauncher.launch(Manifest.permission.RECORD_AUDIO)
            },
            onCancel = { micDialogVisible = false },
        )
    }
}
