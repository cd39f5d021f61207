/*
 * Pairs a string id with a ghost flag; both fields must be present to decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class GhostUpdate(
    val id: String,
    val ghost: Boolean,
)
