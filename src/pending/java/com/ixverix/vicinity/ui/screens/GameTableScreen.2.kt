package com.ixverix.vicinity.ui.screens

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.PlatformBadge
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallUiState
import com.ixverix.vicinity.ui.viewmodels.CallViewModel

// The table's player bar, its status strip, and the handlers for the microphone
// permission and its prompt.
// Members used here but declared elsewhere in this file:
//   @Composable private fun sideLabel(s: String, s1: String): String
//   private fun seatColor(game: String, side: String): Color

// Starts the call or toggles mute once the microphone permission is granted; otherwise asks for it.
private fun onMicTapped(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    model: CallViewModel,
    callState: State<CallUiState>,
) {
    if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") ==
        PackageManager.PERMISSION_GRANTED
    ) {
        // With the permission granted, the first tap starts the call and later taps toggle mute.
        if (!callState.value.started) model.start() else model.toggleMute()
    } else {
        // Asking for the permission doesn't start the call here.
        launcher.launch("android.permission.RECORD_AUDIO")
    }
}

// Closes the microphone prompt and requests the permission.
private fun onMicPromptConfirmed(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    showPrompt: MutableState<Boolean>,
) {
    // The prompt is hidden before the system permission dialog is requested.
    showPrompt.value = false
    launcher.launch("android.permission.RECORD_AUDIO")
}

@Composable
private fun PlayerBar(state: GameTableState, mine: Boolean) {
    // Host fields are chosen when the seat is "b" and the bar is mine, or when the seat is
    // anything else and it isn't; the host always plays side "w".
    val isHost = (state.seat == "b") == mine
    val name =
        if (isHost) state.hostName else state.guestName.ifBlank { "Waiting…" }
    val avatar = if (isHost) state.hostAvatarStyle else state.guestAvatarStyle
    val seed = if (isHost) state.hostAvatarSeed else state.guestAvatarSeed
    val platform = if (isHost) state.hostPlatform else state.guestPlatform
    val side = if (isHost) "w" else "b"
    // A game that is over or not "live" highlights neither player, even if turn still names a
    // side.
    val onTurn = state.turn == side && !state.isOver && state.status == "live"
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(seed = seed, styleId = avatar, size = 28.dp)
        Spacer(Modifier.width(8.dp))
        Text(
            name,
            color = if (onTurn) TelaColors.textPrimary else TelaColors.textSecondary,
            fontSize = 14.sp,
            fontWeight = if (onTurn) FontWeight.Bold else FontWeight.Normal,
        )
        PlatformBadge(platform, size = 13.dp, modifier = Modifier.padding(start = 5.dp))
        Spacer(Modifier.width(8.dp))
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
    // Order matters: a finished game wins over everything, and the "again", "pass" and "dice"
    // chains must come before the generic checkers chain check.
    val text = when {
        state.isOver -> {
            val won = state.winner
            val headline = when {
                // An empty winner means a draw and is checked before the seat comparison.
                won.isEmpty() -> "Draw"
                won == state.seat -> "You won"
                // Only spectators get the winning side's label; for a seated player any other
                // winner is a loss.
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
        state.inCheck && state.yourTurn -> "You're in check"
        state.yourTurn && state.game == "connect4" ->
            "${t("game.yourMoveDrop")} · ${secondsLeft}s"
        state.yourTurn && state.isPlacement -> "${t("game.yourMoveTap")} · ${secondsLeft}s"
        state.yourTurn -> "Your move · ${secondsLeft}s"
        state.isSpectator -> "Watching · ${secondsLeft}s on the clock"
        else -> "Their move · ${secondsLeft}s"
    }
    // The range 1..10 leaves out 0, so an expired clock isn't shown red; at 10s it turns red, at
    // 11s it stays violet.
    val urgent = !state.isOver && state.yourTurn && secondsLeft in 1..10
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        color = when {
            state.isOver -> TelaColors.textPrimary
            // Checked before yourTurn so the warning colour overrides the normal turn colour.
            urgent -> TelaColors.danger
            state.yourTurn -> TelaColors.violetSoft
            else -> TelaColors.textFaint
        },
        fontSize = 13.sp,
        fontWeight = if (state.yourTurn || state.isOver) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}
