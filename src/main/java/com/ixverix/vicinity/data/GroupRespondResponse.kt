/*
 * Serializable reply where every field defaults, so absent keys decode as false or null.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class GroupRespondResponse(
    val ok: Boolean = false,
    val joined: Boolean = false,
    val room: RoomItem? = null,
)
