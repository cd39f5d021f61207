/*
 * Serializable guess record; each field has a default, so input missing any key still decodes.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class SketchGuess(
    val who: String = "",
    val text: String = "",
    val hit: Boolean = false,
)
