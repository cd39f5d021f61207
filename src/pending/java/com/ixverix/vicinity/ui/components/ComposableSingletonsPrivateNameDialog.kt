/*
 * Holds the private name dialog's button labels, icon, title and field placeholder as lambdas
 * built once at top level. The RowScope ones fill row-based button content, and the others fill
 * plain slots.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Shared content lambdas for the private name dialog.
 */
internal val nameDialogSaveLabel: @Composable RowScope.() -> Unit = {
    Text(t("name.save"), color = TelaColors.violetSoft)
}

/**
 * Faint colour sets this action apart from the violetSoft save label.
 */
internal val nameDialogClearLabel: @Composable RowScope.() -> Unit = {
    Text(t("name.clear"), color = TelaColors.textFaint)
}

/**
 * Uses the shared common key, not a name-specific one.
 */
internal val nameDialogCancelLabel: @Composable RowScope.() -> Unit = {
    Text(t("common.cancel"), color = TelaColors.textSecondary)
}

/**
 * A null contentDescription leaves the icon undescribed for accessibility services.
 */
internal val nameDialogIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.DriveFileRenameOutline,
        contentDescription = null,
        tint = TelaColors.violetSoft,
    )
}

internal val nameDialogTitle: @Composable () -> Unit = {
    Text(t("name.title"), color = TelaColors.textPrimary)
}

/**
 * Faint bodyMedium text styles the hint shown in the name field.
 */
internal val nameDialogPlaceholder: @Composable () -> Unit = {
    Text(
        t("name.placeholder"),
        color = TelaColors.textFaint,
        style = MaterialTheme.typography.bodyMedium,
    )
}
