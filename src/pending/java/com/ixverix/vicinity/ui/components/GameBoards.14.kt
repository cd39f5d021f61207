package com.ixverix.vicinity.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val MANCALA_PIT = Color(0xFF2E1B08)
private val MANCALA_SEED = Color(0xFFF2B33D)

@Composable
private fun Pit(seeds: Int, playable: Boolean, modifier: Modifier = Modifier, onTap: () -> Unit) {
    // Animates between 0 and 1, so the border grows from 1dp to 2.5dp when the pit becomes
    // playable and shrinks back when it stops.
    val glow by animateFloatAsState(if (playable) 1f else 0f, label = "pit")
    Box(
        modifier
            .aspectRatio(0.85f)
            .clip(CircleShape)
            .background(MANCALA_PIT)
            .border(
                1.dp + 1.5.dp * glow,
                if (playable) TARGET_TINT else Color.Black.copy(alpha = 0.35f),
                CircleShape,
            )
            .clickable(onClick = onTap),
        contentAlignment = Alignment.Center,
    ) {
        // An empty pit shows no number instead of "0".
        if (seeds > 0) {
            Text(
                seeds.toString(),
                color = MANCALA_SEED,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
private fun Store(seeds: Int, yours: Boolean) {
    // A corner radius of 21dp is half the 42dp width, so both ends are fully rounded.
    Column(
        Modifier
            .width(42.dp)
            .height(122.dp)
            .clip(RoundedCornerShape(21.dp))
            .background(MANCALA_PIT)
            .border(
                1.dp,
                if (yours) MANCALA_SEED.copy(alpha = 0.6f) else Color.Black.copy(alpha = 0.35f),
                RoundedCornerShape(21.dp),
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unlike a pit, a store shows its count even when it is zero.
        Text(
            seeds.toString(),
            color = MANCALA_SEED,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

// Glyph sized to two thirds of the smaller side of the available space.
@Composable
private fun AutoGlyph(glyph: String, color: Color) {
    BoxWithConstraints(contentAlignment = Alignment.Center) {
        // Using the smaller side keeps the glyph within the narrower dimension.
        val cell = minOf(maxWidth, maxHeight)
        // The dp value is reused as sp, so a 60dp cell gives a 39.6sp glyph.
        Text(glyph, fontSize = (cell.value * 0.66f).sp, color = color, fontWeight = FontWeight.Bold)
    }
}

private val TARGET_TINT = Color(0xFF6FE0A8)
