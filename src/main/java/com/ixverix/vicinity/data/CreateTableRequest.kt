/*
 * Serializable request carrying a user, game, optional variant and bot flag.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateTableRequest(
    val userId: String,
    val game: String,
    val variant: String = "",
    val vsBot: Boolean = false,
)
