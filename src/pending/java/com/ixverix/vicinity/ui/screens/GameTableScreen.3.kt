package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Offer-draw and resign buttons, or accept/decline buttons while the
 * opponent's draw offer is pending.
 */
@Composable
private fun ActionBar(
    state: GameTableState,
    userId: String,
    onResign: () -> Unit,
    onDraw: () -> Unit,
    onAcceptDraw: () -> Unit,
) {
    // drawOffer holds the offering player's id, and empty means no offer; only an offer from
    // someone other than this user counts as pending here.
    val hasDrawOffer = state.drawOffer.isNotEmpty() && state.drawOffer != userId

    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (hasDrawOffer) {
            // Two buttons: Accept / Decline
            SecondaryButton(
                "Accept draw",
                modifier = Modifier.weight(1f),
                onClick = onAcceptDraw,
            )
            // Decline reuses onDraw, so that handler must also cover a call made while the
            // opponent's offer is pending.
            SecondaryButton(
                "Decline",
                modifier = Modifier.weight(1f),
                onClick = onDraw,
            )
        } else {
            SecondaryButton(
                when (state.drawOffer) {
                    // The user's own pending offer only changes the label; the button stays
                    // tappable and still calls onDraw.
                    userId -> "Draw offered"
                    else -> "Offer draw"
                },
                modifier = Modifier.weight(1f),
                onClick = onDraw,
            )
            SecondaryButton(
                "Resign",
                modifier = Modifier.weight(1f),
                onClick = onResign,
                danger = true,
            )
        }
    }
}

@Composable
private fun PromotionDialog(
    onPromote: () -> Unit,
    onKeep: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside calls onDismiss, not onKeep, so closing the dialog picks neither option.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = TelaColors.surfaceHigh,
        titleContentColor = TelaColors.textPrimary,
        textContentColor = TelaColors.textSecondary,
        title = { Text("Promote to a queen?") },
        text = { Text("Standard variant. Tap Promote for a queen, Keep for a regular piece.") },
        confirmButton = { TextButton(onClick = onPromote) { Text("Promote") } },
        dismissButton = { TextButton(onClick = onKeep) { Text("Keep") } },
    )
}
