/*
 * Captures the arguments of a GameBoards.drawStone call so the call can be repeated as a
 * two-argument function of a Composer and a changed value. The incoming changed value is unboxed
 * but never used. The stored flags, with their lowest bit set, go through updateChangedFlags
 * instead.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import core.Unit;
import functions.Function2;

public final class ComposableForwarder implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final Object value;
    public final int changedFlags;

    public ComposableForwarder(boolean enabled, boolean visible, boolean selected, Object value, int changedFlags) {
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        int updateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
        GameBoards.drawStone(this.enabled, this.visible, this.selected, this.value, (Composer) composerArg, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
