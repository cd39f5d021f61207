/*
 * Wraps a single user ID string in a kotlinx-serializable class.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminUserIdRequest(
    val userId: String
)
