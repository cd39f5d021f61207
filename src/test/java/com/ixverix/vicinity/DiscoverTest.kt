/*
 * Drives the app end to end under Robolectric. Each test creates its user and other users and
 * their content directly through AppGraph.api, then launches MainActivity and acts on Compose
 * nodes found by their English labels. It then polls the API until the server reflects the action.
 * Rules run in their declared order, so AppRule wraps the compose rule. The last two tests skip
 * the UI: they build FeedViewModel directly and idle the main looper by hand so its loads and
 * polls run.
 */
package com.ixverix.vicinity

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.CreateListingRequest
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** J4–J6, J16, J17: onboarding, people and rooms nearby, the feed and the market, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    /**
     * Order 0 makes AppRule the outer rule, so its setup runs before, and its teardown after, the
     * compose rule that attaches to each launched activity.
     */
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Resolves a key to its English text, so finders match the labels the screen shows when the
     * app runs in English.
     */
    private fun t(key: String) = Strings.get(AppLanguage.ENGLISH, key)

    /** Another user, registered with the stand-in at [lat], [lng]. */
    private fun neighbour(nickname: String, lat: Double = 40.7130, lng: Double = -74.0062): LocalProfile {
        // A random UUID keeps each neighbour distinct even when tests reuse a nickname; the
        // default position is a few metres from the device fix j4 sets.
        val profile = LocalProfile(
            id = UUID.randomUUID().toString(), nickname = nickname, age = 33, avatarStyle = "bottts",
            avatarSeed = nickname, lat = lat, lng = lng, hasLocation = true,
        )
        // Registered synchronously, so the neighbour already exists on the server before the app
        // launches and asks who is nearby.
        runBlocking { AppGraph.api.register(profile) }
        return profile
    }

    /**
     * Exact match unless substring is true; waitUntil throws if no such node appears within 5
     * seconds.
     */
    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(timeoutMillis = 5_000) {
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The suspend check is re-run with runBlocking on every poll, so each poll queries the server
     * afresh until it holds or 5 seconds pass.
     */
    private fun waitForServer(check: suspend () -> Boolean) = compose.waitUntil(timeoutMillis = 5_000) { runBlocking { check() } }

    /**
     * Runs [action], which ends by opening [routePrefix], a route another screen's developer
     * registers. Until it is in the graph the NavController refuses it by name; once it is, the
     * route's screen replaces the tab, and the bar of tabs goes.
     */
    private fun assertOpens(routePrefix: String, action: () -> Unit) {
        // Any throwable from the action or from the timeout is caught. Success means the Discover
        // tab's icon vanished, meaning the bar of tabs went away.
        val refused = runCatching {
            action()
            compose.waitUntil(timeoutMillis = 5_000) {
                compose.onAllNodesWithContentDescription(t("tab.discover")).fetchSemanticsNodes().isEmpty()
            }
        }.exceptionOrNull()
        if (refused != null) {
            // Messages of the whole cause chain are joined as "A | B", because the route may be
            // named only in a wrapped cause. A timeout, or any exception other than an
            // IllegalArgumentException naming the prefix, still fails.
            val message = generateSequence(refused) { it.cause }.joinToString(" | ") { it.message.orEmpty() }
            assertTrue(message, refused is IllegalArgumentException && message.contains(routePrefix))
        }
    }

    @Test
    fun j4_onboardingRegistersTheProfileAndOpensDiscover() {
        // No profile is saved before launch, only language and terms. The launch therefore meets
        // onboarding, and loadProfile afterwards must find the profile onboarding stored.
        AppGraph.init(ApplicationProvider.getApplicationContext())
        AppGraph.profileStore.setAppLanguage(AppLanguage.ENGLISH)
        AppGraph.profileStore.acceptTerms()
        AppRule.deviceAt(40.7128, -74.0060)
        // Watcher sits next to the device fix, so its nearby query can later show whether the new
        // user reached the server.
        val seen = neighbour("Watcher")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription(t("profile.shuffleHandle")).performClick()
            // The age field is found by the text "18+"; the 27 typed here is checked against the
            // stored profile.
            compose.onNodeWithText("18+").performTextInput("27")
            compose.onNodeWithText(t("lang.continue")).performScrollTo().performClick()
            compose.onNodeWithText(t("onboarding.enterRadius")).performScrollTo().performClick()
            // The People label of Discover appearing marks onboarding as finished.
            waitForText(t("discover.people"))
            val stored = AppGraph.profileStore.loadProfile()!!
            assertEquals(27, stored.age)
            assertTrue(stored.hasLocation)
            // The stand-in knows the new user: a neighbour sees them nearby under that nickname.
            val them = runBlocking { AppGraph.api.nearby(seen.id) }.single { it.id == stored.id }
            assertEquals(stored.nickname, them.nickname)
        }
    }

    @Test
    fun j5_aPersonNearbyShowsAndGhostModeHidesMe() {
        // Far from the other tests' users, whom the stand-in keeps for the whole run.
        val me = app.signedIn("Me", 64.1466, -21.9426)
        // Nadia is 0.0002° away in latitude, about 22 metres, well inside any radius.
        AppRule.deviceAt(64.1466, -21.9426)
        val nadia = neighbour("Nadia", 64.1468, -21.9428)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Nadia, 33")
            // Checking that Nadia already sees me before the toggle means the later none check
            // proves the toggle hid me, not a slow registration.
            waitForServer { AppGraph.api.nearby(nadia.id).any { it.id == me.id } }
            // onNode throws unless exactly one toggleable node is composed on this screen.
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText(t("discover.ghostOn")).assertExists()
            waitForServer { AppGraph.api.nearby(nadia.id).none { it.id == me.id } }
            assertTrue(AppGraph.profileStore.ghostMode)
        }
    }

    @Test
    fun j6_createARoomAndJoinOneByCode() {
        val me = app.signedIn("Host")
        val owner = neighbour("Owner")
        val bookClub = runBlocking {
            AppGraph.api.createRoom("Book club", "", "Social", owner.id, emptyList(), 0, "", isPrivate = true)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(t("discover.rooms")).performClick()
            compose.onNodeWithText(t("rooms.create")).performClick()
            compose.onNodeWithText(t("discover.roomName")).performTextInput("Night shift")
            // Creating should navigate to a roomchat route. The check passes if that screen
            // replaced the tabs, or if the graph refused the route by name.
            assertOpens("roomchat/") { compose.onNodeWithText(t("discover.create")).performClick() }
            // Queried as Owner, another user, so the new room must be listed to someone who is not
            // a member.
            waitForServer { AppGraph.api.rooms(owner.id).any { it.name == "Night shift" && it.creator == me.id } }
        }
        // A fresh launch starts again at the tabs, whatever screen the first one ended on.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(t("discover.rooms")).performClick()
            compose.onNodeWithText(t("discover.haveCode")).performClick()
            compose.onNodeWithText(t("discover.code")).performTextInput(bookClub.joinCode)
            // The prefix includes the room's id, so only a route for this room passes.
            assertOpens("roomchat/${bookClub.id}/") { compose.onNodeWithText(t("discover.join")).performClick() }
            // A private room is listed only for its members.
            waitForServer { AppGraph.api.rooms(me.id).any { it.id == bookClub.id } }
        }
    }

    @Test
    fun j16_postCommentAndFollow() {
        val me = app.signedIn("Poster")
        val neighbour = neighbour("Neighbour")
        val theirs = runBlocking { AppGraph.api.createPost(neighbour.id, "Anyone seen a grey cat?", "text", "") }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription(t("tab.feed")).performClick()
            waitForText(theirs.text)

            // The follow button's label carries the follower count, "· 0" before the tap; from the
            // poster's view the count must then reach 1.
            compose.onNodeWithText("${t("feed.follow")} · 0", substring = true).performClick()
            waitForServer { AppGraph.api.feed(neighbour.id).single { it.id == theirs.id }.followers == 1 }

            // The "0 replies" label opens the thread, which first shows the empty state.
            compose.onNodeWithText("0 ${t("posts.replies")}").performClick()
            waitForText(t("feed.noReplies"))
            compose.onNodeWithText(t("feed.writeReply")).performTextInput("Saw one on Elm St.")
            compose.onNodeWithContentDescription(t("feed.sendReply")).performClick()
            waitForServer { AppGraph.api.comments(theirs.id, neighbour.id).any { it.text == "Saw one on Elm St." && it.authorId == me.id } }
            waitForText("Saw one on Elm St.")
            // Once a reply exists, the header switches from the no-replies text to the replies
            // heading.
            compose.onNodeWithText(t("feed.replies")).assertExists()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription(t("tab.feed")).performClick()
            waitForText(theirs.text)
            compose.onNodeWithText(t("feed.whatsOnMind")).performTextInput("Lovely evening out")
            compose.onNodeWithText(t("feed.post")).performClick()
            // Read through the neighbour's feed, so the new post must reach other users, not only
            // the poster's screen.
            waitForServer { AppGraph.api.feed(neighbour.id).any { it.text == "Lovely evening out" && it.authorId == me.id } }
            waitForText("Lovely evening out")
        }
    }

    @Test
    fun j17_postAndEditAListingThenContactASeller() {
        val me = app.signedIn("Seller")
        val neighbour = neighbour("Bikeshop")
        val bike = runBlocking {
            AppGraph.api.createListing(CreateListingRequest(neighbour.id, "For Sale", "Red bike", "Barely ridden.", "80"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription(t("tab.market")).performClick()
            waitForText(bike.title)

            compose.onNodeWithText(t("market.newListing")).performClick()
            compose.onNodeWithText(t("market.titleHint")).performTextInput("Desk lamp")
            compose.onNodeWithText(t("market.descriptionHint")).performTextInput("Brass, works fine.")
            compose.onNodeWithText(t("market.postListing")).performScrollTo().performClick()
            waitForServer { AppGraph.api.classifieds(neighbour.id).listings.any { it.title == "Desk lamp" && it.authorId == me.id } }
            waitForText("Desk lamp")

            compose.onNodeWithContentDescription(t("market.editListing")).performClick()
            // The title field is the editable node holding "Desk lamp"; replacement rather than
            // input keeps the old title from being kept alongside the new text.
            compose.onNode(hasSetTextAction() and hasText("Desk lamp")).performTextReplacement("Brass desk lamp")
            compose.onNodeWithText(t("common.save")).performScrollTo().performClick()
            waitForServer { AppGraph.api.classifieds(neighbour.id).listings.any { it.title == "Brass desk lamp" && it.authorId == me.id } }
            waitForText("Brass desk lamp")

            // onNodeWithContentDescription throws unless exactly one message-seller control is
            // composed at this point.
            assertOpens("marketchat/") { compose.onNodeWithContentDescription(t("market.messageSeller")).performScrollTo().performClick() }
        }
    }

    /** Runs the main looper, where the view models' coroutines resume, until [check] holds. */
    private fun pumpUntil(check: () -> Boolean) {
        // The test fails with "timed out" after 5 seconds. Each pass runs what is due on the
        // paused main looper, then sleeps 10 ms so network replies can arrive.
        val end = System.currentTimeMillis() + 5_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun feedMarksAsNewOnlyOthersPostsThatArriveAfterTheFirstLoad() {
        val me = app.signedIn("Reader")
        val neighbour = neighbour("Early")
        val before = runBlocking { AppGraph.api.createPost(neighbour.id, "Before", "text", "") }
        // Without an activity, the view model's loads run only when pumpUntil idles the main
        // looper.
        val vm = FeedViewModel(AppGraph.api, AppGraph.profileStore)
        // Before must arrive in the first load, so it counts as already seen when the later posts
        // come.
        pumpUntil { vm.uiState.value.posts.any { it.id == before.id } }
        val after = runBlocking { AppGraph.api.createPost(neighbour.id, "After", "text", "") }
        val mine = runBlocking { AppGraph.api.createPost(me.id, "Mine", "text", "") }
        // The next poll comes 15 seconds after the last load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        pumpUntil { vm.uiState.value.posts.any { it.id == after.id } }
        // Exactly After is new: Before came in the first load, and Mine is the reader's own post,
        // which is listed but never marked.
        assertEquals(setOf(after.id), vm.uiState.value.newPostIds)
        assertTrue(vm.uiState.value.posts.any { it.id == mine.id })
    }

    @Test
    fun feedRadiusHidesFarPostsButNeverOnesOwn() {
        val me = app.signedIn("Reader")
        // Far, at latitude 42.0, is about 1.29° or 89 miles north of Near: outside 20 miles,
        // inside the 250 set later.
        AppGraph.profileStore.setRadiusMiles(20)
        val near = runBlocking { AppGraph.api.createPost(neighbour("Near").id, "Near", "text", "") }
        val far = runBlocking { AppGraph.api.createPost(neighbour("Far", lat = 42.0).id, "Far", "text", "") }
        val mine = runBlocking { AppGraph.api.createPost(me.id, "Mine", "text", "") }
        val vm = FeedViewModel(AppGraph.api, AppGraph.profileStore)
        // Waits for the first load to finish, so the radius filter has been applied before the
        // posts are compared.
        pumpUntil { !vm.uiState.value.loading }
        // The stand-in is shared by the tests, so only this test's posts are looked at.
        val ours = setOf(near.id, far.id, mine.id)
        assertEquals(setOf(near.id, mine.id), vm.uiState.value.posts.map { it.id }.filter { it in ours }.toSet())
        // The view model is not rebuilt, so Far appearing proves it follows the radius change in
        // the profile store.
        AppGraph.profileStore.setRadiusMiles(250)
        pumpUntil { vm.uiState.value.posts.any { it.id == far.id } }
    }
}
