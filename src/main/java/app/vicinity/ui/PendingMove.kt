/*
 * Pairs a move's origin and destination, both held as strings.
 */
package app.vicinity.ui

data class PendingMove(val from: String, val to: String)
