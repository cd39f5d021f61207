/*
 * Serializable room member whose fields take defaults when missing from input.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomMember(
    val id: String = "",
    val name: String = "",
    val platform: String = "unknown"
) {
    val isOnPc: Boolean get() = platform == "web"
}
