/*
 * Serializable peer count and id list; missing fields decode as zero and empty.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CallPeersResponse(val count: Int = 0, val peerIds: List<String> = emptyList())
