/*
 * Restart lambda that redraws one game piece: invoke calls the chess piece composable for variant
 * 0 and the checkers piece composable for any other variant, passing the stored character, colour
 * flag and action through unchanged.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import lang.Unit;
import functions.Function2;

public final class ContentForwarder implements Function2 {

    public final int variant;

    public final char piece;

    public final boolean isWhite;

    public final Object action;

    public ContentForwarder(char piece, boolean isWhite, Object action, int changedFlags, int variant) {
        this.variant = variant;
        this.piece = piece;
        this.isWhite = isWhite;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // OR-ing in 1 sets the lowest changed bit, which Compose reads as a forced
                // recomposition; the changed argument given to invoke is unboxed but not used.
                GameTableScreenKt.ChessPiece(this.piece, this.isWhite, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                GameTableScreenKt.CheckersPiece(this.piece, this.isWhite, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
