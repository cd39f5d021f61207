/*
 * Serializable payload of a user id, a kind and a vsBot flag that defaults to false when omitted.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandCreateRequest(
    val userId: String,
    val kind: String,
    val vsBot: Boolean = false,
)
