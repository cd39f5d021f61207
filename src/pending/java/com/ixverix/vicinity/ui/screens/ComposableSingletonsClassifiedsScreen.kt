package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.InviteNearbyPrompt
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Shared composable content lambdas used by the classifieds screen.
 */
internal object `ComposableSingletons$ClassifiedsScreenKt` {

    // Invite prompt shown when the market has few listings.
    val `lambda$_152561634`: @Composable LazyItemScope.() -> Unit = {
        val sparse = t("invite.sparse.market")
        InviteNearbyPrompt(t("invite.caption.market"), Modifier.padding(top = 12.dp), sparse)
    }

    // Search field placeholder.
    val `lambda$1150557537`: @Composable () -> Unit = {
        Text(
            t("market.search"),
            color = TelaColors.TextFaint,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // Search field leading icon.
    val `lambda$_659346048`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Search,
            contentDescription = null,
            tint = TelaColors.TextFaint,
            modifier = Modifier.size(18.dp)
        )
    }

    // Clear-search icon.
    val `lambda$_1769267834`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = t("market.clearSearch"),
            tint = TelaColors.TextFaint,
            modifier = Modifier.size(16.dp)
        )
    }

    // Edit-listing icon.
    val `lambda$1507948043`: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Edit,
            contentDescription = t("market.editListing"),
            tint = TelaColors.VioletSoft,
            modifier = Modifier.size(19.dp)
        )
    }

    // Delete-listing icon.
    val `lambda$_1341058444`: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Delete,
            contentDescription = t("market.deleteListing"),
            tint = TelaColors.TextFaint,
            modifier = Modifier.size(19.dp)
        )
    }

    // Edit button content.
    val `lambda$_1991577233`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Edit, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(t("common.edit"), style = MaterialTheme.typography.labelLarge)
    }

    // Delete button content.
    val `lambda$_903344858`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(t("common.delete"), style = MaterialTheme.typography.labelLarge)
    }

    // Message-seller button content.
    val `lambda$1748052436`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.ChatBubbleOutline, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(t("market.messageSeller"), style = MaterialTheme.typography.labelLarge)
    }

    // Delete dialog confirm button.
    val `lambda$2019118075`: @Composable RowScope.() -> Unit = {
        Text(t("common.delete"), color = TelaColors.Danger)
    }

    // Delete dialog dismiss button.
    val `lambda$_61465603`: @Composable RowScope.() -> Unit = {
        Text(t("common.cancel"), color = TelaColors.TextSecondary)
    }

    // Delete dialog title.
    val `lambda$515477634`: @Composable () -> Unit = {
        Text(t("market.deleteConfirm"), color = TelaColors.TextPrimary)
    }

    // Delete dialog body.
    val `lambda$_524814205`: @Composable () -> Unit = {
        Text(
            "It will disappear for everyone. This can't be undone.",
            color = TelaColors.TextSecondary
        )
    }

    // Block dialog dismiss button.
    val `lambda$390190213`: @Composable RowScope.() -> Unit = {
        Text(t("common.cancel"), color = TelaColors.TextSecondary)
    }

    // Block dialog explanation text.
    val `lambda$1788782475`: @Composable () -> Unit = {
        Text(
            t("person.blockExplain"),
            style = MaterialTheme.typography.bodySmall,
            color = TelaColors.TextSecondary
        )
    }

    // Dialog cancel button.
    val `lambda$1571568872`: @Composable RowScope.() -> Unit = {
        Text(t("common.cancel"), color = TelaColors.TextSecondary)
    }
}
