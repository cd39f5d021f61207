/*
 * Serializable request that pairs a user and table with a seat number.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandSeatRequest(val userId: String, val tableId: String, val seat: Int)
