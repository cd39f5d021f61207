/*
 * Serializable pair of left and right integers, each defaulting to zero when absent from decoded
 * input.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandEnds(val left: Int = 0, val right: Int = 0)
