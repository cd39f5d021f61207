/*
 * A restart callback that lets Compose re-run ThemeComponents.ScreenContent on its own. It replays
 * the action, timeout, options, animation state and content captured when the wrapper was built,
 * together with the stored changed mask.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import animation.FloatAnimation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-invokes ScreenContent with the captured arguments and updated changed flags. */
public final class ScreenContentWrapper implements Function2 {
    public final Function0 action;
    public final long timeoutMillis;
    public final ScreenRenderer options;
    public final FloatAnimation state;
    public final Function2 content;
    public final int changedFlags;

    public ScreenContentWrapper(Function0 action, long timeoutMillis, ScreenRenderer options, FloatAnimation state, Function2 content, int changedFlags) {
        this.action = action;
        this.timeoutMillis = timeoutMillis;
        this.options = options;
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit forces ScreenContent to execute even if its arguments compare
        // equal. updateChangedFlags then rewrites the saved per-argument bits for this standalone
        // restart call, instead of trusting the mask from the original call site.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ThemeComponents.ScreenContent(this.action, this.timeoutMillis, this.options, this.state, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
