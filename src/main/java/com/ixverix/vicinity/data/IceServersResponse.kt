/*
 * Serializable list of ICE server entries plus ttlSeconds, defaulting to empty and zero when
 * absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class IceServersResponse(
    val iceServers: List<IceServerEntry> = emptyList(),
    val ttlSeconds: Int = 0,
)
