/*
 * Immutable value describing an active call, compared by its four fields.
 */
package app.vicinity.ui

data class ActiveCallInfo(
    val callId: String,
    val title: String,
    val privateRoom: Boolean,
    val autoVideo: Boolean,
)
