/*
 * Holds a serializable seat and card; the defaults let decoding omit either field.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TrickPlay(
    val seat: String = "",
    val card: String = "",
)
