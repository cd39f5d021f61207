/*
 * Holds the full argument list of PartyShared.drawSeat: strings, booleans, modifier, style, click
 * action and three int flag words. This lets the call be repeated as a function of a Composer and
 * a changed value. invoke() unboxes the changed argument without using it, then rebuilds the two
 * changed-flag words before drawing.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import core.Unit;
import functions.ClickAction;
import functions.Function2;
import ui.Modifier;
import y1.t_2;

public final class TextFieldComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean singleLine;
    public final t_2 style;
    public final String placeholder;
    public final String errorText;
    public final boolean isError;
    public final ClickAction onClick;
    public final int changedFlags;
    public final int changedFlagsNext;
    public final int defaultFlags;

    /**
     * Stores fifteen values in the order drawSeat takes them. invoke() inserts the Composer just
     * before the three flag words, so any change to that parameter list must be made here and in
     * the call together.
     */
    public TextFieldComposable(String title, String subtitle, String hint, String label, boolean enabled, Modifier modifier, boolean singleLine, t_2 style, String placeholder, String errorText, boolean isError, ClickAction onClick, int changedFlags, int changedFlagsNext, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.style = style;
        this.placeholder = placeholder;
        this.errorText = errorText;
        this.isError = isError;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
        this.defaultFlags = defaultFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word gets its lowest bit set before updateChangedFlags. changedFlagsNext
        // is updated as it is, and defaultFlags reaches drawSeat untouched.
        int iUpdateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
        int iUpdateChangedFlags2 = s3_2.updateChangedFlags(this.changedFlagsNext);
        PartyShared.drawSeat(this.title, this.subtitle, this.hint, this.label, this.enabled, this.modifier, this.singleLine, this.style, this.placeholder, this.errorText, this.isError, this.onClick, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
