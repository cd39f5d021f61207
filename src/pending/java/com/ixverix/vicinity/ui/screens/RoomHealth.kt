/*
 * Sorts a count into four levels, each with a bar count and a label key: 0 or less is QUIET, 1–3
 * is LIVE, 4–9 is BUSY, and 10 or more is HOPPING.
 */
package com.ixverix.vicinity.ui.screens

private enum class RoomHealth(val bars: Int, val labelKey: String) {
    QUIET(0, "game.healthQuiet"), LIVE(1, "game.healthLive"), BUSY(2, "game.healthBusy"), HOPPING(3, "game.healthHopping");

    companion object {
        fun of(count: Int): RoomHealth = when {
            count <= 0 -> QUIET
            count <= 3 -> LIVE
            count <= 9 -> BUSY
            else       -> HOPPING
        }
    }
}
