package app.vicinity.ui

import com.ixverix.vicinity.data.ChatMessage

/**
 * One row in the conversation: the [ChatMessage] plus fields that exist
 * only on screen — whether it is still pending, its translation, and
 * whether the original is shown instead of the translation.
 */
data class UiChatMessage(
    val message: ChatMessage,
    val pending: Boolean = false,
    val translated: String? = null,
    val showOriginal: Boolean = false,
)
