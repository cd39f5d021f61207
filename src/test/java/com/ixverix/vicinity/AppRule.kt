package com.ixverix.vicinity

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.serviceLoaderEnabled
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.LocalProfile
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * Points the app at the backend stand-in, started once on a free loopback port, and lets each
 * test start the app afresh: Robolectric gives every test new app data, so the service locator
 * built for the previous test is dropped.
 */
class AppRule : ExternalResource() {
    override fun before() {
        System.setProperty("tela.functionsUrl", "http://127.0.0.1:$port")
        loopbackImages()
        val field = AppGraph::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        field.setBoolean(if (java.lang.reflect.Modifier.isStatic(field.modifiers)) null else AppGraph, false)
    }

    /**
     * This device as a user who has passed the gates and onboarding: English chosen, terms
     * accepted, and a profile registered with the stand-in and stored, as onboarding leaves them.
     */
    fun signedIn(nickname: String = "Tester", lat: Double = 40.7128, lng: Double = -74.0060): LocalProfile {
        AppGraph.init(ApplicationProvider.getApplicationContext<Context>())
        val store = AppGraph.profileStore
        store.setAppLanguage(AppLanguage.ENGLISH)
        store.acceptTerms()
        val profile = LocalProfile(
            id = store.userId, nickname = nickname, age = 30, avatarStyle = "bottts", avatarSeed = nickname,
            lat = lat, lng = lng, publicKey = AppGraph.crypto.publicKeyBase64(), hasLocation = true,
        )
        runBlocking { AppGraph.api.register(profile) }
        store.saveProfile(profile)
        return profile
    }

    companion object {
        /** The device is allowed its location and has a fix at [lat], [lng]. */
        fun deviceAt(lat: Double, lng: Double) {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val manager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            manager.setLocationEnabled(true)
            manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            manager.simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat
                    longitude = lng
                    time = System.currentTimeMillis()
                },
            )
        }

        /**
         * Images load only from this machine: media from the stand-in do, while the avatar service
         * that the app names stays unreached (the avatar shows its fallback). The app's own loader,
         * set only when none is, gives way to this one.
         */
        fun loopbackImages() {
            // Only loopback names resolve; no other host is even looked up.
            val client = OkHttpClient.Builder().dns { host ->
                if (host == "localhost" || host.startsWith("127.")) InetAddress.getAllByName(host).toList()
                else throw UnknownHostException(host)
            }.build()
            SingletonImageLoader.setUnsafe { context ->
                ImageLoader.Builder(context)
                    .serviceLoaderEnabled(false)
                    .components { add(OkHttpNetworkFetcherFactory(callFactory = { client })) }
                    .build()
            }
        }

        const val ADMIN_KEY = "admin-test-key"
        val backend = Backend(adminKey = ADMIN_KEY)
        val port: Int by lazy { backend.start() }
    }
}

/** Scrolls the one list on screen to [text], once it has loaded, and taps it. */
fun ComposeTestRule.scrollToAndTap(text: String) {
    waitUntil(10_000) { runCatching { onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess }
    onNodeWithText(text).performClick()
}
