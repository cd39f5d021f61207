/*
 * Serializable wrapper holding at most one invite, which is null when the field is absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class GroupInviteResponse(
    val invite: GroupInvite? = null,
)
