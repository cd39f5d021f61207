package com.ixverix.vicinity

import android.Manifest
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.CallEngine
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.data.VicinityApi
import com.ixverix.vicinity.ui.viewmodels.ActiveCall
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J14: calls over the backend stand-in's `/call/connect` signalling, with the WebRTC stand-in in
 * place of the native library. This device runs the app from MainActivity; the other user is a
 * second [CallEngine] (the app's own class) with a scope and a thread of its own.
 */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val en = { key: String -> Strings.get(AppLanguage.ENGLISH, key) }

    /** Another user on the stand-in, in calls through an engine of their own. */
    private inner class OtherUser(val nickname: String) {
        val id = UUID.randomUUID().toString()
        private val thread = Executors.newSingleThreadExecutor()
        private var scope: CoroutineScope? = null
        var engine: CallEngine? = null

        init {
            runBlocking {
                VicinityApi().register(LocalProfile(id = id, nickname = nickname, age = 28, avatarStyle = "bottts", avatarSeed = nickname))
            }
        }

        fun join(callId: String): CallEngine {
            val s = CoroutineScope(SupervisorJob() + thread.asCoroutineDispatcher()).also { scope = it }
            return CallEngine(context, VicinityApi(), callId, id, s).also { e ->
                engine = e
                s.launch { e.start(speakerOn = false) }
            }
        }

        fun leave() {
            engine?.close()
            engine = null
        }

        fun stop() {
            leave()
            scope?.cancel()
            thread.shutdown()
        }
    }

    private val others = mutableListOf<OtherUser>()

    private fun otherUser(nickname: String) = OtherUser(nickname).also { others += it }

    @After
    fun tearDown() {
        others.forEach { it.stop() }
        ActiveCall.end()
    }

    /** Waits for [condition] while the main looper runs what the network and the other user posted to it. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 5000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun textCount(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun callPeers(callId: String) = runBlocking { VicinityApi().callPeers(callId).peerIds }

    @Test
    fun j14_twoUsersInOneCallSeeEachOtherJoinMuteAndLeave() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Past the gates, the app starts at onboarding; the identity is registered while it shows.
        AppGraph.init(context)
        AppGraph.profileStore.setAppLanguage(AppLanguage.ENGLISH)
        AppGraph.profileStore.acceptTerms()
        val bea = otherUser("Bea")
        ActivityScenario.launch(MainActivity::class.java).use {
            val me = app.signedIn("Ann")
            val callId = Backend.convoId(me.id, bea.id)
            // Bea calls: her call invite lands in Ann's inbox, and the next poll raises the overlay.
            runBlocking {
                VicinityApi().sendChatMessage(callId, bea.id, buildJsonObject { put("type", "call"); put("text", "Voice call") })
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            waitFor { textCount(en("chat.once")) > 0 }
            compose.onNodeWithText(en("chat.once")).performClick()

            // The call screen opens on the call route and joins the call.
            waitFor { callPeers(callId) == listOf(me.id) }
            compose.onNodeWithText("🔒 Encrypted · ringing…").assertExists()

            // Bea joins: each side sees the other, connected.
            val beaEngine = bea.join(callId)
            waitFor { textCount("connected") == 2 && textCount("Bea") == 2 }
            waitFor { beaEngine.peers.value[me.id]?.connected == true }

            // Mute shows on both sides.
            beaEngine.setMuted(true)
            waitFor { compose.onAllNodesWithContentDescription(en("call.muted")).fetchSemanticsNodes().size == 1 }
            compose.onNodeWithContentDescription("Mute").performClick()
            waitFor { beaEngine.peers.value[me.id]?.muted == true }
            compose.onNodeWithContentDescription("Unmute").assertExists()

            // Speaker goes on and off with its button.
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            compose.onNodeWithContentDescription("Speaker").performClick()
            assertTrue(audio.isSpeakerphoneOn)

            // Bea leaves: her tile goes. She calls back in and is seen again.
            bea.leave()
            waitFor { textCount("Bea") == 1 }
            compose.onNodeWithText("🔒 Encrypted · ringing…").assertExists()
            val again = bea.join(callId)
            waitFor { textCount("Bea") == 2 && again.peers.value[me.id]?.connected == true }

            // Ann hangs up: the screen closes, the call ends on this device, and Bea sees her leave.
            compose.onNodeWithContentDescription(en("call.end")).performClick()
            waitFor { textCount(en("call.keepBrowsing")) == 0 }
            assertNull(ActiveCall.session.value)
            waitFor { again.peers.value.isEmpty() }
            assertEquals(listOf(bea.id), callPeers(callId))
        }
    }

    @Test
    fun groupVideoInAPrivateRoomReachesTheOtherPeerAndPauses() {
        val ann = otherUser("Ann")
        val bea = otherUser("Bea")
        val callId = "room_${UUID.randomUUID()}"
        val annEngine = ann.join(callId)
        waitFor { annEngine.signalingConnected.value }
        val beaEngine = bea.join(callId)
        waitFor { beaEngine.peers.value[ann.id]?.connected == true && annEngine.peers.value[bea.id]?.connected == true }

        // Ann turns her camera on for the group: Bea receives her video track and sees her camera on.
        assertTrue(annEngine.startGroupVideo())
        waitFor { beaEngine.remoteVideoTracks.value.containsKey(ann.id) && beaEngine.peers.value[ann.id]?.videoOn == true }

        // Pausing the camera tells the peers.
        annEngine.setCameraEnabled(false)
        waitFor { beaEngine.peers.value[ann.id]?.videoOn == false }
    }
}
