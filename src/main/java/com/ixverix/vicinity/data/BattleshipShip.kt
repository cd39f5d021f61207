/*
 * Immutable battleship ship placement: id, starting row and column, length, orientation and cell
 * list.
 */
package com.ixverix.vicinity.data

data class BattleshipShip(
    val id: Int,
    val row: Int,
    val col: Int,
    val length: Int,
    val horizontal: Boolean,
    val cells: List<Int>,
)
