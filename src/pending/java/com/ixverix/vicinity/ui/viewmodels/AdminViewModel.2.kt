package com.ixverix.vicinity.ui.viewmodels

/**
 * Section -> tabs navigation model + god-only access. God-only = Stats,
 * Pulse, Devices, Rooms, Flags.
 */

const val ADMIN_NICKNAME = "HarborFox"

/** Tabs that are god-only (hidden from admins). */
val GOD_ONLY_TABS = setOf(
    AdminTab.STATS, AdminTab.PULSE, AdminTab.DEVICES, AdminTab.ROOMS, AdminTab.FLAGS,
)

/** Which sections are visible for a user. A section is shown if ANY of its tabs are visible. */
fun sectionsFor(isGod: Boolean): List<AdminSection> =
    AdminSection.entries.filter { section ->
        AdminTab.entries.any { it.section == section && (isGod || it !in GOD_ONLY_TABS) }
    }

/** The tabs to show inside a section for a user (hides god-only tabs from admins). */
fun tabsFor(section: AdminSection, isGod: Boolean): List<AdminTab> =
    AdminTab.entries.filter { it.section == section && (isGod || it !in GOD_ONLY_TABS) }
