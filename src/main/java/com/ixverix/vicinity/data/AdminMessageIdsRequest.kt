/*
 * Serializable request body that wraps a list of string ids, visible only within this module.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdminMessageIdsRequest(
    val ids: List<String>,
)
