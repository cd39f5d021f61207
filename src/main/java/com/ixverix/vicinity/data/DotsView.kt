/*
 * Immutable value holding per-edge flags, nullable per-box characters and two scores.
 */
package com.ixverix.vicinity.data

data class DotsView(
    val edges: List<Boolean>,
    val boxes: List<Char?>,
    val scoreWhite: Int,
    val scoreBlack: Int,
)
