/*
 * Shows a one-row banner for an update state, with its title, body and action label all chosen by
 * one flag: whether the state is PlayRestartPending. The banner holds no state of its own. onTap
 * and onDismiss go straight to the buttons, so the caller decides what tapping or closing does for
 * the current state.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.UpdateUiState
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * The quiet update banner above the app's content: an offered update (Play or side-load) or a
 * downloaded Play update that waits for a restart. Nothing shows while the state is quiet.
 */
@Composable
fun UpdateBanner(
    state: UpdateUiState,
    onTap: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before any layout means a Quiet state emits nothing, so the banner takes no room
    // in its parent.
    if (state is UpdateUiState.Quiet) return
    // A downloaded Play update only needs the restart; every other state offers the update.
    val available = state !is UpdateUiState.PlayRestartPending
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TelaColors.surfaceHigh)
            .padding(start = 14.dp, top = 8.dp, end = 2.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the texts whatever width the two buttons leave, so a long text wraps
        // instead of pushing the buttons off the row.
        Column(Modifier.weight(1f)) {
            Text(
                t(if (available) "update.title.available" else "update.title.downloaded"),
                color = TelaColors.textPrimary,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                t(if (available) "update.body.available" else "update.body.downloaded"),
                color = TelaColors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // onTap doesn't learn which label was shown, so the caller must read the state to choose
        // between getting the update and restarting.
        TextButton(onClick = onTap) {
            Text(t(if (available) "update.action.get" else "update.action.restart"), color = TelaColors.violetSoft)
        }
        IconButton(onClick = onDismiss) {
            Icon(Icons.Outlined.Close, contentDescription = t("common.close"), tint = TelaColors.textSecondary)
        }
    }
}
