/*
 * Serializable request holding only a user id and table id.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class PartyActionRequest(
    val userId: String,
    val tableId: String,
)
