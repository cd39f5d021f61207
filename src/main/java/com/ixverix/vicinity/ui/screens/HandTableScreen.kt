/*
 * Shows a hand-game table from the view model's state: a header with back, title and seat count,
 * then a spinner, a "table gone" message, the lobby or the play view, chosen from the loading and
 * gone flags and the table's phase. HandLobby and HandPlay each get the current table snapshot and
 * the busy flag. They send every move back through the view model (sit, start, act), so the screen
 * itself keeps only short-lived choices: the card waiting for a suit or an end, the cards picked
 * to pass, and the reaction bar toggle. HandCard draws every card or tile, both in the middle of
 * the table and in your hand. Chat and flying reactions come from the view model's chat object and
 * are drawn over the main column inside the outer Box.
 */
package com.ixverix.vicinity.ui.screens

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.ReactionBar
import app.ui.compose.ReactionOverlay
import app.ui.compose.TableReactionButton
import app.vicinity.ui.HandViewModel
import com.ixverix.vicinity.data.HandTable
import com.ixverix.vicinity.data.cardIsRed
import com.ixverix.vicinity.data.cardRank
import com.ixverix.vicinity.data.cardSuitGlyph
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.GameButton
import com.ixverix.vicinity.ui.components.TableChatButton
import com.ixverix.vicinity.ui.components.TableChatPanel
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.gameLabelKey
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Shared accent for the turn highlight, playable card borders and the action buttons throughout
 * this screen.
 */
private val HAND_ACCENT = TelaColors.cardTeal

/**
 * A hand-game table (dominoes, hearts, spades, crazy eights): seats and the host's start in the
 * lobby, then the table (the pile, the trick or the line of tiles), whose turn, your hand and the
 * log, with the table chat and reactions.
 */
@Composable
fun HandTableScreen(viewModel: HandViewModel, kind: String, onBack: () -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val chatState by viewModel.chat.chatState.collectAsStateWithLifecycle()
    val flying by viewModel.chat.reactions.collectAsStateWithLifecycle()
    // Local only: the reaction button flips it, picking a reaction closes it, and the bar stays
    // hidden while the chat panel is open.
    var reactionsOpen by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Null before the table has loaded or after it is gone; the branches below check for it before
    // anything reads it.
    val table = state.table

    Box(Modifier.fillMaxSize().background(TelaColors.ink)) {
        Column(Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One tap leaves the table through the view model and then navigates back.
                IconButton(onClick = {
                    viewModel.leave()
                    onBack()
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
                }
                Column(Modifier.weight(1f)) {
                    // ifEmpty turns a blank server kind into null, so the title falls back to the
                    // kind the screen was opened with, both before the table loads and when the
                    // table carries "".
                    Text(t(gameLabelKey(table?.kind?.ifEmpty { null } ?: kind)), color = TelaColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    if (table != null) {
                        // Counts only non-empty seat ids; for example, seats ["a", "", "b", ""]
                        // with maxPlayers 4 format as 2 of 4.
                        Text(
                            String.format(t("hand.seated"), table.seats.count { it.isNotEmpty() }, table.maxPlayers),
                            color = TelaColors.textFaint,
                            fontSize = 12.sp,
                        )
                    }
                }
                TableReactionButton(isOpen = reactionsOpen, onClick = { reactionsOpen = !reactionsOpen })
                // The chat button shows the chat state's unread count and opens or closes the
                // panel through the chat object.
                TableChatButton(unread = chatState.unread, onClick = viewModel.chat::toggleOpen)
            }
            // The error line sits above whichever content branch follows; it adds to that content
            // and does not replace it.
            state.error?.let {
                Text(it, color = TelaColors.danger, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
            when {
                // The order of these branches matters: loading wins, then a gone or missing table.
                // This lets the later branches use table as non-null.
                state.loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = HAND_ACCENT)
                }
                state.gone || table == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(t("hand.tableGone"), color = TelaColors.textSecondary, fontSize = 15.sp)
                }
                // Only the "lobby" phase shows the seats; every other phase falls through to the
                // play view.
                table.phase == "lobby" -> HandLobby(table, state.busy, onSit = viewModel::sit, onStart = viewModel::start)
                else -> HandPlay(table, state.busy, viewModel)
            }
        }
        // Composed after the column, so the flying reactions are drawn over the table; each one is
        // removed through the chat object when it lands.
        ReactionOverlay(flying = flying, onLanded = viewModel.chat::removeReaction, modifier = Modifier.fillMaxSize())
        // The reaction bar and the chat panel both anchor at the bottom centre, so the bar shows
        // only while the chat is closed.
        if (reactionsOpen && !chatState.open) {
            // onPick launches the send and closes the bar at once, without waiting for the send to
            // finish; onIdle does nothing.
            ReactionBar(
                onPick = {
                    scope.launch { viewModel.chat.sendReaction(it) }
                    reactionsOpen = false
                },
                onIdle = {},
                modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 10.dp),
            )
        }
        // Composed last, so the open chat panel covers the overlay and the table beneath it.
        if (chatState.open) {
            TableChatPanel(
                state = chatState,
                onSend = { text -> scope.launch { viewModel.chat.sendMessage(text) } },
                onClose = viewModel.chat::toggleOpen,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/** The four seats, each taken or free to sit in, and the host's start. */
@Composable
private fun HandLobby(table: HandTable, busy: Boolean, onSit: (Int) -> Unit, onStart: () -> Unit) {
    // Rebuilt only when the players list changes. A seat id with no matching player, such as an
    // empty seat, looks up as null and is shown as free.
    val byId = remember(table.players) { table.players.associateBy { it.id } }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The seat's index i is what onSit receives; the label shows it counted from 1.
        table.seats.forEachIndexed { i, id ->
            val p = byId[id]
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(TelaColors.surface)
                    .border(1.dp, TelaColors.outline, RoundedCornerShape(14.dp)).padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(String.format(t("hand.seat"), i + 1), color = TelaColors.textFaint, fontSize = 12.sp, modifier = Modifier.width(64.dp))
                // A seat is shown as taken, as free with a take-seat button (disabled while busy)
                // when the table allows sitting, or as plainly empty.
                if (p != null) {
                    Avatar(p.avatarSeed, p.avatarStyle, 28.dp)
                    Spacer(Modifier.width(8.dp))
                    Text(if (p.you) String.format(t("rogue.youLabel"), p.nickname) else p.nickname, color = TelaColors.textPrimary, fontSize = 14.sp)
                } else if (table.canSit) {
                    GameButton(t("hand.takeSeat"), onClick = { onSit(i) }, enabled = !busy, accent = HAND_ACCENT)
                } else {
                    Text(t("hand.emptySeat"), color = TelaColors.textFaint, fontSize = 13.sp)
                }
            }
        }
        // Only the host sees the start button, enabled when the table can start and nothing is in
        // flight; the seats-needed hint shows while it cannot start.
        if (table.isHost) {
            GameButton(t("hand.start"), onClick = onStart, modifier = Modifier.fillMaxWidth(), enabled = table.canStart && !busy, accent = HAND_ACCENT)
            if (!table.canStart) Text(t("hand.seatsNeeded"), color = TelaColors.textFaint, fontSize = 12.sp)
        } else {
            Text(t("game.waitingForHost"), color = TelaColors.textFaint, fontSize = 13.sp)
        }
    }
}

/** The hand in play. */
@Composable
private fun HandPlay(table: HandTable, busy: Boolean, viewModel: HandViewModel) {
    // Maps player ids to nicknames for the winner, the turn line and the log; ids not found fall
    // back to a generic name or to "".
    val names = remember(table.players) { table.players.associate { it.id to it.nickname } }
    // The card waiting for a suit (an eight) or an end of the line (a domino), else -1.
    var pickingFor by remember { mutableIntStateOf(-1) }
    // Cards picked to pass, in the pass stage.
    var passing by remember { mutableStateOf(emptyList<Int>()) }
    // An empty turn never counts as yours, and a non-empty one counts only when the player flagged
    // as you has that id.
    val myTurn = table.turn.isNotEmpty() && table.players.any { it.you && it.id == table.turn }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each player's row is highlighted when their id holds the turn. It shows the card count
        // from table.counts, else p.cards, and the score from table.scores, else p.wins; for
        // example, counts {a: 5}, no score entry and wins 2 show "5 · 2".
        table.players.forEach { p ->
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                    .background(if (p.id == table.turn) HAND_ACCENT.copy(alpha = 0.12f) else TelaColors.surface)
                    .border(1.dp, if (p.id == table.turn) HAND_ACCENT else TelaColors.outline, RoundedCornerShape(14.dp))
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Avatar(p.avatarSeed, p.avatarStyle, 28.dp)
                Spacer(Modifier.width(8.dp))
                Text(if (p.you) String.format(t("rogue.youLabel"), p.nickname) else p.nickname, color = TelaColors.textPrimary, fontSize = 14.sp, modifier = Modifier.weight(1f))
                Text("${table.counts[p.id] ?: p.cards} · ${table.scores[p.id] ?: p.wins}", color = TelaColors.textFaint, fontSize = 12.sp)
            }
        }
        // A non-empty winner shows the banner; the host's play-again button calls the same start
        // used in the lobby.
        if (table.winner.isNotEmpty()) {
            Text(String.format(t("hand.won"), names[table.winner] ?: t("rogue.someone")), color = HAND_ACCENT, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (table.isHost) GameButton(t("game.playAgain"), onClick = viewModel::start, modifier = Modifier.fillMaxWidth(), enabled = !busy, accent = HAND_ACCENT)
        }
        // The middle of the table: the pile's top card, the trick, or the line of tiles.
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // All three sources go into one row and none can be tapped; only the ones the server
            // filled for this kind of game draw anything.
            if (table.top.isNotEmpty()) HandCard(table.top, playable = false)
            table.trick.forEach { HandCard(it.card, playable = false) }
            table.layout.forEach { HandCard(it, playable = false) }
        }
        Text(
            if (myTurn) t("hand.yourTurn") else String.format(t("hand.waitingFor"), names[table.turn] ?: t("rogue.someone")),
            color = if (myTurn) HAND_ACCENT else TelaColors.textFaint,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Your hand; a legal card is played at a tap, unless it first needs a suit or an end.
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Actions carry the card's index in table.you and not its code: table.legal and each
            // move's index refer to these positions.
            table.you.forEachIndexed { i, card ->
                val playable = !busy && (table.stage == "pass" || (myTurn && i in table.legal))
                // A card is drawn raised while it is picked to pass or is the one waiting in the
                // picker.
                HandCard(card, playable = playable, raised = i in passing || i == pickingFor) {
                    when {
                        // Tapping toggles the index in the pass list, so picking 0, 2 and 5 and
                        // then 2 again leaves [0, 5]. No limit is enforced here: the pass button
                        // appears only at exactly three.
                        table.stage == "pass" -> passing = if (i in passing) passing - i else passing + i
                        // The pass stage is checked first. In eights, an eight opens the suit
                        // picker instead of playing.
                        table.kind == "eights" && cardRank(card) == "8" -> pickingFor = i
                        // A domino whose move lists more than one side opens the end picker. One
                        // side, or no move entry for the index, falls through to a direct play.
                        table.kind == "dominoes" && (table.moves.firstOrNull { it.index == i }?.sides?.size ?: 0) > 1 -> pickingFor = i
                        else -> {
                            // Another card played closes an open picker, so a later pick can't play a stale index.
                            pickingFor = -1
                            // The choice is the move's only side when it has one; for example,
                            // sides ["right"] send "right". Otherwise "" is sent.
                            viewModel.act("play", card = i, choice = table.moves.firstOrNull { it.index == i }?.sides?.firstOrNull() ?: "")
                        }
                    }
                }
            }
        }
        // Sends the stored index with the suit letter. cardSuitGlyph is given a built eight of
        // that suit only to get the suit's glyph for the button.
        if (pickingFor >= 0 && table.kind == "eights") {
            Text(t("hand.pickSuit"), color = TelaColors.textSecondary, fontSize = 13.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("s", "h", "d", "c").forEach { suit ->
                    GameButton(cardSuitGlyph("8$suit"), onClick = {
                        viewModel.act("play", card = pickingFor, suit = suit)
                        pickingFor = -1
                    })
                }
            }
        }
        // Sends the stored domino index with "left" or "right" as the choice, then closes the
        // picker.
        if (pickingFor >= 0 && table.kind == "dominoes") {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                GameButton(t("hand.leftEnd"), onClick = {
                    viewModel.act("play", card = pickingFor, choice = "left")
                    pickingFor = -1
                })
                GameButton(t("hand.rightEnd"), onClick = {
                    viewModel.act("play", card = pickingFor, choice = "right")
                    pickingFor = -1
                })
            }
        }
        // Sends the three picked indices and clears the list, so that the next pass stage starts
        // empty.
        if (table.stage == "pass" && passing.size == 3) {
            GameButton(t("hand.passCards"), onClick = {
                viewModel.act("pass", cards = passing)
                passing = emptyList()
            }, enabled = !busy, accent = HAND_ACCENT)
        }
        // Shown only on your turn in the bid stage; each button sends its number, 0 to 13, as the
        // target.
        if (table.stage == "bid" && myTurn) {
            Text(t("hand.bid"), color = TelaColors.textSecondary, fontSize = 13.sp)
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                (0..13).forEach { n -> GameButton("$n", onClick = { viewModel.act("bid", target = n) }, enabled = !busy, accent = HAND_ACCENT) }
            }
        }
        // Both buttons need your turn plus the server's canDraw or canPass flag.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (myTurn && table.canDraw) GameButton(t("hand.draw"), onClick = { viewModel.act("draw") }, enabled = !busy, accent = HAND_ACCENT)
            if (myTurn && table.canPass) GameButton(t("hand.passTurn"), onClick = { viewModel.act("pass") }, enabled = !busy, accent = HAND_ACCENT)
        }
        // The eight latest entries, newest on top; trim drops the edge spaces left when the
        // actor's name or the suit glyph is empty.
        table.log.takeLast(8).reversed().forEach { e ->
            // After an eight, the suit called is what the next player follows.
            Text("${names[e.actor] ?: ""} · ${e.kind} ${e.piece} ${cardSuitGlyph(e.suit)}".trim(), color = TelaColors.textFaint, fontSize = 12.sp)
        }
    }
}

/** One card or tile: a playing card shows its rank and suit, a domino its two ends. */
@Composable
private fun HandCard(card: String, playable: Boolean, raised: Boolean = false, onClick: (() -> Unit)? = null) {
    // An empty glyph marks a code that is not a playing card, such as a domino, and the raw code
    // is then shown as it stands. Otherwise the rank and the glyph are shown.
    val glyph = cardSuitGlyph(card)
    // A raised card drops its 8dp top padding, so it sits higher than its neighbours in the row.
    // The click is attached only when a handler is given and the card is playable.
    Column(
        Modifier
            .padding(top = if (raised) 0.dp else 8.dp)
            .width(44.dp)
            .height(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(TelaColors.textPrimary)
            .border(2.dp, if (playable) HAND_ACCENT else TelaColors.outline, RoundedCornerShape(8.dp))
            .then(if (onClick != null && playable) Modifier.clickable(onClick = onClick) else Modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Red suits take the danger colour; everything else, dominoes included, is drawn in ink.
        val ink = if (cardIsRed(card)) TelaColors.danger else TelaColors.ink
        Text(if (glyph.isEmpty()) card else cardRank(card), color = ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        if (glyph.isNotEmpty()) Text(glyph, color = ink, fontSize = 14.sp)
    }
}
