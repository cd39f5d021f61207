/*
 * Serializable card whose fields default to empty text or false when keys are missing.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CodeCard(
    val word: String = "",
    val found: Boolean = false,
    val owner: String = "",
)
