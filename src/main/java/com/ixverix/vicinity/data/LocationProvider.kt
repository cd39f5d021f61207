/*
 * Reads the device position for the data layer. status() answers at once by checking, in order,
 * permission, location services, a cached fix and whether that fix is mocked. current() shares the
 * same permission check and mock test. It returns the newest cached fix from any enabled provider
 * and falls back to one fresh request, capped at 10 seconds, only when no fix is cached.
 */
package com.ixverix.vicinity.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import device.DeviceUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/** The device's position, read from the platform's location service. */
class LocationProvider(private val context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun permitted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Why there is or isn't a usable fix, without waiting for a new one. */
    fun status(): LocationStatus {
        if (!permitted()) return LocationStatus.NO_PERMISSION
        if (!LocationManagerCompat.isLocationEnabled(manager)) return LocationStatus.SERVICES_OFF
        val last = lastKnown() ?: return LocationStatus.NO_FIX
        return if (isMock(last)) LocationStatus.MOCKED else LocationStatus.OK
    }

    /** The newest known fix, else one fresh fix within 10 s; null without permission or fix. */
    suspend fun current(): LocationFix? {
        if (!permitted()) return null
        // A cached fix always wins, however old it is; fresh() runs only when no enabled provider
        // has one.
        val location = lastKnown() ?: fresh() ?: return null
        return LocationFix(location.latitude, location.longitude, isMock(location))
    }

    @SuppressLint("MissingPermission")
    private fun lastKnown(): Location? = try {
        // Takes the most recent fix across every enabled provider by its time field. No providers,
        // no cached fixes or a revoked permission all give null.
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    } catch (e: SecurityException) {
        null
    }

    @SuppressLint("MissingPermission")
    private suspend fun fresh(): Location? {
        // Only the first enabled provider is asked; with none enabled there is nothing to wait
        // for, so the result is null.
        val provider = manager.getProviders(true).firstOrNull() ?: return null
        // On timeout the wait ends with null. No cancellation signal is passed, so the timeout
        // does not cancel the platform request itself.
        return withTimeoutOrNull(10_000) {
            suspendCancellableCoroutine { cont ->
                try {
                    // The callback resumes only while the continuation is active, so a fix that
                    // arrives after the timeout is dropped.
                    LocationManagerCompat.getCurrentLocation(
                        manager, provider, null as CancellationSignal?, ContextCompat.getMainExecutor(context),
                    ) { location: Location? -> if (cont.isActive) cont.resume(location) }
                } catch (e: SecurityException) {
                    cont.resume(null)
                }
            }
        }
    }

    /**
     * On Android 12 (S) and later the check goes through DeviceUtils; earlier releases read the
     * deprecated isFromMockProvider flag.
     */
    @Suppress("DEPRECATION")
    private fun isMock(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) DeviceUtils.isMockLocation(location) else location.isFromMockProvider
}
