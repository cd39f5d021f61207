/*
 * Holds target strings under "targets"; if the key is absent, decoding yields an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class GameTargetsResponse(val targets: List<String> = emptyList())
