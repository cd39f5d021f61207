package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Consent button label for the sensitive-action gate.
 */
internal val sensitiveGateConsentLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = t("sensitive.consent"),
        color = TelaColors.violet,
        style = MaterialTheme.typography.labelLarge,
    )
}
