package com.ixverix.vicinity.data

/**
 * Data class, so two views are equal only when all five fields match, lists compared element by
 * element.
 */
data class YahtzeeView(
    val dice: List<Int>,
    val held: List<Boolean>,
    val rollsLeft: Int,
    val cardWhite: List<Int>,
    val cardBlack: List<Int>
)

/** The scorecard's slots in board order; each card in the table state holds one value per slot. */
val YAHTZEE_SLOTS = listOf(
    "ones", "twos", "threes", "fours", "fives", "sixes",
    "threeKind", "fourKind", "fullHouse", "smallStraight", "largeStraight", "yahtzee", "chance"
)
