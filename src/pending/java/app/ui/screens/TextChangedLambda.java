/*
 * Re-invokes an admin-screen row composable with the captured value and label. Mode 0 calls
 * AdminScreenKt.infoRow; any other mode calls reportRow. Only the composer is read from the call.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextChangedLambda implements Function2 {

    public final int changed;
    public final String label;
    public final String value;

    public TextChangedLambda(String value, String label, int changed, int mode) {
        this.mode = mode;
        this.value = value;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int mode = this.mode;
        int changed = this.changed;
        String label = this.label;
        String value = this.value;
        switch (mode) {
            case 0:
                // Both rows take value first and label second, and the stored flags get their low
                // force bit set before updateChangedFlags.
                AdminScreenKt.infoRow(value, label, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                AdminScreenKt.reportRow(value, label, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
