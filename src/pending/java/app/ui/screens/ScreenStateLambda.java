/*
 * Re-enters ScreenHelper.roomsContent with the twelve captured arguments and two changed masks.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScreenStateLambda implements y7.p {
    public final List items;
    public final Set idSet;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final y7.a_2 firstAction;
    public final y7.l_2 firstCallback;
    public final y7.l_2 secondCallback;
    public final y7.a_2 secondAction;
    public final y7.a_2 thirdAction;
    public final r1.r_2 modifier;
    public final Map values;
    public final boolean thirdFlag;
    /**
     * Compose packs change bits for only a limited number of parameters into one int, so with
     * twelve parameters the later ones are tracked in changedHigh.
     */
    public final int changed;
    public final int changedHigh;

    public ScreenStateLambda(List items, Set idSet, boolean firstFlag, boolean secondFlag, y7.a_2 firstAction, y7.l_2 firstCallback, y7.l_2 secondCallback, y7.a_2 secondAction, y7.a_2 thirdAction, r1.r_2 modifier, Map values, boolean thirdFlag, int changed, int changedHigh) {
        this.items = items;
        this.idSet = idSet;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.values = values;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    /**
     * The flags argument is unboxed, which throws if it is not an Integer, and is then ignored.
     */
    @Override // y7.p
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only the first mask gets the lowest bit set, since that bit forces the whole call; the
        // second mask goes through updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        // thirdAction goes in the ninth position, after secondAction, with modifier after it; this
        // order must match roomsContent's parameters.
        y7.a_2 clickAction = this.thirdAction;
        ScreenHelper.roomsContent(this.items, this.idSet, this.firstFlag, this.secondFlag, this.firstAction, this.firstCallback, this.secondCallback, this.secondAction, clickAction, this.modifier, this.values, this.thirdFlag, composer, updateChangedFlags, updateChangedFlags2);
        return i7.i0_2.a;
    }
}
