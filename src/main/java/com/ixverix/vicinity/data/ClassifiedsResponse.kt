/*
 * Serializable listings payload; a missing categories key decodes as an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class ClassifiedsResponse(
    val listings: List<ClassifiedListing>,
    val categories: List<String> = emptyList(),
)
