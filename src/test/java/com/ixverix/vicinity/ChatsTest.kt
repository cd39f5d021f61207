package com.ixverix.vicinity

import android.app.Activity
import android.app.IScreenCaptureObserver
import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.CreateListingRequest
import com.ixverix.vicinity.data.CryptoBox
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.NotifyBus
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.Reactions
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.data.Translator
import com.ixverix.vicinity.ui.viewmodels.ChatViewModel
import com.ixverix.vicinity.ui.viewmodels.RoomChatViewModel
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * J10–J13 and J32: this device signed in through MainActivity, and a second user simulated from
 * the test through the real data layer, with its own registration, its own CryptoBox key pair and
 * its own sockets on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatsTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val api get() = AppGraph.api
    private val myId get() = AppGraph.profileStore.userId
    private val sockets = mutableListOf<PeerSocket>()

    @After
    fun closeSockets() = sockets.forEach { it.close() }

    private fun text(key: String) = Strings.get(AppLanguage.ENGLISH, key)

    /** Another user on the stand-in, with its own key pair. */
    private inner class Peer(val nickname: String) {
        val id = "u" + UUID.randomUUID().toString().replace("-", "").take(20)
        val crypto = CryptoBox(context)

        init {
            runBlocking {
                api.register(
                    LocalProfile(id, nickname, 28, "bottts", nickname, 40.7130, -74.0050, crypto.publicKeyBase64(), true),
                )
            }
        }

        /** The conversation key, from this device's public key as the stand-in hands it out. */
        fun key(convo: String): SecretKeySpec =
            crypto.sharedKey(runBlocking { api.lookup(myId) }!!.publicKey, convo)!!

        fun chat(convo: String) = PeerSocket(runBlocking { api.chatSession(convo, id) }).also { sockets += it }

        fun room(roomId: String) = PeerSocket(runBlocking { api.roomSession(roomId, id) }).also { sockets += it }

        fun person() = runBlocking { api.lookup(id) }!!
    }

    /** A peer's socket: every JSON frame it receives is kept for the test to look at. */
    private class PeerSocket(val session: DefaultClientWebSocketSession) {
        val frames = CopyOnWriteArrayList<JsonObject>()
        private val scope = CoroutineScope(Dispatchers.IO)

        init {
            scope.launch {
                for (frame in session.incoming) {
                    if (frame !is Frame.Text) continue
                    runCatching { Json.parseToJsonElement(frame.readText()).jsonObject }.getOrNull()?.let(frames::add)
                }
            }
        }

        fun send(body: JsonObject) = runBlocking { session.send(Frame.Text(body.toString())) }

        fun received(kind: String): List<JsonObject> = frames.filter { it["kind"]?.jsonPrimitive?.content == kind }

        fun close() {
            scope.cancel()
            runBlocking { runCatching { session.close() } }
        }
    }

    private fun sendFrame(action: String, type: String, text: String) = buildJsonObject {
        put("action", action)
        put("clientRef", UUID.randomUUID().toString())
        put("type", type)
        put("text", text)
    }

    /** The text of a received `message` frame, decrypted with [key]. */
    private fun JsonObject.plain(key: SecretKeySpec, crypto: CryptoBox): String? =
        this["message"]?.jsonObject?.get("text")?.jsonPrimitive?.content?.let { crypto.decrypt(key, it) }

    /** This device registered with the stand-in (language chosen, terms accepted), its profile not stored yet. */
    private fun registerDevice(): LocalProfile {
        AppGraph.init(context)
        val store = AppGraph.profileStore
        store.setAppLanguage(AppLanguage.ENGLISH)
        store.acceptTerms()
        val profile = LocalProfile(
            id = store.userId, nickname = "Me", age = 30, avatarStyle = "bottts", avatarSeed = "Me",
            lat = 40.7128, lng = -74.0060, publicKey = AppGraph.crypto.publicKeyBase64(), hasLocation = true,
        )
        runBlocking { api.register(profile) }
        return profile
    }

    /**
     * Starts the app and opens a tab or room the way a notification tap does. The profile is stored
     * once the app runs, so the start screen is one this branch builds; the tap then needs it.
     */
    private fun start(profile: LocalProfile, open: () -> Unit): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        AppGraph.profileStore.saveProfile(profile)
        open()
        return scenario
    }

    private fun waitForText(value: String, substring: Boolean = false, timeout: Long = 8000) =
        compose.waitUntil(timeout) { compose.onAllNodes(hasText(value, substring = substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitFor(timeout: Long = 8000, condition: () -> Boolean) = compose.waitUntil(timeout) { condition() }

    private val field = hasSetTextAction() and !hasAnyAncestor(isDialog())
    private val dialogField = hasSetTextAction() and hasAnyAncestor(isDialog())

    private fun type(matcher: SemanticsMatcher, value: String) = compose.onNode(matcher).performTextInput(value)

    @Test
    fun j10_incomingMessageRaisesUnreadAndGroupInviteIsAccepted() {
        val me = registerDevice()
        val alice = Peer("Alice")
        val convo = Backend.convoId(myId, alice.id)
        runBlocking { api.sendChatMessage(convo, alice.id, sendFrame("send", "text", "first")) }
        // Alice starts a private group and invites this device; with no other members it is approved at once.
        val room = runBlocking {
            api.createRoom("Book club", "", "Social", alice.id, emptyList(), 0, "", true)
        }
        runBlocking { api.inviteToGroup(room.id, alice.id, myId) }

        start(me) { NotifyBus.open("chats") }.use {
            waitForText("Alice")
            waitForText("1")
            runBlocking { api.sendChatMessage(convo, alice.id, sendFrame("send", "text", "second")) }
            // The inbox polls, so the second message raises the count on the screen.
            waitForText("2", timeout = 15_000)

            waitForText("Book club", substring = true)
            compose.onNodeWithText(text("group.accept")).performClick()
            waitFor {
                runBlocking { api.groupInvites(myId) }.toAccept.isEmpty() &&
                    runBlocking { api.rooms(myId) }.any { it.id == room.id }
            }
        }
    }

    @Test
    fun j11_messagesArriveDecryptedBothWaysAndTheStandInHoldsOnlyCiphertext() {
        val me = registerDevice()
        val alice = Peer("Alice")
        val convo = Backend.convoId(myId, alice.id)
        val key = alice.key(convo)
        val socket = alice.chat(convo)
        socket.send(sendFrame("send", "text", alice.crypto.encrypt(key, "hello from alice")))

        start(me) { NotifyBus.open("chats") }.use {
            waitForText("Alice")
            compose.onNodeWithText("Alice").performClick()
            waitForText("hello from alice")

            type(field, "hi alice")
            compose.onNodeWithContentDescription(text("common.send")).performClick()
            waitFor { socket.received("message").any { it.plain(key, alice.crypto) == "hi alice" } }
            // The peer sees the read mark and the typing frames of a live chat too.
            waitFor { socket.received("read").isNotEmpty() }
        }

        val stored = runBlocking { api.history(convo, alice.id) }.messages.filter { it.type == "text" }
        assertEquals(2, stored.size)
        assertTrue(stored.all { it.text.startsWith(CryptoBox.PREFIX) })
        assertFalse(stored.any { "alice" in it.text })
    }

    @Test
    fun j12_marketChatAboutAListingReachesTheOtherParty() {
        val me = registerDevice()
        val listing = runBlocking {
            api.createListing(CreateListingRequest(myId, "Furniture", "Oak desk", "Solid oak", "$40"))
        }
        val buyer = Peer("Bea")
        val convo = Backend.marketConvoId(myId, buyer.id, listing.id)
        val key = buyer.key(convo)
        val socket = buyer.chat(convo)
        socket.send(sendFrame("send", "text", buyer.crypto.encrypt(key, "is the desk still there?")))

        start(me) { NotifyBus.open("chats") }.use {
            waitForText(text("chats.marketplace"))
            waitForText("Oak desk")
            compose.onNodeWithText("Oak desk").performClick()
            waitForText("is the desk still there?")
            // The seller sees the other party as the buyer, about the listing.
            waitForText("Buyer · Oak desk")

            type(field, "yes, come by")
            compose.onNodeWithContentDescription(text("common.send")).performClick()
            waitFor { socket.received("message").any { it.plain(key, buyer.crypto) == "yes, come by" } }
        }
    }

    @Test
    fun j13_roomMessageWhisperAndReactionReachTheOtherMember() {
        val me = registerDevice()
        val bo = Peer("Bo")
        val room = runBlocking { api.createRoom("Night owls", "", "Social", bo.id, emptyList(), 0, "", false) }
        val socket = bo.room(room.id)

        start(me) { NotifyBus.openRoom(room.id, room.name) }.use {
            waitForText(Strings.get(AppLanguage.ENGLISH, "chat.welcomeRoom").format("Night owls"))

            type(field, "hello room")
            compose.onNodeWithContentDescription(text("common.send")).performClick()
            waitFor { socket.received("message").any { it["message"]!!.jsonObject["text"]!!.jsonPrimitive.content == "hello room" } }

            // Whisper: who is here, then Bo.
            waitForText(text("room.hereCount").format(2))
            compose.onNodeWithText(text("room.hereCount").format(2)).performClick()
            compose.onNodeWithText("Bo").performClick()
            type(dialogField, "psst")
            compose.onNodeWithText(text("whisper.send")).performClick()
            waitFor { socket.received("whisper").any { it["whisper"]!!.jsonObject["text"]!!.jsonPrimitive.content == "psst" } }
            compose.onNodeWithText(text("common.close")).performClick()

            // Reaction: a long press on Bo's message, then an emoji.
            socket.send(sendFrame("send", "text", "react to me"))
            waitForText("react to me")
            compose.onNodeWithText("react to me").performTouchInput { longClick() }
            compose.onNodeWithText(Reactions.PALETTE[0]).performClick()
            waitFor { socket.received("reaction").any { it["emoji"]!!.jsonPrimitive.content == Reactions.PALETTE[0] } }

            // Leaving the room closes this device's socket: Bo is alone there again.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            waitFor { runBlocking { api.roomPresence(room.id, bo.id) }.people.size == 1 }
        }
    }

    @Test
    fun j32_screenshotInAChatReachesThePeerAsASystemMessage() {
        val me = registerDevice()
        val alice = Peer("Alice")
        val convo = Backend.convoId(myId, alice.id)
        val socket = alice.chat(convo)
        socket.send(sendFrame("send", "text", alice.crypto.encrypt(alice.key(convo), "look at this")))

        start(me) { NotifyBus.open("chats") }.use {
            waitForText("Alice")
            compose.onNodeWithText("Alice").performClick()
            waitForText("look at this")
            // The system tells the activity's screen-capture observer, which hands the capture to
            // the callback that MainActivity registered, on its main executor.
            it.onActivity { activity ->
                val handler = Activity::class.java.getDeclaredField("mScreenCaptureCallbackHandler")
                    .apply { isAccessible = true }.get(activity)
                val observer = handler.javaClass.getDeclaredField("mObserver").apply { isAccessible = true }.get(handler)
                (observer as IScreenCaptureObserver).onScreenCaptured()
            }
            ShadowLooper.idleMainLooper()
            waitFor { socket.received("message").any { it["message"]!!.jsonObject["type"]!!.jsonPrimitive.content == "system" } }
            waitForText(text("chat.youScreenshot"), substring = true)
        }
    }

    // ----- Rules the jobs rest on -----

    /** Runs the main looper until [condition] holds, as a screen would while it waits. */
    private fun pumpUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun chatOutboxHoldsAMessageSentOfflineAndSendsItOnReconnect() {
        // The device isn't known to the stand-in yet, so its chat socket is refused: offline.
        AppGraph.init(context)
        val alice = Peer("Alice")
        val vm = ChatViewModel(api, AppGraph.profileStore, context, alice.person(), null)
        val convo = Backend.convoId(myId, alice.id)
        pumpUntil { vm.uiState.value.failedAttempts > 0 }
        vm.sendText("sent while offline")
        assertTrue(vm.uiState.value.messages.single().pending)

        registerDevice()
        // Coming on screen cuts the reconnect backoff short.
        vm.onResumed()
        pumpUntil { vm.uiState.value.connected }
        pumpUntil { runBlocking { api.history(convo, alice.id) }.messages.isNotEmpty() }
        val stored = runBlocking { api.history(convo, alice.id) }.messages.single()
        assertEquals("sent while offline", alice.crypto.decrypt(alice.key(convo), stored.text))
        // The server's echo replaces the pending copy.
        pumpUntil { vm.uiState.value.messages.singleOrNull()?.pending == false }
    }

    @Test
    fun aViewerHoldsAtMostThreeReactionsOnAMessage() {
        registerDevice()
        val bo = Peer("Bo")
        val room = runBlocking { api.createRoom("Porch", "", "Social", bo.id, emptyList(), 0, "", false) }
        val message = runBlocking { api.sendRoomMessage(room.id, bo.id, sendFrame("send", "text", "hi")) }
        val vm = RoomChatViewModel(api, AppGraph.profileStore, context, room.id, room.name, "")
        pumpUntil { vm.uiState.value.messages.isNotEmpty() && vm.uiState.value.connected }

        Reactions.PALETTE.take(4).forEach { vm.toggleReaction(message.id, it) }
        pumpUntil { vm.uiState.value.error != null }
        assertEquals(Strings.get(AppLanguage.ENGLISH, "chat.reactionLimit"), vm.uiState.value.error)
        val mine = vm.uiState.value.reactions[message.id].orEmpty().filterValues { myId in it }.keys
        assertEquals(Reactions.PALETTE.take(3).toSet(), mine)
        // Taking one back frees a slot.
        vm.toggleReaction(message.id, Reactions.PALETTE[0])
        vm.toggleReaction(message.id, Reactions.PALETTE[3])
        assertTrue(vm.hasReacted(message.id, Reactions.PALETTE[3]))
        // The stand-in holds the same three.
        pumpUntil { runBlocking { api.roomHistory(room.id, bo.id) }.reactions.count { it.userId == myId } == 3 }
    }

    @Test
    fun roomHistoryAfterAReconnectReplacesASendWhoseEchoWasLost() {
        registerDevice()
        val bo = Peer("Bo")
        val room = runBlocking { api.createRoom("Stoop", "", "Social", bo.id, emptyList(), 0, "", false) }
        val vm = RoomChatViewModel(api, AppGraph.profileStore, context, room.id, room.name, "")
        // The stand-in stores the send but no longer reaches this socket, which then drops.
        val store = AppRule.backend.store
        pumpUntil { !vm.uiState.value.loading && synchronized(store) { store.roomSockets[room.id].orEmpty().isNotEmpty() } }
        val conn = synchronized(store) { store.roomSockets.getValue(room.id).single().also { store.roomSockets.getValue(room.id).remove(it) } }
        vm.sendText("hello")
        pumpUntil { synchronized(store) { store.roomMessages[room.id].orEmpty().isNotEmpty() } }
        conn.out.close()
        pumpUntil { !vm.uiState.value.connected }
        // The reconnect waits out its backoff on the main looper's clock.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pumpUntil { vm.uiState.value.messages.any { !it.pending } }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), vm.uiState.value.messages.map { it.pending })
    }

    @Test
    fun translatorSendsEachTextOnceAndServesItFromTheCacheAfter() {
        AppGraph.init(context)
        val texts = listOf("Buenas noches, vecino", "Buenas noches, vecino", "12:30")
        val first = runBlocking { Translator.translate(texts, AppLanguage.ENGLISH, api, false) }
        // Letterless text is never sent and maps to itself; the rest is cached for the next screen.
        assertEquals("12:30", first["12:30"])
        assertEquals(null, Translator.cached("12:30", AppLanguage.ENGLISH))
        assertEquals(first["Buenas noches, vecino"], Translator.cached("Buenas noches, vecino", AppLanguage.ENGLISH))
        assertEquals(null, Translator.cached("Buenas noches, vecino", AppLanguage.SPANISH))
    }
}
