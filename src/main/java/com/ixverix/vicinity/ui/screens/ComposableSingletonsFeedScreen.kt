/*
 * Holds composable lambdas as internal top-level values, so each caller reuses one instance
 * instead of building a new lambda on every recomposition. Most of them draw a single Material
 * Icon or Text, with colors from TelaColors and text from t with a string key; emptyFeedItem
 * instead renders EmptyFeed. They take no parameters and share no state, so the order they are
 * used in does not matter.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

// --- Lambdas promoted to file-level singletons --------------------------------

internal val sharePostIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Share, contentDescription = t("feed.sharePost"), modifier = Modifier.size(18.dp), tint = TelaColors.textFaint)
}

/**
 * Sized and tinted like sharePostIcon; its contentDescription lets accessibility services announce
 * the delete action.
 */
internal val deletePostIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Delete, contentDescription = t("posts.deletePost"), modifier = Modifier.size(18.dp), tint = TelaColors.textFaint)
}

/**
 * The null contentDescription makes accessibility services skip this icon, and its signal tint
 * sets it apart from the faint action icons.
 */
internal val placeIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Place, contentDescription = null, modifier = Modifier.size(18.dp), tint = TelaColors.signal)
}

/**
 * Takes no receiver, so it fits any plain composable slot.
 */
internal val whereSeenLabel: @Composable () -> Unit = {
    Text(t("feed.whereSeen"), color = TelaColors.textFaint)
}

internal val writeReplyLabel: @Composable () -> Unit = {
    Text(t("feed.writeReply"), color = TelaColors.textFaint)
}

/**
 * The LazyItemScope receiver means this only fits lazy list item content.
 */
internal val emptyFeedItem: @Composable LazyItemScope.() -> Unit = {
    EmptyFeed()
}

/**
 * The RowScope receiver matches the content slot of Material buttons.
 */
internal val cancelTextButton: @Composable RowScope.() -> Unit = {
    Text(t("common.cancel"), color = TelaColors.textSecondary)
}

/**
 * Draws the same text and color as cancelTextButton.
 */
internal val cancelTextButtonSecond: @Composable RowScope.() -> Unit = {
    Text(t("common.cancel"), color = TelaColors.textSecondary)
}

/**
 * Adds the bodySmall style; the other labels here keep Text's default style.
 */
internal val feedBlockExplainText: @Composable () -> Unit = {
    Text(t("person.blockExplain"), color = TelaColors.textSecondary, style = MaterialTheme.typography.bodySmall)
}
