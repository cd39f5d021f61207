/*
 * Plays a looping ringtone and a repeating vibration from singleton state until stop runs. Either
 * a caller or a timeout runs it; the timeout is posted on the main-looper handler 45 seconds after
 * start. Tone and vibration start independently, so a failure in one is logged and the other still
 * runs. stop releases both and clears the references so a later start begins fresh.
 */
package com.ixverix.vicinity.data

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

/**
 * Plays the ringtone and a repeating vibration until [stop] is called, or until it stops on its
 * own after [AUTO_STOP_MS].
 */
internal object CallRinger {
    private val handler = Handler(Looper.getMainLooper())
    private val autoStop = Runnable { stop() }

    fun start(context: Context) {
        // Repeated starts while ringing are ignored, so they neither restart the tone nor reset
        // the 45-second timer.
        if (ringing) return
        ringing = true
        // Application context keeps the stored player and vibrator from tying this singleton to a
        // shorter-lived context.
        startTone(context.applicationContext)
        startVibration(context.applicationContext)
        handler.removeCallbacks(autoStop)
        handler.postDelayed(autoStop, AUTO_STOP_MS)
    }

    fun stop() {
        // Returns early when nothing is active, making repeated stop calls a no-op.
        if (!ringing && player == null && vibrator == null) return
        ringing = false
        handler.removeCallbacks(autoStop)
        try { player?.stop() } catch (ignored: Exception) {}
        try { player?.release() } catch (ignored: Exception) {}
        player = null
        try { vibrator?.cancel() } catch (ignored: Exception) {}
        vibrator = null
    }

    private var player: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    private var ringing = false

    private const val AUTO_STOP_MS = 45_000L

    private fun startTone(context: Context) {
        try {
            // Falls back to the notification sound; with neither available, no tone plays but
            // vibration still starts.
            val uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                ?: return
            // The inner assignment stores the player before setup, so if setDataSource or prepare
            // throws, the catch can release it.
            player = MediaPlayer().also { player = it }.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build(),
                )
                setDataSource(context, uri)
                isLooping = true
                prepare()
                start()
            }
        } catch (e: Exception) {
            Log.w("Tel-a", "ringtone failed", e)
            try { player?.release() } catch (ignored: Exception) {}
            player = null
        }
    }

    private fun startVibration(context: Context) {
        try {
            // Long bursts, repeated from index 0 until cancel().
            val onOff = longArrayOf(0, 900, 700)
            val vibratorService = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                @Suppress("DEPRECATION") context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            if (vibratorService == null || !vibratorService.hasVibrator()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeat index 0 loops 900 ms on and 700 ms off, a 1600 ms cycle, about 28 cycles
                // before the 45-second stop.
                vibratorService.vibrate(VibrationEffect.createWaveform(onOff, 0))
            } else {
                @Suppress("DEPRECATION") vibratorService.vibrate(onOff, 0)
            }
            // Stored only after vibrate succeeds, so stop cancels only a vibrator that started.
            vibrator = vibratorService
        } catch (e: Exception) {
            Log.w("Tel-a", "vibration failed", e)
            vibrator = null
        }
    }
}
