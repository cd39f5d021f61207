/*
 * Repeats one of two composable calls that take an int, a boolean and changed flags. Mode 0, set
 * by the first constructor, calls GameBoards.drawStore; mode 1, set by the second, calls
 * AdminScreenKt.bannedBadge. The two constructors take the same kinds of values and differ only in
 * parameter order, which is what picks the mode.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import app.ui.screens.AdminScreenKt;
import core.Unit;
import functions.Function2;

public final class SwitchComposable implements Function2 {
    public final int mode;
    public final int index;
    public final boolean flag;
    public final int changedFlags;

    public SwitchComposable(int index, boolean flag, int changedFlags) {
        this.mode = 0;
        this.index = index;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (mode) {
            case 0:
                int iUpdateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
                GameBoards.drawStore(this.index, iUpdateChangedFlags, composer, this.flag);
                return Unit.INSTANCE;
            default:
                // In this branch index, not changedFlags, is the value ORed with 1 and run through
                // updateChangedFlags. changedFlags is passed on unchanged as the second argument.
                AdminScreenKt.bannedBadge(s3_2.updateChangedFlags(this.index | 1), this.changedFlags, composer, this.flag);
                return Unit.INSTANCE;
        }
    }

    public SwitchComposable(boolean flag, int index, int changedFlags) {
        this.mode = 1;
        this.flag = flag;
        this.index = index;
        this.changedFlags = changedFlags;
    }
}
