package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Outer gradient stops for the two checker colours; the inner stops are lighter tints of each.
 */
private val BG_WHITE = Color(0xFFF0EDE2)
private val BG_BLACK = Color(0xFF23262E)

/** A single checker: radial-gradient piece with an optional label. */
@Composable
private fun Checker(white: Boolean, label: String) = Box(
    Modifier.size(17.dp).clip(CircleShape)
        .background(Brush.radialGradient(if (white)
            listOf(Color(0xFFFFFDF5), BG_WHITE) else listOf(Color(0xFF3A3F4A), BG_BLACK)))
        .border(1.dp, Color(if (white) 0xFFB9B4A2 else 0xFF10131A), CircleShape),
    contentAlignment = Alignment.Center
) {
    // An empty label draws no Text at all, leaving a plain checker.
    if (label.isNotEmpty()) {
        // The dark piece's label reuses the light checker colour, so the text contrasts with the
        // piece it sits on.
        Text(label, color = Color(if (white) 0xFF2A2A2A else 0xFFF0EDE2),
            fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }
}


/** A row of dice faces; shows a dash when there are no dice. */
@Composable
private fun DiceRow(dice: List<Int>, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // The dash only appears for an empty list, and then forEach draws nothing, so the row
        // shows either the dash or the faces.
        if (dice.isEmpty()) Text("\u2014", color = TelaColors.textFaint, fontSize = 12.sp)
        // One 26dp face per entry, in list order, showing the value as its decimal number.
        dice.forEach { d ->
            Box(
                Modifier.padding(horizontal = 3.dp).size(26.dp).clip(RoundedCornerShape(6.dp))
                    .background(Color(0xFFF5F2E8)).border(1.dp, Color(0xFF8A8578), RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) { Text("$d", color = Color(0xFF1A1A1A), fontSize = 14.sp, fontWeight = FontWeight.Bold) }
        }
    }
}
