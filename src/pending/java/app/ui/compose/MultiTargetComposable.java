/*
 * Repeats one of four composable calls that take a target object and an index, chosen by mode.
 * Mode 0 draws a chip row fed by a click action, and mode 1 a radius row fed by a one-argument
 * callback. Mode 2 draws a game table status strip, and any other value a hand table status line.
 * The single target field holds whatever the chosen call needs and is cast in its branch, so a
 * target of the wrong type throws ClassCastException on invoke. The changed argument is unboxed
 * but unused; the stored flags, with the lowest bit set, pass through updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import app.ui.screens.GameRoomScreenKt;
import app.ui.screens.GameTableScreenKt;
import app.ui.screens.HandTableComposables;
import chips.ChipListKt;
import com.ixverix.vicinity.data.GameTableState;
import com.ixverix.vicinity.data.HandTable;
import core.Callback;
import core.Unit;
import functions.ClickAction;
import functions.Function1;
import functions.Function2;

public final class MultiTargetComposable implements Function2 {
    public final int mode;
    public final int index;
    public final Object target;
    public final int changedFlags;

    /**
     * Types the target as Callback, but each branch casts it to ClickAction, Function1,
     * GameTableState or HandTable. The object must therefore also be of the type its mode expects.
     */
    public MultiTargetComposable(int index, Callback callback, int changedFlags, int mode) {
        this.mode = mode;
        this.index = index;
        this.target = callback;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                ClickAction clickAction = (ClickAction) this.target;
                ((Number) changedArg).intValue();
                int iUpdateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
                // ChipRow takes the composer before the index, while the other three targets take
                // the index before the composer.
                ChipListKt.ChipRow(clickAction, (Composer) composerArg, this.index, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = (Function1) this.target;
                ((Number) changedArg).intValue();
                int iUpdateChangedFlags2 = s3_2.updateChangedFlags(this.changedFlags | 1);
                GameRoomScreenKt.radiusRow(function1, this.index, (Composer) composerArg, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                GameTableState gameTableState = (GameTableState) this.target;
                ((Number) changedArg).intValue();
                int iUpdateChangedFlags3 = s3_2.updateChangedFlags(this.changedFlags | 1);
                GameTableScreenKt.StatusStrip(gameTableState, this.index, (Composer) composerArg, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            default:
                HandTable handTable = (HandTable) this.target;
                ((Number) changedArg).intValue();
                int iUpdateChangedFlags4 = s3_2.updateChangedFlags(this.changedFlags | 1);
                HandTableComposables.statusLine(handTable, this.index, (Composer) composerArg, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Accepts a target of any type, with the target as the first parameter; the stored fields are
     * the same as in the first constructor.
     */
    public MultiTargetComposable(Object target, int index, int changedFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.changedFlags = changedFlags;
    }
}
