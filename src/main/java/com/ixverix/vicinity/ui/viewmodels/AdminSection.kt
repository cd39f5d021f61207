package com.ixverix.vicinity.ui.viewmodels

/**
 * Top-level grouping for the admin tabs. Each [AdminTab] belongs to one
 * section.
 */
enum class AdminSection(val label: String) {
    /**
     * A section's tabs are the AdminTab entries that name it here.
     */
    INSIGHT("Insight"),
    MODERATE("Moderate"),
    CONTENT("Content"),
}
