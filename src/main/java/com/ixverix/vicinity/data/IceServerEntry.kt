/*
 * Serializable ICE server record whose fields all default to empty, so JSON lacking them still
 * decodes.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class IceServerEntry(
    val urls: List<String> = emptyList(),
    val username: String = "",
    val credential: String = "",
)
