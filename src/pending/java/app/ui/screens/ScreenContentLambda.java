/*
 * Re-enters one of two AdminScreenKt list composables with the same captured arguments: kind 0
 * calls postsList and any other kind calls ListingsList. Each call gets the items, two sets with a
 * flag each, the AdminViewModel and a content lambda. It also gets the captured changed mask with
 * its lowest bit set through updateChangedFlags, so the list runs its body instead of skipping.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.vicinity.ui.AdminViewModel;

import java.util.List;
import java.util.Set;

public final class ScreenContentLambda implements y7.p {
    public final int kind;
    public final List items;
    public final Set primarySet;
    public final boolean primaryFlag;
    public final Set secondarySet;
    public final boolean secondaryFlag;
    public final AdminViewModel viewModel;
    public final y7.p content;
    public final int changed;

    /**
     * The parameter order is items, primarySet, primaryFlag, secondarySet, secondaryFlag. Swapping
     * the two sets or the two flags compiles, but passes them to the wrong slots of both list
     * composables.
     */
    public ScreenContentLambda(List items, Set primarySet, boolean primaryFlag, Set secondarySet, boolean secondaryFlag, AdminViewModel viewModel, y7.p content, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.primarySet = primarySet;
        this.primaryFlag = primaryFlag;
        this.secondarySet = secondarySet;
        this.secondaryFlag = secondaryFlag;
        this.viewModel = viewModel;
        this.content = content;
        this.changed = changed;
    }

    @Override // y7.p
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                AdminScreenKt.postsList(this.items, this.primarySet, this.primaryFlag, this.secondarySet, this.secondaryFlag, this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                AdminScreenKt.ListingsList(this.items, this.primarySet, this.primaryFlag, this.secondarySet, this.secondaryFlag, this.viewModel, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
        }
    }
}
