package com.ixverix.vicinity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.LocalProfile
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import stubs.backend.Backend

/**
 * Points the app at the backend stand-in, started once on a free loopback port, and lets each
 * test start the app afresh: Robolectric gives every test new app data, so the service locator
 * built for the previous test is dropped.
 */
class AppRule : ExternalResource() {
    override fun before() {
        System.setProperty("tela.functionsUrl", "http://127.0.0.1:$port")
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
        const val ADMIN_KEY = "admin-test-key"
        val backend = Backend(adminKey = ADMIN_KEY)
        val port: Int by lazy { backend.start() }
    }
}
