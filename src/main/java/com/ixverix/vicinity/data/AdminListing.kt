/*
 * Serializable listing record: when decoding, every field except id and authorId may be absent,
 * and each absent field takes its default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminListing(
    val id: String,
    val authorId: String,
    val nickname: String = "",
    val category: String = "",
    val title: String = "",
    val description: String = "",
    val price: String = "",
    val photos: List<String> = emptyList(),
    val createdAt: Long = 0,
    val authorBanned: Boolean = false,
)
