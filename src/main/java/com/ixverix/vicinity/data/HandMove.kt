/*
 * Serializable move pairing an index with a list of side strings; both fields default when absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandMove(val index: Int = 0, val sides: List<String> = emptyList())
