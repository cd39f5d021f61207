/*
 * Holds three fixed composable lambdas, each run as one item of a lazy list: a header with the
 * chats title and two section labels. None keeps state, so the same instances are reused on every
 * recomposition.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Shared, stateless list items used by the chats screen.
 */
public object `ComposableSingletons$ChatsScreenKt` {
    // Screen header: title framed by vertical spacing, below the status bar.
    internal val `lambda$_516054987`: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.statusBarsPadding()) {
            // Placed inside the padded Column, so this gap starts below the status bar, not at the
            // screen top.
            Spacer(Modifier.height(12.dp))
            Text(
                text = t("chats.title"),
                color = TelaColors.TextPrimary,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(Modifier.height(12.dp))
        }
    }

    /**
     * Marketplace label; unlike the people label, no spacer precedes it.
     */
    internal val `lambda$540957114`: @Composable LazyItemScope.() -> Unit = {
        SectionLabel(t("chats.marketplace"))
    }

    /**
     * The 6.dp spacer belongs to this item, so it sets the gap between the people label and the
     * item listed before it.
     */
    internal val `lambda$1060942079`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(6.dp))
        SectionLabel(t("chats.people"))
    }
}
