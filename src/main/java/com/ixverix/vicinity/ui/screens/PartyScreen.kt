/*
 * Shows a party-game table from the view model's uiState: a header with the game's label, blurb
 * and, once past the lobby, a stage clock, then a spinner, a "table gone" message, the lobby, or
 * the board for the table's kind with the game log under it. partyMeta turns a kind into the
 * labels and accent used by both the header and the boards, and it falls back to code words
 * exactly as the board choice does. rememberPartyBusy lets any board read the busy flag straight
 * from the view model. The sketch board sends drags from its canvas as strokes on a 0 to 1000 grid
 * through the view model, and redraws every stroke scaled to the canvas's current size.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.CODEWORDS
import app.ui.compose.PartyCaption
import app.ui.compose.PartyMeta
import app.ui.compose.PartyPanel
import app.ui.compose.PartyPrimaryButton
import app.ui.compose.PartySeat
import app.ui.compose.SKETCH
import app.ui.compose.StageClock
import app.ui.compose.WEREWOLF
import app.ui.screens.CodeWordsBoard
import app.vicinity.ui.PartyViewModel
import com.ixverix.vicinity.data.PartyTable
import com.ixverix.vicinity.data.SketchStroke
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.GameButton
import com.ixverix.vicinity.ui.theme.TelaColors

/** The party game's look and texts by its kind; an unknown kind plays as code words. */
fun partyMeta(kind: String): PartyMeta = when (kind) {
    "werewolf" -> WEREWOLF
    "sketch" -> SKETCH
    else -> CODEWORDS
}

/** True while a party action is in flight, so the boards can lock their buttons. */
@Composable
fun rememberPartyBusy(viewModel: PartyViewModel): Boolean {
    // Collects uiState on its own, so a board calling it recomposes when busy changes without the
    // flag being passed down.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    return state.busy
}

/**
 * A party table: the lobby with its seats until the host starts, then the board of its game
 * (werewolf, code words or sketch), the stage clock and the game's log.
 */
@Composable
fun PartyScreen(viewModel: PartyViewModel, kind: String, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val table = state.table
    // The table's kind wins when it is non-empty; otherwise the kind the screen was opened with is
    // used, including before the table loads.
    val meta = partyMeta(table?.kind?.ifEmpty { null } ?: kind)

    Column(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = {
                viewModel.leave()
                onBack()
            }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
            }
            Column(Modifier.weight(1f)) {
                Text(t(meta.labelKey), color = TelaColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(t(meta.blurbKey), color = TelaColors.textFaint, fontSize = 12.sp, maxLines = 1)
            }
            // The clock appears only after the lobby and only with a positive deadline; it gets
            // the deadline, 60 and the game's accent.
            if (table != null && table.phase != "lobby" && table.deadline > 0) {
                StageClock(table.deadline, 60, meta.accent, Modifier.padding(end = 12.dp))
            }
        }
        state.error?.let {
            Text(it, color = TelaColors.danger, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        when {
            state.loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = meta.accent)
            }
            // Reached only when not loading; because it also catches a null table, the last branch
            // can use the table as non-null.
            state.gone || table == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(t("party.tableGone"), color = TelaColors.textSecondary, fontSize = 15.sp)
            }
            else -> Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (table.phase == "lobby") {
                    PartyLobby(table, meta, state.busy, onStart = viewModel::start)
                } else {
                    // A blank table kind falls back to the screen's kind, and any kind other than
                    // werewolf or sketch gets the code-words board, as in partyMeta.
                    when (table.kind.ifEmpty { kind }) {
                        "werewolf" -> WerewolfBoard(table, meta, viewModel)
                        "sketch" -> SketchBoard(table, meta, viewModel)
                        else -> CodeWordsBoard(table, meta, viewModel)
                    }
                    // The game's own running log, newest last.
                    if (table.game.log.isNotEmpty()) {
                        PartyCaption(t("party.log"))
                        // takeLast keeps the 12 latest lines without reordering them.
                        table.game.log.takeLast(12).forEach { line ->
                            Text(line, color = TelaColors.textSecondary, fontSize = 12.sp)
                        }
                    }
                }
            }
        }
    }
}

/** Who is at the table, and the host's start button once enough players sit. */
@Composable
private fun PartyLobby(table: PartyTable, meta: PartyMeta, busy: Boolean, onStart: () -> Unit) {
    PartyPanel {
        Text(t(meta.lobbyKey), color = TelaColors.textSecondary, fontSize = 13.sp)
        // Counts every player in the list against maxPlayers; there are no fixed seats in this
        // lobby.
        PartyCaption(String.format(t("party.atTheTable"), table.players.size, table.maxPlayers))
        // Your own row is emphasised and labelled as you; the host's row gets the game's accent
        // and the host badge.
        table.players.forEach { p ->
            PartySeat(
                nickname = if (p.you) String.format(t("rogue.youLabel"), p.nickname) else p.nickname,
                avatarStyle = p.avatarStyle,
                avatarSeed = p.avatarSeed,
                platform = p.platform,
                emphasized = p.you,
                accent = if (p.id == table.hostId) meta.accent else null,
                subtitle = null,
                badge = if (p.id == table.hostId) t("rogue.host") else null,
            )
        }
    }
    if (table.isHost) {
        // Enabled only when the table can start and nothing is in flight; the hint under it names
        // the minimum number of players.
        PartyPrimaryButton(t("party.start"), enabled = table.canStart && !busy, accent = meta.accent, onClick = onStart)
        if (!table.canStart) {
            Text(String.format(t("party.needPlayers"), table.minPlayers), color = TelaColors.textFaint, fontSize = 12.sp)
        }
    } else {
        Text(t("game.waitingForHost"), color = TelaColors.textFaint, fontSize = 13.sp)
    }
}

// Stroke colours by index, as the sketch strokes carry them.
private val SKETCH_INK = listOf(Color.White, Color(0xFF2AD4BF), Color(0xFFE8548E), Color(0xFFF2B33D), Color(0xFFA48CFF))

/**
 * The sketch game: the drawer picks a word and draws it; everyone else guesses. Strokes are sent
 * in points from 0 to 1000 across the square canvas.
 */
@Composable
private fun SketchBoard(table: PartyTable, meta: PartyMeta, viewModel: PartyViewModel) {
    // Every field read below comes from this one game snapshot; the busy flag is collected
    // separately, so the word and guess buttons lock during any party action.
    val g = table.game
    val busy = rememberPartyBusy(viewModel)
    // Null when the drawer id matches no player, in which case the heading uses a generic name.
    val drawer = table.players.firstOrNull { it.id == g.drawer }
    Text(
        String.format(t("sketch.round"), g.round, g.rounds),
        color = TelaColors.textFaint,
        fontSize = 12.sp,
    )
    // The drawer sees the word to draw; everyone else sees who is drawing, followed by the masked
    // word.
    Text(
        if (g.youDraw) String.format(t("sketch.youDraw"), g.word)
        else String.format(t("sketch.drawing"), drawer?.nickname ?: t("rogue.someone")) + "  " + g.mask,
        color = meta.accent,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
    // The drawer picks one of the offered words before drawing.
    if (g.youDraw && g.word.isEmpty() && g.choices.isNotEmpty()) {
        // Each button sends its word through the view model; once the word is set, this row hides
        // and the canvas accepts drawing.
        PartyCaption(t("sketch.pickWord"))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            g.choices.forEach { w ->
                GameButton(w, onClick = { viewModel.pickSketchWord(w) }, enabled = !busy, accent = meta.accent)
            }
        }
    }
    // Drawing is allowed only for the drawer after a word is chosen, and each finished stroke is
    // sent as a list of one.
    SketchCanvas(g.strokes, canDraw = g.youDraw && g.word.isNotEmpty(), onStroke = { viewModel.drawStrokes(listOf(it)) })
    // The drawer and players who have already solved get no guess field.
    if (!g.youDraw && !g.youSolved) {
        // Remembered inside this branch, so the typed text is dropped whenever the field leaves
        // the screen.
        var guess by remember { mutableStateOf("") }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = guess,
                onValueChange = { guess = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(t("sketch.guessHint")) },
                singleLine = true,
            )
            // Sends the trimmed guess and clears the field; the button stays disabled for blank
            // input or while busy.
            GameButton(
                t("sketch.guess"),
                onClick = {
                    viewModel.submitGuess(guess.trim())
                    guess = ""
                },
                modifier = Modifier.padding(start = 8.dp),
                enabled = guess.isNotBlank() && !busy,
                accent = meta.accent,
            )
        }
    }
    // The eight latest guesses in order; a guesser not found among the players shows an empty
    // name, and correct guesses take the signal colour.
    g.guesses.takeLast(8).forEach { guess ->
        val who = table.players.firstOrNull { it.id == guess.who }?.nickname ?: ""
        Text("$who: ${guess.text}", color = if (guess.hit) TelaColors.signal else TelaColors.textSecondary, fontSize = 12.sp)
    }
}

/** The square canvas the strokes are drawn on; the drawer adds one stroke a drag. */
@Composable
private fun SketchCanvas(strokes: List<SketchStroke>, canDraw: Boolean, onStroke: (SketchStroke) -> Unit) {
    // The stroke being drawn, in canvas units, until the finger lifts.
    val current = remember { mutableStateListOf<Int>() }
    // A square canvas; the drag handler is attached only when drawing is allowed, so other players
    // can only watch.
    Canvas(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(18.dp))
            .background(TelaColors.surface)
            .then(
                if (!canDraw) Modifier else Modifier.pointerInput(Unit) {
                    // Positions are scaled to 0 to 1000 across each side; for example, a touch at
                    // x = 250 on a 500px-wide canvas stores 500. A stroke is sent only when it
                    // holds at least 4 values, two points, always with colour 0 and width 7, and
                    // the buffer is cleared either way.
                    detectDragGestures(
                        onDragStart = { o ->
                            current.clear()
                            current += (o.x / size.width * 1000).toInt()
                            current += (o.y / size.height * 1000).toInt()
                        },
                        onDragEnd = {
                            if (current.size >= 4) onStroke(SketchStroke(c = 0, w = 7, p = current.toList()))
                            current.clear()
                        },
                        onDrag = { change, _ ->
                            current += (change.position.x / size.width * 1000).toInt()
                            current += (change.position.y / size.height * 1000).toInt()
                        },
                    )
                },
            ),
    ) {
        // Points are a flat list of x, y pairs. Fewer than two points draw nothing, and a trailing
        // odd value is skipped by the loop's bound. For example, [100, 200, 300, 400] on a 600px
        // canvas goes from (60, 120) to (180, 240). A colour index outside SKETCH_INK draws white,
        // and the width in dp is halved.
        fun draw(points: List<Int>, colour: Int, width: Int) {
            if (points.size < 4) return
            val path = Path()
            path.moveTo(points[0] / 1000f * size.width, points[1] / 1000f * size.height)
            for (i in 2 until points.size - 1 step 2) {
                path.lineTo(points[i] / 1000f * size.width, points[i + 1] / 1000f * size.height)
            }
            drawPath(
                path,
                SKETCH_INK.getOrElse(colour) { Color.White },
                style = Stroke(width = width.dp.toPx() / 2f, cap = StrokeCap.Round, join = StrokeJoin.Round),
            )
        }
        // Sent strokes are drawn first, then the stroke still under the finger on top, in the same
        // colour and width it will be sent with.
        strokes.forEach { draw(it.p, it.c, it.w) }
        draw(current.toList(), 0, 7)
    }
}
