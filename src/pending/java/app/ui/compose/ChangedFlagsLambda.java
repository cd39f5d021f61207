/*
 * Holds the arguments of one of two composable calls so the runtime can call it again on
 * recomposition. The constructor captures two flags, a content object and a changed-flags value,
 * and invoke forwards them with the Composer from its first argument; the second argument is never
 * read.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.ui.screens.ScreenComponents;

public final class ChangedFlagsLambda implements functions.Function2 {
    // Selects which composable this lambda re-invokes on recomposition.
    public final int variant;
    public final boolean $boundaryAnchored;
    public final Object $content;
    public final boolean $diagonal;
    public final int $size$inlined;

    public ChangedFlagsLambda(boolean z, boolean z2, Object obj, int i, int i2) {
        this.variant = i2;
        this.$boundaryAnchored = z;
        this.$diagonal = z2;
        this.$content = obj;
        this.$size$inlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Bit 0 is ORed into the stored flags before updateChangedFlags, so a stored 4
                // reaches the callee as updateChangedFlags(5).
                GameBoards.drawDisc(this.$boundaryAnchored, this.$diagonal, this.$content, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$size$inlined | 1));
                return core.Unit.INSTANCE;
            default:
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$size$inlined | 1);
                // Only this branch casts the content to a modifier chain, so a non-modifier object
                // here fails with ClassCastException when invoked.
                ScreenComponents.EmptyClassifieds(this.$boundaryAnchored, this.$diagonal, (ui.ModifierChain) this.$content, (Composer) obj, updateChangedFlags);
                return core.Unit.INSTANCE;
        }
    }
}
