/*
 * Holds a user's registration fields as a serializable data class; identity and avatar fields are
 * required, while location, key and device fields have defaults.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * With the default Json configuration, properties still equal to their defaults are left out of
 * the encoded output.
 */
@Serializable
data class RegisterPayload(
    val id: String,
    val nickname: String,
    val age: Int,
    val avatarStyle: String,
    val avatarSeed: String,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val publicKey: String = "",
    val hasLocation: Boolean = false,
    // Device info; each field defaults to "unknown" when not provided.
    val platform: String = "unknown",
    val deviceClass: String = "unknown",
    val osVersion: String = "unknown",
    val appVersion: String = "unknown",
    val deviceModel: String = "unknown"
)
