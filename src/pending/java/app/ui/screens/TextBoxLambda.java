/*
 * Re-runs HandTableComposables.DominoTile with a stored text, two booleans and two float sizes. It
 * forwards the Composer from the first argument and the stored flags, with the lowest bit set,
 * through updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextBoxLambda implements y7.p {
    public final String $text;
    public final boolean $enabled;
    public final boolean $selected;
    public final float $width;
    public final float $height;
    public final int $flags;

    public TextBoxLambda(String str, boolean z, boolean z2, float f, float f2, int i) {
        this.$text = str;
        this.$enabled = z;
        this.$selected = z2;
        this.$width = f;
        this.$height = f2;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        HandTableComposables.DominoTile(this.$text, this.$enabled, this.$selected, this.$width, this.$height, (Composer) obj, iUpdateChangedFlags);
        return i7.i0_2.a;
    }
}
