/*
 * Media player prepared-callback that records readiness and duration in Compose state, then starts
 * playback.
 */
package app.ui.compose;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    
    public final MutableIntState duration;
    
    public final MutableState loading;
    
    public final MutableState playing;
    
    public final MutableState prepared;
    
    /**
     * Arguments arrive in the order prepared, loading, duration, playing, which differs from the
     * order the fields are declared.
     */
    public PlayerPreparedListener(MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState, MutableState mutableState3) {
        this.prepared = mutableState;
        this.loading = mutableState2;
        this.duration = mutableIntState;
        this.playing = mutableState3;
    }
    
    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.prepared.setValue(true);
        this.loading.setValue(false);
        this.duration.setIntValue(mp.getDuration());
        // Playback starts before playing is set, so if start() throws, playing stays false while
        // prepared is already true.
        mp.start();
        this.playing.setValue(true);
    }
}
