/*
 * Serializable holder of named integer counts plus a chat count, defaulting to empty and zero when
 * absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class GameCounts(val counts: Map<String, Int> = emptyMap(), val chat: Int = 0)
