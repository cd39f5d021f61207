/*
 * Robolectric UI tests drive the admin console end to end. Each test signs in through AppRule,
 * seeds users, reports or posts with blocking calls on AppGraph.api, then launches MainActivity
 * and steers it through Compose semantics. The order of steps matters: launchAdmin opens the
 * console, unlock types the key, and each later check first polls with waitFor or waitGone,
 * because server replies reach the screen asynchronously.
 */
package com.ixverix.vicinity

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixverix.vicinity.data.LocalProfile
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J20: the admin console, reached the way a tapped admin notification reaches it, against the
 * stand-in started with [AppRule.ADMIN_KEY]. The stand-in lives for the whole run, so every test
 * names its own users and content.
 */
@RunWith(RobolectricTestRunner::class)
class AdminTest {
    /**
     * Order 0 makes AppRule the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0) val app = AppRule()
    /**
     * An empty compose rule starts no activity of its own; each test launches MainActivity itself
     * and the rule finds that content.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test, so each test gets its own tag; a nanoTime of
     * 123456789012 gives "6789012".
     */
    private val tag = System.nanoTime().toString().takeLast(7)

    /**
     * The "notifyTab" extra set to "admin" opens the console directly. Callers must close the
     * returned scenario, which each test does with use.
     */
    private fun launchAdmin(): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java)
            .putExtra("notifyTab", "admin")
        return ActivityScenario.launch(intent)
    }

    /** Another user, registered with the stand-in as onboarding would. */
    private fun otherUser(nickname: String): LocalProfile {
        // The id is "u_" plus the nickname and the avatar seed is the nickname, so a unique
        // nickname also gives a unique id.
        val profile = LocalProfile(
            id = "u_$nickname", nickname = nickname, age = 30, avatarStyle = "bottts", avatarSeed = nickname,
            lat = 40.71, lng = -74.0, hasLocation = true,
        )
        // runBlocking waits until registration finishes, so the user exists on the server before
        // any screen searches for it.
        runBlocking { AppGraph.api.register(profile) }
        return profile
    }

    /**
     * Polls for up to 5000 ms until at least one node shows the text, exactly unless substring is
     * set, and throws on timeout.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(timeoutMillis = 5000) {
            compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
        }

    /**
     * The match is always by substring, so any node that still contains the text keeps the wait
     * going.
     */
    private fun waitGone(text: String) =
        compose.waitUntil(timeoutMillis = 5000) {
            compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
        }

    /**
     * This expects exactly one scrollable container on screen; with none or several, the action
     * performed on it fails.
     */
    private fun list() = compose.onNode(hasScrollToNodeAction())

    private fun unlock(key: String) {
        waitFor("Enter God Mode")
        // The key field must be the only editable node on screen for onNode to resolve.
        compose.onNode(hasSetTextAction()).performTextInput(key)
        compose.onNodeWithText("Enter God Mode").performClick()
    }

    @Test
    fun j20_unlockWithTheAdminKey() {
        app.signedIn("Keeper$tag")
        launchAdmin().use {
            unlock(AppRule.ADMIN_KEY)
            waitFor("Moderate")
            // The overview of the key holder's first tab, and the way out of God Mode.
            compose.onNodeWithText("Open reports").assertExists()
            compose.onNodeWithContentDescription("Exit God Mode").assertExists()
            // The lock button being gone shows the console really unlocked and is not showing both
            // views.
            compose.onNodeWithText("Enter God Mode").assertDoesNotExist()
        }
    }

    @Test
    fun j20_aWrongKeyStaysLocked() {
        app.signedIn("Guesser$tag")
        launchAdmin().use {
            unlock("not-the-key")
            // The match is by substring, so the error may carry more text around these words.
            waitFor("Wrong key", substring = true)
            compose.onNodeWithText("Enter God Mode").assertExists()
            compose.onNodeWithText("Moderate").assertDoesNotExist()
        }
    }

    @Test
    fun j20_banAUserAndSeeTheBanInTheUsersTab() {
        app.signedIn("Judge$tag")
        val victim = otherUser("Victim$tag")
        launchAdmin().use {
            unlock(AppRule.ADMIN_KEY)
            waitFor("Moderate")
            compose.onNodeWithText("Moderate").performClick()
            compose.onNodeWithText("Users").performClick()
            compose.onNode(hasSetTextAction()).performTextInput(victim.nickname)
            // The search narrows the list to the victim's row: the only row, with the only Ban.
            compose.waitUntil(5000) {
                // The search field also holds the nickname, so nodes that accept text are
                // excluded; exactly one row and one Ban button prove the filter applied.
                compose.onAllNodes(hasText(victim.nickname) and !hasSetTextAction()).fetchSemanticsNodes().size == 1 &&
                    compose.onAllNodesWithText("Ban").fetchSemanticsNodes().size == 1
            }
            compose.onNodeWithText("Ban").performClick()
            compose.onNodeWithText("Ban ${victim.nickname}?").assertExists()
            compose.onNodeWithText("Ban forever").performClick()
            // The row now carries the ban, and the key holder can lift it.
            waitFor("Unban")
            compose.onNodeWithText("BANNED").assertExists()
            // Matching is exact, so "Unban", "Ban forever" and "BANNED" do not count as "Ban".
            compose.onNodeWithText("Ban").assertDoesNotExist()
        }
    }

    @Test
    fun j20_dismissAReport() {
        val me = app.signedIn("Reporter$tag")
        val target = otherUser("Rude$tag")
        val reason = "rude in chat $tag"
        // The report is filed before launch, so the first load of Moderate already includes it.
        runBlocking { AppGraph.api.report(me.id, target.id, reason) }
        launchAdmin().use {
            unlock(AppRule.ADMIN_KEY)
            waitFor("Moderate")
            compose.onNodeWithText("Moderate").performClick()
            waitFor(reason)
            // The report row offers a ban aimed at the reported user's nickname.
            compose.onNodeWithText("Ban ${target.nickname}").assertExists()
            compose.onNodeWithText("Dismiss").performClick()
            waitGone(reason)
        }
    }

    @Test
    fun j20_bulkDeletePosts() {
        app.signedIn("Cleaner$tag")
        val author = otherUser("Poster$tag")
        val first = "first post $tag"
        val second = "second post $tag"
        runBlocking {
            AppGraph.api.createPost(author.id, first, "text", "")
            AppGraph.api.createPost(author.id, second, "text", "")
        }
        launchAdmin().use {
            unlock(AppRule.ADMIN_KEY)
            waitFor("Content")
            compose.onNodeWithText("Content").performClick()
            compose.onNodeWithText("Posts").performClick()
            // The newest post comes first.
            waitFor(second)
            compose.onNodeWithText("Select").performClick()
            // In select mode a tap on a post selects it.
            compose.onNodeWithText(second).performClick()
            // The older post may sit below the visible area, so the list scrolls to it before
            // tapping.
            list().performScrollToNode(hasText(first))
            compose.onNodeWithText(first).performClick()
            // The button label counts the selection, so "Delete 2" confirms that both taps
            // selected a post.
            list().performScrollToNode(hasText("Delete 2"))
            compose.onNodeWithText("Delete 2").performClick()
            compose.onNodeWithText("Delete 2 posts?").assertExists()
            compose.onNodeWithText("Delete").performClick()
            waitGone(first)
            waitGone(second)
        }
    }

    /**
     * A user made moderator gets the key from the registration that saving the profile sends, then
     * reaches moderation from the You tab and sees only what the mod endpoints serve.
     */
    @Test
    fun aModeratorSeesOnlyTheModeratorTabs() {
        val me = app.signedIn("Mod$tag")
        val target = otherUser("Spammer$tag")
        val reason = "spam $tag"
        runBlocking {
            // The moderator role is granted with the admin key before the app starts, so the app
            // has not yet received it.
            AppGraph.api.adminGrantMod(AppRule.ADMIN_KEY, me.id)
            AppGraph.api.report(me.id, target.id, reason)
        }
        // This launch has no notifyTab extra, so the app opens on its normal start screen.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("You").performClick()
            waitFor("Save changes")
            // Before the profile is saved, the role has not reached the app, so no Moderation
            // entry shows.
            compose.onNodeWithText("Moderation").assertDoesNotExist()
            compose.onNodeWithText("Save changes").performScrollTo().performClick()
            waitFor("Moderation")
            compose.onNodeWithText("Moderation").performScrollTo().performClick()
            // The reports come from the mod endpoint.
            waitFor(reason)
            // The God Mode lock, Insight and Flags never appear for a moderator, only the
            // moderation views.
            compose.onNodeWithText("Enter God Mode").assertDoesNotExist()
            compose.onNodeWithText("Insight").assertDoesNotExist()
            compose.onNodeWithText("Flags").assertDoesNotExist()
        }
    }
}
