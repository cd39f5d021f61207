/*
 * Captures text, a modifier, a long timestamp and two flag words so that PartyShared.drawCaption
 * can be called again from a Composer and a changed value. The changed argument is unboxed and
 * ignored. changedFlags gets its lowest bit set and passes through updateChangedFlags, while flags
 * reaches drawCaption unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import core.Unit;
import functions.Function2;
import ui.Modifier;

public final class TimedTextComposable implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long timestamp;
    public final int changedFlags;
    public final int flags;

    public TimedTextComposable(String text, Modifier modifier, long timestamp, int changedFlags, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.timestamp = timestamp;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int iUpdateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
        PartyShared.drawCaption(this.text, this.modifier, this.timestamp, composer, iUpdateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
