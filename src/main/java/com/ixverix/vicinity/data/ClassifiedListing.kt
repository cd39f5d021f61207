package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * A classified listing; optional fields fall back to their defaults when absent from serialized data.
 */
@Serializable
data class ClassifiedListing(
    val id: String,
    val authorId: String,
    val nickname: String = "",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    /** Author's public key. */
    val publicKey: String = "",
    val category: String = "Community",
    val title: String,
    val description: String,
    val price: String = "",
    val photos: List<String> = emptyList(),
    val createdAt: Long,
    val bumpedAt: Long = 0L,
    val expiresAt: Long = 0L,
    /** Timestamp from which the listing may be reposted. */
    val canRepostAt: Long = 0L,
    val mine: Boolean = false,
    val distanceMiles: Double = 0.0,
    val online: Boolean = false
)
