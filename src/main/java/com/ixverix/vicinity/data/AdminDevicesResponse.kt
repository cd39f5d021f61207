/*
 * Admin device statistics decoded with kotlinx.serialization: user and device counts, a generation
 * time, and bucket lists per platform, class, OS, app version and model.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode as zero or an empty list
 * instead of failing.
 */
@Serializable
data class AdminDevicesResponse(
    val totalUsers: Int = 0,
    val activeUsers: Int = 0,
    val knownDevices: Int = 0,
    val generatedAt: Long = 0,
    val platforms: List<AdminDeviceBucket> = emptyList(),
    val deviceClasses: List<AdminDeviceBucket> = emptyList(),
    val osVersions: List<AdminDeviceBucket> = emptyList(),
    val appVersions: List<AdminDeviceBucket> = emptyList(),
    val models: List<AdminDeviceBucket> = emptyList()
)
