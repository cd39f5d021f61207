/*
 * Registration reply; defaults let keys absent from the payload decode as false or empty.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    val ok: Boolean = false,
    val identityChanged: Boolean = false,
    val moderator: Boolean = false,
    val modKey: String = ""
)
