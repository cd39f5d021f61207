/*
 * Serializable payload pairing a user id and table id with a boolean accept flag.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class GameDrawRequest(val userId: String, val tableId: String, val accept: Boolean)
