/*
 * Captures the arguments of one AdminScreenKt.AddressCard call so the call can be run again.
 * invoke takes the Composer from its first argument and casts the second to Integer without using
 * its value. It then calls AddressCard with the seven stored values and the stored flags, passed
 * through updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowLambda implements y7.p {
    public final String $title;
    public final String $description;
    public final String $buttonLabel;
    public final long $containerColor;
    public final y7.a_2 $onPrimary;
    public final y7.a_2 $onDismiss;
    public final y7.a_2 $onConfirm;
    public final int $flags;

    public ActionRowLambda(String str, String str2, String str3, long j, y7.a_2 clickAction, y7.a_2 clickAction2, y7.a_2 clickAction3, int i) {
        this.$title = str;
        this.$description = str2;
        this.$buttonLabel = str3;
        this.$containerColor = j;
        this.$onPrimary = clickAction;
        this.$onDismiss = clickAction2;
        this.$onConfirm = clickAction3;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit is ORed into $flags before updateChangedFlags, so a stored value of 6 is
        // passed in as 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        AdminScreenKt.AddressCard(this.$title, this.$description, this.$buttonLabel, this.$containerColor, this.$onPrimary, this.$onDismiss, this.$onConfirm, (Composer) obj, iUpdateChangedFlags);
        return i7.i0_2.a;
    }
}
