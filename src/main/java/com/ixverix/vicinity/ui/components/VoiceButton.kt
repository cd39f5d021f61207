/*
 * Draws a pill-shaped mic toggle that passes every tap to the caller's onToggle and keeps no state
 * of its own, so its look changes only when the caller changes connected or muted. A single live
 * flag, true only when connected and not muted, chooses the violet fill, border, icon tint and Mic
 * image; in every other case the muted surface colors and MicOff are used.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * One-tap voice toggle. It is highlighted while connected and not muted,
 * and shows the number of peers while connected.
 */
@Composable
fun VoiceButton(
    connected: Boolean,
    muted: Boolean,
    peers: Int,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // For example, connected=true with muted=true gives live=false, so a connected but muted user
    // sees MicOff.
    val live = connected && !muted
    // Clipping comes before the background so the fill follows the rounded shape, and clickable
    // comes before padding so the padded area also takes taps; RoundedCornerShape(50) means 50
    // percent, which gives fully round ends.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(if (live) TelaColors.violet.copy(alpha = 0.2f) else TelaColors.surfaceHigh)
            .border(1.dp, if (live) TelaColors.violet else TelaColors.outline, RoundedCornerShape(50))
            .clickable(onClick = onToggle)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is the same localized label in every state, so only the image
        // and tint show the state.
        Icon(
            if (live) Icons.Filled.Mic else Icons.Filled.MicOff,
            contentDescription = t("game.tableVoice"),
            modifier = Modifier.size(16.dp),
            tint = if (live) TelaColors.violetSoft else TelaColors.textFaint,
        )
        // The count shows even while muted, as long as the call is connected; connected with
        // peers=0 shows only the icon.
        if (connected && peers > 0) {
            Spacer(Modifier.width(6.dp))
            Text("$peers", color = TelaColors.textSecondary, fontSize = 12.sp)
        }
    }
}
