package com.ixverix.vicinity.data

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build

import androidx.core.app.NotificationCompat

import com.roguecleaning.tela.R
import com.ixverix.vicinity.MainActivity

import com.ixverix.vicinity.AppGraph

/**
 * Owns the app's notification channels and posts its status-bar notifications.
 */
class NotificationHelper(private val context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        const val CHANNEL_ID = "vicinity_messages"
        const val CALL_CHANNEL_ID = "vicinity_calls"
        const val CALL_REQUEST_CHANNEL_ID = "vicinity_call_requests"
        const val ACTIVITY_CHANNEL_ID = "vicinity_activity"
        const val ROOM_CHANNEL_ID = "vicinity_rooms"
        /** Quiet channel for the background listener's foreground-service notification. */
        const val SERVICE_CHANNEL_ID = "vicinity_listener"
        /** ID of the background listener's foreground-service notification. */
        const val SERVICE_NOTIFICATION_ID = 424242
    }

    /**
     * Channels are created before any notify call, because on API 26+ a post to a channel that
     * doesn't exist is dropped.
     */
    init {
        createChannels()
    }

    private fun createChannels() {
        // Channels exist only from API 26. Below that, the priority set on each builder controls
        // how a notification alerts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Every channel is (re)created on each launch; creating an existing
        // channel again is harmless.
        val messages = NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH).apply {
            // Once a channel exists on a device, its importance, sound and vibration stay as first
            // created. Only its name and description update.
            description = "New Vicinity messages"
            // Vibrate on every incoming message.
            enableVibration(true)
            setBypassDnd(false)
        }
        manager.createNotificationChannel(messages)

        // Voice calls: high importance, ringtone sound.
        val calls = NotificationChannel(CALL_CHANNEL_ID, "Calls", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "Vicinity voice & video calls (ring like a regular call)"
            enableVibration(true)
            val ringtoneAttrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // Ringtone usage makes the call channel sound like a phone ring instead of a short
            // notification tone.
            setSound(android.provider.Settings.System.DEFAULT_RINGTONE_URI, ringtoneAttrs)
        }
        manager.createNotificationChannel(calls)

        // Call requests that arrive while calls are off: silent, no vibration.
        val callRequests = NotificationChannel(CALL_REQUEST_CHANNEL_ID, "Call requests", NotificationManager.IMPORTANCE_MIN).apply {
            description = "Shown when someone tries to call you while calls are off"
            setBypassDnd(false)
            // A null sound with null attributes makes the channel silent.
            setSound(null, null)
            enableVibration(false)
        }
        manager.createNotificationChannel(callRequests)

        // App activity: replies and new followers.
        val activity = NotificationChannel(ACTIVITY_CHANNEL_ID, "Activity", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "New replies and new followers"
            enableVibration(true)
            setBypassDnd(true)
        }
        manager.createNotificationChannel(activity)

        // Room activity: silent, low-importance notices.
        val roomActivity = NotificationChannel(ROOM_CHANNEL_ID, "Room activity", NotificationManager.IMPORTANCE_LOW).apply {
            description = "Someone joined or left a room you're in"
            setSound(null, null)
            enableVibration(false)
            setBypassDnd(false)
        }
        manager.createNotificationChannel(roomActivity)

        // Background listener: visible but silent.
        val listener = NotificationChannel(SERVICE_CHANNEL_ID, "Background listening", NotificationManager.IMPORTANCE_LOW).apply {
            description = "Keeps Vicinity ready to receive messages in the background (ambient mode)"
            setSound(null, null)
            enableVibration(false)
            setShowBadge(false)
            setBypassDnd(false)
        }
        manager.createNotificationChannel(listener)
    }

    /** The user's app language, or English if it can't be read. */
    private val language: AppLanguage get() = try {
        // If the profile store can't be read, the fallback to English means notifications still
        // post with readable text.
        AppGraph.profileStore.appLanguage
    } catch (e: Throwable) {
        AppLanguage.ENGLISH
    }

    /** Tapping any notification opens the app on a given bottom tab. */
    private fun tapIntent(notifyTab: String, requestCode: Int, convoId: String = "",
                          roomId: String = "", roomName: String = ""): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("notifyTab", notifyTab)
            if (convoId.isNotEmpty()) putExtra("convoId", convoId)
            // NEW_TASK is required when starting an activity from a non-activity context.
            // CLEAR_TOP reuses a running MainActivity instead of stacking another.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (roomId.isNotEmpty()) {
                putExtra("roomId", roomId)
                putExtra("roomName", roomName)
            }
        }
        // PendingIntents that differ only in extras count as equal, so the request code keeps them
        // apart. With FLAG_UPDATE_CURRENT, a later intent with the same code overwrites the
        // earlier extras.
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** Builds the silent, ongoing notification shown while the background listener runs. */
    fun serviceNotification(): Notification {
        // Request code 0 is the shared code for this tap intent.
        val b = NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(Strings.get(language, "notify.listening"))
            .setContentText(Strings.get(language, "notify.listeningDesc"))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSilent(true)
            .setOngoing(true)            // can't be swiped away
            .setShowWhen(false)
            .setContentIntent(tapIntent("discover", 0))
            .build()
        return b
    }

    /** Clears any notification for a conversation once it's opened. */
    fun clear(convoId: String) {
        // The id matches the one used by showMessageNotification and showCallNotification, so one
        // call clears either kind.
        manager.cancel(convoId.hashCode())
    }

    /**
     * Shows a call notification for a conversation.
     *
     * `enabled` decides how the notification looks:
     * - true  → a ringing call (CALL_CHANNEL_ID, max priority).
     * - false → a low-priority **call request** (CALL_REQUEST_CHANNEL_ID) telling
     *           the user that calls are off.
     *
     * Tapping it opens the conversation on the chats tab.
     */
    fun showCallNotification(title: String, convoId: String, enabled: Boolean) {
        // Disabled calls post to a minimum-importance channel with no sound or vibration.
        val channel = if (enabled) CALL_CHANNEL_ID else CALL_REQUEST_CHANNEL_ID
        val text = if (enabled) "📞 Incoming voice call. Tap to answer"
                   else "Wants to call you. Calls are off. Tap to decide."

        val n = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(if (enabled) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setTimeoutAfter(90_000L) // removed after 90 s if still showing
            .setContentIntent(tapIntent("chats", convoId.hashCode(), convoId))
            .build()
        // A call and a message for the same conversation share this id, so the newer one replaces
        // the older one in the shade.
        manager.notify(convoId.hashCode(), n)
    }

    /**
     * One notification per conversation: a new message replaces the previous one rather than
     * stacking.
     */
    fun showMessageNotification(nickname: String, text: String, convoId: String) {
        // Blank text becomes a placeholder. Text over 80 characters is cut to 77 plus an ellipsis.
        // For example, 100 characters become 78, while exactly 80 are kept whole.
        val safeText = if (text.isBlank()) "Sent you a message"
        else if (text.length > 80) text.take(77) + "…" else text
        val n = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(nickname)
            .setContentText(safeText)
            // Minimal notification: sender + the message text, nothing else.
            .setStyle(NotificationCompat.BigTextStyle().bigText(safeText))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(tapIntent("chats", convoId.hashCode(), convoId))
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .build()
        manager.notify(convoId.hashCode(), n)
    }

    /** Notification for a non-message interaction (reply / new follower). Tapping
     *  opens [tab]. One notification per tab+tag, so repeats replace each other. */
    fun showActivityNotification(title: String, text: String, tab: String, tag: String) {
        val n = NotificationCompat.Builder(context, ACTIVITY_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(tapIntent(tab, (tab + tag).hashCode()))
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            .build()
        manager.notify((tab + tag).hashCode(), n)
    }

    /** Quiet notice that someone joined a room; tapping it opens that room. */
    fun showRoomJoinNotification(roomName: String, text: String, roomId: String) {
        // Importance is low and the notification is marked silent, so it shows with no sound or
        // vibration.
        val n = NotificationCompat.Builder(context, ROOM_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(roomName)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)               // never an alert
            .setContentIntent(tapIntent("room", roomId.hashCode(), roomId = roomId, roomName = roomName))
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            .build()
        // Repeated notices for the same room replace each other.
        manager.notify(roomId.hashCode(), n)
    }
}
