/*
 * Builds the app-wide services once and exposes them as properties that only this object can
 * assign; callers must run init with a Context before reading any lateinit field, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.ixverix.vicinity

import android.content.Context
import com.ixverix.vicinity.data.CryptoBox
import com.ixverix.vicinity.data.DeviceFacts
import com.ixverix.vicinity.data.DeviceInfo
import com.ixverix.vicinity.data.LocationProvider
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.UpdateStore
import com.ixverix.vicinity.data.VicinityApi

/**
 * Tiny service locator holding the app-wide singletons, created once by [init].
 */
object AppGraph {
    var initialized = false
        private set

    lateinit var profileStore: ProfileStore
        private set

    lateinit var api: VicinityApi
        private set

    lateinit var location: LocationProvider
        private set

    lateinit var crypto: CryptoBox
        private set

    lateinit var device: DeviceFacts
        private set

    lateinit var updates: UpdateStore
        private set

    fun init(context: Context) {
        // Repeat calls return early, so each service is constructed at most once per process.
        if (initialized) return
        profileStore = ProfileStore(context)
        api = VicinityApi()
        location = LocationProvider(context)
        crypto = CryptoBox(context)
        device = DeviceInfo.facts(context)
        updates = UpdateStore(context)
        // Set last, so initialized reads true only after every field above has been assigned.
        initialized = true
    }
}
