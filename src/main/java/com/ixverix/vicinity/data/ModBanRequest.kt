/*
 * Serializable ban request naming a user; reason defaults to empty and durationHours to 24.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class ModBanRequest(
    val userId: String,
    val reason: String = "",
    val durationHours: Int = 24,
)
