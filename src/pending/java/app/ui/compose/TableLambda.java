/*
 * Repeats one of several board composables from stored game state, label, item list and action
 * callback, using the Composer passed to invoke. The kind chosen at construction selects the
 * board: backgammon for 0 and 3, xiangqi for 1, shogi for 2, and GameTableScreenKt.ClassicBoard
 * for any other value. Every branch passes the same five stored values plus the adjusted mask and
 * returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.screens.GameTableScreenKt;
import com.ixverix.vicinity.data.GameTableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TableLambda implements Function2 {
    public final int changed;
    public final String label;
    public final List items;
    /**
     * Forwarded as the fourth argument to whichever board kind selects.
     */
    public final Function1 onAction;
    public final GameTableState state;
    /**
     * Kinds 0 and 3 make the identical drawBackgammonBoard call, so choosing between them changes
     * nothing in invoke.
     */
    public final int kind;

    public TableLambda(GameTableState state, String label, List items, Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.label = label;
        this.items = items;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // changed gets bit 0 set and is adjusted by updateChangedFlags; the incoming
                // changedValue is only unboxed.
                GameBoards.drawBackgammonBoard(this.state, this.label, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                GameBoards.drawXiangqiBoard(this.state, this.label, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                GameBoards.drawShogiBoard(this.state, this.label, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                GameBoards.drawBackgammonBoard(this.state, this.label, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // Negative kinds and anything above 3 reach the classic board.
                GameTableScreenKt.ClassicBoard(this.state, this.label, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
