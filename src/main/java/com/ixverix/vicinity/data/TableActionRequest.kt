/*
 * Serializable pair of user and table IDs, both required when decoding because neither has a
 * default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TableActionRequest(
    val userId: String,
    val tableId: String,
)
