/*
 * Shows a Rogue Cards table from the game's view model next to a table voice call from the call
 * view model: a header with back, title, a subtitle and a voice button, then a spinner, the lobby,
 * the round, or a "table gone" message. The voice button asks for the microphone permission before
 * it starts the call, and a denial opens an explanation dialog that can ask again. Play, draw,
 * pass and deal pass from the round view to the view model as callbacks. A pickingColorFor value
 * of 0 or more shows the colour picker dialog until a colour is chosen or the pick is cancelled.
 * logLine turns each log entry into a sentence in the table's words.
 */
package com.ixverix.vicinity.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.RogueLogEntry
import com.ixverix.vicinity.data.RogueTable
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.GameButton
import com.ixverix.vicinity.ui.components.MicPermissionDialog
import com.ixverix.vicinity.ui.components.RogueCard
import com.ixverix.vicinity.ui.components.RogueCardBack
import com.ixverix.vicinity.ui.components.RogueCardFace
import com.ixverix.vicinity.ui.components.VoiceButton
import com.ixverix.vicinity.ui.components.rogueCardMark
import com.ixverix.vicinity.ui.components.rogueSuitColor
import com.ixverix.vicinity.ui.components.rogueSuitKey
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.RogueViewModel

/**
 * A Rogue Cards table: the header with the table voice, then the lobby until the host deals, or
 * the game (piles, whose turn, your hand, the log, the round's winner). A wild card opens the
 * colour picker over the table.
 */
@Composable
fun RogueScreen(viewModel: RogueViewModel, callViewModel: CallViewModel, onLeave: () -> Unit) {
    // Two flows drive the screen: the game state and the call state, each collected with the
    // lifecycle.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val call by callViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    var micDialog by remember { mutableStateOf(false) }
    // The permission result starts the call when granted; a refusal opens the microphone dialog.
    val micLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) callViewModel.start() else micDialog = true
    }
    // The voice ends with the screen.
    DisposableEffect(Unit) { onDispose { callViewModel.hangUp() } }
    val table = state.table

    Column(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back only calls onLeave; this screen does not tell the view model itself to leave.
            IconButton(onClick = onLeave) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
            }
            Column(Modifier.weight(1f)) {
                Text(t("rogue.title"), color = TelaColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // Empty while the table is missing; a hint in the lobby; the seated count during
                // play.
                val subtitle = when {
                    table == null -> ""
                    table.phase == "lobby" -> t("rogue.lobbyHint")
                    else -> String.format(t("rogue.playersSeated"), table.players.size)
                }
                Text(subtitle, color = TelaColors.textFaint, fontSize = 12.sp)
            }
            // The toggle asks for the permission when it is missing, leaving the result to the
            // launcher. With the permission, it starts the call if it has not started yet and
            // otherwise toggles mute.
            VoiceButton(
                connected = call.signalingConnected,
                muted = call.muted,
                peers = call.participants.size,
                onToggle = {
                    val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                    if (!granted) micLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    else if (!call.started) callViewModel.start() else callViewModel.toggleMute()
                },
            )
            Spacer(Modifier.width(8.dp))
        }
        // Tapping anywhere on the error line clears it through the view model.
        state.error?.let {
            Text(
                it,
                color = TelaColors.danger,
                fontSize = 13.sp,
                modifier = Modifier.fillMaxWidth().clickable { viewModel.clearError() }.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
        when {
            // Loading takes precedence: the spinner replaces any table content.
            state.loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = TelaColors.cardPink)
            }
            // A table that is present and not gone shows the lobby or the round; every other case,
            // after loading, shows the gone message.
            !state.gone && table != null ->
                if (table.phase == "lobby") RogueLobby(table, state.busy, viewModel::deal)
                else RogueGame(table, state.busy, viewModel::play, viewModel::draw, viewModel::pass, viewModel::deal)
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(t("rogue.tableGone"), color = TelaColors.textSecondary, fontSize = 15.sp)
            }
        }
    }

    // The picker is a dialog outside the column, so it covers the whole table while a wild card
    // waits for its colour.
    if (state.pickingColorFor >= 0) {
        RogueColorPicker(onCancel = viewModel::cancelColorPick, onChoose = viewModel::chooseColor)
    }
    if (micDialog) {
        // Always passed as not permanently denied; Retry closes the dialog and asks for the
        // permission again.
        MicPermissionDialog(
            permanentlyDenied = false,
            onRetry = {
                micDialog = false
                micLauncher.launch(Manifest.permission.RECORD_AUDIO)
            },
            onDismiss = { micDialog = false },
        )
    }
}

/** The seats before the first deal, and the host's deal button. */
@Composable
private fun RogueLobby(table: RogueTable, busy: Boolean, onDeal: () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            String.format(t("rogue.atTheTable"), table.players.size, table.maxPlayers),
            color = TelaColors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // No row is highlighted in the lobby, and only the host's row carries a note.
        table.players.forEach { p ->
            PlayerLine(
                name = if (p.you) String.format(t("rogue.youLabel"), p.nickname) else p.nickname,
                style = p.avatarStyle,
                seed = p.avatarSeed,
                note = if (p.id == table.hostId) t("rogue.host") else "",
                active = false,
            )
        }
        if (table.isHost) {
            // Only the host can deal, and only when the table can start and nothing is in flight;
            // the hint gives the minimum number of players.
            GameButton(t("rogue.deal"), onClick = onDeal, modifier = Modifier.fillMaxWidth(), enabled = table.canStart && !busy, accent = TelaColors.cardPink)
            if (!table.canStart) {
                Text(String.format(t("rogue.needPlayers"), table.minPlayers), color = TelaColors.textFaint, fontSize = 12.sp)
            }
        } else {
            Text(t("rogue.waitingForHost"), color = TelaColors.textFaint, fontSize = 13.sp)
        }
        Text(t("rogue.voiceHint"), color = TelaColors.textFaint, fontSize = 12.sp)
    }
}

/** The round in play: seats, piles, whose turn, your hand and the play log. */
@Composable
private fun RogueGame(
    table: RogueTable,
    busy: Boolean,
    onPlay: (Int) -> Unit,
    onDraw: () -> Unit,
    onPass: () -> Unit,
    onDeal: () -> Unit,
) {
    // nameOf looks up the nickname and falls back to the generic name, so log lines and the turn
    // text never show a raw id.
    val names = remember(table.players) { table.players.associate { it.id to it.nickname } }
    val someone = t("rogue.someone")
    val nameOf: (String) -> String = { id -> names[id] ?: someone }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each row shows the player's remaining cards and is highlighted when the server marks the
        // player active.
        table.players.forEach { p ->
            PlayerLine(
                name = if (p.you) String.format(t("rogue.youLabel"), p.nickname) else p.nickname,
                style = p.avatarStyle,
                seed = p.avatarSeed,
                note = String.format(t("rogue.cardsLeft"), p.cards),
                active = p.active,
            )
        }
        // A non-empty winner replaces the piles and the hand with the result and the standings;
        // the log below still shows.
        if (table.winner.isNotEmpty()) {
            // Compares the winner with your own player to choose between the "you won" text and
            // the named winner.
            val me = table.players.firstOrNull { it.you }
            Text(
                if (me != null && me.id == table.winner) t("rogue.youWon") else String.format(t("rogue.playerWon"), nameOf(table.winner)),
                color = TelaColors.cardPink,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(t("rogue.standings"), color = TelaColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // Standings are ordered by wins, most first.
            table.players.sortedByDescending { it.wins }.forEach { p ->
                Text("${p.nickname} · ${p.wins}", color = TelaColors.textSecondary, fontSize = 13.sp)
            }
            // Only the host can deal the next round; everyone else sees a waiting line.
            if (table.isHost) GameButton(t("rogue.dealAgain"), onClick = onDeal, modifier = Modifier.fillMaxWidth(), enabled = !busy, accent = TelaColors.cardPink)
            else Text(t("rogue.waitingForDeal"), color = TelaColors.textFaint, fontSize = 13.sp)
        } else {
            // The piles: the top card with the colour in play, and the draw pile.
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                if (table.top.isNotEmpty()) RogueCardFace(table.top)
                // The draw pile is tappable only on your turn, before you have drawn, and while
                // nothing is in flight; otherwise it gets no handler.
                RogueCardBack(onClick = if (table.yourTurn && !table.drew && !busy) onDraw else null)
                // The colour dot appears only when the colour in play maps to a suit colour.
                rogueSuitColor(table.color)?.let { c ->
                    Box(Modifier.size(18.dp).clip(CircleShape).background(c))
                }
            }
            // A pending stack on your turn takes precedence over the plain turn text: type "F"
            // shows the four-stack message and any other type the two-stack one. For example,
            // pending 4 with type "F" shows the four-stack text with 4.
            val turn = when {
                table.yourTurn && table.pending > 0 && table.pendingType == "F" -> String.format(t("rogue.stackFour"), table.pending)
                table.yourTurn && table.pending > 0 -> String.format(t("rogue.stackTwo"), table.pending)
                table.yourTurn -> t("rogue.yourTurn")
                else -> String.format(t("rogue.waitingFor"), nameOf(table.turnId))
            }
            Text(turn, color = if (table.yourTurn) TelaColors.cardPink else TelaColors.textFaint, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // After a draw the card can be played, or kept with a pass.
            if (table.yourTurn && table.drew) {
                Text(t("rogue.playOrPass"), color = TelaColors.textSecondary, fontSize = 13.sp)
                GameButton(t("rogue.keepAndPass"), onClick = onPass, enabled = !busy, accent = TelaColors.cardPink)
            }
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Playable cards are lifted and tappable, and the rest are dimmed. onPlay receives
                // the card's index in the hand, which is what table.legal lists.
                table.hand.forEachIndexed { i, code ->
                    val playable = table.yourTurn && i in table.legal && !busy
                    RogueCardFace(code, lifted = playable, dimmed = !playable, onClick = if (playable) ({ onPlay(i) }) else null)
                }
            }
        }
        // The eight latest entries, newest on top, each turned into words by logLine.
        table.log.takeLast(8).reversed().forEach { e ->
            Text(logLine(e, nameOf), color = TelaColors.textFaint, fontSize = 12.sp)
        }
    }
}

/**
 * One player row: avatar, name and an optional note, where an empty note draws nothing; an active
 * row takes a pink tint and border.
 */
@Composable
private fun PlayerLine(name: String, style: String, seed: String, note: String, active: Boolean) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(if (active) TelaColors.cardPink.copy(alpha = 0.12f) else TelaColors.surface)
            .border(1.dp, if (active) TelaColors.cardPink else TelaColors.outline, RoundedCornerShape(14.dp))
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(seed, style, 30.dp)
        Spacer(Modifier.width(10.dp))
        Text(name, color = TelaColors.textPrimary, fontSize = 14.sp, modifier = Modifier.weight(1f))
        if (note.isNotEmpty()) Text(note, color = TelaColors.textFaint, fontSize = 12.sp)
    }
}

/** One line of the play log, in the table's words. */
@Composable
private fun logLine(e: RogueLogEntry, nameOf: (String) -> String): String {
    val who = nameOf(e.actor)
    // Each known kind fills its own template. "play" with an empty card leaves the card mark
    // blank, "order" joins every name in the new order, "reshuffle" names nobody, and an unknown
    // kind shows the name and the raw kind.
    return when (e.kind) {
        "play" -> String.format(t("rogue.logPlayed"), who, if (e.card.isNotEmpty()) rogueCardMark(e.card) else "")
        "color" -> String.format(t("rogue.logColor"), who, t(rogueSuitKey(e.color)))
        "draw" -> String.format(t("rogue.logDrew"), who, e.count)
        "skip" -> String.format(t("rogue.logSkipped"), who)
        "reverse" -> String.format(t("rogue.logReversed"), who)
        "shuffle" -> String.format(t("rogue.logShuffled"), who)
        "order" -> String.format(t("rogue.logNewOrder"), e.order.joinToString(", ") { nameOf(it) })
        "last" -> String.format(t("rogue.logLastCard"), who)
        "win" -> String.format(t("rogue.logWin"), who)
        "leave" -> String.format(t("rogue.logLeft"), who)
        "reshuffle" -> t("rogue.logReshuffle")
        else -> "$who · ${e.kind}"
    }
}

/** The colour a wild card asks for. */
@Composable
private fun RogueColorPicker(onCancel: () -> Unit, onChoose: (String) -> Unit) {
    // Tapping outside or pressing back cancels, the same as the cancel button. There is no confirm
    // button: choosing a suit is the confirmation.
    AlertDialog(
        onDismissRequest = onCancel,
        containerColor = TelaColors.surfaceHigh,
        title = { Text(t("rogue.pickColor"), color = TelaColors.textPrimary) },
        text = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One button per suit in RogueCard.SUITS, tinted with that suit's colour, or
                // violet when the suit has no colour.
                RogueCard.SUITS.forEach { suit ->
                    GameButton(t(rogueSuitKey(suit)), onClick = { onChoose(suit) }, accent = rogueSuitColor(suit) ?: TelaColors.violetSoft)
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onCancel) { Text(t("poker.cancel")) } },
    )
}
