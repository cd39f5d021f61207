package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.ChatMessage

data class UiChatMessage(
    val message: ChatMessage,
    val pending: Boolean = false,
    /** Translated text, or null if there is none. */
    val translated: String? = null,
    /** Whether to show the original text instead of the translation. */
    val showOriginal: Boolean = false,
) {
    /**
     * showOriginal wins, and with no translation the original text is shown either way.
     */
    val displayText: String
        get() = if (showOriginal) message.text else (translated ?: message.text)
    /**
     * A translation identical to the original doesn't count.
     */
    val isTranslated: Boolean
        get() = translated != null && translated != message.text
}
