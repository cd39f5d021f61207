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
