package com.ixverix.vicinity.data

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File

/**
 * Microphone capture for a voice note, as AAC in an MP4 container, written to a temp
 * file in the cache directory.
 *
 * Failures never escape to the caller:
 *
 *  1. [start] reports whether recording really started.
 *  2. A failing `stop()` becomes "nothing recorded" instead of a crash.
 *  3. There is no path that returns an empty clip.
 *
 * A failed stop therefore returns null AND deletes the partial file, so the caller can
 * only ever get "nothing happened" or a finished take.
 */
class VoiceRecorder(private val context: Context) {

    /**
     * recorder and file are set together, only after a successful start; null means not recording.
     */
    private var recorder: MediaRecorder? = null
    private var file: File? = null

    /**
     * stop uses this to reject takes shorter than 600 ms.
     */
    var startedAt: Long = 0L
        private set

    /**
     * @return true when recording really started, false when MediaRecorder failed.
     */
    fun start(): Boolean {
        // A second start must first tear down whatever the first one left behind.
        cleanup()
        return try {
            val out = File(context.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
            // From API 31 the constructor takes a Context; the no-argument one is deprecated.
            val mr = if (Build.VERSION.SDK_INT >= 31) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                // MediaRecorder requires the source, then the format, then the encoder, all before
                // prepare.
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // 64 kbps is 8,000 bytes per second, so a one-minute take is about 480 KB.
                setAudioEncodingBitRate(64_000)
                setAudioSamplingRate(44_100)
                setOutputFile(out.absolutePath)
            }
            mr.prepare()
            mr.start()
            // The fields are assigned only once start succeeded, so a failure leaves them null.
            recorder = mr
            file = out
            startedAt = System.currentTimeMillis()
            true
        } catch (_: Exception) {
            cleanup()
            false
        }
    }

    /**
     * @return the finished AAC bytes, or null when the take is unusable — stopped
     *   before 600 ms, stopped in an illegal state, or no non-empty file was produced.
     *   ALWAYS deletes the temp file.
     */
    fun stop(): ByteArray? {
        val mr = recorder ?: return null
        val out = file
        // The duration is measured before stop, so it excludes stop's own time.
        val elapsed = System.currentTimeMillis() - startedAt
        return try {
            mr.stop()
            mr.release()
            recorder = null
            // Returning inside try still runs finally, so short or missing takes still delete the
            // file.
            if (elapsed < 600 || out == null || !out.exists()) return null
            val bytes = out.readBytes()
            // An empty file yields null rather than an empty array.
            bytes.takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            // MediaRecorder.stop() throws when no valid audio was recorded.
            // It must become "nothing recorded", not a crash.
            cleanup()
            null
        } finally {
            // Every exit path removes the temp file.
            out?.delete()
            file = null
        }
    }

    /** Drop a take without producing anything. */
    fun cancel() = cleanup()

    private fun cleanup() {
        // stop throws when nothing is recording; it is swallowed so release still runs.
        try { recorder?.stop() } catch (_: Exception) { }
        try { recorder?.release() } catch (_: Exception) { }
        recorder = null
        file?.delete()
        file = null
    }
}
