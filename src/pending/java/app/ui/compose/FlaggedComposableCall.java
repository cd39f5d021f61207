/*
 * Holds eight values fixed at construction and, on invoke, forwards them with the given Composer
 * to a_2.f, then returns i0_2.a.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import i7.i0_2;
import io.sentry.config.a_2;
import r1.r_2;
import y7.p;

/** Composable lambda that forwards its eight captured values to a single composable. */
public final class FlaggedComposableCall implements p {
    public final r_2 state;
    public final String subtitle;
    public final int flags;
    public final long seed;
    public final int level;
    public final int extraFlags;
    public final String caption;
    public final String title;


    public FlaggedComposableCall(String title, String subtitle, String caption, int level, r_2 state, long seed, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.level = level;
        this.state = state;
        this.seed = seed;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Only flags gets its low bit set; extraFlags is passed through unchanged as the last
        // argument.
        int updateChangedFlags = s3_2.updateChangedFlags(this.flags | 1);
        a_2.f(title, subtitle, caption, level, state, seed, composer, updateChangedFlags, this.extraFlags);
        return i0_2.a;
    }

}
