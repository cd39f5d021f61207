package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.vicinity.ui.ChatViewModel

// Items of the chat list: section 0 is the typing bubble, any other the chat intro.
internal class ChatItems(private val chat: ChatViewModel, private val section: Int) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (section) {
            0 -> typingBubble(name = chat.displayName)
            else -> {
                val miles = chat.peer.distanceMiles
                // The offering title is null when the chat has no listing.
                chatIntro(name = chat.displayName, km = miles, offeringTitle = chat.listing?.title)
            }
        }
    }
}
