/*
 * Serializable record of one logged event; only kind is required, and every other field defaults
 * to an empty string or zero.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandLogEntry(
    val kind: String,
    val actor: String = "",
    val piece: String = "",
    val suit: String = "",
    val count: Int = 0,
    val points: Int = 0,
)
