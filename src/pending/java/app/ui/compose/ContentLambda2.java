/*
 * Holds the arguments of one drawXiangqiPiece call so the Compose runtime can draw that piece
 * again on recomposition; invoke replays the stored piece, check, selection and target flags and
 * key with the composer it is given.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.Unit;
import functions.Function2;

public final class ContentLambda2 implements Function2 {

    public final char piece;

    public final boolean inCheck;

    public final boolean selected;

    public final boolean targetable;

    public final Object key;

    public final int changed;

    public ContentLambda2(char piece, boolean inCheck, boolean selected, boolean targetable, Object key, int changed) {
        this.piece = piece;
        this.inCheck = inCheck;
        this.selected = selected;
        this.targetable = targetable;
        this.key = key;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // The stored changed mask gets its low bit set, the runtime's forced-call marker, and is
        // passed through updateChangedFlags before the call.
        BoardGames.drawXiangqiPiece(this.piece, this.inCheck, this.selected, this.targetable, this.key, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
