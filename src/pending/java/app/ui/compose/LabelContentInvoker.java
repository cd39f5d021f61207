/*
 * Stores a label, foreground and background colors, an active flag and a changed mask, and replays
 * them into ParlourBoards.dotsBoard with the Composer handed to invoke. The second invoke argument
 * must be a non-null Integer but its value is unused; the flags always come from the stored mask
 * with bit 0 set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

public final class LabelContentInvoker implements y7.p {
    public final String label;
    public final long foreground;
    public final long background;
    public final boolean active;
    public final int changed;

    public LabelContentInvoker(String label, long foreground, long background, boolean active, int changed) {
        this.label = label;
        this.foreground = foreground;
        this.background = background;
        this.active = active;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
        ParlourBoards.dotsBoard(this.label, this.foreground, this.background, this.active, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
