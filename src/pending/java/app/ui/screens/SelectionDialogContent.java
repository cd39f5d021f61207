/*
 * Builds a confirmation line for a bulk action on a set of selected ids, with $variant choosing
 * between reports to dismiss, posts to delete and listings to delete. Each branch runs only when
 * the Composer decides to execute and brackets its work with trace events while tracing is on. It
 * then passes the text to b1.r6_2.b in the title color, and a skipped group calls skipToGroupEnd
 * instead.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import theme.AppColors;

import java.util.Set;

public final class SelectionDialogContent implements y7.p {
    // 0: dismiss reports, 1: delete posts, otherwise: delete listings
    public final int $variant;
    public final Set $selectedIds;

    /**
     * The set is held by reference, so its size is read each time the content runs rather than at
     * construction.
     */
    public SelectionDialogContent(Set selectedIds, int variant) {
        this.$variant = variant;
        this.$selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // A flags value whose low two bits equal 2 lets the composer skip this group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(145766335, intValue, -1, "com.ixverix.vicinity.ui.screens.ReportsList.<anonymous> (AdminScreen.kt:2233)");
                    }
                    Set selectedIds = this.$selectedIds;
                    // The noun is singular only for exactly one item: size 1 gives "Dismiss 1
                    // report?", size 3 gives "Dismiss 3 reports?", and an empty set gives "Dismiss
                    // 0 reports?".
                    b1.r6_2.b("Dismiss " + selectedIds.size() + " " + (selectedIds.size() == 1 ? "report" : "reports") + "?", null, AppColors.titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i7.i0_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1660981231, intValue, -1, "com.ixverix.vicinity.ui.screens.PostsList.<anonymous> (AdminScreen.kt:2596)");
                    }
                    Set selectedIds = this.$selectedIds;
                    // Posts use the same count and plural rule, so 2 selected ids give "Delete 2
                    // posts?".
                    b1.r6_2.b("Delete " + selectedIds.size() + " " + (selectedIds.size() == 1 ? "post" : "posts") + "?", null, AppColors.titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i7.i0_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Any variant other than 0 or 1 lands here.
                        ComposerKt.traceEventStart(-249472599, intValue, -1, "com.ixverix.vicinity.ui.screens.ListingsList.<anonymous> (AdminScreen.kt:2796)");
                    }
                    Set selectedIds = this.$selectedIds;
                    // A single selection yields "Delete 1 listing?", and any other size uses
                    // "listings".
                    b1.r6_2.b("Delete " + selectedIds.size() + " " + (selectedIds.size() == 1 ? "listing" : "listings") + "?", null, AppColors.titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i7.i0_2.a;
            }
        }
    }
}
