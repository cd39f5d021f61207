/*
 * Re-invokes one of two composables that take a modifier and a click callback. Which one runs is
 * fixed by the constructor that was used, not by a call argument. Only the composer is read at
 * call time.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

public final class ModifierActionLambda implements Function2 {

    public final int changed;
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * This (Modifier, Function0, int) constructor sets mode 1, which calls
     * TriviaScreenKt.TriviaExitButton.
     */
    public ModifierActionLambda(Modifier modifier, Function0 onClick, int changed) {
        this.mode = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int mode = this.mode;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        switch (mode) {
            case 0:
                // Both targets take the updated flags first, then the composer, modifier and
                // callback; the flags get their low force bit set before updateChangedFlags.
                ScreenComponents.ObservingBanner(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick);
                break;
            default:
                TriviaScreenKt.TriviaExitButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int mode;

    /**
     * This (Function0, Modifier, int) constructor sets mode 0, which calls
     * ScreenComponents.ObservingBanner.
     */
    public ModifierActionLambda(Function0 onClick, Modifier modifier, int changed) {
        this.mode = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }
}
