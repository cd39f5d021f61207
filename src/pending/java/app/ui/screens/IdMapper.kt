/*
 * Turns one Function1 into many small callbacks. The constructor fixes kind, and each invoke call
 * casts its argument to the type that kind expects and returns something derived from it. Most
 * kinds read an id field to serve as a stable item key. Kinds 23 and 25 instead build a content
 * transition and draw a board grid. The argument type is only checked when invoke runs, so pairing
 * a kind with the wrong type fails then with a ClassCastException.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.vicinity.ui.CallParticipant
import app.vicinity.ui.GameRoomUiState
import app.vicinity.ui.UiChatMessage
import com.ixverix.vicinity.data.AdminFlaggedUser
import com.ixverix.vicinity.data.AdminPost
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.CommentItem
import com.ixverix.vicinity.data.ConversationItem
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.GameTableSummary
import com.ixverix.vicinity.data.GroupInvite
import com.ixverix.vicinity.data.HandTableSummary
import com.ixverix.vicinity.data.PartyTableSummary
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.PokerTableSummary
import com.ixverix.vicinity.data.RogueTableSummary
import com.ixverix.vicinity.data.RoomItem
import com.ixverix.vicinity.data.TriviaSessionSummary

/**
 * Item key selectors and a few small UI lambdas, chosen by [kind].
 */
class IdMapper<T>(val kind: Int) : kotlin.jvm.functions.Function1<T, kotlin.Any?> {
    /**
     * The branch is chosen on every call, but kind is a val, so one instance always takes the same
     * branch.
     */
    override fun invoke(value: T): kotlin.Any? {
        return when (kind) {
            0 -> {
                val m = value as ChatMessage
                m.id
            }

            1 -> {
                val u = value as AdminFlaggedUser
                u.id
            }

            2 -> {
                val p = value as AdminPost
                p.id
            }

            3 -> {
                val participant = value as CallParticipant
                participant.id
            }

            // Kinds 3 and 4 return the same participant id, and kinds 7 and 8 both return convoId,
            // so separate instances can key different lists identically.
            4 -> {
                val participant = value as CallParticipant
                participant.id
            }

            5 -> {
                val m = value as UiChatMessage
                m.message.id
            }

            // The prefix keeps these keys apart from kind 9's: invite id 7 becomes "vote-7" here
            // and "accept-7" there.
            6 -> {
                val invite = value as GroupInvite
                "vote-${invite.id}"
            }

            7 -> {
                val convo = value as ConversationItem
                convo.convoId
            }

            8 -> {
                val convo = value as ConversationItem
                convo.convoId
            }

            9 -> {
                val invite = value as GroupInvite
                "accept-${invite.id}"
            }

            // KeyedItem already carries its key, which is returned unchanged.
            10 -> {
                val keyed = value as KeyedItem
                keyed.key
            }

            11 -> {
                val listing = value as ClassifiedListing
                listing.id
            }

            12 -> {
                val user = value as Person
                user.id
            }

            13 -> {
                val room = value as RoomItem
                room.id
            }

            14 -> {
                val comment = value as CommentItem
                comment.id
            }

            15 -> {
                val post = value as FeedPost
                post.id
            }

            16 -> {
                val u = value as Person
                u.id
            }

            17 -> {
                val s = value as PokerTableSummary
                s.id
            }

            18 -> {
                val game = value as GameTableSummary
                game.id
            }

            19 -> {
                val t = value as PartyTableSummary
                t.id
            }

            20 -> {
                val t2 = value as RogueTableSummary
                t2.id
            }

            21 -> {
                val t3 = value as HandTableSummary
                t3.id
            }

            22 -> {
                val s = value as TriviaSessionSummary
                s.id
            }

            23 -> {
                // Slide in the direction of the change (towards a choice or back) while cross-fading.
                val scope = value as AnimatedContentTransitionScope<*>
                // The target state is cast to GameRoomUiState; a non-null choice means the change
                // moves into the game view.
                val toGame = (scope.targetState as GameRoomUiState).choice != null
                // Entering a choice gives dir 1, so new content starts one full width to the right
                // (dir * it) and old content leaves one width to the left. Clearing the choice
                // gives dir -1, which mirrors both.
                val dir = if (toGame) 1 else -1
                // Slide and fade both run 320 ms with the same easing, so they finish together.
                // The two specs differ only in the value type they animate.
                val enterSpec = tween<IntOffset>(320, easing = FastOutSlowInEasing)
                val exitSpec = tween<Float>(320, easing = FastOutSlowInEasing)
                (slideInHorizontally(enterSpec) { dir * it } + fadeIn(exitSpec)) togetherWith
                    (slideOutHorizontally(enterSpec) { -dir * it } + fadeOut(exitSpec))
            }

            // Returns the nullable choice, the same value kind 23 tests against null.
            24 -> {
                val s = value as GameRoomUiState
                s.choice
            }

            25 -> {
                // 15x15 grid of lines through the cell centres, plus a dot on each marked point.
                val scope = value as DrawScope
                // Cell size comes from the width alone and is reused for vertical extents, so a
                // non-square canvas gets a square grid. At a width of 300 px each cell is 20 px
                // and half is 10.
                val cell = scope.size.width / 15
                val line = with(scope) { 1.dp.toPx() }
                val color = ShadowColor
                val half = cell * 0.5f
                for (i in 0 until 15) {
                    // Row i and column i share the coordinate (i + 0.5) * cell, so one loop draws
                    // both lines. For i = 0 the horizontal line runs at y = 10 from x = 10 to 290,
                    // and the vertical line at x = 10 covers the same span.
                    val y = (i + 0.5f) * cell
                    val left = Offset(half, y)
                    val right = Offset(scope.size.width - half, y)
                    scope.drawLine(color, left, right, line)
                    val top = Offset(y, half)
                    val bottom = Offset(y, scope.size.width - half)
                    scope.drawLine(color, top, bottom, line)
                }
                // Each (row, column) pair in light gets a dot of radius 0.12 * cell, which is 2.4
                // px for a 20 px cell. The dot sits at that cell's centre, with the row giving y
                // and the column giving x.
                for ((rr, cc) in light) {
                    scope.drawCircle(
                        ShadowColor, 0.12f * cell,
                        Offset((cc + 0.5f) * cell, (rr + 0.5f) * cell)
                    )
                }
                // The drawing branch yields Unit, as a draw lambda returns nothing.
                kotlin.Unit
            }

            // Checks that the argument is a Char, reads light, and yields Unit.
            26 -> {
                value as Char
                light
                kotlin.Unit
            }

            // Kinds 27 and 28 return the same keys as kinds 11 and 15, just as kind 16 repeats
            // kind 12.
            27 -> {
                val listing = value as ClassifiedListing
                listing.id
            }

            28 -> {
                val post = value as FeedPost
                post.id
            }

            else -> {
                // Every unlisted kind expects a String and yields Unit; any other argument type
                // throws a ClassCastException.
                value as kotlin.String
                kotlin.Unit
            }
        }
    }
}
