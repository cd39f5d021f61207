/*
 * Serializable move payload of user, table, from and to strings; promotion defaults to empty when
 * omitted.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class GameMoveRequest(
    val userId: String, val tableId: String, val from: String, val to: String, val promotion: String = ""
)
