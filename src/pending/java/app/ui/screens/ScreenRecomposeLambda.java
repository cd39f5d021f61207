/*
 * Re-runs one of two call-screen composables with the CallState, CallActions and modifier stored
 * at construction: kind 0 picks CallScreenUi.groupVideoStage, and any other kind picks
 * CallScreenUi.videoStage.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.viewmodels.CallActions;
import app.viewmodels.CallState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposeLambda implements Function2 {
    public final CallState screenState;
    public final CallActions callbacks;
    public final Modifier modifier;
    public final int flags;
    public final int kind;

    /**
     * kind is the last constructor argument and flags the one before it; passing them swapped
     * still compiles but picks the stage by the changed bits.
     */
    public ScreenRecomposeLambda(CallState screenState, CallActions callbacks, Modifier modifier, int flags, int arg) {
        this.screenState = screenState;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.flags = flags;
        this.kind = arg;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int intParam2 = ((Integer) param2).intValue();
        switch (this.kind) {
            case 0: {
                // Setting bit 1, the force bit, makes the chosen stage run instead of skipping;
                // updateChangedFlags adjusts the stored bits before the call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CallScreenUi.groupVideoStage(this.screenState, this.callbacks, this.modifier, composer, flags);
                break;
            }
            default: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CallScreenUi.videoStage(this.screenState, this.callbacks, this.modifier, composer, flags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
