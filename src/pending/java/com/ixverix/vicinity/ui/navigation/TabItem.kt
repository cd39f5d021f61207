package com.ixverix.vicinity.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/** A navigation tab: its route, the localization key of its label, and its icon. */
private data class TabItem(
    val route: String,
    val labelKey: String,
    val icon: ImageVector,
)
