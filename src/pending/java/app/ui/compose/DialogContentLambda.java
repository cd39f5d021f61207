/*
 * Renders the confirm or dismiss button of one of several dialogs and screens, chosen by the
 * variant index. Each branch reads the Composer and changed-flags int from invoke's arguments and
 * asks the composer whether the body must run. If it must, the branch wraps a single button call
 * in optional trace events; if not, it skips the group. Every branch wires the same stored click
 * action to its button and differs only in the content lambda, plus a custom modifier in one
 * branch. Branches read no state other than the two constructor arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.screens.ChatComposables2;
import app.ui.compose.ComposableLambdas;
import app.ui.screens.ComposableLambdas2;
import app.ui.screens.ComposableSingletons2;
import app.ui.screens.InviteScreenSingletons;
import app.ui.screens.RoomsTabSingletons;
import composables.ComposableLambda;

public final class DialogContentLambda implements functions.Function2 {
    // Selects which dialog's button content this lambda renders.
    public final int variant;
    /**
     * Passed unchanged as the click handler of the button in every branch, whatever the dialog; it
     * is never invoked directly here.
     */
    public final functions.ClickAction onDismiss;

    /**
     * The parameter order is the reverse of the field order: the action comes first and the
     * variant index second.
     */
    public DialogContentLambda(functions.ClickAction clickAction, int i) {
        this.variant = i;
        this.onDismiss = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Indexes 0 to 8 have their own branch; any other value, including negative ones, falls to
        // the default branch rather than failing.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing the second argument throws NullPointerException if the runtime passes
                // null instead of an Integer.
                int changed = (Integer) obj2;
                // The first argument is false only when the low two bits equal exactly 2, and bit
                // 0 is passed on separately. For example, changed = 2 gives (2 & 3) == 2, so false
                // and 0, letting the composer skip; changed = 3 gives true and 1; changed = 0
                // gives true and 0.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace events are emitted only while a trace is active, so the key and label
                    // cost nothing otherwise. Each start is paired with the traceEventEnd below on
                    // the same path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1088619200, changed, -1, "com.example.app.ui.components.MicPermissionDialog.<anonymous> (MicPermissionDialog.kt:69)");
                    }
                    ComposableLambda composableLambda = ComposableSingletons.generalLambda;
                    final functions.ClickAction clickAction = this.onDismiss;
                    // The trailing integer arguments are passed unchanged; only the click action
                    // and the content lambda differ between textButton branches.
                    buttons.DialogButtons.textButton(clickAction, null, false, null, null, null, composableLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer allows skipping, nothing is emitted and the group's
                    // previous output is kept, so the button is not rebuilt.
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit whether it ran or skipped the body.
                return core.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1885162089, changed2, -1, "com.example.app.ui.screens.BanDialog.<anonymous> (AdminScreen.kt:2947)");
                    }
                    // Same textButton call as branch 0, with a content lambda from the rooms-tab
                    // singletons.
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, RoomsTabSingletons.RoomsTabContent31, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1323626923, changed3, -1, "com.example.app.ui.screens.ListingReportReasonDialog.<anonymous> (ClassifiedsScreen.kt:996)");
                    }
                    // Same call pattern; only the content lambda differs.
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, ChatComposables2.lambda16, composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1274628455, changed4, -1, "com.example.app.ui.screens.JoinCodeDialog.<anonymous> (DiscoverScreen.kt:2000)");
                    }
                    // Branches 3 and 4 take their content lambdas from the same singleton holder.
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, ComposableSingletons2.lambda15, composer4, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(815265505, changed5, -1, "com.example.app.ui.screens.CreateRoomDialog.<anonymous> (DiscoverScreen.kt:1931)");
                    }
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, ComposableSingletons2.lambda8, composer5, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                if (composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-856529895, changed6, -1, "com.example.app.ui.screens.EmptyDiscoverState.<anonymous> (DiscoverScreen.kt:810)");
                    }
                    // The chain is built inside out: padding first, then a clip to the rounded
                    // shape, then a background, then a one-unit border. Clip and border use the
                    // same shape value.
                    ui.ModifierChain padded = androidx.compose.foundation.layout.PaddingKt.padding(ui.EmptyModifier.INSTANCE, theme.SpacingDp.standard);
                    shapes.CornerShape shape = shapes.CornerShapes.rounded;
                    ui.ModifierChain background = decoration.Decorations.background(drawing.LayoutModifiers.clip(padded, shape), theme.AppColors.surface, graphics.BlendModes.defaultMode);
                    ui.ModifierChain bordered = decoration.Decorations.border(1, theme.AppColors.outline, background, shape);
                    ComposableLambda buttonContent = ComposableSingletons2.lambda2;
                    // Unlike the other branches this one calls button rather than textButton, with
                    // the custom modifier in the second slot and a shorter argument list.
                    buttons.DialogButtons.button(this.onDismiss, bordered, false, null, null, buttonContent, composer6, 1572864, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = (Integer) obj2;
                if (composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-362671147, changed7, -1, "com.example.app.ui.screens.ReportReasonDialog.<anonymous> (FeedScreen.kt:995)");
                    }
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, ComposableLambdas.BottomSheetLambda, composer7, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                if (composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2025091544, changed8, -1, "com.example.app.ui.screens.PromotionDialog.<anonymous> (GameTableScreen.kt:743)");
                    }
                    // Branches 7 and 8 share one source label in their traces but pass different
                    // content lambdas and trace keys.
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, ComposableLambdas2.AgeRangeSliderLambda, composer8, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = (Integer) obj2;
                if (composer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1349931418, changed9, -1, "com.example.app.ui.screens.PromotionDialog.<anonymous> (GameTableScreen.kt:748)");
                    }
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, ComposableLambdas2.BioLambda, composer9, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            // Reached for index 9 and every other value outside 0 to 8.
            default:
                Composer composer10 = (Composer) obj;
                int changed10 = (Integer) obj2;
                if (composer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1238486036, changed10, -1, "com.example.app.ui.screens.LanguagePickerDialog.<anonymous> (ProfileScreen.kt:635)");
                    }
                    ComposableLambda composableLambda2 = InviteScreenSingletons.SheetLambda;
                    // Identical to the other textButton branches apart from the content lambda.
                    buttons.DialogButtons.textButton(this.onDismiss, null, false, null, null, null, composableLambda2, composer10, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
        }
    }
}
