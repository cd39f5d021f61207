/*
 * Draws one lazy-list row per call, with the row kind chosen by the case index: 0 draws a
 * classified listing card, and any other value draws a room chat message. The second argument is
 * the row's index into the items list. The untyped constructor captures are cast to concrete types
 * only inside the chosen branch, so each capture must match what that branch expects.
 */
package app.ui.screens

import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.SensitiveContent
import app.vicinity.ui.RoomChatUiState
import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.UiChatMessage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Every capture is typed Any, so a wrong argument fails with a cast error only when a row is
 * drawn.
 */
class ChatItemsLambda(private val caseIndex: Int, private val pendingState: Any, private val mutedState: Any, private val items: Any, private val viewModel: Any, private val handler: Any, private val state: Any) : Function4<Any?, Any?, Any?, Any?, Unit>  {

    @Composable
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        when (caseIndex) {
            0 -> run {
                val index = o1 as Int
                val listing = (items as List<ClassifiedListing>)[index]
                ScreenComponents.ListingCard(
                    listing = listing,
                    onOpen = ActionThunk(8, listing, pendingState),
                    onStartChat = ActionThunk(9, handler, listing),
                    onShare = SharePostAction(listing, mutedState, viewModel, 0),
                    onDelete = ActionThunk(10, state, listing),
                    modifier = null
                )
            }

            else -> run {
                val index = o1 as Int
                val viewModel = viewModel as RoomViewModel
                val message = (items as List<UiChatMessage>)[index]
                val body = message.chatMessage
                val isMine = body.sender == viewModel.userId
                // A message of type call is drawn as a join-call invite wired to the handler
                // capture, not as a normal bubble. The final true is passed positionally.
                if (body.type == "call") {
                    callInviteBubble(
                        isMine = isMine,
                        senderLabel = viewModel.displayName(body.sender),
                        createdAt = body.createdAt,
                        onJoinCall = handler as () -> Unit,
                        true
                    )
                } else {
                    val chat = (state as State<RoomChatUiState>).value
                    // Sender is null when the id has no entry in the senders map. A message with
                    // no reactions gets an empty map, never null.
                    val sender = chat.senders[body.sender]
                    val reactionMap = chat.reactions[body.id] ?: emptyMap()
                    // The NSFW flag is set only on another user's text message judged sexual while
                    // the muted state is false. Your own messages are never flagged, whatever
                    // their text.
                    ScreenComponents.RoomMessageBubble(
                        item = message,
                        isMine = isMine,
                        sender = sender,
                        reactions = reactionMap,
                        onReact = ReactionCallback(viewModel, message, 0),
                        onRecall = ReactionCallback(viewModel, message, 1),
                        onReply = RevealThunk(message, pendingState, 2),
                        sendersNsfw = !isMine && !((mutedState as State<*>).value as Boolean) && body.type == "text" && SensitiveContent.isSexual(
                            body.text
                        ),
                        onReveal = ActionThunk(19, viewModel, mutedState),
                        modifier = null
                    )
                }
            }
        }
    }
}
