package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.GameTableState

private val BG_FELT_TOP = Color(0xFF123C42); private val BG_FELT_BOTTOM = Color(0xFF0A2429)

@Composable
fun BackgammonBoard(table: GameTableState, selected: String, targets: List<String>, onTap: (String) -> Unit) {
    // Without a backgammon view only an empty felt placeholder is drawn
    val bg = table.backgammon ?: run {
        Box(Modifier.fillMaxWidth().aspectRatio(1.1f).clip(RoundedCornerShape(14.dp))
            .background(BG_FELT_BOTTOM))
        // Return early so the board rows never read a missing backgammon view.
        return
    }
    // Any seat value other than "b", including an empty one, is drawn from White's side.
    val isWhite = table.seat != "b"
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .background(Brush.verticalGradient(listOf(BG_FELT_TOP, BG_FELT_BOTTOM)))
            .border(1.dp, BG_POINT_DARK, RoundedCornerShape(14.dp)).padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BackgammonRow(BG_TOP_ROW, bg, selected, targets, true, onTap)
        // center bar strip
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Only the local player's bar count is shown; the opponent's bar is not drawn.
            val mineBar = if (isWhite) bg.barWhite else bg.barBlack
            // The bar chip uses the same "bar" key for selection, target highlight and tap.
            BarChip(mineBar, isWhite, selected == "bar", targets.contains("bar")) { onTap("bar") }
            Spacer(Modifier.width(8.dp))
            // the dice
            DiceRow(bg.dice, Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            val mineOff = if (isWhite) bg.offWhite else bg.offBlack
            // Off is only ever a target: it is highlighted when listed, never marked as selected.
            OffChip(mineOff, isWhite, targets.contains("off")) { onTap("off") }
        }
        BackgammonRow(BG_BOTTOM_ROW, bg, selected, targets, false, onTap)
    }
}

private val BG_POINT_DARK = Color(0xFF0E5A61)
