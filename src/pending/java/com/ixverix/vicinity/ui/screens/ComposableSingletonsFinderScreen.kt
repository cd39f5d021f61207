/*
 * Holds three parameterless composable values reused as single instances: faint placeholder text,
 * a search icon and a clear icon. Neither icon has a size modifier, so both keep Icon's default
 * size.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

// --- Lambdas promoted to file-level singletons --------------------------------

internal val placeholderText: @Composable () -> Unit = {
    Text(t("find.placeholder"), color = TelaColors.textFaint)
}

/**
 * Uses the same faint tint as the placeholder text.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Search, contentDescription = t("common.search"), tint = TelaColors.textFaint)
}

/**
 * Tinted textSecondary rather than textFaint, so it does not match the search icon.
 */
internal val clearIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Clear, contentDescription = t("market.clearSearch"), tint = TelaColors.textSecondary)
}
