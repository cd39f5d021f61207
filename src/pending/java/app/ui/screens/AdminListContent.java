/*
 * Supplies three composable bodies, chosen by variant. Each one caches an action built from the
 * admin view model and a shared mutable state, then passes that action with a fixed content object
 * to b1.a4_2.g. Variant 0 pairs SetClearAction variant 0 with the reports content. Variant 1 pairs
 * action variant 2 with the posts content, and every other value pairs action variant 1 with the
 * listings content. Each call receives a Composer and an int of flags, and the action cached in
 * the composition outlives a single call.
 */
package app.ui.screens;

public final class AdminListContent implements y7.p {
    /**
     * Selects the branch in invoke; any value other than 0 and 1 takes the listings branch.
     */
    public final int variant;
    /**
     * Handed to each SetClearAction that a branch builds, so the cached action writes through this
     * same state object.
     */
    public final androidx.compose.runtime.MutableState state;
    public final app.vicinity.ui.AdminViewModel viewModel;

    public AdminListContent(app.vicinity.ui.AdminViewModel adminViewModel, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = adminViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits of the flags are exactly
                // 2. For example, flags 6 gives 6 & 3 = 2, and the composer may then skip this
                // body, with skipToGroupEnd keeping the earlier output. Bit 0 is passed along as
                // the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The end event below is emitted under the same check, so start and end stay
                    // paired only while tracing is active.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-699984317, intValue, -1, "com.ixverix.vicinity.ui.screens.ReportsList.<anonymous> (AdminScreen.kt:2246)");
                    }
                    app.vicinity.ui.AdminViewModel adminViewModel = this.viewModel;
                    // The action is rebuilt when the view model instance differs from the last
                    // composition or nothing has been stored yet (the Empty sentinel). Otherwise
                    // the stored object is reused, so its identity stays stable across
                    // recompositions.
                    boolean changedInstance = composer.changedInstance(adminViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Only the view model is compared, so the state captured here is the one
                        // from the call that built the action.
                        rememberedValue = new SetClearAction(adminViewModel, this.state, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Receives the remembered action cast to y7.a_2 together with the reports
                    // content; the remaining arguments are the same in all three branches.
                    b1.a4_2.g((y7.a_2) rememberedValue, null, false, null, null, null, RoomsTabSingletons.reportsButtonContent, composer, 805306368, 510);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Each branch returns i7.i0_2.a whether it composed or skipped.
                return i7.i0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1411447949, intValue2, -1, "com.ixverix.vicinity.ui.screens.PostsList.<anonymous> (AdminScreen.kt:2609)");
                    }
                    app.vicinity.ui.AdminViewModel adminViewModel2 = this.viewModel;
                    boolean changedInstance2 = composer2.changedInstance(adminViewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Action variant 2 belongs to the posts branch; this pairing does not
                        // follow the case order.
                        rememberedValue2 = new SetClearAction(adminViewModel2, this.state, 2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    b1.a4_2.g((y7.a_2) rememberedValue2, null, false, null, null, null, RoomsTabSingletons.postsButtonContent, composer2, 805306368, 510);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return i7.i0_2.a;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-939128923, intValue3, -1, "com.ixverix.vicinity.ui.screens.ListingsList.<anonymous> (AdminScreen.kt:2809)");
                    }
                    app.vicinity.ui.AdminViewModel adminViewModel3 = this.viewModel;
                    boolean changedInstance3 = composer3.changedInstance(adminViewModel3);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Listings use action variant 1, so the case order and the action variants
                        // differ here too.
                        rememberedValue3 = new SetClearAction(adminViewModel3, this.state, 1);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    b1.a4_2.g((y7.a_2) rememberedValue3, null, false, null, null, null, RoomsTabSingletons.listingsButtonContent, composer3, 805306368, 510);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return i7.i0_2.a;
        }
    }
}
