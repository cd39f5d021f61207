/*
 * Shows a Compose alert dialog asking for microphone access, with every visible text looked up
 * through t. The body and confirm label switch on permanentlyDenied: the confirm button either
 * calls onRetry or opens this app's system settings page and then calls onDismiss. Tapping outside
 * the dialog and the "not now" button both call onDismiss.
 */
package com.ixverix.vicinity.ui.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Dialog explaining why microphone permission is needed.
 *
 * - [permanentlyDenied] false: tapping "Allow" re-requests permission via [onRetry].
 * - [permanentlyDenied] true: "Open Settings" opens the system app-info screen and then
 *   dismisses the dialog via [onDismiss].
 */
@Composable
fun MicPermissionDialog(
    permanentlyDenied: Boolean,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Context is captured during composition because the click lambda below runs later, outside
    // composition, and needs it to start an activity.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(t("call.micNeeded"), color = TelaColors.textPrimary, fontWeight = FontWeight.Bold) },
        text = {
            Text(
                text = if (permanentlyDenied) t("call.micBlocked") else t("call.micWhy"),
                color = TelaColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        confirmButton = {
            TextButton(onClick = {
                if (permanentlyDenied) {
                    // The "package" Uri with this app's package name opens this app's own details
                    // page. NEW_TASK lets startActivity work even when the context is not an
                    // Activity.
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    // onRetry is never called on this path.
                    onDismiss()
                } else {
                    onRetry()
                }
            }) {
                Text(
                    text = if (permanentlyDenied) t("call.openSettings") else t("call.allow"),
                    color = TelaColors.violet,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // This button has the same effect in both modes.
                Text(t("common.notNow"), color = TelaColors.textSecondary)
            }
        },
        containerColor = TelaColors.surface,
    )
}
