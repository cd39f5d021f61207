package com.ixverix.vicinity.data

import android.content.Context
import android.os.Build
import com.ixverix.vicinity.BuildConfig

/** What the app tells the backend and the diagnostics report about this device. */
data class DeviceFacts(
    val platform: String,
    val deviceClass: String,
    val osVersion: String,
    val appVersion: String,
    val deviceModel: String,
)

object DeviceInfo {
    /** Read once at start; a screen of 600 dp or more on its short side counts as a tablet. */
    fun facts(context: Context): DeviceFacts = DeviceFacts(
        platform = "android",
        deviceClass = if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone",
        osVersion = Build.VERSION.RELEASE ?: "unknown",
        appVersion = BuildConfig.VERSION_NAME,
        deviceModel = listOfNotNull(Build.MANUFACTURER, Build.MODEL).joinToString(" ").ifBlank { "unknown" },
    )
}

/** The register call sends the profile together with the device's facts. */
fun LocalProfile.withDevice(device: DeviceFacts): RegisterPayload = RegisterPayload(
    id = id,
    nickname = nickname,
    age = age,
    avatarStyle = avatarStyle,
    avatarSeed = avatarSeed,
    lat = lat,
    lng = lng,
    publicKey = publicKey,
    hasLocation = hasLocation,
    platform = device.platform,
    deviceClass = device.deviceClass,
    osVersion = device.osVersion,
    appVersion = device.appVersion,
    deviceModel = device.deviceModel,
)
