/*
 * Re-calls GameBoards.drawShogiTile with the cell, flags and label captured at construction, so
 * the composer can run the same tile again.
 */
package app.ui.compose;

public final class ComposeCallLambda implements y7.p {
    public final int $changed;
    public final char $cell;
    public final boolean $enabled;
    public final Object $label;
    public final boolean $selected;

    public ComposeCallLambda(char c, boolean z, boolean z2, Object obj, int i) {
        this.$cell = c;
        this.$enabled = z;
        this.$selected = z2;
        this.$label = obj;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The saved flags get bit 0 set before updateChangedFlags, so
        // 6, for example, becomes 7.
        int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.$changed | 1);
        GameBoards.drawShogiTile(this.$cell, this.$enabled, this.$selected, this.$label, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
