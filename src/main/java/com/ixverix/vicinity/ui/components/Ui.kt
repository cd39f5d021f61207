package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.ixverix.vicinity.ui.theme.TelaColors

/** The soft violet glow that full-screen pages draw behind their content. */
@Composable
fun GlowBackdrop(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .background(Brush.radialGradient(listOf(TelaColors.violet.copy(alpha = 0.28f), Color.Transparent))),
    )
}

/** Concentric rings around a centred avatar or mark, fading outwards. */
@Composable
fun PulseRings(size: Dp, modifier: Modifier = Modifier, color: Color = TelaColors.violetSoft) {
    Canvas(modifier.size(size)) {
        val radius = this.size.minDimension / 2f
        for (ring in 1..3) {
            drawCircle(
                color = color.copy(alpha = 0.36f / ring),
                radius = radius * ring / 3f,
                style = Stroke(width = 2f),
            )
        }
    }
}

/** Green when the person is online, a faint ring colour otherwise. */
@Composable
fun OnlineDot(online: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier
            .size(10.dp)
            .clip(CircleShape)
            .background(if (online) TelaColors.signal else TelaColors.textFaint),
    )
}

/** A short distance: "<1 mi", "3 mi", "120 mi"; a negative distance is unknown. */
fun distanceLabel(miles: Double): String = when {
    miles < 0 -> "?"
    miles < 1 -> "<1 mi"
    else -> "${Math.round(miles)} mi"
}

/** The spelled-out distance for a person's own page: "less than a mile", "1 mile", "12 miles". */
fun distanceLabelLong(miles: Double): String = when {
    miles < 0 -> "an unknown distance"
    miles < 1 -> "less than a mile"
    Math.round(miles) == 1L -> "1 mile"
    else -> "${Math.round(miles)} miles"
}

/** A centred title and explanation for a list with nothing in it. */
@Composable
fun EmptyState(title: String, body: String, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = TelaColors.textPrimary, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(
            body,
            color = TelaColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

/** The pin that marks a private name. */
@Composable
fun PinTackIcon(modifier: Modifier = Modifier) {
    Icon(Icons.Filled.PushPin, contentDescription = null, tint = TelaColors.violetSoft, modifier = modifier)
}
