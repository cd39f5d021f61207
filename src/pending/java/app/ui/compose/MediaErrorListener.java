/*
 * Handles a media player error by setting both the loading and playing states to false, so
 * composables reading them stop showing progress and playback.
 */
package app.ui.compose;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final androidx.compose.runtime.MutableState $loading$delegate;
    public final androidx.compose.runtime.MutableState $playing$delegate;

    public MediaErrorListener(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.$loading$delegate = mutableState;
        this.$playing$delegate = mutableState2;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.$loading$delegate.setValue(Boolean.FALSE);
        this.$playing$delegate.setValue(Boolean.FALSE);
        // Returning true reports the error as handled, so the player does not go on to call its
        // completion listener.
        return true;
    }
}
