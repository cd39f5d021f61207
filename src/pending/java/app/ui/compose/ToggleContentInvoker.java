/*
 * Captures the index, top, selected, highlighted and enabled flags, a modifier, a click handler
 * and a changed mask, and replays them into GameBoards.drawBackgammonPoint with the Composer
 * handed to invoke. The second invoke argument only has to be a non-null Integer; the flags always
 * come from the stored mask with bit 0 set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

public final class ToggleContentInvoker implements y7.p {
    public final int index;
    public final boolean top;
    public final boolean selected;
    public final boolean highlighted;
    public final boolean enabled;
    public final r1.r_2 modifier;
    public final y7.a_2 onClick;
    public final int changed;

    public ToggleContentInvoker(int index, boolean top, boolean selected, boolean highlighted, boolean enabled, r1.r_2 modifier, y7.a_2 onClick, int changed) {
        this.index = index;
        this.top = top;
        this.selected = selected;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // A stored mask that already has bit 0 set, such as 5, passes through as 5.
        int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
        GameBoards.drawBackgammonPoint(this.index, this.top, this.selected, this.highlighted, this.enabled, this.modifier, this.onClick, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
