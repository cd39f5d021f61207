/*
 * Carries one trivia session's summary and is serializable with kotlinx.serialization.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id, category and phase must be present when decoding; other fields take their defaults.
 */
@Serializable
data class TriviaSessionSummary(
    val id: String,
    val category: String,
    val phase: String,
    val players: Int = 0,
    val hostName: String = "",
    val hostAvatarStyle: String = "adventurer",
    val hostAvatarSeed: String = "",
    val hostPlatform: String = "unknown",
    val mine: Boolean = false
)
