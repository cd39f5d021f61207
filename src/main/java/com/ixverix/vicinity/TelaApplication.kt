/*
 * Reads the Sentry DSN from this package's manifest metadata when the application is created and
 * starts Sentry with it; a missing package entry or absent metadata leaves error reporting off.
 */
package com.ixverix.vicinity

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.socket.PackageFlags
import io.sentry.android.core.SentryAndroid

class TelaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Sentry is started only when the manifest carries a non-blank DSN.
        val dsn = try {
            @Suppress("DEPRECATION")
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    packageName, PackageFlags.applicationInfoFlags()
                )
            } else {
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }
            // Trimming means a whitespace-only value counts as blank and Sentry stays off.
            info.metaData?.getString("io.sentry.dsn")?.trim()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (!dsn.isNullOrBlank()) SentryAndroid.init(this) { options -> options.dsn = dsn }
    }

    private companion object
}
