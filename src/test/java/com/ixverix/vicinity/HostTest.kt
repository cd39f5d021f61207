package com.ixverix.vicinity

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.NotifyBus
import com.ixverix.vicinity.data.NotifyService
import com.ixverix.vicinity.data.Strings
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What the host runs beside the screens: notifications (J29), the update banner (J30), crash reporting (J31). */
@RunWith(RobolectricTestRunner::class)
class HostTest {
    /**
     * Order 0 makes AppRule the outer rule, so its setup runs before the compose rule's and its
     * teardown runs after it.
     */
    @get:Rule(order = 0) val app = AppRule()
    /**
     * The empty rule launches no activity; each test opens its own through ActivityScenario.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun j29_aMessageWhileTheAppIsInTheBackgroundBecomesANotification() {
        val me = app.signedIn("Nia")
        // Clearing this flag before the service starts is how the test puts the app in the
        // background.
        NotifyBus.appVisible = false
        // Runs the service's create and start-command steps on the test thread, with flags 0 and
        // start id 1.
        Robolectric.buildService(NotifyService::class.java).create().startCommand(0, 1)
        val peer = LocalProfile("u_peer_notify", "Omar", 31, "bottts", "omar")
        // Both sides derive the conversation from the same two ids, so the peer's message lands
        // where the signed-in user listens.
        val convo = Backend.convoId(me.id, peer.id)
        // The shadow manager keeps every posted notification, which the last check searches.
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        runBlocking {
            AppGraph.api.register(peer)
            // The socket opens on the service's own thread; the message goes once it is there.
            waitFor { AppRule.backend.notifyConnected(me.id) }
            AppGraph.api.sendChatMessage(convo, peer.id, buildJsonObject { put("type", "text"); put("text", "enc1:x") })
        }
        // Reads the title extra of each posted notification; the test passes only once one of them
        // carries the peer's nickname.
        waitFor { manager.allNotifications.any { it.extras.getString("android.title") == "Omar" } }
    }

    @Test
    fun j30_aNewerReleaseShowsTheBannerAndDismissingHidesIt() {
        AppRule.backend.setLatestApp(1_789_499_300, "3.4", "")
        try {
            ActivityScenario.launch(com.ixverix.vicinity.MainActivity::class.java).use {
                val title = Strings.get(AppLanguage.ENGLISH, "update.title.available")
                // The banner appears only after the release check returns, so the test polls for
                // up to five seconds instead of asserting at once.
                compose.waitUntil(5_000) { compose.onAllNodes(androidx.compose.ui.test.hasText(title)).fetchSemanticsNodes().isNotEmpty() }
                // The close control has no text, so it is found by its content description.
                compose.onNodeWithContentDescription(Strings.get(AppLanguage.ENGLISH, "common.close")).performClick()
                compose.onNodeWithText(title).assertDoesNotExist()
            }
        } finally {
            AppRule.backend.clearLatestApp()
        }
    }

    @Test
    fun j31_sentryStartsOnlyWithADsnInTheManifest() {
        // The manifest's DSN is blank: the start left Sentry off.
        assertFalse(Sentry.isEnabled())
        // GET_META_DATA is needed for metaData to be filled in; the test then adds a DSN to that
        // bundle.
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData.putString("io.sentry.dsn", "http://key@127.0.0.1:1/1")
        val pkg = context.packageManager.getPackageInfo(context.packageName, 0).apply { applicationInfo = info }
        // Reinstalling the package makes later package-manager reads return the altered metadata.
        shadowOf(context.packageManager).installPackage(pkg)
        (context as TelaApplication).onCreate()
        try {
            assertTrue(Sentry.isEnabled())
        } finally {
            // Closing Sentry keeps it from staying enabled into other tests in the same process.
            Sentry.close()
        }
    }

    /**
     * Polls with an eight-second deadline: each turn sleeps 50 ms and then runs the main looper's
     * pending work, so there are at most about 160 turns before check throws "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }
}
