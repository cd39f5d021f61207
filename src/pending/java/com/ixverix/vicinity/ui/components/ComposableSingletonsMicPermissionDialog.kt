/*
 * Keeps the microphone permission dialog's content as lambdas created once at top level. The text
 * comes from t and the colours from TelaColors.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Shared content lambdas for the microphone permission dialog.
 */
internal val micDialogNotNowLabel: @Composable RowScope.() -> Unit = {
    Text(text = t("common.notNow"), color = TelaColors.textSecondary)
}

/**
 * Unlike the label above, this lambda has no RowScope receiver, so it fits a slot that takes plain
 * content rather than one laid out in a row.
 */
internal val micDialogTitle: @Composable () -> Unit = {
    Text(text = t("call.micNeeded"), style = MaterialTheme.typography.titleMedium, color = TelaColors.textPrimary)
}
