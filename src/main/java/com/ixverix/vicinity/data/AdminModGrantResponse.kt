/*
 * Serializable reply with an ok flag and a key string, both defaulting when absent from input.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminModGrantResponse(
    val ok: Boolean = false,
    val modKey: String = "",
)
