/*
 * Holds a single user ID, serializable through the kotlinx serialization plugin.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RogueCreateRequest(
    val userId: String,
)
