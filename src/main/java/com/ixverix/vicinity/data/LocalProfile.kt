/*
 * Serializable profile record; when omitted, coordinates default to zero, the public key to empty
 * and hasLocation to false.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalProfile(
    val id: String,
    val nickname: String,
    val age: Int,
    val avatarStyle: String,
    val avatarSeed: String,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val publicKey: String = "",
    val hasLocation: Boolean = false,
)
