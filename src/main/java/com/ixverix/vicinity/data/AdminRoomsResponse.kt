/*
 * Wraps an AdminRoom list for kotlinx.serialization; a missing rooms field decodes as an empty
 * list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminRoomsResponse(
    val rooms: List<AdminRoom> = emptyList()
)
