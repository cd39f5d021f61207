/*
 * Serializable request naming a user, table and action, with optional payload fields that default
 * when omitted.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * An omitted index defaults to -1, while count and since default to 0.
 */
@Serializable
data class PartyActRequest(
    val userId: String,
    val tableId: String,
    val action: String,
    val word: String = "",
    val count: Int = 0,
    val index: Int = -1,
    val target: String = "",
    val text: String = "",
    val strokes: List<SketchStroke> = emptyList(),
    val since: Int = 0,
)
