/*
 * Serializable snapshot of generatedAt, two 24h baselines and flagged users; defaults make every
 * key optional when decoding.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminFlaggedResponse(
    val generatedAt: Long = 0L,
    val baselinePosts24h: Double = 0.0,
    val baselineComments24h: Double = 0.0,
    val flagged: List<AdminFlaggedUser> = emptyList(),
)
