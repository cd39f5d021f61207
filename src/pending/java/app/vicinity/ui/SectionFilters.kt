package app.vicinity.ui

/** Tabs that are only listed in god-mode. */
val defaultSections = setOf(
    AdminTab.STATS, AdminTab.PULSE, AdminTab.DEVICES,
    AdminTab.SYSTEM, AdminTab.ROOMS, AdminTab.FLAGS
)

/** Which admin tabs belong to a section, honouring god-mode. */
fun filterSections(section: Section, godMode: Boolean): List<AdminTab> =
    AdminTab.entries.filter { it.section == section && (godMode || it !in defaultSections) }
