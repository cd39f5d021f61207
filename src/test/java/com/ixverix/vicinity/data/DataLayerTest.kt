/*
 * Robolectric tests of the data rules beneath the screens: CryptoBox's end-to-end encryption
 * between two keys bound to a conversation, the string lookup's fallback from the chosen language
 * to English to the key, and the persistence of ProfileStore settings across instances. Each test
 * builds the classes directly on the application context, with no UI.
 */
package com.ixverix.vicinity.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that chats (J11), the language choice (J2) and the settings (J19) rest on. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun cryptoBoxRoundTripsBetweenTwoKeysAndRefusesTampering() {
        val alice = CryptoBox(context)
        val bob = CryptoBox(context)
        val convo = Backend.convoId("alice", "bob")
        // Each side combines its own key with the other's public key and the conversation id, so
        // both reach a key that decrypts the other's messages.
        val aliceKey = alice.sharedKey(bob.publicKeyBase64(), convo)!!
        val bobKey = bob.sharedKey(alice.publicKeyBase64(), convo)!!

        val sealed = alice.encrypt(aliceKey, "meet at the pier")
        assertTrue(sealed.startsWith(CryptoBox.PREFIX))
        assertEquals("meet at the pier", bob.decrypt(bobKey, sealed))

        // One flipped character in the ciphertext fails the GCM tag.
        val body = sealed.removePrefix(CryptoBox.PREFIX).toCharArray()
        // Index 20 lies inside the body, and the ternary always changes the character.
        body[20] = if (body[20] == 'A') 'B' else 'A'
        assertNull(bob.decrypt(bobKey, CryptoBox.PREFIX + String(body)))
        // Another conversation derives another key.
        val otherKey = bob.sharedKey(alice.publicKeyBase64(), Backend.convoId("alice", "carol"))!!
        // A key from another conversation cannot open the message, so decrypt returns null.
        assertNull(bob.decrypt(otherKey, sealed))
        assertNull(alice.sharedKey("", convo))
    }

    @Test
    fun stringsUseTheChosenLanguageThenEnglishThenTheKey() {
        assertEquals("Explorar", Strings.get(AppLanguage.SPANISH, "tab.discover"))
        assertEquals(Strings.get(AppLanguage.ENGLISH, "tab.chats"), "Chats")
        // Vietnamese lacks the call texts: English stands in.
        assertEquals(Strings.get(AppLanguage.ENGLISH, "call.mute"), Strings.get(AppLanguage.VIETNAMESE, "call.mute"))
        assertNotEquals("call.mute", Strings.get(AppLanguage.VIETNAMESE, "call.mute"))
        assertEquals("no.such.key", Strings.get(AppLanguage.CHINESE, "no.such.key"))
        // An upper-case, underscore-joined code still maps to Chinese, and an unsupported one
        // falls back to English.
        assertEquals(AppLanguage.CHINESE, AppLanguage.fromCode("ZH_cn"))
        assertEquals(AppLanguage.ENGLISH, AppLanguage.fromCode("fr-FR"))
    }

    @Test
    fun profileSettingsSurviveANewStore() {
        val store = ProfileStore(context)
        assertEquals(false, store.languageChosen)
        store.setAppLanguage(AppLanguage.VIETNAMESE)
        store.setRadiusMiles(40)
        store.setGhostMode(true)
        store.acceptTerms()
        val id = store.userId

        // A second store on the same context reads back what the first one wrote, including the
        // same user id.
        val again = ProfileStore(context)
        assertEquals(AppLanguage.VIETNAMESE, again.appLanguage)
        assertTrue(again.languageChosen)
        assertEquals(40, again.radiusMiles)
        assertTrue(again.ghostMode)
        assertTrue(again.termsAccepted)
        assertEquals(id, again.userId)
    }
}
