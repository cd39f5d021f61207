/*
 * Captures a card size and change flags. On invoke it calls PokerTableScreenKt.FaceDownCard with
 * the size and with the flags after bit 0 is set and updateChangedFlags is applied.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FloatContent implements y7.p {
    public final float $cardSize;
    public final int $changed;

    /**
     * The flags come first in this constructor, before the size, the reverse of the field order.
     */
    public FloatContent(int changed, float cardSize) {
        this.$cardSize = cardSize;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PokerTableScreenKt.FaceDownCard(this.$cardSize, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
