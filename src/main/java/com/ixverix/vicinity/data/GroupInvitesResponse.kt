/*
 * Serializable holder of three invite lists, toVote, toAccept and sent, each empty when its field
 * is absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class GroupInvitesResponse(
    val toVote: List<GroupInvite> = emptyList(),
    val toAccept: List<GroupInvite> = emptyList(),
    val sent: List<GroupInvite> = emptyList(),
)
