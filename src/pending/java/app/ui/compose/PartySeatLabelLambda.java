/*
 * Draws the text label of a party seat when invoked with a Composer and changed flags, skipping
 * the work when the flags allow it. The label is a translated string when $isEmpty is true and the
 * stored name otherwise. $highlighted picks the text colour and one further style argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.closing.ResourceHelpers;

import app.ui.theme.AppColors;

public final class PartySeatLabelLambda
implements y7.p {
    public final boolean $isEmpty;
    public final String $name;
    public final boolean $highlighted;

    public PartySeatLabelLambda(String name, boolean isEmpty, boolean highlighted) {
        this.$isEmpty = isEmpty;
        this.$name = name;
        this.$highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // changed values whose low two bits are 2, such as 2 or 6, skip to the group end; all
        // other values draw the label.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2092762239, changed, -1, "com.ixverix.vicinity.ui.components.PartySeat.<anonymous>.<anonymous>.<anonymous> (PartyShared.kt:193)");
            }
            String label;
            // When isEmpty is true, the stored name is never shown.
            if (this.$isEmpty) {
                label = ResourceHelpers.translateInGroup(composer, 1099819085, "party.you", composer, 6);
            } else {
                // The empty group with its own key means both branches emit a group at this point.
                composer.startReplaceGroup(1099819719);
                composer.endReplaceGroup();
                label = this.$name;
            }
            boolean highlighted = this.$highlighted;
            // Font size 14; a highlighted label gets the highlight colour and the extra style
            // value, while any other label gets the default colour and null.
            b1.r6_2.b(label, null, highlighted ? AppColors.highlightText : AppColors.defaultText, f8.a0_2.E(14), g3.k_2.k, 0L, highlighted ? n3.l_2.d : null, null, 0L, 2,
                    false, 1, 0, null, composer, 1597440, 24960, 241066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return i7.i0_2.a;
    }
}
