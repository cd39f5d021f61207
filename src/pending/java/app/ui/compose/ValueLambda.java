/*
 * Carries the text, modifier, size, color and two masks of a ConfirmDialog or VoiceLiveBadge call
 * so the Compose runtime can repeat it. Tags 0 and 1 both call ConfirmDialog.showDialog with
 * identical arguments. Any other tag, such as the 2 set by the second constructor, calls
 * VoiceLiveBadge.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dialogs.ConfirmDialog;

import ui.Modifier;
import functions.Function2;
import core.Unit;

public final class ValueLambda implements Function2 {

    // Selects which composable this restart lambda calls again.
    public final int tag;

    public final String text;

    public final Modifier modifier;

    public final float size;

    public final long color;

    public final int changed;

    /**
     * Passed through unchanged on every replay, unlike changed, which gets its low bit set first.
     */
    public final int defaults;

    public ValueLambda(String text, Modifier modifier, float size, long color, int changed, int defaults, int tag) {
        this.tag = tag;
        this.text = text;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Computed once before the switch: the stored mask with bit 0 set, later passed through
        // updateChangedFlags in whichever branch runs.
        int i = this.changed | 1;
        ((Number) flags).intValue();
        switch (this.tag) {
            case 0:
                Modifier modifier = this.modifier;
                float size = this.size;
                long color = this.color;
                int defaults = this.defaults;
                // The argument order here is size, flags, defaults, color, composer, text,
                // modifier, which differs from the field order.
                ConfirmDialog.showDialog(size, RecomposeScopeImplKt.updateChangedFlags(i), defaults, color, (Composer) composer, this.text, modifier);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = this.modifier;
                float size2 = this.size;
                long color2 = this.color;
                int defaults2 = this.defaults;
                ConfirmDialog.showDialog(size2, RecomposeScopeImplKt.updateChangedFlags(i), defaults2, color2, (Composer) composer, this.text, modifier2);
                return Unit.INSTANCE;
            default:
                UiKt.VoiceLiveBadge(this.size, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults, this.color, (Composer) composer, this.text, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes tag 2: skipped goes to size, paidCents to color, totalCents to changed and currency to
     * defaults, so invoke calls VoiceLiveBadge with them.
     */
    public ValueLambda(Modifier followed, float skipped, long paidCents, String msg, int totalCents, int currency) {
        this.tag = 2;
        this.modifier = followed;
        this.size = skipped;
        this.color = paidCents;
        this.text = msg;
        this.changed = totalCents;
        this.defaults = currency;
    }
}
