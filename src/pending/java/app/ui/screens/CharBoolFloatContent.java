/*
 * Captures a character, a boolean, a float and the change flags. On invoke it casts the first
 * argument to a Composer and calls LetterTileKt.LetterTile with the stored values, then returns
 * i7.i0_2.a.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CharBoolFloatContent implements y7.p {
    public final char $me;
    public final boolean $endOfTurn;
    public final float $size;
    public final int $changed;

    public CharBoolFloatContent(char me, boolean endOfTurn, float size, int changed) {
        this.$me = me;
        this.$endOfTurn = endOfTurn;
        this.$size = size;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before Compose's updateChangedFlags, so the call is
        // made as a forced recomposition; these flags are passed instead of the int given to
        // invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        LetterTileKt.LetterTile(this.$me, this.$endOfTurn, this.$size, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
