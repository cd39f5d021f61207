/*
 * Re-invokes one of two recording-bar composables with the tick, cancel and send callbacks, and
 * modifier captured at construction. Only the composer argument is used at call time; the second
 * argument is ignored in favour of the stored changed flags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

public final class FlaggedLambda implements Function2 {

    public final int changed;
    public final Modifier modifier;
    public final Function0 onCancel;
    public final Function0 onSend;
    public final long tick;

    /**
     * mode 0 selects ChatScreenKt.recordingBar; any other value selects
     * ScreenComponents.RecordingStrip.
     */
    public FlaggedLambda(long tick, Function0 onCancel, Function0 onSend, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.tick = tick;
        this.onCancel = onCancel;
        this.onSend = onSend;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int mode = this.mode;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Function0 onSend = this.onSend;
        Function0 onCancel = this.onCancel;
        long tick = this.tick;
        switch (mode) {
            case 0:
                // changed | 1 sets the lowest changed-flags bit, which Compose treats as a forced
                // recomposition, before updateChangedFlags adjusts the flags for the call.
                ChatScreenKt.recordingBar(tick, onCancel, onSend, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                ScreenComponents.RecordingStrip(tick, onCancel, onSend, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
