/*
 * Keeps a started foreground service holding one notification WebSocket, reconnecting with growing
 * delays, and turns incoming text events into system notifications. onCreate prepares AppGraph and
 * the NotificationHelper before any start command arrives. onStartCommand promotes the service to
 * the foreground and launches listenLoop once. listenLoop opens the session, runs a ping coroutine
 * beside the frame reader, and hands each non-pong text frame to handleEvent. handleEvent routes
 * events to the helper by kind, checking NotifyBus for app visibility and the open room.
 */
package com.ixverix.vicinity.data

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat
import com.ixverix.vicinity.AppGraph
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * A foreground service that keeps one WebSocket open to the backend's notification
 * session and raises system notifications for the events that arrive on it.
 *
 * Runs as a sticky foreground service.
 */
class NotifyService : Service() {

    private lateinit var helper: NotificationHelper
    /**
     * SupervisorJob keeps a failure in the separately launched pinger from cancelling its sibling
     * listen loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Stops repeated start commands from launching a second listen loop.
     */
    private var listening = false

    /**
     * Extra fields in server events are ignored instead of failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    override fun onCreate() {
        super.onCreate()
        // The system can create this service on its own, for example when recreating it after
        // START_STICKY, so it fills AppGraph itself if nothing else has.
        if (!AppGraph.initialized) {
            AppGraph.init(applicationContext)
        }
        helper = NotificationHelper(applicationContext)
    }

    /**
     * Binding is not supported, so the service only runs through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancelling the scope ends both the listen loop and the pinger, and the inner finally
        // block still closes an open session.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * startForeground runs on every start command, so a sticky restart shows the service
     * notification again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Run as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notification = helper.serviceNotification()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, NotificationHelper.SERVICE_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this, NotificationHelper.SERVICE_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
            } else {
                startForeground(NotificationHelper.SERVICE_NOTIFICATION_ID, notification)
            }
        } else {
            startForeground(NotificationHelper.SERVICE_NOTIFICATION_ID, helper.serviceNotification())
        }

        if (!listening) {
            listening = true
            scope.launch { listenLoop() }
        }
        return START_STICKY
    }

    private suspend fun listenLoop() {
        // Doubles after each disconnect and is capped, giving 2s, 4s, 8s, 16s, 32s, then 60s; a
        // successful connect resets it to 2s.
        var backoffMs = 2_000L
        while (currentCoroutineContext().isActive) {
            val profileStore = AppGraph.profileStore
            val profile = profileStore.loadProfile()
            if (profile == null) {
                // With no stored profile, the loop polls every 30 seconds and leaves the backoff
                // unchanged.
                delay(30_000)
                continue
            }
            try {
                val session = AppGraph.api.notifySession(AppGraph.profileStore.userId)
                backoffMs = 2_000L
                // send a ping every 30 seconds while the socket is open
                val pinger = scope.launch {
                    while (isActive) {
                        delay(30_000)
                        session.send(Frame.Text("ping"))
                    }
                }
                try {
                    // The loop ends when the server closes the incoming channel, so even a clean
                    // close leads to the backoff delay and a reconnect.
                    for (frame in session.incoming) {
                        if (frame is Frame.Text) {
                            val text = frame.readText()
                            if (text == "pong") continue
                            handleEvent(text)
                        }
                    }
                } finally {
                    pinger.cancel()
                    // NonCancellable lets the close run even when onDestroy has cancelled the
                    // scope.
                    withContext(NonCancellable) { session.close() }
                }
            } catch (e: Exception) {
                // fall through to backoff + reconnect
            }
            // The catch above also catches cancellation, so after onDestroy this delay throws and
            // ends the loop.
            delay(backoffMs)
            backoffMs = minOf(backoffMs * 2, 60_000L)
        }
    }

    private fun handleEvent(raw: String) {
        // Malformed JSON is dropped without a notification.
        val ev = try {
            json.decodeFromString<NotifyEvent>(raw)
        } catch (e: Exception) {
            return
        }
        // Only "notification" events with a kind go on; unknown kinds match no branch and show
        // nothing.
        if (ev.event != "notification" || ev.kind.isEmpty()) return
        when (ev.kind) {
            "groupCall", "roomJoin" -> {
                // room events are skipped while that room is open
                if (ev.roomId.isBlank() || ev.roomId == NotifyBus.activeRoomId) return
                helper.showRoomJoinNotification(ev.title, ev.body, ev.roomId)
            }
            "call" -> {
                // Call alerts are skipped while the app is visible; callsAllowed is looked up per
                // conversation from the profile store.
                if (NotifyBus.appVisible) return
                helper.showCallNotification(
                    ev.title,
                    ev.convoId,
                    AppGraph.profileStore.callsAllowed(ev.convoId),
                )
            }
            "message", "comment", "report" -> {
                if (NotifyBus.appVisible) return
                // Comments open the feed at their postId, and reports open the admin screen's
                // reports.
                when (ev.kind) {
                    "message" -> helper.showMessageNotification(ev.title, ev.body, ev.convoId)
                    "comment" -> helper.showActivityNotification(ev.title, ev.body, "feed", ev.postId)
                    "report" -> helper.showActivityNotification(ev.title, ev.body, "admin", "reports")
                }
            }
        }
    }

    companion object {
        /**
         * startForegroundService on Android O and later relies on onStartCommand calling
         * startForeground soon after; any exception thrown while starting is swallowed.
         */
        fun start(context: Context) {
            try {
                val intent = Intent(context, NotifyService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (_: Exception) {
                // best-effort start; failures are ignored
            }
        }
    }
}
