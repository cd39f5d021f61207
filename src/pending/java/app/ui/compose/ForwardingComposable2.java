/*
 * Captures every argument of a PolishKt.telaCard call, namely a modifier, a long color, a text
 * style, an elevation, two click actions, a content y7.p and two flag masks, so that invoke can
 * replay that call on the Composer it receives as p1.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import styles.TextStyleSpec;

import y7.ClickAction;

public final class ForwardingComposable2 implements y7.p {
    public final r1.r_2 modifier;
    public final long color;
    public final TextStyleSpec style;
    public final float elevation;
    public final ClickAction primaryAction;
    public final ClickAction secondaryAction;
    public final y7.p content;
    public final int changed;
    public final int defaults;

    public ForwardingComposable2(r1.r_2 modifier, long color, TextStyleSpec style, float elevation, ClickAction primaryAction, ClickAction secondaryAction, y7.p content, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.elevation = elevation;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // y7.p
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Arguments reach telaCard in capture order; only changed is altered, by setting its low
        // bit before updateChangedFlags (4 becomes 5), while defaults stays as given.
        PolishKt.telaCard(this.modifier, this.color, this.style, this.elevation, this.primaryAction, this.secondaryAction, this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return i7.i0_2.a;
    }
}
