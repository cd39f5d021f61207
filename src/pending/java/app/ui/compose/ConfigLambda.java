/*
 * Wraps one of two composable calls that take two strings and a modifier, so they can be invoked
 * later with a Composer and changed flags. The constructor chosen sets $lambdaId, and the two
 * branches differ in which stored int gets its low bit set before the call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

public final class ConfigLambda
implements y7.p {
    public final String $capturedString;
    public final int $dirty;
    public final r1.r_2 $modifier;
    public final int $lambdaId;
    public final int $startRestartGroup;
    public final String $text;

    /**
     * Selects branch 0, where startRestartGroup gets bit 0 set and dirty is passed unchanged.
     */
    public ConfigLambda(String capturedString, r1.r_2 modifier, String text, int startRestartGroup, int dirty) {
        this.$lambdaId = 0;
        this.$capturedString = capturedString;
        this.$modifier = modifier;
        this.$text = text;
        this.$startRestartGroup = startRestartGroup;
        this.$dirty = dirty;
    }

    /**
     * Selects branch 1, where dirty gets bit 0 set and startRestartGroup is passed unchanged; only
     * the parameter order tells this constructor from the other.
     */
    public ConfigLambda(int startRestartGroup, String capturedString, String text, r1.r_2 modifier, int dirty) {
        this.$lambdaId = 1;
        this.$startRestartGroup = startRestartGroup;
        this.$capturedString = capturedString;
        this.$text = text;
        this.$modifier = modifier;
        this.$dirty = dirty;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any $lambdaId other than 0 takes the default branch, and the constructors only ever set
        // 0 or 1.
        switch (this.$lambdaId) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The argument order differs from the fields: flags first, then dirty, the
                // composer, the two strings and the modifier.
                io.sentry.config.a_2.c(androidx.compose.runtime.s3_2.updateChangedFlags(this.$startRestartGroup | 1), this.$dirty, composer, this.$capturedString, this.$text, this.$modifier);
                break;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = androidx.compose.runtime.s3_2.updateChangedFlags(this.$dirty | 1);
                UiKt.ActivityLabel(this.$startRestartGroup, flags, composer, this.$capturedString, this.$text, this.$modifier);
                break;
            }
        }
        return i7.i0_2.a;
    }
}
