package com.ixverix.vicinity

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.CreateListingRequest
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.Strings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J7–J9, J18, J19 and J28: people, favorites, one's own posts, the profile settings and Realms,
 * reached from a signed-in start through the bottom bar and the profile's rows.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * English unless a test passes another language, as the language-switch test does for the
     * Spanish texts.
     */
    private fun t(key: String, language: AppLanguage = AppLanguage.ENGLISH) = Strings.get(language, key)

    /**
     * A getter, so each read reaches whatever store AppGraph holds at that moment.
     */
    private val store get() = AppGraph.profileStore

    /** Another user of the stand-in, a mile or so from this device, as their own app registers them. */
    private fun someoneNearby(nickname: String): String {
        // The id comes from the lowercased nickname, so "Thaddeus" becomes "u-thaddeus", and
        // registering the same nickname twice gives the same id.
        val id = "u-" + nickname.lowercase()
        runBlocking {
            // Latitude 40.7228 is 0.01 degrees, about 0.7 mile, north of the device position that
            // the search tests set, which places the user inside the radius.
            AppGraph.api.register(
                LocalProfile(
                    id = id, nickname = nickname, age = 27, avatarStyle = "bottts", avatarSeed = nickname,
                    lat = 40.7228, lng = -74.0060, hasLocation = true,
                ),
            )
        }
        return id
    }

    /**
     * use closes the scenario after the block, even when an assertion throws.
     */
    private fun launch(block: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use(block)

    /** A bottom-bar tab, by its label. */
    private fun tab(key: String) =
        compose.onNode((hasText(t(key)) or hasContentDescription(t(key))) and hasClickAction()).performClick()

    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(5000) {
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Types into the only text field on the Find tab and then waits for the count line formatted
     * with 1, so the search must return exactly one result.
     */
    private fun searchFor(query: String) {
        tab("tab.find")
        compose.onNode(hasSetTextAction()).performTextInput(query)
        waitFor(t("find.one").format(1))
    }

    /** A result card or list row: the clickable node with that text, not the search field. */
    private fun card(text: String): SemanticsNodeInteraction =
        compose.onNode(hasText(text) and hasClickAction() and !hasSetTextAction())

    @Test
    fun j7_savePersonAndSetPrivateName() {
        app.signedIn("Ottilie")
        // The search lists people within the radius, which takes a position of one's own.
        AppRule.deviceAt(40.7128, -74.0060)
        val them = someoneNearby("Thaddeus")
        launch {
            // Finds the nearby user, then opens their card.
            searchFor("Thaddeus")
            card("Thaddeus").performClick()

            compose.onNodeWithText("Favorite").performClick()
            // The Favorite tap reaches the profile store at once.
            assertTrue(store.isSaved(them))
            // Renaming is offered once they are saved.
            compose.onNodeWithContentDescription(t("name.add")).performClick()
            // Restricting the match to a dialog picks the rename field over any other text field
            // on the screen.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Coffee guy")
            compose.onNodeWithText(t("action.save")).performClick()

            // The private name and the real nickname both stay visible, and the store keeps the
            // private name.
            compose.onNodeWithText("Coffee guy").assertExists()
            compose.onNodeWithText("Thaddeus").assertExists()
            assertEquals("Coffee guy", store.privateName(them))
        }
    }

    @Test
    fun j8_searchFindsSomeoneTheBackendKnows() {
        app.signedIn("Wilhelmina")
        AppRule.deviceAt(40.7128, -74.0060)
        someoneNearby("Marisol")
        launch {
            searchFor("Marisol")
            card("Marisol").assertExists()
        }
    }

    @Test
    fun j9_savedListShowsAndRemovesThem() {
        app.signedIn("Leopold")
        val id = someoneNearby("Ingrid")
        // Saves them in the store before launch; lookup giving null fails the test through
        // checkNotNull.
        store.toggleSaved(checkNotNull(runBlocking { AppGraph.api.lookup(id) }))
        launch {
            tab("tab.you")
            // The favorites row may lie below the fold, so it is scrolled into view first.
            compose.onNodeWithText(t("profile.favorites")).performScrollTo().performClick()

            card("Ingrid").assertExists()
            // The count line reads "1" followed by the one-item label.
            compose.onNodeWithText("1 ${t("saved.one")}", substring = true).assertExists()
            compose.onNodeWithContentDescription(t("saved.remove")).performClick()

            // Removing the only favorite shows the empty state, and the store no longer counts
            // them as saved.
            compose.onNodeWithText("No favorites yet").assertExists()
            assertFalse(store.isSaved(id))
        }
    }

    @Test
    fun j18_deleteAPostAndRepostAListing() {
        val me = app.signedIn("Cordelia")
        val post = runBlocking { AppGraph.api.createPost(me.id, "Lost a blue scarf by the fountain", "text", "") }
        val listing = runBlocking {
            AppGraph.api.createListing(CreateListingRequest(me.id, "Home", "Oak bookshelf", "Five shelves", "40"))
        }
        // A listing may be reposted a day after its last bump: this one was bumped two days ago.
        val aged = System.currentTimeMillis() - 2 * 86_400_000L
        // Writes the backdated time straight into the backend's listing record, as if the last
        // bump had happened then.
        AppRule.backend.store.listings.getValue(listing.id)["bumpedAt"] = aged
        launch {
            tab("tab.you")
            compose.onNodeWithText(t("profile.yourPosts")).performScrollTo().performClick()
            waitFor("Oak bookshelf")

            // Reposting is offered because the last bump is old enough, and the test taps it.
            compose.onNode(hasText("Repost") and hasClickAction()).performClick()
            // After a repost the button turns into a countdown starting "Repost in".
            waitFor("Repost in", substring = true)
            // The backend's bump time has moved past the backdated value, so the repost reached
            // it.
            assertTrue((AppRule.backend.store.listings.getValue(listing.id)["bumpedAt"] as Long) > aged)

            // The list is lazy, so the post is scrolled into view before its delete control can be
            // reached.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(post.text))
            compose.onNodeWithContentDescription(t("posts.deletePost")).performClick()
            // Waits for the post's text to leave the screen, then checks that the backend dropped
            // the post as well.
            compose.waitUntil(5000) { compose.onAllNodes(hasText(post.text)).fetchSemanticsNodes().isEmpty() }
            assertFalse(AppRule.backend.store.posts.containsKey(post.id))
        }
    }

    @Test
    fun j19_radiusGhostLanguageAndDeletingTheIdentity() {
        val me = app.signedIn("Barnaby")
        // A saved favorite is seeded so that the test can check that deleting the identity empties
        // the list.
        store.toggleSaved(checkNotNull(runBlocking { AppGraph.api.lookup(someoneNearby("Ingrid")) }))
        launch {
            tab("tab.you")
            // Picking the 40-mile option is stored as the radius.
            compose.onNodeWithText("40 mi").performScrollTo().performClick()
            assertEquals(40, store.radiusMiles)

            // Ghost mode is the first switch on the page.
            compose.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
            compose.onNodeWithText("You're invisible in discovery. Chats still work.").assertExists()
            assertTrue(store.ghostMode)
            // Ghost mode reaches the backend's user record asynchronously, so the test polls for
            // up to five seconds.
            compose.waitUntil(5000) { AppRule.backend.store.users.getValue(me.id)["ghost"] == true }

            compose.onNodeWithText(t("profile.language")).performScrollTo().performClick()
            compose.onNodeWithText("Español").performClick()
            // A Spanish label on the same page shows that the language switch takes effect at
            // once.
            compose.onNodeWithText(t("profile.youUnseen", AppLanguage.SPANISH)).assertExists()
            assertEquals(AppLanguage.SPANISH, store.appLanguage)

            val delete = t("profile.deleteIdentity", AppLanguage.SPANISH)
            compose.onNodeWithText(delete).performScrollTo().performClick()
            // The dialog's confirm button has the same label as the row, so it is matched inside
            // the dialog.
            compose.onNode(hasText(delete) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

            // Deletion returns to onboarding, and the local profile, the backend user and the
            // favorites are all cleared.
            waitFor(t("onboarding.yourHandle", AppLanguage.SPANISH))
            assertNull(store.loadProfile())
            assertFalse(AppRule.backend.store.users.containsKey(me.id))
            assertTrue(store.savedFlow.value.isEmpty())
        }
    }

    /** Location off is asked for first, then reaches the backend, which leaves them out of nearby lists. */
    @Test
    fun j19_locationOffAsksFirst() {
        val me = app.signedIn("Philippa")
        launch {
            tab("tab.you")
            // The second switch is location off; its first tap only asks, leaving the store
            // unchanged until Continue.
            compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
            assertFalse(store.locationOff)
            compose.onNodeWithText(t("common.continue")).performClick()

            assertTrue(store.locationOff)
            // Once confirmed, the flag reaches the backend's user record.
            compose.waitUntil(5000) { AppRule.backend.store.users.getValue(me.id)["locationOff"] == true }
        }
    }

    @Test
    fun j28_realmsLoadsItsPageAndGoesBackThroughItsHistory() {
        app.signedIn("Percival")
        launch { scenario ->
            // Realms' door is its tile in the game room, behind the official room on Discover's Rooms list.
            compose.onNodeWithText(t("discover.rooms")).performClick()
            compose.scrollToAndTap("Game Room")
            compose.scrollToAndTap(t("realms.title"))
            // The tile is clickable; the Realms screen's title is not.
            val realmsTitle = hasText(t("realms.title")) and !hasClickAction()
            compose.waitUntil(5000) { compose.onAllNodes(realmsTitle).fetchSemanticsNodes().isNotEmpty() }

            var web: WebView? = null
            // The WebView is found by walking the activity's view tree on the main thread.
            scenario.onActivity { web = findWebView(it.window.decorView) }
            val shadow = shadowOf(checkNotNull(web))
            val page = shadow.lastLoadedUrl
            // The loaded page must carry the app flag, the user id parameter, and the nickname and
            // age of the signed-in user.
            assertTrue(page, page.startsWith("https://realms-web.example/realms?app=1&u="))
            assertTrue(page, page.contains("&n=Percival&age=30"))

            // The player follows a link inside the game.
            shadow.pushEntryToHistory(page)
            shadow.pushEntryToHistory("https://realms-web.example/realms/keep")

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            // The first back press goes to the WebView, which returns to the first page while
            // Realms stays open.
            assertEquals(1, shadow.goBackInvocations)
            assertEquals(page, web!!.url)
            compose.onNodeWithText(t("realms.title")).assertExists()

            // With no history left, back leaves Realms for the game room.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // With no history left, the second press closes Realms and its title disappears.
            compose.waitUntil(5000) { compose.onAllNodes(realmsTitle).fetchSemanticsNodes().isEmpty() }
        }
    }

    /**
     * Depth-first search that returns the first WebView under the view, or null when none exists.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
