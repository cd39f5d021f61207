/*
 * Decoded translation reply, where a missing translations field decodes as an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TranslateResponse(
    val translations: List<TranslateItem> = emptyList()
)
