/*
 * Serializable request pairing a user id with a trivia category.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateTriviaRequest(val userId: String, val category: String)
