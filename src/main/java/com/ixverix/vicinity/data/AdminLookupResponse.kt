/*
 * Serializable wrapper for lookup users; a missing users field decodes as an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminLookupResponse(
    val users: List<AdminLookupUser> = emptyList(),
)
