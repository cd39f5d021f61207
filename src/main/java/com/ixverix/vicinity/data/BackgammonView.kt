/*
 * Immutable backgammon snapshot: point values, bar and borne-off counts per colour, and dice.
 */
package com.ixverix.vicinity.data

data class BackgammonView(
    val points: List<Int>,
    val barWhite: Int,
    val barBlack: Int,
    val offWhite: Int,
    val offBlack: Int,
    val dice: List<Int>,
)
