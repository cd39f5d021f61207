/*
 * Holds fixed composable content for the Discover screen's slots: icons, button labels, field
 * placeholders and an invite prompt. Each lambda takes no parameters and builds its UI from theme
 * colors, Material icons and strings returned by t for a key. The receiver type limits where a
 * lambda can go: RowScope ones run inside a Row-based slot, the LazyItemScope one inside a lazy
 * list item, and the plain ones in any composable slot.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Refresh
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
 * Shared composable lambdas used by the Discover screen, kept as singletons so
 * they are created once instead of on every recomposition.
 */
object `ComposableSingletons$DiscoverScreenKt` {
    /**
     * The share text comes from key "invite.sparse.people" and the visible message from
     * "invite.caption.people", so swapping these arguments would change what gets shared.
     */
    internal val `lambda$207757921`: @Composable LazyItemScope.() -> Unit = {
        val message = t("invite.sparse.people")
        InviteNearbyPrompt(
            message = t("invite.caption.people"),
            modifier = Modifier.padding(top = 12.dp),
            shareText = message,
        )
    }

    /**
     * The content description comes from "common.retry", which gives screen readers a label for
     * this icon-only control.
     */
    internal val `lambda$-1368104985`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = t("common.retry"),
            tint = TelaColors.violetSoft,
        )
    }

    /**
     * The icon has a null description because the Text beside it carries the label, and the 8dp
     * spacer keeps the two apart.
     */
    internal val `lambda$-1270814247`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(t("rooms.create"), style = MaterialTheme.typography.labelLarge)
    }

    /**
     * Same icon-and-text pattern as the create button, but smaller at 16dp with a 6dp gap, and the
     * signal color on both parts.
     */
    internal val `lambda$-136283348`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Key, null, tint = TelaColors.signal, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(t("discover.haveCode"), color = TelaColors.signal)
    }

    internal val `lambda$1665177511`: @Composable () -> Unit = {
        Text(t("discover.searchRooms"), color = TelaColors.textFaint, style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * Unlike the Add and Key icons paired with text, this one stands alone, so it gets its own
     * content description.
     */
    internal val `lambda$1344904226`: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, t("discover.clearSearch"), tint = TelaColors.textFaint, modifier = Modifier.size(16.dp))
    }

    /**
     * Same content as lambda$670369380, but the two are separate values, so changing one cancel
     * label leaves the other as it is.
     */
    internal val `lambda$-57120610`: @Composable RowScope.() -> Unit = {
        Text(t("common.cancel"), color = TelaColors.textSecondary)
    }

    internal val `lambda$-2080748189`: @Composable () -> Unit = {
        Text(t("discover.newRoom"), color = TelaColors.textPrimary)
    }

    internal val `lambda$-418621229`: @Composable () -> Unit = {
        Text(t("discover.roomName"), color = TelaColors.textFaint)
    }

    internal val `lambda$-1934810422`: @Composable () -> Unit = {
        Text(t("discover.roomTopic"), color = TelaColors.textFaint)
    }

    internal val `lambda$211756043`: @Composable () -> Unit = {
        Text(t("discover.roomTags"), color = TelaColors.textFaint)
    }

    internal val `lambda$-1936644788`: @Composable () -> Unit = {
        Text(
            t("discover.starterHint"),
            color = TelaColors.textFaint,
        )
    }

    /**
     * Reuses the Refresh icon from lambda$-1368104985 but with a different description key and an
     * explicit 18dp size.
     */
    internal val `lambda$-1150664532`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = t("discover.suggestStarter"),
            tint = TelaColors.violetSoft,
            modifier = Modifier.size(18.dp),
        )
    }

    internal val `lambda$670369380`: @Composable RowScope.() -> Unit = {
        Text(t("common.cancel"), color = TelaColors.textSecondary)
    }

    internal val `lambda$1638094953`: @Composable () -> Unit = {
        Text(t("discover.joinPrivate"), color = TelaColors.textPrimary)
    }

    internal val `lambda$1268875225`: @Composable () -> Unit = {
        Text(t("discover.codePlaceholder"), color = TelaColors.textFaint)
    }

    /**
     * This Key icon is 18dp with no tint difference from the 16dp one in lambda$-136283348 and
     * likewise has no description.
     */
    internal val `lambda$1151238456`: @Composable () -> Unit = {
        Icon(Icons.Filled.Key, null, tint = TelaColors.signal, modifier = Modifier.size(18.dp))
    }
}
