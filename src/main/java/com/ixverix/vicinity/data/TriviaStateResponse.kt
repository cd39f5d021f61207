/*
 * Serializable wrapper whose session field carries exactly one TriviaState.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TriviaStateResponse(
    val session: TriviaState
)
