/*
 * Wraps one Person in a serializable object under the property user.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    val user: Person,
)
