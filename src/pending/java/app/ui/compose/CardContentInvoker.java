/*
 * Holds every argument of one ParlourBoards.scoreRow call so the call can be repeated later with a
 * Composer: three label and color pairs, a background color, the highlighted and compact flags, a
 * modifier and two int masks. invoke requires its second argument to be a non-null Integer, then
 * discards its value and rebuilds the flags from the stored changed mask with bit 0 set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

public final class CardContentInvoker implements y7.p {
    public final String firstLabel;
    public final long firstColor;
    public final String secondLabel;
    public final long secondColor;
    public final String thirdLabel;
    public final long thirdColor;
    public final long background;
    public final boolean highlighted;
    public final boolean compact;
    public final r1.r_2 modifier;
    /**
     * Mask captured at construction; invoke reads this instead of the incoming int, so every
     * repeated call passes the same flags.
     */
    public final int changed;
    /**
     * Forwarded to scoreRow as is, without the bit 0 change that changed goes through.
     */
    public final int defaults;

    public CardContentInvoker(String firstLabel, long firstColor, String secondLabel, long secondColor, String thirdLabel, long thirdColor, long background, boolean highlighted, boolean compact, r1.r_2 modifier, int changed, int defaults) {
        this.firstLabel = firstLabel;
        this.firstColor = firstColor;
        this.secondLabel = secondLabel;
        this.secondColor = secondColor;
        this.thirdLabel = thirdLabel;
        this.thirdColor = thirdColor;
        this.background = background;
        this.highlighted = highlighted;
        this.compact = compact;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
        ParlourBoards.scoreRow(this.firstLabel, this.firstColor, this.secondLabel, this.secondColor, this.thirdLabel, this.thirdColor, this.background, this.highlighted, this.compact, this.modifier, composer, updateChangedFlags, this.defaults);
        return i7.i0_2.a;
    }
}
