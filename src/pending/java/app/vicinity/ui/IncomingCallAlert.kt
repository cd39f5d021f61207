package app.vicinity.ui

/**
 * An incoming call in a conversation.
 *
 * @property convoId the conversation the call is in.
 * @property title the title shown for the call.
 * @property at when the call arrived.
 */
data class IncomingCallAlert(val convoId: String, val title: String, val at: Long)
