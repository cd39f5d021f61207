/*
 * One ClickAction class for four unrelated actions, each mode fixed by its constructor. Mode 0
 * toggles playback from a URL on a MediaPlayer, and mode 1 launches an invite coroutine. Modes 2
 * and 3 forward their seven stored values to view-model helpers and return the result. The seven
 * object fields are shared slots whose names fit only mode 0; the other constructors store other
 * types in them, and invoke() casts them back by position. Mode 0 keeps its flags in MutableState
 * objects, which it also hands to the media listeners.
 */
package app.ui.compose;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.h2_2;
import androidx.compose.runtime.i2_2;
import androidx.fragment.app.m0_2;
import app.ui.screens.InviteCoroutine;
import com.ixverix.vicinity.data.Person;
import core.Unit;
import coroutines.CoroutineDelayKt;
import coroutines.CoroutineScope;
import functions.ClickAction;
import functions.Function1;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;
import reflect.ViewModelClass;

public final class MediaPlayerAction implements ClickAction {
    public final int mode;
    public final Object player;
    public final String url;
    public final Object playingState;
    public final Object pausedState;
    public final Object loadingState;
    public final Object errorState;
    public final Object extraState;

    /**
     * Mode 0 reads and writes playingState, pausedState and loadingState itself. errorState and
     * extraState are only handed on, to the completion listener and the prepared listener.
     */
    public MediaPlayerAction(MediaPlayer player, String url, MutableState playingState, MutableState pausedState, MutableState loadingState, h2_2 errorState, i2_2 extraState) {
        this.mode = 0;
        this.player = player;
        this.url = url;
        this.playingState = playingState;
        this.pausedState = pausedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.extraState = extraState;
    }

    /**
     * Mode 1 reuses the slots as follows: player holds the scope, pausedState the person,
     * loadingState the callback, errorState and extraState the two strings, and playingState the
     * state.
     */
    public MediaPlayerAction(CoroutineScope scope, Person person, Function1 callback, String url, String text, String secondText, MutableState state) {
        this.mode = 1;
        this.player = scope;
        this.pausedState = person;
        this.loadingState = callback;
        this.url = url;
        this.errorState = text;
        this.extraState = secondText;
        this.playingState = state;
    }

    /**
     * Mode 2 stores its arguments in the slot order that invoke() later passes to
     * GetViewModelKt.a.
     */
    public MediaPlayerAction(ViewModelClass viewModelClass, ClickAction action, String key, ClickAction secondAction, Qualifier qualifier, Scope scope, ClickAction thirdAction) {
        this.mode = 2;
        this.player = viewModelClass;
        this.playingState = action;
        this.url = key;
        this.pausedState = secondAction;
        this.loadingState = qualifier;
        this.errorState = scope;
        this.extraState = thirdAction;
    }

    /**
     * Mode 3 stores its arguments in the order ViewModelLazyKt.c receives them in invoke().
     */
    public MediaPlayerAction(ClickAction action, ClickAction secondAction, m0_2 owner, ViewModelClass viewModelClass, String key, Qualifier qualifier, ClickAction thirdAction) {
        this.mode = 3;
        this.player = action;
        this.playingState = secondAction;
        this.pausedState = owner;
        this.loadingState = viewModelClass;
        this.url = key;
        this.errorState = qualifier;
        this.extraState = thirdAction;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MediaPlayer mediaPlayer = (MediaPlayer) this.player;
                String url = this.url;
                MutableState mutableState = (MutableState) this.playingState;
                MutableState mutableState2 = (MutableState) this.pausedState;
                MutableState mutableState3 = (MutableState) this.loadingState;
                h2_2 errorStateHolder = (h2_2) this.errorState;
                i2_2 extraStateHolder = (i2_2) this.extraState;
                try {
                    // Three-way toggle. If playingState is true the player pauses. Otherwise, if
                    // pausedState is true, playback starts again. Otherwise a first load begins,
                    // unless loadingState shows one is already under way; in that case the tap
                    // does nothing, so repeated taps cannot start a second preparation.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        mediaPlayer.pause();
                        mutableState.setValue(Boolean.FALSE);
                    } else if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        mediaPlayer.start();
                        mutableState.setValue(Boolean.TRUE);
                    } else if (!((Boolean) mutableState3.getValue()).booleanValue()) {
                        // First play: prepare the source asynchronously
                        mutableState3.setValue(Boolean.TRUE);
                        // reset() returns the player to its idle state, so setDataSource is
                        // accepted even after an earlier load. The listeners are set before
                        // prepareAsync so that its outcome reaches them.
                        mediaPlayer.reset();
                        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(mutableState, errorStateHolder));
                        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(mutableState2, mutableState3, extraStateHolder, mutableState));
                        mediaPlayer.setOnErrorListener(new MediaErrorListener(mutableState3, mutableState));
                        mediaPlayer.setDataSource(url);
                        // prepareAsync returns at once. The result arrives later through the
                        // listeners set above, each built with the states passed to it here.
                        mediaPlayer.prepareAsync();
                    }
                } catch (Exception e) {
                    // Any exception from the player calls, for example from setDataSource or from
                    // pause in a wrong state, clears loadingState so the next tap can try a fresh
                    // load. playingState is left unchanged.
                    mutableState3.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                // Starts an InviteCoroutine on the stored scope with the person, callback, both
                // strings and the state. It returns Unit at once without waiting for the
                // coroutine.
                CoroutineDelayKt.launch$default((CoroutineScope) this.player, null, new InviteCoroutine((Person) this.pausedState, (Function1) this.loadingState, this.url, (String) this.errorState, (String) this.extraState, (MutableState) this.playingState, null), 3);
                return Unit.INSTANCE;
            case 2:
                // Modes 2 and 3 return the helper's result rather than Unit.
                return GetViewModelKt.a((ViewModelClass) this.player, (ClickAction) this.playingState, this.url, (ClickAction) this.pausedState, (Qualifier) this.loadingState, (Scope) this.errorState, (ClickAction) this.extraState);
            default:
                return ViewModelLazyKt.c((ClickAction) this.player, (ClickAction) this.playingState, (m0_2) this.pausedState, (ViewModelClass) this.loadingState, this.url, (Qualifier) this.errorState, (ClickAction) this.extraState);
        }
    }
}
