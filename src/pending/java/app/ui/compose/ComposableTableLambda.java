/*
 * Holds a GameTableState, a list, an l_2 content value and a flag word, and on invoke forwards
 * them unchanged to one board composable chosen by mode. Modes 0 to 8 and the default branch map
 * onto six callees, so several modes share a callee. Every branch builds its flag word the same
 * way, from changed with its lowest bit set.
 */
package app.ui.compose;

import com.ixverix.vicinity.data.GameTableState;

import java.util.List;

import y7.l_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;

import i7.i0_2;

/** Recomposition lambda for the game table boards; {@code mode} selects the board composable. */
public final class ComposableTableLambda implements y7.p {
    public final int mode;
    public final GameTableState state;
    public final List list;
    public final l_2 content;
    public final int changed;

    /**
     * mode comes straight from the caller, so any value outside 0 to 8, negative values included,
     * reaches the default branch.
     */
    public ComposableTableLambda(GameTableState state, List list, l_2 content, int changed, int mode) {
        this.mode = mode;
        this.state = state;
        this.list = list;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The composer is cast once, before the switch, because every branch passes it on.
        int mode = this.mode;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        switch (mode) {
            case 0:
                GameBoards.primaryBoard(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            case 1:
                GameBoards.compactBoard(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            case 2:
                GameBoards.wideBoard(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            // Modes 2 and 3 both render wideBoard, so choosing either gives the same call.
            case 3:
                GameBoards.wideBoard(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            case 4:
                ParlourBoards.parlourBoard(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            case 5:
                ParlourBoards.parlourScores(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            // Modes 4 and 6 share parlourBoard, just as modes 7 and 8 share parlourPlayers.
            case 6:
                ParlourBoards.parlourBoard(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            case 7:
                ParlourBoards.parlourPlayers(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            case 8:
                ParlourBoards.parlourPlayers(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            // Mode 5 and the default both call parlourScores, so mode 9 or -1, for example, ends
            // up here.
            default:
                ParlourBoards.parlourScores(this.state, this.list, this.content, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
        }
    }
}
