/*
 * Draws a compact pill for a call in progress from the `CallViewModel`'s UI state. The number of
 * connected participants picks one of two modes. With at least one connected, the dot turns to the
 * signal colour and the status line shows the elapsed time and a return hint. With none connected,
 * it shows a connecting message instead. A looping transition pulses the dot while the row itself
 * and its two icon buttons each handle their own taps.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.screens.formatCallDuration
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallViewModel

/**
 * THIN ONGOING-CALL BAR — title - status + mute + hang-up.
 * Tapping it calls [onReturn].
 *
 * Mute is toggled on the [CallViewModel]; hang-up calls [onHangUp].
 */
@Composable
fun OngoingCallBar(
    viewModel: CallViewModel,
    onReturn: () -> Unit,
    onHangUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collecting with lifecycle awareness stops updates while the host lifecycle is below STARTED,
    // so a bar left in the background does no recomposition work.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Zero means the call is still connecting, and any positive count means connected; the dot
    // colour and the status text both branch on this one value.
    val connectedCount = state.participants.count { it.connected }

    val pulse = rememberInfiniteTransition(label = "callPulse")
    // Scale runs from 0.7 to 1 over 900 ms and back, so the dot grows and shrinks once every 1.8
    // seconds for as long as the bar is shown.
    val dot by pulse.animateFloat(
        0.7f,
        1f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "callDot",
    )

    // The clip comes before the background, border and clickable, so the fill, outline and ripple
    // all keep the rounded shape. Because padding comes after clickable, the padded edges also
    // respond to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(22.dp))
            .background(TelaColors.surfaceHigh)
            .border(1.dp, TelaColors.violet.copy(alpha = 0.45f), RoundedCornerShape(22.dp))
            .clickable { onReturn() }
            .padding(start = 14.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Scale is applied at draw time, so the dot keeps its 9 dp layout size and its neighbours
        // do not shift while it pulses.
        Box(
            modifier = Modifier
                .size(9.dp)
                .scale(dot)
                .clip(CircleShape)
                .background(if (connectedCount > 0) TelaColors.signal else TelaColors.violetSoft),
        )
        // A weight with `fill = false` lets a long title shrink and ellipsize to leave room for
        // the buttons, without stretching a short title across the row.
        Column(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                viewModel.title,
                style = MaterialTheme.typography.labelLarge,
                color = TelaColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The lock glyph and the duration appear only once someone is connected, so the timer
            // never shows during connecting.
            val status = if (connectedCount > 0) {
                "🔒 ${formatCallDuration(state.elapsedSeconds)} · ${t("call.tapToReturn")}"
            } else {
                t("call.connecting")
            }
            Text(
                status,
                style = MaterialTheme.typography.labelSmall,
                color = TelaColors.textFaint,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The icon, tint and content description all follow `state.muted`. The description names
        // the action a tap will take, so a muted call reads as unmute.
        IconButton(onClick = viewModel::toggleMute, modifier = Modifier.size(38.dp)) {
            Icon(
                if (state.muted) Icons.Default.MicOff else Icons.Default.Mic,
                contentDescription = t(if (state.muted) "call.unmute" else "call.mute"),
                tint = if (state.muted) TelaColors.danger else TelaColors.textPrimary,
                modifier = Modifier.size(20.dp),
            )
        }
        // Clipping before the background turns the hang-up button into a filled red circle rather
        // than a square.
        IconButton(
            onClick = onHangUp,
            modifier = Modifier.size(38.dp).clip(CircleShape).background(TelaColors.danger),
        ) {
            Icon(
                Icons.Default.CallEnd,
                contentDescription = t("call.end"),
                tint = Color.White,
                modifier = Modifier.size(18.dp),
            )
        }
    }
}
