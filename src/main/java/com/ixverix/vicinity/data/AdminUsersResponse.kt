/*
 * Holds a list of AdminUser entries, serializable with kotlinx.serialization.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminUsersResponse(
    val users: List<AdminUser>
)
