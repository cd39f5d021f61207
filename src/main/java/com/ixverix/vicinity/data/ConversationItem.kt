/*
 * Holds a conversation summary: the peer, details of the last message, an unread count, ttlSeconds
 * and optional listing fields.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and the listing fields have defaults, so input
 * without them still decodes.
 */
@Serializable
data class ConversationItem(
    val convoId: String,
    val peer: Person,
    val lastText: String,
    val lastSender: String,
    val lastType: String,
    val lastAt: Long,
    val unread: Int,
    val ttlSeconds: Int,
    val listingId: String = "",
    val listingTitle: String = "",
    val listingPrice: String = "",
    val listingPhoto: String = "",
    val listingSeller: String = "",
)
