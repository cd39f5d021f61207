/*
 * Re-enters AdminScreenKt.DauChartCard with the captured labels and values lists and a forced
 * changed mask.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ContentPairLambda implements y7.p {
    public final int kind;
    public final List labels;
    public final List values;
    public final int changed;

    public ContentPairLambda(List labels, List values, int changed, int kind) {
        this.kind = kind;
        this.labels = labels;
        this.values = values;
        this.changed = changed;
    }

    @Override // y7.p
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        Composer composer = (Composer) composerArg;
        // Both branches make the identical call, so kind has no effect on the output. Any value,
        // such as 0 or 5, draws the same chart card from the same two lists.
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdminScreenKt.DauChartCard(this.labels, this.values, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdminScreenKt.DauChartCard(this.labels, this.values, composer, updateChangedFlags2);
                break;
        }
        return i7.i0_2.a;
    }
}
