/*
 * Resets shared Compose playback state when a MediaPlayer finishes: it clears the playing flag,
 * zeroes progress and then rewinds the player to the start.
 */
package app.ui.compose;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableState isPlaying;
    public final MutableFloatState progress;

    public PlaybackCompletionListener(MutableState isPlaying, MutableFloatState progress) {
        this.isPlaying = isPlaying;
        this.progress = progress;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.isPlaying.setValue(Boolean.FALSE);
        this.progress.setFloatValue(0.0f);
        // The state is reset before seeking, so an exception from seekTo is swallowed without
        // undoing it and does not escape the callback.
        try {
            mediaPlayer.seekTo(0);
        } catch (Exception unused) {
        }
    }
}
