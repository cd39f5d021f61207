/*
 * Serializable user record with an id, avatar and ban flag; absent fields decode to their
 * defaults.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminLookupUser(
    val id: String,
    val nickname: String = "",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val banned: Boolean = false,
)
