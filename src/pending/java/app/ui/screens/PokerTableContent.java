/*
 * Restart body that calls PokerTableScreenKt.YourSeatPanel again with the table, turn state, raise
 * amount and all the seat action callbacks it captured. The runtime passes a Composer and an
 * Integer mask that is ignored. Two captured change masks are forwarded, because this many
 * parameters need more than one int of change bits. Only the first mask receives the force bit (|
 * 1), since one forced bit is enough to make the whole call recompose.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.PokerTable;
import i7.Unit;
import y7.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PokerTableContent implements Function2 {
    public final PokerTable table;
    public final boolean isMyTurn;
    /**
     * The raise amount is captured as a plain int, and onRaiseAmountChange is the callback that
     * receives new values from the panel.
     */
    public final int raiseAmount;
    public final boolean canCheck;
    public final y7.a_2 onFold;
    public final y7.a_2 onCheck;
    public final y7.a_2 onCall;
    public final y7.a_2 onRaise;
    public final y7.a_2 onAllIn;
    public final y7.l_2 onRaiseAmountChange;
    public final y7.a_2 onSitOut;
    public final y7.a_2 onSitIn;
    public final y7.a_2 onLeave;
    public final y7.a_2 onRebuy;
    /**
     * This first mask holds the change bits for the leading parameters, and changed1 holds them
     * for the rest.
     */
    public final int changed;
    public final int changed1;

    public PokerTableContent(PokerTable table, boolean isMyTurn, int raiseAmount, boolean canCheck, y7.a_2 onFold, y7.a_2 onCheck, y7.a_2 onCall, y7.a_2 onRaise, y7.a_2 onAllIn, y7.l_2 onRaiseAmountChange, y7.a_2 onSitOut, y7.a_2 onSitIn, y7.a_2 onLeave, y7.a_2 onRebuy, int changed, int changed1) {
        this.table = table;
        this.isMyTurn = isMyTurn;
        this.raiseAmount = raiseAmount;
        this.canCheck = canCheck;
        this.onFold = onFold;
        this.onCheck = onCheck;
        this.onCall = onCall;
        this.onRaise = onRaise;
        this.onAllIn = onAllIn;
        this.onRaiseAmountChange = onRaiseAmountChange;
        this.onSitOut = onSitOut;
        this.onSitIn = onSitIn;
        this.onLeave = onLeave;
        this.onRebuy = onRebuy;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the force bit, so the panel redraws even if every parameter compares
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is only normalised, because the force bit belongs in the first mask.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        PokerTableScreenKt.YourSeatPanel(this.table, this.isMyTurn, this.raiseAmount, this.canCheck, this.onFold, this.onCheck, this.onCall, this.onRaise, this.onAllIn, this.onRaiseAmountChange, this.onSitOut, this.onSitIn, this.onLeave, this.onRebuy, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.a;
    }
}
