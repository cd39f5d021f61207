/*
 * Repeats one of two composables that share an argument list. classId 0 calls
 * DiscoverScreenKt.JoinCodeDialog, and any other value calls AdminScreenKt.UnlockGate. Each call
 * gets the stored flag, text, dismiss callback, submit callback and adjusted changed flags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutComposable implements Function2 {

    public final int classId;
    public final boolean enabled;
    public final String text;
    public final Function0 onDismiss;
    /**
     * Takes one argument, unlike the zero-argument onDismiss. Neither callback is called here;
     * both are only passed along.
     */
    public final Function1 onSubmit;
    public final int changed;

    public LayoutComposable(boolean enabled, String text, Function0 onDismiss, Function1 onSubmit, int changed, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.text = text;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Each branch sets the lowest flag bit (for example, 8 becomes 9) before
                    // updateChangedFlags. The Composer is cast from the first argument, and the
                    // second argument is ignored.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    DiscoverScreenKt.JoinCodeDialog(this.enabled, this.text, this.onDismiss, this.onSubmit, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AdminScreenKt.UnlockGate(this.enabled, this.text, this.onDismiss, this.onSubmit, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
