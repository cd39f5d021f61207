package com.ixverix.vicinity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.data.HandActRequest
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.PartyActRequest
import com.ixverix.vicinity.data.tableInviteUrl
import com.ixverix.vicinity.ui.viewmodels.GameChoice
import com.ixverix.vicinity.ui.viewmodels.gameLabelKey
import com.ixverix.vicinity.ui.viewmodels.labelKey
import com.ixverix.vicinity.ui.viewmodels.promotionIsOptional
import com.ixverix.vicinity.ui.viewmodels.slug
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J21–J27: the game room and the game tables, through MainActivity on the backend stand-in. The
 * other players are users registered on the stand-in, acting through the API as their devices
 * would. The running app is left open at the end of a test: its tables keep polling, and a
 * lifecycle move of the scenario then never settles under Robolectric's paused looper.
 */
@RunWith(RobolectricTestRunner::class)
class GamesTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val api get() = AppGraph.api

    /** Another user, registered on the stand-in as a second device would register. */
    private fun otherUser(nickname: String): String {
        val id = "u_" + nickname.lowercase() + System.nanoTime()
        runBlocking {
            api.register(LocalProfile(id = id, nickname = nickname, age = 30, avatarStyle = "bottts", avatarSeed = nickname, lat = 40.71, lng = -74.0, hasLocation = true))
        }
        return id
    }

    /** The app started for this device's user, Ann, past the gates and onboarding. */
    private fun startAsAnn(): ActivityScenario<MainActivity> {
        app.signedIn("Ann")
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private val ann get() = AppGraph.profileStore.userId

    /** A tapped table invite link reaching the running app, as Android delivers it. */
    private fun tapInvite(scenario: ActivityScenario<MainActivity>, game: String, tableId: String) {
        val link = Intent(ApplicationProvider.getApplicationContext<Context>(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(tableInviteUrl(game, tableId)))
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
    }

    /** The lobby's door is the official room on Discover's Rooms list. */
    private fun openLobby() {
        compose.onNodeWithText(Strings.get(AppLanguage.ENGLISH, "discover.rooms")).performClick()
        // Other tests' rooms share the list: it is scrolled to the official one once loaded.
        compose.scrollToAndTap("Game Room")
    }

    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(timeoutMillis = 10_000) {
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000) { condition() }

    @Test
    fun j21_createTableInTheLobbyAndASecondUserJoinsItFromTheList() {
        startAsAnn()
        val bob = otherUser("Bob")
        openLobby()
        waitForText("Chess")
        compose.onNodeWithText("Chess").performClick()
        waitForText("Open a Chess table")
        compose.onNodeWithText("Open table").performClick()
        waitForText("You play Light")
        // Bob finds Ann's open table in the list and takes the other seat.
        val listed = runBlocking { api.gameTables(bob, "chess", 250) }.single { it.hostName == "Ann" && it.status == "open" }
        runBlocking { api.joinTable(bob, listed.id) }
        waitForText("Bob")
    }

    @Test
    fun j21_anInviteLinkOpensItsTable() {
        val scenario = startAsAnn()
        val bob = otherUser("Bob")
        val table = runBlocking { api.createTable(bob, "tictactoe", "3", false) }
        tapInvite(scenario, "tictactoe", table.id)
        // Ann joins as the second seat, which plays O.
        waitForText("You play O")
        compose.onNodeWithText("Bob").assertExists()
    }

    @Test
    fun j22_aMoveOnABoardTable() {
        val scenario = startAsAnn()
        val bob = otherUser("Bob")
        val table = runBlocking { api.createTable(bob, "tictactoe", "3", false) }
        tapInvite(scenario, "tictactoe", table.id)
        waitForText("You play O")
        runBlocking { api.playMove(bob, table.id, "", "place:0", "") }
        waitForText("place:0")
        // The board's cells are the clickable nodes with neither text nor a description.
        val cell = hasClickAction() and SemanticsMatcher("plain") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        waitFor { compose.onAllNodes(cell).fetchSemanticsNodes().size == 9 }
        compose.onAllNodes(cell)[4].performClick()
        waitForText("place:4")
        val moves = runBlocking { api.tableState(table.id, bob) }.moves
        assertEquals(listOf("place:0", "place:4"), moves)
    }

    @Test
    fun j23_aPokerAction() {
        startAsAnn()
        val bob = otherUser("Bob")
        val table = runBlocking { api.createPokerTable(bob) }
        // Ann takes a seat at Bob's table from the lobby's poker list.
        openLobby()
        compose.scrollToAndTap("Texas Hold'em")
        waitForText(Strings.get(AppLanguage.ENGLISH, "poker.takeSeat"))
        compose.onNodeWithText(Strings.get(AppLanguage.ENGLISH, "poker.takeSeat")).performClick()
        // Two players deal the first hand; Bob acts first, then it is Ann's turn.
        waitFor { runBlocking { api.pokerState(table.id, bob) }.seats.size == 2 }
        runBlocking { api.pokerAct(bob, table.id, "call", 0) }
        waitForText("Check")
        compose.onNodeWithText("Check").performScrollTo().performClick()
        waitFor { runBlocking { api.pokerState(table.id, bob) }.log.lastOrNull() == "Ann: check" }
    }

    @Test
    fun j24_playingARogueCard() {
        val scenario = startAsAnn()
        val bob = otherUser("Bob")
        val table = runBlocking { api.createRogueTable(bob) }
        tapInvite(scenario, "rogue", table.id)
        waitFor { runBlocking { api.rogueState(table.id, bob) }.players.size == 2 }
        // Bob deals and plays; then Ann's hand is live.
        runBlocking {
            api.dealRogueRound(bob, table.id)
            api.playRogueCard(bob, table.id, 0, "")
        }
        waitForText("Your turn")
        compose.onAllNodesWithText("7")[0].performClick()
        waitFor { runBlocking { api.rogueState(table.id, bob) }.top == "o7" }
    }

    @Test
    fun j25_aPartyRoundsAction() {
        val scenario = startAsAnn()
        val bob = otherUser("Bob")
        val cy = otherUser("Cy")
        // Code words: seated Bob, Cy, Ann, so Ann guesses on the team of Bob, its spymaster, who gives the clue.
        val words = runBlocking { api.createPartyTable(bob, "codewords").also { api.joinPartyTable(cy, it.id) } }
        tapInvite(scenario, "codewords", words.id)
        waitFor { runBlocking { api.partyState(words.id, bob, 0) }.players.size == 3 }
        runBlocking {
            api.startPartyRound(bob, words.id)
            api.actInParty(PartyActRequest(bob, words.id, "clue", word = "fruit", count = 1))
        }
        waitForText("FRUIT")
        compose.onNodeWithText("APPLE").performScrollTo().performClick()
        waitFor { runBlocking { api.partyState(words.id, bob, 0) }.game.cards.first().found }

        // Werewolf: Bob's vote shows in the tally; Ann's, the last one, ends the day.
        val wolves = runBlocking { api.createPartyTable(bob, "werewolf") }
        tapInvite(scenario, "werewolf", wolves.id)
        waitFor { runBlocking { api.partyState(wolves.id, bob, 0) }.players.size == 2 }
        runBlocking {
            api.startPartyRound(bob, wolves.id)
            api.actInParty(PartyActRequest(bob, wolves.id, "vote", target = ann))
        }
        // By day every living player votes for someone to hang.
        waitForText("VOTE TO HANG")
        waitForText("voted")
        compose.onNodeWithText("1").assertExists()
        // Hanging nobody is a day vote too, with an empty target; Ann's, the last one, ends the day.
        compose.onNodeWithText("Hang nobody").performScrollTo().performClick()
        waitForText("Ann: vote")
        waitForText("Night 1")

        // Sketch: Ann hosts, so she draws; her stroke reaches the table.
        val sketch = runBlocking { api.createPartyTable(ann, "sketch").also { api.joinPartyTable(bob, it.id) } }
        tapInvite(scenario, "sketch", sketch.id)
        waitForText(Strings.get(AppLanguage.ENGLISH, "party.start"))
        compose.onNodeWithText(Strings.get(AppLanguage.ENGLISH, "party.start")).performClick()
        waitForText("apple")
        compose.onNodeWithText("apple").performClick()
        waitForText("Draw: apple")
        // The canvas lies right under the word.
        val top = compose.onNodeWithText("Draw: apple").fetchSemanticsNode().boundsInRoot.bottom
        compose.onRoot().performTouchInput { swipe(Offset(centerX - 80f, top + 60f), Offset(centerX + 80f, top + 80f), 300) }
        waitFor { runBlocking { api.partyState(sketch.id, bob, 0) }.game.strokes.size == 1 }
    }

    @Test
    fun j26_aHandGamesMove() {
        val scenario = startAsAnn()
        val bob = otherUser("Bob")
        val table = runBlocking { api.createHandTable(bob, "eights", false) }
        tapInvite(scenario, "eights", table.id)
        waitFor { runBlocking { api.handState(table.id, bob) }.players.size == 2 }
        runBlocking {
            api.startHandTable(bob, table.id)
            api.handAct(HandActRequest(bob, table.id, "play", index = 4, suit = "d"))
        }
        waitForText("Your turn")
        // The eight's called suit shows in its log line.
        compose.onNodeWithText("Bob · play 8h ♦").assertExists()
        compose.onNodeWithText("7").performClick()
        waitFor { runBlocking { api.handState(table.id, bob) }.top == "7h" }
        assertEquals(ann, runBlocking { api.handState(table.id, bob) }.log.last().actor)
    }

    @Test
    fun j27_answeringATriviaQuestion() {
        val scenario = startAsAnn()
        val bob = otherUser("Bob")
        val session = runBlocking { api.createTrivia(bob, "general") }
        tapInvite(scenario, "trivia", session.id)
        waitFor { runBlocking { api.triviaState(session.id, bob) }.leaderboard.size == 2 }
        runBlocking { api.startTrivia(bob, session.id) }
        waitForText("Blue")
        compose.onNodeWithText("Blue").performClick()
        waitForText("Locked in", substring = true)
        assertEquals(0, runBlocking { api.triviaState(session.id, ann) }.yourAnswer)
        // Bob's wrong answer is the last: the round is revealed and scored, and the scores are final.
        runBlocking { api.answerTrivia(bob, session.id, 1) }
        waitForText("Final scores")
        compose.onNodeWithText("You won").assertExists()
        compose.onNodeWithText("1 points").assertExists()
    }

    /** An invite names its game by slug: every game the room offers must read back as itself. */
    @Test
    fun everyGameSlugLeadsBackToItsGame() {
        for (game in GameChoice.entries) {
            assertEquals(game, GameChoice.entries.single { it.slug() == game.slug() })
            assertEquals(game.labelKey(), gameLabelKey(game.slug()))
        }
    }

    /** A shogi move into the zone asks first, unless the piece could never move again unpromoted. */
    @Test
    fun shogiPromotionIsAskedOnlyWhereItIsAChoice() {
        // A white pawn on rank 3 (index 27) moving to rank 2 (index 18), and one moving to the last rank.
        val cells = CharArray(81) { '.' }.also { it[27] = 'P'; it[9] = 'P' }.concatToString()
        val table = GameTableState(id = "t", game = "shogi", status = "live", state = cells, seat = "w")
        assertTrue(promotionIsOptional(table, "27", "18"))
        assertFalse(promotionIsOptional(table, "9", "0"))
        assertFalse(promotionIsOptional(table, "d:P", "18"))
    }
}
