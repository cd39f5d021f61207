/*
 * Wraps a list of session summaries, which is empty when the sessions field is absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TriviaSessionsResponse(
    val sessions: List<TriviaSessionSummary> = emptyList()
)
