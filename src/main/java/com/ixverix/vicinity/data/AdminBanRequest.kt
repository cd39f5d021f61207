/*
 * Serializable ban payload; every field except userId has a default, so JSON input may omit it.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class AdminBanRequest(val userId: String, val reason: String = "", val purge: Boolean = false, val durationHours: Int = 0)
