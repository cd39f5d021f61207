/*
 * Serializable pair of user and table IDs, encoded under these property names.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RogueActionRequest(
    val userId: String,
    val tableId: String,
)
