/*
 * Stores two booleans, a count, a click action, a modifier and changed flags. On invoke it passes
 * them, in that order and followed by the Composer, to a_2.j. The changed argument is unboxed and
 * ignored, and the stored flags, with the lowest bit set, go through updateChangedFlags first.
 */
package app.ui.compose;

import a8.a_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import core.Unit;
import functions.ClickAction;
import functions.Function2;
import ui.Modifier;

public final class ToggleComposable implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final int count;
    public final ClickAction onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ToggleComposable(boolean enabled, boolean checked, int count, ClickAction onClick, Modifier modifier, int changedFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.count = count;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here, before anything
        // is drawn.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int iUpdateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
        a_2.j(this.enabled, this.checked, this.count, this.onClick, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
