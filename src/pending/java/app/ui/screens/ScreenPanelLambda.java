/*
 * Restart lambda for the party game boards: each invoke passes the same table, PartyMeta and
 * PartyViewModel to one board composable chosen by kind. Kinds come in pairs with identical
 * bodies: 0 and 1 call CodeWordsBoard, 2 and 3 call drawSketchBoard, and 4 and every other value
 * call WerewolfBoard.renderBoard.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose.PartyMeta;

import app.vicinity.ui.PartyViewModel;

import com.ixverix.vicinity.data.PartyTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPanelLambda implements Function2 {
    public final int kind;
    public final PartyTable table;
    public final PartyMeta callbacks;
    /**
     * Holds the PartyViewModel handed to each board as its third argument.
     */
    public final PartyViewModel style;
    /**
     * Changed bits from the original call, reused with bit 0 set on each restart.
     */
    public final int flags;

    /**
     * Kind comes last in the argument list, after the flags.
     */
    public ScreenPanelLambda(PartyTable partyTable, PartyMeta partyMeta, PartyViewModel partyViewModel, int i, int i2) {
        this.kind = i2;
        this.table = partyTable;
        this.callbacks = partyMeta;
        this.style = partyViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PartyCodeWordsKt.CodeWordsBoard(this.table, this.callbacks, this.style, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PartyCodeWordsKt.CodeWordsBoard(this.table, this.callbacks, this.style, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SketchBoardKt.drawSketchBoard(this.table, this.callbacks, this.style, composer3, updateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SketchBoardKt.drawSketchBoard(this.table, this.callbacks, this.style, composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WerewolfBoard.renderBoard(this.table, this.callbacks, this.style, composer5, updateChangedFlags5);
                break;
            // Any kind outside 0 to 4 draws the werewolf board, as kind 4 does.
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WerewolfBoard.renderBoard(this.table, this.callbacks, this.style, composer6, updateChangedFlags6);
                break;
        }
        return Unit.INSTANCE;
    }
}
