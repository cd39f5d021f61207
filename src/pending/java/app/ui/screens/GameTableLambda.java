/*
 * Re-invokes one of three game-board composables with the captured table state and action
 * callback. Only the composer is read from the call; the second argument is ignored.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixverix.vicinity.data.GameTableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GameTableLambda implements Function2 {

    public final int changed;
    public final Function1 onAction;
    public final GameTableState state;

    /**
     * mode 0 draws GlowBoard and mode 1 draws ConnectFourBoard; any other value, including
     * negative ones, draws GomokuBoard.
     */
    public GameTableLambda(GameTableState state, Function1 onAction, int changed, int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int mode = this.mode;
        int changed = this.changed;
        Function1 onAction = this.onAction;
        GameTableState state = this.state;
        switch (mode) {
            case 0:
                // Every branch passes the stored flags with the low force bit set through
                // updateChangedFlags.
                GameTableScreenKt.GlowBoard(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                GameTableScreenKt.ConnectFourBoard(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                GameTableScreenKt.GomokuBoard(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
