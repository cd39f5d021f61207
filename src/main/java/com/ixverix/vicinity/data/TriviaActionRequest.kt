/*
 * Holds a serializable user and session pair; decoding needs both fields present.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TriviaActionRequest(
    val userId: String,
    val sessionId: String,
)
