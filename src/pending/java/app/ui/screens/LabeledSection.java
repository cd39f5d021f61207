/*
 * Re-runs HandTableComposables.HandHeader with the arguments captured from its earlier call, using
 * only the composer passed to invoke; the second argument is ignored.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledSection implements Function2 {
    public final String title;
    public final int count;
    public final boolean showDebts;
    public final Function0 onDebtPad;
    public final Function0 onOpenDebt;
    public final Function0 onSettle;
    /**
     * Holds the change flags of the original call, from which the rerun rebuilds its flags.
     */
    public final int changedFlags;

    public LabeledSection(String title, int count, boolean showDebts, Function0 onDebtPad, Function0 onOpenDebt, Function0 onSettle, int changedFlags) {
        this.title = title;
        this.count = count;
        this.showDebts = showDebts;
        this.onDebtPad = onDebtPad;
        this.onOpenDebt = onOpenDebt;
        this.onSettle = onSettle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the lowest bit marks the rerun as forced, so HandHeader's body runs instead of
        // skipping. updateChangedFlags then adjusts the value before it is passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HandTableComposables.HandHeader(this.title, this.count, this.showDebts, this.onDebtPad, this.onOpenDebt, this.onSettle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
