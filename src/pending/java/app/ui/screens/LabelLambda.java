/*
 * Re-invokes AdminScreenKt.MetricPill with the captured label and latest value. The changed flags
 * get their low force bit set, and defaults is passed through unchanged.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {

    /**
     * The constructor takes latest before label, while MetricPill takes label first.
     */
    public LabelLambda(long latest, String label, int changed, int defaults) {
        this.label = label;
        this.latest = latest;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AdminScreenKt.MetricPill(this.label, this.latest, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }

    public final long latest;
    public final int changed;
    public final int defaults;
    public final String label;
}
