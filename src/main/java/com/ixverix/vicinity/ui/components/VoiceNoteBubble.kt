/*
 * Shows a voice note as a round play/pause button beside a progress bar and a duration label, all
 * driven by one remembered MediaPlayer that streams from a URL. The first tap resets the player
 * and prepares it asynchronously. Later taps pause or resume it. Player listeners and a coroutine
 * ticker write into shared Compose state, which the icon, bar and label read. The player is
 * released when the bubble leaves composition, and formatVoiceDuration turns the millisecond
 * duration into the label text.
 */
package com.ixverix.vicinity.ui.components

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.ui.theme.TelaColors
import kotlinx.coroutines.delay

/**
 * Tappable voice-note bubble. Streams from a URL ([MediaPlayer.setDataSource] with
 * `prepareAsync`) on the first tap. Shows play/pause + a progress bar + the duration once prepared.
 */
@Composable
fun VoiceNoteBubble(
    url: String,
    modifier: Modifier = Modifier,
    tint: Color = TelaColors.violetSoft,
) {
    // One player instance per bubble.
    var isPrepared by remember { mutableStateOf(false) }
    // Set while prepareAsync is in flight, so taps made before preparation finishes do not start a
    // second prepare.
    var isLoading by remember { mutableStateOf(false) }
    var isPlaying by remember { mutableStateOf(false) }
    var progress by remember { mutableFloatStateOf(0f) }
    var durationMs by remember { mutableIntStateOf(0) }

    // remember keeps the same MediaPlayer across recompositions, so the listeners, the ticker and
    // the click handler all act on one instance.
    val player = remember { MediaPlayer() }

    // Release the player when the bubble leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            try { player.release() } catch (_: Exception) { /* swallow */ }
        }
    }

    // Progress + duration ticker — refreshes every 150ms while playing.
    LaunchedEffect(isPlaying) {
        // The effect restarts each time isPlaying changes, and the relaunched loop exits at once
        // when isPlaying is false, so ticking runs only during playback.
        while (isPlaying) {
            delay(150)
            try {
                // Skipping non-positive durations keeps the division below from using zero or a
                // negative divisor.
                if (player.duration > 0) {
                    durationMs = player.duration
                    // At 30000 ms into a 45000 ms note, progress is 30000 / 45000 ≈ 0.667.
                    progress = player.currentPosition.toFloat() / player.duration
                }
            } catch (_: Exception) { /* player may be in an invalid state */ }
        }
    }

    // Keep the bubble at least 190dp wide so the play button, progress bar and duration label fit.
    androidx.compose.foundation.layout.Row(
        modifier = modifier
            .widthIn(min = 190.dp)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = {
                try {
                    // The branch order matters. A playing player is paused, a prepared one is
                    // resumed, and only an idle one with no load in progress starts preparing. A
                    // tap during loading matches no branch and does nothing.
                    when {
                        isPlaying -> {
                            player.pause()
                            isPlaying = false
                        }
                        isPrepared -> {
                            player.start()
                            isPlaying = true
                        }
                        !isLoading -> {
                            isLoading = true
                            // reset returns the player to its idle state, which setDataSource
                            // needs. It also clears a player left in an error state by an earlier
                            // failed attempt.
                            player.reset()
                            player.setOnCompletionListener {
                                isPlaying = false
                                progress = 0f
                                // Reset to start so the user can replay without re-preparing.
                                try { it.seekTo(0) } catch (_: Exception) { /* swallow */ }
                            }
                            // Playback starts as soon as preparation finishes, so the first tap
                            // both loads and plays.
                            player.setOnPreparedListener {
                                isPrepared = true
                                isLoading = false
                                durationMs = it.duration
                                it.start()
                                isPlaying = true
                            }
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener. Clearing all three flags lets the
                            // next tap retry the prepare branch.
                            player.setOnErrorListener { _, _, _ ->
                                isPrepared = false
                                isLoading = false
                                isPlaying = false
                                true
                            }
                            player.setDataSource(url)
                            player.prepareAsync()
                        }
                    }
                } catch (_: Exception) {
                    // If setDataSource or another player call throws, clearing isLoading lets the
                    // next tap try again.
                    isLoading = false
                }
            },
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(tint.copy(alpha = 0.18f)),
        ) {
            // The icon follows only isPlaying, so it still shows play while the note is loading.
            Icon(
                if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                contentDescription = if (isPlaying) "Pause voice note" else "Play voice note",
                modifier = Modifier.size(24.dp),
                tint = tint,
            )
        }

        Spacer(Modifier.width(10.dp))

        // Right column: progress bar + label.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.width(120.dp),
                color = tint,
                trackColor = tint.copy(alpha = 0.22f),
            )
            Spacer(Modifier.height(5.dp))
            // The label reads "Voice note" until a positive duration is known from preparation or
            // the ticker.
            Text(
                text = if (durationMs > 0) formatVoiceDuration(durationMs) else "Voice note",
                color = TelaColors.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** "0:45" m:ss format for duration labels.
 * */
private fun formatVoiceDuration(ms: Int): String {
    // Integer division truncates, so 45999 ms becomes 45 s and formats as "0:45", while 125000 ms
    // becomes "2:05".
    val s = ms / 1000
    val m = s / 60
    val rem = s % 60
    return "%d:%02d".format(m, rem)
}
