/*
 * Serializable body that pairs a user, scope and table with an emoji string.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TableReactRequest(
    val userId: String,
    val scope: String,
    val tableId: String,
    val emoji: String,
)
