/*
 * Holds one composable back-arrow lambda for the trivia screen. Unlike the other screens' back
 * icons, it uses Icons.Filled rather than AutoMirrored, so it is not flipped in right-to-left
 * layouts.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

internal object `ComposableSingletons$TriviaScreenKt` {
    internal val `lambda$-1364487416`: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
    }
}
