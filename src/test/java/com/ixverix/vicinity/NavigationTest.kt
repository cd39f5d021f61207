/*
 * Robolectric tests of the shell around the screens: an incoming call shows an overlay, answering
 * it opens the call screen, and leaving that screen keeps the call in a bar that leads back to it;
 * a launch intent shaped like a room notification opens that room directly. Each test launches
 * MainActivity with ActivityScenario and finds controls by their English strings. waitForText runs
 * the main looper on every poll so that posted work can finish, and endCall tears down any call
 * after each test.
 */
package com.ixverix.vicinity

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.ui.viewmodels.ActiveCall
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shell around the screens: the incoming-call overlay and the ongoing-call bar (J15), a notification tap (J29). */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * A getter, so each read fetches the application context at that moment.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private fun en(key: String) = Strings.get(AppLanguage.ENGLISH, key)

    /**
     * Matches on a substring, so a longer label that contains the text also counts.
     */
    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * ActiveCall is reached as a shared object, so a call left up by one test would otherwise
     * carry into the next.
     */
    @After
    fun endCall() = ActiveCall.end()

    @Test
    fun j15_anIncomingCallShowsTheOverlayAnsweringOpensTheCallAndLeavingItShowsTheBar() {
        // Answering a voice call uses the microphone; granting the permission beforehand keeps the
        // flow free of a permission request.
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val me = app.signedIn("Ada")
        // A random twelve-character suffix gives a fresh caller id on every run.
        val caller = LocalProfile("u_" + UUID.randomUUID().toString().take(12), "Caleb", 33, "bottts", "caleb")
        ActivityScenario.launch(MainActivity::class.java).use {
            runBlocking {
                AppGraph.api.register(caller)
                // A message of type "call" in their conversation is what makes the overlay ring on
                // the signed-in side.
                AppGraph.api.sendChatMessage(
                    Backend.convoId(me.id, caller.id), caller.id,
                    buildJsonObject { put("type", "call"); put("text", "Voice call") },
                )
            }
            // The inbox is polled every four seconds; the call rings on the next poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // The overlay's answer control is found by this label; the caller's nickname must show
            // beside it.
            waitForText(en("chat.once"))
            compose.onNodeWithText("Caleb").assertExists()
            compose.onNodeWithText(en("chat.once")).performClick()

            // The call screen is recognised by its minimize control.
            compose.onNodeWithContentDescription(en("call.minimize")).assertExists()
            compose.onNodeWithContentDescription(en("call.minimize")).performClick()
            // Off its screen, the call stays up in the bar; tapping the bar returns to it.
            waitForText(en("call.connecting"))
            // The bar's middle holds its mute button: the tap goes to its text, at the left.
            compose.onNodeWithText(en("call.connecting")).performTouchInput { click(centerLeft + Offset(12f, 0f)) }
            // Seeing the minimize control again shows that the tap on the bar reopened the call
            // screen.
            compose.onNodeWithContentDescription(en("call.minimize")).assertExists()
        }
    }

    @Test
    fun j29_aRoomNotificationTapOpensThatRoom() {
        val me = app.signedIn("Rae")
        val room = runBlocking {
            AppGraph.api.createRoom("Harbor walk", "Evening stroll", "Social", me.id, emptyList(), 24, "", false)
        }
        // These extras stand for a room notification's tap: the tab name plus the id and name of
        // the room to open.
        val tap = Intent(context, MainActivity::class.java)
            .putExtra("notifyTab", "room")
            .putExtra("roomId", room.id)
            .putExtra("roomName", room.name)
        ActivityScenario.launch<MainActivity>(tap).use {
            // The room's name appears once its screen has opened straight from the intent.
            waitForText("Harbor walk")
            // The room's own screen, not the Discover list, holds its message field.
            compose.onNodeWithText(en("tab.discover")).assertDoesNotExist()
        }
    }
}
