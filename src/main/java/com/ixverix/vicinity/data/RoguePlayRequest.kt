/*
 * Serializable play request in which every field is required and none has a default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RoguePlayRequest(
    val userId: String,
    val tableId: String,
    val index: Int,
    val color: String,
)
