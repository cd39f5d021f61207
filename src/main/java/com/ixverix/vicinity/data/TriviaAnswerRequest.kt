/*
 * Holds a serializable user, session and integer choice; decoding needs all three fields.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TriviaAnswerRequest(
    val userId: String,
    val sessionId: String,
    val choice: Int,
)
