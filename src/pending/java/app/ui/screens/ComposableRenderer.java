/*
 * Captures every argument of a PokerTableScreenKt.PokerButton call, including a color held as a
 * long and a click callback. Invoking it with a Composer calls PokerButton again with those
 * arguments.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {

    public final String text;
    /**
     * Passed through as a long, untouched; this class never unpacks it.
     */
    public final long color;
    public final boolean enabled;
    public final boolean highlighted;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public ComposableRenderer(String text, long color, boolean enabled, boolean highlighted, Modifier modifier,
            Function0 onClick, int changed) {
        this.text = text;
        this.color = color;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest flag bit before updateChangedFlags (for example, 0 becomes 1). The
        // second invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PokerTableScreenKt.PokerButton(this.text, this.color, this.enabled, this.highlighted, this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
