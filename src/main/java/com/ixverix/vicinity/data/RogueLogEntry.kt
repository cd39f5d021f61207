/*
 * Serializable log record: only kind is required, and the other fields default to empty or zero.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RogueLogEntry(
    val kind: String,
    val actor: String = "",
    val card: String = "",
    val color: String = "",
    val count: Int = 0,
    val order: List<String> = emptyList(),
)
