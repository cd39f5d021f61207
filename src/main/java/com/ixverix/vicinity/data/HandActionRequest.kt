/*
 * Serializable request that carries only a user id and a table id, with no action details.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandActionRequest(
    val userId: String,
    val tableId: String,
)
