/*
 * Holds one click callback and a changed mask, and re-enters one of four composables picked by
 * kind: 0 calls realmsTile, 1 calls shufflePill, 2 calls RealmsScreen and any other value calls
 * RealmsOffline. Each branch sets the mask's lowest bit before updateChangedFlags so the chosen
 * composable is forced to run.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComponentDispatchLambda implements y7.p {
    public final int kind;
    public final y7.a_2 onClick;
    public final int changed;

    /**
     * Arguments arrive as onClick, changed, kind, which is not the field order. Swapping the two
     * ints still compiles but selects another screen: (cb, 2, 0) gives realmsTile with mask 2.
     */
    public ComponentDispatchLambda(y7.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // y7.p
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListContent.realmsTile(this.onClick, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComponents.shufflePill(this.onClick, composer, updateChangedFlags2);
                break;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RealmsScreenKt.RealmsScreen(this.onClick, composer, updateChangedFlags3);
                break;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RealmsScreenKt.RealmsOffline(this.onClick, composer, updateChangedFlags4);
                break;
        }
        return i7.i0_2.a;
    }
}
