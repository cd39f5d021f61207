/*
 * Stores the label, scale and flags of a PokerTableScreenKt.PlayingCard call and repeats that call
 * when invoked with a Composer. Before the call, it sets the lowest flag bit and applies
 * updateChangedFlags. The second invoke argument is ignored.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final String label;
    public final float scale;
    public final int changed;

    public TextRenderer(String label, float scale, int changed) {
        this.label = label;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PokerTableScreenKt.PlayingCard(this.label, this.scale, composer, i);
        return Unit.INSTANCE;
    }
}
