/*
 * Holds two composable icon lambdas for the saved screen, a back arrow and a remove action, each
 * stored once in a single object. Their content descriptions come from t lookups, and their tints
 * come from TelaColors.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.HeartBroken
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

internal object `ComposableSingletons$SavedScreenKt` {
    internal val `lambda$1469070346`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
    }

    /**
     * Fixes the remove icon at 20 dp in a faint tint; without the size modifier it would use the
     * icon's default size.
     */
    internal val `lambda$-538576217`: @Composable () -> Unit = {
        Icon(Icons.Filled.HeartBroken, contentDescription = t("saved.remove"), modifier = Modifier.size(20.dp), tint = TelaColors.textFaint)
    }
}
