/*
 * Serializable name with user and active counts; absent JSON fields decode to "unknown" and zero.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class AdminDeviceBucket(val name: String = "unknown", val users: Int = 0, val active: Int = 0)
