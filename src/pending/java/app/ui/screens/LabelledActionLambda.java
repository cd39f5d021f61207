/*
 * Re-runs one of two ScreenComponents report-reason dialogs with a stored label, value callback
 * and action. Variant 0 calls showListingReportReasonDialog, and any other value calls
 * ReportReasonDialog. Both branches pass the stored flags, with the lowest bit set, through
 * updateChangedFlags. The Integer argument is cast, but its value is unused.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelledActionLambda implements y7.p {
    public final int variant;
    public final String $label;
    public final y7.l_2 $onValue;
    public final y7.a_2 $onAction;
    public final int $flags;

    public LabelledActionLambda(String str, y7.l_2 function1, y7.a_2 clickAction, int i, int i2) {
        this.variant = i2;
        this.$label = str;
        this.$onValue = function1;
        this.$onAction = clickAction;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The two branches differ only in which dialog is called. Both pass the label, the value
        // callback and then the action.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ScreenComponents.showListingReportReasonDialog(this.$label, this.$onValue, this.$onAction, composer, iUpdateChangedFlags);
                return i7.i0_2.a;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ScreenComponents.ReportReasonDialog(this.$label, this.$onValue, this.$onAction, composer, iUpdateChangedFlags2);
                return i7.i0_2.a;
        }
    }
}
