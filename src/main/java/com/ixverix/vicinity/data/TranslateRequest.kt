/*
 * Serializable batch request pairing a target value with items to translate.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * When cache is absent during decoding, it defaults to true.
 */
@Serializable
data class TranslateRequest(
    val target: String,
    val items: List<TranslateItem>,
    val cache: Boolean = true,
)
