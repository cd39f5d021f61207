/*
 * Draws tappable boards for backgammon, go, mancala, reversi, shogi and xiangqi from a
 * GameTableState and reports taps to a caller-supplied callback. Backgammon reports string keys
 * (point numbers, "bar", "off"); the grid games and mancala report integer indices. The grid
 * boards read one character per cell from state.cells, paint their lines on a Canvas, then overlay
 * a Column of weighted Rows so that each tappable box sits over one drawn cell. Selection, targets
 * and hints come from the caller and only change what is painted. A seat of "b" mirrors the shogi
 * and xiangqi grids and swaps which mancala pits and backgammon bar and off counts face the
 * viewer.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.boardGrain
import app.ui.effects.boardShadow
import app.ui.effects.pieceGloss
import app.ui.effects.pieceShadow
import app.ui.effects.tileGloss
import app.ui.theme.Accent
import app.ui.theme.FrameEdge
import app.ui.theme.Highlight
import app.ui.theme.Ink
import app.ui.theme.MarkerOnDark
import app.ui.theme.Muted
import app.ui.theme.PieceDark
import app.ui.theme.PieceDarkStart
import app.ui.theme.PieceEmphasis
import app.ui.theme.PieceLight
import app.ui.theme.PieceLightEdge
import app.ui.theme.PieceLightStart
import app.ui.theme.Secondary
import app.ui.theme.SurfaceBase
import app.ui.theme.SurfaceRaised
import app.ui.theme.Tertiary
import app.ui.theme.TextSecondary
import app.ui.theme.TextTertiary
import com.ixverix.vicinity.data.BackgammonView
import com.ixverix.vicinity.data.GameTableState

/**
 * The colour and brush names below are aliases over the theme palette, and several chain through
 * one another, so changing an upstream value recolours every name derived from it.
 */
val EmptyBoardFill = SurfaceBase
val ReversiEdge = Accent.copy(alpha = 0.32f)

val GoLine = Accent.copy(alpha = 0.38f)

val XiangqiLine = Secondary.copy(alpha = 0.34f)

val EmphasisInk = PieceEmphasis

val DarkPieceInk = PieceDark

val ShogiEdge = Secondary.copy(alpha = 0.3f)

val TrayFill = PieceLight

val TileEdge = Secondary.copy(alpha = 0.55f)

val MutedTone = Muted

val FrameEdgeTone = FrameEdge

val CheckerInk = TrayFill

val PitFill = EmptyBoardFill

val StoreTone = Secondary

val TargetTone = Accent

val SelectTone = Highlight

/**
 * BoardWood, XiangqiWood, RiverFill, FrameWood and MancalaWood all resolve to this one gradient,
 * so every board frame except reversi's FeltTable background changes with it.
 */
val FeltTable = Brush.verticalGradient(listOf(SurfaceRaised, PitFill))
val BoardWood = FeltTable
val XiangqiWood = BoardWood
val RiverFill = XiangqiWood
val FrameWood = RiverFill
val MancalaWood = FrameWood
val TileFill = Brush.verticalGradient(listOf(CheckerInk, PieceLightEdge))
val DiscWhite = Brush.radialGradient(listOf(PieceLightStart, CheckerInk))
val DiscBlack = Brush.radialGradient(listOf(PieceDarkStart, DarkPieceInk))
val StoneWhite = DiscWhite
val StoneBlack = DiscBlack
/**
 * Unlike DiscWhite this gradient runs outward to PieceLightEdge, and only xiangqi pieces use it.
 */
val PieceFill = Brush.radialGradient(listOf(CheckerInk, PieceLightEdge))
val CheckerWhite = StoneWhite
val CheckerBlack = StoneBlack

/**
 * These are point indices in left-to-right screen order. The top row runs from 11 down to 0 and
 * the bottom row from 12 up to 23, so point 0 sits at the top right and point 23 at the bottom
 * right.
 */
val TopPoints = listOf(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0)
val BottomPoints = listOf(12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23)

// Darkens toward the rim so a hollow reads as recessed.
fun Modifier.insetShade(depth: Float): Modifier = drawBehind {
    // The default radial gradient is centred in the draw area, so the middle stays clear and the
    // rim reaches black at 0.35 × depth alpha; pits pass 1 (0.35) and stores pass 0.8 (0.28).
    drawRect(Brush.radialGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.35f * depth))))
}

// Light catch on the upper half of a raised piece.
fun Modifier.topSheen(strength: Float): Modifier = drawBehind {
    // The white starts at 0.3 × strength alpha at the top edge and fades out by half height,
    // leaving the lower half untouched; xiangqi pieces pass 0.7, which gives 0.21.
    drawRect(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.3f * strength), Color.Transparent), endY = size.height / 2f))
}

// Glyph sized to fit the box it is placed in.
@androidx.compose.runtime.Composable
fun AutoGlyph(text: String, color: Color) {
    BoxWithConstraints(contentAlignment = Alignment.Center) {
        // The glyph takes 60% of the box's shorter side. Density.toSp divides by fontScale, so a
        // 40dp box always gets a 24dp-tall glyph whatever the user's font scale.
        val glyphSize = with(LocalDensity.current) { (minOf(maxWidth, maxHeight) * 0.6f).toSp() }
        Text(text, color = color, fontSize = glyphSize)
    }
}

// ── BACKGAMMON ───────────────────────────────────────────────────────────────
@androidx.compose.runtime.Composable
fun BackgammonBoard(state: GameTableState, selected: String, targets: List<String>, onTap: (String) -> Unit) {
    // With no backgammon view in the state, an empty rounded placeholder is returned so that the
    // layout still reserves space.
    val bg = state.backgammon ?: return Box(Modifier.fillMaxWidth().aspectRatio(1.1f).clip(RoundedCornerShape(14.dp)).background(EmptyBoardFill))
    // Any seat other than "b", including an empty one, is treated as the white side for the bar
    // and off chips.
    val amWhite = state.seat != "b"
    Column(
        Modifier.fillMaxWidth().boardShadow(RoundedCornerShape(14.dp)).clip(RoundedCornerShape(14.dp)).background(FrameWood).boardGrain()
            .border(1.dp, FrameEdgeTone, RoundedCornerShape(14.dp)).padding(vertical = 6.dp)
    ) {
        // The top row uses Arrangement.Top stacking (up = true), so its checkers hang from the
        // frame edge toward the middle strip.
        BackgammonRow(TopPoints, bg, selected, targets, top = true, onTap)
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only the viewer's own bar count is shown. Tapping sends the key "bar", and the chip
            // is highlighted when that key appears in selected or targets.
            BarChip(if (amWhite) bg.barWhite else bg.barBlack, white = amWhite, selected = selected == "bar", targeted = targets.contains("bar")) { onTap("bar") }
            Spacer(Modifier.width(8.dp))
            // The weight lets the dice take all the space left between the bar and off chips,
            // which keeps them centred.
            DiceRow(bg.dice, Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            // Tapping sends "off", which only shows a target border and is never drawn as
            // selected.
            OffChip(if (amWhite) bg.offWhite else bg.offBlack, white = amWhite, targeted = targets.contains("off")) { onTap("off") }
        }
        BackgammonRow(BottomPoints, bg, selected, targets, top = false, onTap)
    }
}

@androidx.compose.runtime.Composable
fun BackgammonRow(points: List<Int>, bg: BackgammonView, selected: String, targets: List<String>, top: Boolean, onTap: (String) -> Unit) {
    // A fixed height of 118dp leaves room for the five 17dp checkers a point can draw, plus
    // padding.
    Row(Modifier.fillMaxWidth().height(118.dp).padding(horizontal = 4.dp)) {
        points.forEachIndexed { i, point ->
            val key = point.toString()
            // A point index missing from bg.points reads as zero checkers. The sign of the count
            // picks the colour later: positive is white and negative is black.
            val count = bg.points.getOrElse(point) { 0 }
            // Gap for the bar between the two halves of the row.
            if (i == 6) Spacer(Modifier.width(10.dp))
            // The shade alternates on the position within the row, so the inserted bar spacer does
            // not break the alternation. Both rows start shaded at their left end.
            BackgammonPoint(count, shaded = i % 2 == 0, up = top,
                selected = key == selected, target = targets.contains(key),
                modifier = Modifier.weight(1f).fillMaxHeight()) { onTap(key) }
        }
    }
}

@androidx.compose.runtime.Composable
fun BackgammonPoint(count: Int, shaded: Boolean, up: Boolean, selected: Boolean, target: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Each point animates from 0 to 1 when it becomes a target and back to 0 when it stops being
    // one.
    val pulse by animateFloatAsState(if (target) 1f else 0f, label = "bg-target")
    val fill = when {
        selected -> SelectTone.copy(alpha = 0.35f)
        // As the pulse rises, the target tint's alpha goes from 0.12 to 0.26. Selected wins over
        // target when both are true.
        target -> TargetTone.copy(alpha = pulse * 0.14f + 0.12f)
        else -> Color.Transparent
    }
    Box(modifier.background(fill).clickable(onClick = onClick)) {
        // Point triangle running from the board edge toward the middle.
        Canvas(Modifier.fillMaxSize()) {
            // For a top-row point the base runs along y = 0 and the tip reaches 85% down; for a
            // bottom-row point the base is at the full height and the tip reaches up to 15%.
            val base = if (up) 0f else size.height
            val tip = if (up) size.height * 0.85f else size.height * 0.15f
            val spike = Path().apply {
                moveTo(0f, base)
                lineTo(size.width, base)
                lineTo(size.width / 2f, tip)
                close()
            }
            drawPath(spike, if (shaded) SelectTone.copy(alpha = 0.45f) else StoreTone.copy(alpha = 0.3f))
        }
        // Stacking toward the frame edge means the last checker in a top point and the first in a
        // bottom point are the ones nearest the middle.
        Column(Modifier.fillMaxSize().padding(1.dp), verticalArrangement = if (up) Arrangement.Top else Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
            val n = kotlin.math.abs(count)
            // For example, a count of −8 on a top point gives n = 8 and draws five black checkers,
            // and only the fifth is labelled "8". Counts of five or fewer get no label, and zero
            // draws nothing.
            val shown = minOf(n, 5)
            for (i in 0 until shown) {
                // At most five checkers are drawn; the one nearest the middle shows the full count.
                val nearMiddle = if (up) i == shown - 1 else i == 0
                val label = if (nearMiddle && n > 5) n.toString() else ""
                Checker(white = count > 0, label = label)
            }
        }
    }
}

@androidx.compose.runtime.Composable
fun BarChip(count: Int, white: Boolean, selected: Boolean, targeted: Boolean, onClick: () -> Unit) {
    // The fill priority is selected, then occupied, then a faint empty wash. An empty bar can
    // still be selected and tapped.
    val fill = if (selected) SelectTone.copy(alpha = 0.5f) else if (count > 0) Tertiary.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.06f)
    Row(
        Modifier.clip(RoundedCornerShape(8.dp)).background(fill)
            .border(1.dp, if (targeted) TargetTone else Color.White.copy(alpha = 0.14f), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("BAR", color = TextSecondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        if (count > 0) {
            Spacer(Modifier.width(5.dp))
            // A single checker on the bar carries no number; two or more show the count on the
            // checker.
            Checker(white, if (count > 1) count.toString() else "")
        }
    }
}

@androidx.compose.runtime.Composable
fun OffChip(count: Int, white: Boolean, targeted: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.clip(RoundedCornerShape(8.dp)).background(if (targeted) TargetTone.copy(alpha = 0.22f) else Color.White.copy(alpha = 0.06f))
            .border(1.dp, if (!targeted) Color.White.copy(alpha = 0.14f) else TargetTone, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("OFF", color = TextSecondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(5.dp))
        // The count is shown against 15. White's text uses the light piece ink, and black's falls
        // back to tertiary text.
        Text("$count/15", color = if (white) CheckerInk else TextTertiary, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

@androidx.compose.runtime.Composable
fun Checker(white: Boolean, label: String) {
    Box(
        Modifier.size(17.dp).pieceShadow(CircleShape, 3.dp).clip(CircleShape).background(if (white) CheckerWhite else CheckerBlack).pieceGloss()
            .border(1.dp, if (white) PieceLightEdge else Ink, CircleShape),
        Alignment.Center
    ) {
        // Label ink is chosen to contrast with the checker face: dark ink on white and light ink
        // on black.
        if (label.isNotEmpty()) Text(label, color = if (white) Ink else CheckerInk, fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }
}

@androidx.compose.runtime.Composable
fun DiceRow(dice: List<Int>, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // With no dice a dash holds the slot; the forEach below then draws nothing.
        if (dice.isEmpty()) Text("—", color = TextTertiary, fontSize = 12.sp)
        dice.forEach { d ->
            Box(
                Modifier.padding(horizontal = 3.dp).size(26.dp).pieceShadow(RoundedCornerShape(6.dp), 5.dp).clip(RoundedCornerShape(6.dp))
                    .background(PieceLight).tileGloss(0.55f).border(1.dp, PieceLightEdge, RoundedCornerShape(6.dp)),
                Alignment.Center
            ) {
                Text(d.toString(), color = Ink, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

// ── GO ───────────────────────────────────────────────────────────────────────
@androidx.compose.runtime.Composable
fun GoBoard(state: GameTableState, hints: List<String>, onTap: (Int) -> Unit) {
    val cells = state.cells
    // Hints that do not parse as integers are dropped. The set is rebuilt only when the hints list
    // changes.
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    // The empty map is passed where the shogi and xiangqi boards pass rememberPieceTracks(cells).
    val fresh = rememberFreshCells(cells, emptyMap())
    // The last move is parsed as a cell index. A missing or non-numeric move gives −1, so no stone
    // is marked.
    val last = remember(state.moves) { state.moves.lastOrNull()?.toIntOrNull() ?: -1 }
    Box(
        Modifier.fillMaxWidth().aspectRatio(1f).boardShadow(RoundedCornerShape(12.dp)).clip(RoundedCornerShape(12.dp)).background(BoardWood).boardGrain()
            .border(1.dp, GoLine.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // Lines run through cell centres (k + 0.5) × step and stop half a step from each edge,
            // so the 9×9 intersections sit under the 9×9 tap boxes of the overlay.
            val step = size.width / 9f
            for (k in 0 until 9) {
                val at = step * (k + 0.5f)
                drawLine(GoLine, Offset(step / 2f, at), Offset(size.width - step / 2f, at), 1.dp.toPx())
                drawLine(GoLine, Offset(at, step / 2f), Offset(at, size.height - step / 2f), 1.dp.toPx())
            }
        }
        Column(Modifier.fillMaxSize()) {
            repeat(9) { r ->
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    repeat(9) { c ->
                        val i = r * 9 + c
                        // If cells is shorter than 81, the missing positions read as '.' and show
                        // as empty points.
                        val ch = cells.getOrElse(i) { '.' }
                        Box(Modifier.weight(1f).fillMaxSize().clickable { onTap(i) }, Alignment.Center) {
                            // 'w' draws a white stone and any other non-dot character draws a
                            // black one. The key pairs index and character, so a different stone
                            // on the same point counts as a new key for freshPop.
                            if (ch != '.') Stone(white = ch == 'w', selected = i == last, highlighted = i in fresh, key = "$i:$ch")
                            else if (i in hintSet) Box(Modifier.fillMaxSize(0.18f).clip(CircleShape).background(GoLine.copy(alpha = 0.25f)))
                        }
                    }
                }
            }
        }
    }
}

@androidx.compose.runtime.Composable
fun Stone(white: Boolean, selected: Boolean, highlighted: Boolean, key: Any) {
    // The highlighted flag and key go to freshPop before the shadow and clip, so its effect
    // applies to the whole stone.
    Box(
        Modifier.fillMaxSize(0.9f).freshPop(highlighted, key).pieceShadow(CircleShape, 5.dp).clip(CircleShape)
            .background(if (white) StoneWhite else StoneBlack).pieceGloss(),
        Alignment.Center
    ) {
        // Marks the most recently placed stone.
        if (selected) Box(Modifier.fillMaxSize(0.3f).clip(CircleShape).background(if (white) Highlight else MarkerOnDark))
    }
}

// ── MANCALA ──────────────────────────────────────────────────────────────────
@androidx.compose.runtime.Composable
fun MancalaBoard(state: GameTableState, hints: List<String>, onTap: (Int) -> Unit) {
    val pits = state.mancalaPits
    // An empty pit list shows a blank 2:1 placeholder instead of a board.
    if (pits.isEmpty()) return Box(Modifier.fillMaxWidth().aspectRatio(2f).clip(RoundedCornerShape(20.dp)).background(EmptyBoardFill))
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    val flipped = state.seat == "b"
    // Bottom row holds the viewer's own pits, top row the opponent's.
    val near = if (!flipped) listOf(0, 1, 2, 3, 4, 5) else listOf(7, 8, 9, 10, 11, 12)
    // Not flipped: the viewer's pits 0–5 run left to right along the bottom, the opponent's 12–7
    // run along the top, and the left store is 13. With seat "b", pits 7–12 are at the bottom, 5–0
    // on top, and store 6 is on the left.
    val fore = if (!flipped) listOf(12, 11, 10, 9, 8, 7) else listOf(5, 4, 3, 2, 1, 0)
    // Each store sits at the end its own row runs toward: the viewer's store is on the right and
    // the opponent's on the left.
    val storeFar = if (flipped) 6 else 13
    val storeNear = if (flipped) 13 else 6
    Row(
        Modifier.fillMaxWidth().boardShadow(RoundedCornerShape(20.dp)).clip(RoundedCornerShape(20.dp)).background(MancalaWood).boardGrain()
            .border(1.dp, PitFill.copy(alpha = 0.6f), RoundedCornerShape(20.dp)).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Store(pits.getOrElse(storeFar) { 0 }, false)
        Column(Modifier.weight(1f).padding(horizontal = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Opponent pits get an empty click handler and are never highlighted, so taps
                // there do nothing.
                fore.forEach { i -> Pit(pits.getOrElse(i) { 0 }, false, Modifier.weight(1f)) {} }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Only the viewer's pits report taps, and only those can show a hint highlight.
                near.forEach { i -> Pit(pits.getOrElse(i) { 0 }, i in hintSet, Modifier.weight(1f)) { onTap(i) } }
            }
        }
        // The viewer's store always gets the highlighted border, which marks it as the near store.
        Store(pits.getOrElse(storeNear) { 0 }, true)
    }
}

@androidx.compose.runtime.Composable
fun Pit(count: Int, highlighted: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The border grows from 1dp to 2.5dp while the glow animates toward 1.
    val glow by animateFloatAsState(if (highlighted) 1f else 0f, label = "pit")
    Box(
        modifier.aspectRatio(0.85f).clip(CircleShape).background(PitFill).insetShade(1f)
            .border((glow * 1.5f + 1f).dp, if (highlighted) TargetTone else Color.Black.copy(alpha = 0.35f), CircleShape)
            .clickable(onClick = onClick),
        Alignment.Center
    ) {
        // An empty pit shows no number, whereas a store always prints its count, including 0.
        if (count > 0) Text(count.toString(), color = StoreTone, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

@androidx.compose.runtime.Composable
fun Store(count: Int, highlighted: Boolean) {
    Column(
        Modifier.width(42.dp).height(122.dp).clip(RoundedCornerShape(21.dp)).background(PitFill).insetShade(0.8f)
            .border(1.dp, if (highlighted) StoreTone.copy(alpha = 0.6f) else Color.Black.copy(alpha = 0.35f), RoundedCornerShape(21.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(count.toString(), color = StoreTone, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

// ── REVERSI ─────────────────────────────────────────────────────────────────
@androidx.compose.runtime.Composable
fun ReversiBoard(state: GameTableState, hints: List<String>, onTap: (Int) -> Unit) {
    val cells = state.cells
    // As on the go board, non-numeric hints are dropped and empty hinted cells show a dot.
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    val fresh = rememberFreshCells(cells, emptyMap())
    Box(
        Modifier.fillMaxWidth().aspectRatio(1f).boardShadow(RoundedCornerShape(12.dp)).clip(RoundedCornerShape(12.dp)).background(FeltTable).boardGrain()
            .border(1.dp, ReversiEdge, RoundedCornerShape(12.dp))
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // Only the seven interior lines are drawn at k × step; the outer edge comes from the
            // frame border. This puts the lines on cell boundaries rather than through cell
            // centres as on the go board.
            val step = size.width / 8f
            for (k in 1 until 8) {
                drawLine(ReversiEdge, Offset(step * k, 0f), Offset(step * k, size.height), 1.dp.toPx())
                drawLine(ReversiEdge, Offset(0f, step * k), Offset(size.width, step * k), 1.dp.toPx())
            }
        }
        Column(Modifier.fillMaxSize()) {
            repeat(8) { r ->
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    repeat(8) { c ->
                        val i = r * 8 + c
                        val ch = cells.getOrElse(i) { '.' }
                        Box(Modifier.weight(1f).fillMaxSize().clickable { onTap(i) }, Alignment.Center) {
                            // In reversi the fresh flag is passed as selected, which Disc hands
                            // straight to freshPop.
                            if (ch != '.') Disc(white = ch == 'w', selected = i in fresh, key = "$i:$ch")
                            else if (i in hintSet) Box(Modifier.fillMaxSize(0.24f).clip(CircleShape).background(TargetTone.copy(alpha = 0.55f)))
                        }
                    }
                }
            }
        }
    }
}

@androidx.compose.runtime.Composable
fun Disc(white: Boolean, selected: Boolean, key: Any) {
    Box(
        Modifier.fillMaxSize(0.84f).freshPop(selected, key).pieceShadow(CircleShape, 5.dp).clip(CircleShape)
            .background(if (white) DiscWhite else DiscBlack).pieceGloss()
    )
}

// ── SHOGI ────────────────────────────────────────────────────────────────────
@androidx.compose.runtime.Composable
fun ShogiBoard(state: GameTableState, selected: String, targets: List<String>, onTap: (Int) -> Unit) {
    val cells = state.cells
    // Seat "b" mirrors both axes. For example, screen row 0, column 0 shows cell (8 − 0) × 9 + (8
    // − 0) = 80 instead of 0.
    val flipped = state.seat == "b"
    val tracks = rememberPieceTracks(cells)
    // Unlike go and reversi, the fresh set here is computed with the piece tracks from
    // rememberPieceTracks.
    val fresh = rememberFreshCells(cells, tracks)
    BoxWithConstraints(
        Modifier.fillMaxWidth().aspectRatio(1f).boardShadow(RoundedCornerShape(10.dp)).clip(RoundedCornerShape(10.dp)).background(RiverFill).boardGrain()
            .border(1.dp, ShogiEdge.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
    ) {
        Column(Modifier.fillMaxSize()) {
            repeat(9) { row ->
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    repeat(9) { col ->
                        val i = (if (flipped) 8 - row else row) * 9 + (if (flipped) 8 - col else col)
                        val ch = cells.getOrElse(i) { '.' }
                        val key = i.toString()
                        val fill = when {
                            // Selected takes priority over target for the cell tint. Keys compare
                            // as decimal strings of the cell index.
                            key == selected -> SelectTone.copy(alpha = 0.45f)
                            targets.contains(key) -> TargetTone.copy(alpha = 0.25f)
                            else -> Color.Transparent
                        }
                        Box(Modifier.weight(1f).fillMaxSize().background(fill).clickable { onTap(i) }, Alignment.Center) {
                            // A piece is turned 180° when its case matches the flip flag.
                            // Unflipped, lowercase pieces point down; with seat "b", uppercase
                            // pieces do.
                            if (ch != '.') ShogiTile(ch, flipped = ch.isUpperCase() == flipped, fresh = i in fresh, key = "$i:$ch")
                        }
                    }
                }
            }
        }
    }
}

// Capture tray (hand).
@androidx.compose.runtime.Composable
fun ShogiHandTray(pieces: List<Char>, mine: Boolean, selected: String, down: Boolean, onSelect: (Char) -> Unit) {
    // Pieces are grouped case-insensitively and sorted by character code. For example,
    // ['p','P','R'] becomes P×2 and R×1.
    val counts = remember(pieces) { pieces.groupBy { it.uppercaseChar() }.toList().sortedWith(compareBy { it.first }) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (counts.isEmpty()) Text("—", color = TextTertiary, fontSize = 11.sp)
        counts.forEach { (kind, list) ->
            val tag = "d:$kind"
            val sel = selected == tag
            // Entries can only be tapped when the tray is the viewer's and down is true; otherwise
            // no click modifier is added.
            val tap = if (mine && down) Modifier.clickable { onSelect(kind) } else Modifier
            Row(
                Modifier.clip(RoundedCornerShape(5.dp)).background(if (sel) SelectTone.copy(alpha = 0.5f) else TrayFill.copy(alpha = 0.9f))
                    .border(1.dp, if (sel) SelectTone else TileEdge, RoundedCornerShape(5.dp))
                    .then(tap).padding(horizontal = 5.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(shogiKanji(kind), color = Ink, fontSize = 13.sp)
                // A multiplier appears only when more than one piece of that kind is held.
                if (list.size > 1) Text("×${list.size}", Modifier.padding(start = 1.dp), color = Ink.copy(alpha = 0.6f), fontSize = 10.sp)
            }
        }
    }
}

@androidx.compose.runtime.Composable
fun ShogiTile(ch: Char, flipped: Boolean, fresh: Boolean, key: Any) {
    // These six letters are the ones shogiKanji maps to its second row of glyphs, and a match
    // draws in EmphasisInk instead of Ink. The check ignores case.
    val promoted = "TMOYDH".contains(ch.uppercaseChar())
    val shape = RoundedCornerShape(5.dp, 5.dp, 2.dp, 2.dp)
    Box(
        Modifier.fillMaxSize(0.9f).rotate(if (flipped) 180f else 0f).freshPop(fresh, key).pieceShadow(shape, 5.dp).clip(shape)
            .background(TileFill).tileGloss(0.6f).border(1.dp, TileEdge, shape),
        Alignment.Center
    ) {
        AutoGlyph(shogiKanji(ch), if (promoted) EmphasisInk else Ink)
    }
}

/**
 * Case is ignored, so each piece letter gives the same glyph for both sides. Any other character
 * shows "?".
 */
fun shogiKanji(c: Char): String = when (c.uppercaseChar()) {
    'P' -> "歩"; 'L' -> "香"; 'N' -> "桂"; 'S' -> "銀"; 'G' -> "金"; 'B' -> "角"; 'R' -> "飛"; 'K' -> "王"
    'T' -> "と"; 'M' -> "杏"; 'O' -> "圭"; 'Y' -> "全"; 'D' -> "龍"; 'H' -> "馬"; else -> "?"
}

// ── XIANGQI ──────────────────────────────────────────────────────────────────
@androidx.compose.runtime.Composable
fun XiangqiBoard(state: GameTableState, selected: String, targets: List<String>, onTap: (Int) -> Unit) {
    val cells = state.cells
    val flipped = state.seat == "b"
    val tracks = rememberPieceTracks(cells)
    val fresh = rememberFreshCells(cells, tracks)
    // An aspect ratio of 0.9 matches 9 columns by 10 rows, so cellW equals cellH and the cells are
    // square.
    BoxWithConstraints(
        Modifier.fillMaxWidth().aspectRatio(0.9f).boardShadow(RoundedCornerShape(12.dp)).clip(RoundedCornerShape(12.dp)).background(XiangqiWood).boardGrain()
            .border(1.dp, XiangqiLine.copy(alpha = 0.45f), RoundedCornerShape(12.dp))
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // The lines run through cell centres, giving 10 horizontal and 9 vertical lines that
            // meet under each tap box.
            val cellW = size.width / 9f
            val cellH = size.height / 10f
            val stroke = 1.dp.toPx()
            for (r in 0 until 10) {
                val y = cellH * (r + 0.5f)
                drawLine(XiangqiLine, Offset(cellW / 2f, y), Offset(size.width - cellW / 2f, y), stroke)
            }
            for (c in 0 until 9) {
                val x = cellW * (c + 0.5f)
                drawLine(XiangqiLine, Offset(x, cellH / 2f), Offset(x, size.height - cellH / 2f), stroke)
            }
            // The diagonals are drawn at row offsets 0 and 7, giving one crossed area in the first
            // three rows and one in the last three.
            PointSpikes(cellW, cellH, this, stroke, 0)
            PointSpikes(cellW, cellH, this, stroke, 7)
        }
        Column(Modifier.fillMaxSize()) {
            repeat(10) { row ->
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    repeat(9) { col ->
                        val i = (if (flipped) 9 - row else row) * 9 + (if (flipped) 8 - col else col)
                        val ch = cells.getOrElse(i) { '.' }
                        val key = i.toString()
                        Box(Modifier.weight(1f).fillMaxSize().clickable { onTap(i) }, Alignment.Center) {
                            // Occupied target cells pass the flag to the piece border, while empty
                            // targets get a small dot. Xiangqi takes no separate hint list.
                            if (ch != '.') XiangqiPiece(ch, selected = key == selected, target = targets.contains(key), fresh = i in fresh, key = "$i:$ch")
                            else if (targets.contains(key)) Box(Modifier.fillMaxSize(0.24f).clip(CircleShape).background(TargetTone.copy(alpha = 0.55f)))
                        }
                    }
                }
            }
        }
    }
}

// Crossed diagonals over columns 3–5, from row i to row i + 2.
fun PointSpikes(w: Float, h: Float, scope: DrawScope, stroke: Float, i: Int) {
    val x1 = w * 3.5f; val x2 = w * 5.5f
    // For i = 7 the lines run from y = 7.5h to 9.5h, the centres of rows 7 and 9; x spans the
    // centres of columns 3 to 5.
    val top = h * (0.5f + i); val bot = h * (i + 2.5f)
    scope.drawLine(XiangqiLine, Offset(x1, top), Offset(x2, bot), stroke)
    scope.drawLine(XiangqiLine, Offset(x2, top), Offset(x1, bot), stroke)
}

@androidx.compose.runtime.Composable
fun XiangqiPiece(ch: Char, selected: Boolean, target: Boolean, fresh: Boolean, key: Any) {
    // Uppercase pieces use EmphasisInk and lowercase pieces DarkPieceInk, for both the glyph and
    // the unselected border.
    val ink = if (ch.isUpperCase()) EmphasisInk else DarkPieceInk
    val pulse by animateFloatAsState(if (selected) 1f else 0f, label = "xiangqi-select")
    // Each letter case has its own glyph table, and any unlisted character shows "?".
    val glyph = when (ch) {
        'K' -> "帥"; 'A' -> "仕"; 'E' -> "相"; 'H' -> "马"; 'R' -> "车"; 'C' -> "炮"; 'P' -> "兵"
        'k' -> "將"; 'a' -> "士"; 'e' -> "象"; 'h' -> "马"; 'r' -> "车"; 'c' -> "砲"; 'p' -> "卒"
        else -> "?"
    }
    // The border animates from 1.5dp to 3dp on selection. Its colour priority is selected, then
    // target, then the side's ink at 0.8 alpha.
    Box(
        Modifier.fillMaxSize(0.94f).freshPop(fresh, key).pieceShadow(CircleShape, 5.dp).clip(CircleShape).background(PieceFill).topSheen(0.7f)
            .border((pulse * 1.5f + 1.5f).dp, if (selected) SelectTone else if (target) TargetTone else ink.copy(alpha = 0.8f), CircleShape),
        Alignment.Center
    ) {
        AutoGlyph(glyph, ink)
    }
}
