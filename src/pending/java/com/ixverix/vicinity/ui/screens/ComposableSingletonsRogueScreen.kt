/*
 * Holds a single back-arrow icon composable that is created once and reused; it is tinted
 * textPrimary and uses the string t returns for common.back as its accessibility description.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

// Shared composable lambdas without captured state, used by RogueScreen.
internal object ComposableSingletonsRogueScreen {

    val lambdaBackIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
    }
}
