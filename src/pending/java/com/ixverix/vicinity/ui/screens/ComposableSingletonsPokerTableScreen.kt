/*
 * Supplies a single back-arrow icon lambda, tinted with the primary text color, whose content
 * description is the literal "Back".
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.ixverix.vicinity.ui.theme.TelaColors

internal val pokerBackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, "Back", tint = TelaColors.textPrimary)
}
