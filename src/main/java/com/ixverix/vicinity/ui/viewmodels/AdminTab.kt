/*
 * Lists the admin tabs in declaration order, each pairing a display label with its AdminSection;
 * every section gets three tabs, declared next to each other.
 */
package com.ixverix.vicinity.ui.viewmodels

enum class AdminTab(val label: String, val section: AdminSection) {
    STATS("Stats", AdminSection.INSIGHT),
    PULSE("Pulse", AdminSection.INSIGHT),
    DEVICES("Devices", AdminSection.INSIGHT),
    REPORTS("Reports", AdminSection.MODERATE),
    FLAGS("Flags", AdminSection.MODERATE),
    USERS("Users", AdminSection.MODERATE),
    ROOMS("Rooms", AdminSection.CONTENT),
    POSTS("Posts", AdminSection.CONTENT),
    MARKET("Market", AdminSection.CONTENT),
}
