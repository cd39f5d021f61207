/*
 * Defines stateless composable lambdas that hold icons and text labels, each colored from
 * TelaColors and with its text taken from t by key. Each is a top-level val, so its lambda is
 * built once and every caller gets the same instance. Passing one as a slot argument therefore
 * never creates a new lambda on recomposition. Entries typed RowScope.() -> Unit fit slots whose
 * content runs inside a Row, such as Material3 button content, while plain () -> Unit ones fit
 * other slots.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Carries a content description, unlike flagIcon, blockIcon and the send icon below, which pass
 * null and so are skipped by accessibility services.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = t("common.back"),
        tint = TelaColors.textPrimary,
    )
}

internal val moreIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.MoreVert,
        contentDescription = t("common.more"),
        tint = TelaColors.textSecondary,
    )
}

internal val reportText: @Composable () -> Unit = {
    Text(t("common.report"), color = TelaColors.violetSoft)
}

internal val flagIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Flag,
        contentDescription = null,
        tint = TelaColors.violetSoft,
    )
}

internal val blockText: @Composable () -> Unit = {
    Text(t("common.block"), color = TelaColors.danger)
}

internal val blockIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Block,
        contentDescription = null,
        tint = TelaColors.danger,
    )
}

/**
 * The icon is fixed at 18dp with a 10dp gap before the label, placed in sequence by the
 * surrounding Row.
 */
internal val sayHiButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.Send,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(10.dp))
    Text(t("chat.sayHi"), style = MaterialTheme.typography.labelLarge)
}

internal val blockTextButtonLabel: @Composable RowScope.() -> Unit = {
    Text(t("common.block"), color = TelaColors.danger)
}

internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(t("common.cancel"), color = TelaColors.textSecondary)
}

internal val blockExplainText: @Composable () -> Unit = {
    Text(t("person.blockExplain"), color = TelaColors.textSecondary)
}

internal val emptyContent: @Composable () -> Unit = {}

internal val cancelButtonLabel2: @Composable RowScope.() -> Unit = {
    Text(t("common.cancel"), color = TelaColors.textSecondary)
}
