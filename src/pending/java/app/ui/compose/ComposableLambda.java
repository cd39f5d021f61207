/*
 * Implements a single two-argument function object whose behaviour is picked by an integer fixed
 * at construction, so one class serves many small callbacks. Cases 0 through 8 are composable
 * bodies: each takes a Composer and a change-flag integer, decides whether to run or skip, and
 * then emits one text or icon built from localized strings and theme colours, wrapped in optional
 * trace events. Cases 9 through 13 forward to helpers elsewhere, case 14 computes an offset that
 * depends on layout direction, and cases 15 through 23 forward to accessor calls. The remaining
 * cases read one field or pack two values into an array for saving.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import app.ui.compose2.IconKt;
import app.ui.compose2.TextKt;
import app.ui.compose2.Typography;
import app.ui.compose2.g7;
import app.ui.compose2.w4_2;
import app.ui.compose2.x4_2;

import com.ixverix.vicinity.data.LocalizationKt;

import e2.ImageVector;
import e2.PathBuilder;
import i7.Unit;
import o3.LayoutDirection;
import theme.AppColors;
import y1.ColorKt;
import y1.SolidColor;
import y7.Function2;

/**
 * Callers must pass arguments whose types match the chosen case, because every case casts without
 * checking. A mismatch throws ClassCastException, and a null boxed Integer throws
 * NullPointerException when it is unboxed.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch taken in invoke. Any value outside 0 to 28, including negatives, falls
     * through to the default branch.
     */
    public final int caseId;

    public ComposableLambda(int i) {
        this.caseId = i;
    }

    @Override // y7.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These two locals only feed the run-or-skip tests below. The two ternary spellings used
        // across the cases give the same result.
        boolean alwaysTrue = true;
        boolean alwaysFalse = false;
        int i = this.caseId;
        // Used by the icon cases as the starting modifier, while unit is what cases 0 through 8
        // return.
        r1.o_2 modifier = r1.o_2.a;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits of the flags equal 2, for
                // example 2 or 6; it is true for 0, 1 or 3. The second argument passes bit 0 on
                // its own. If the composer answers false, the body is skipped.
                if (composer.shouldExecute((intValue & 3) == 2 ? false : alwaysTrue, intValue & 1)) {
                    // Each traceEventStart is paired with a traceEventEnd behind the same check.
                    // Removing either side leaves the trace unbalanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1418478274, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$MicPermissionDialogKt.lambda$1418478274.<anonymous> (MicPermissionDialog.kt:30)");
                    }
                    String text = LocalizationKt.t("call.micNeeded", composer, 6);
                    long color = AppColors.textPrimary;
                    if (ComposerKt.isTraceInProgress()) {
                        // This inner start and end pair brackets only the typography read and sits
                        // inside the outer pair.
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // The typography is read from the composition local in scope at this point, so
                    // a surrounding provider decides which style is passed to the text call.
                    Typography typography = (Typography) composer.consume(g7.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Most arguments are defaults (null, 0L, 0, false). Only the text, the colour
                    // and the style differ between the text cases, and case 3 passes null for the
                    // style.
                    TextKt.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.h, composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer jumps to the end of the current group instead of
                    // emitting the text again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : alwaysFalse, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1309220918, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$OngoingCallBarKt.lambda$1309220918.<anonymous> (OngoingCallBar.kt:124)");
                    }
                    ImageVector icon = t7.b_2.h();
                    String description = LocalizationKt.t("call.end", composer, 6);
                    // A fixed colour is built by ColorKt.d from a constant instead of being taken
                    // from AppColors, so this tint does not follow the theme colours.
                    long tint = ColorKt.d(4281008137L);
                    // The localized description is passed as the second argument, and the modifier
                    // goes through b_2.m with 19 before use.
                    IconKt.b(icon, description, androidx.compose.foundation.layout.b_2.m(modifier, 19), tint, composer, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : alwaysFalse, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1609687632, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$PrivateNameDialogKt.lambda$-1609687632.<anonymous> (PrivateNameDialog.kt:58)");
                    }
                    // Passes null as the description, unlike cases 1, 5, 7 and 8, and tints the
                    // icon with the accent colour.
                    IconKt.b(u0.c_2.k(), null, null, AppColors.accent, composer, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : alwaysFalse, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1687677903, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$PrivateNameDialogKt.lambda$-1687677903.<anonymous> (PrivateNameDialog.kt:64)");
                    }
                    // Passes null for the style, unlike cases 0 and 4, which pass a typography
                    // field.
                    TextKt.b(LocalizationKt.t("name.title", composer, 6), null, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) == 2 ? false : alwaysTrue, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-230700127, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$PrivateNameDialogKt.lambda$-230700127.<anonymous> (PrivateNameDialog.kt:107)");
                    }
                    String text = LocalizationKt.t("name.placeholder", composer, 6);
                    // Uses the muted colour, and below it a different typography field than case
                    // 0.
                    long color = AppColors.textMuted;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    Typography typography = (Typography) composer.consume(g7.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextKt.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.k, composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : alwaysFalse, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-438384141, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$TableChatPanelKt.lambda$-438384141.<anonymous> (TableChatPanel.kt:109)");
                    }
                    ImageVector icon = u0.b_2.h();
                    String description = LocalizationKt.t("common.close", composer, 6);
                    long tint = AppColors.textSecondary;
                    // Same shape as case 1, but with 18 for b_2.m and the secondary theme colour
                    // instead of a fixed one.
                    IconKt.b(icon, description, androidx.compose.foundation.layout.b_2.m(modifier, 18), tint, composer, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : alwaysFalse, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(530800325, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$TableChatPanelKt.lambda$530800325.<anonymous> (TableChatPanel.kt:147)");
                    }
                    // The only text case that fills the fourth argument, with a value built from
                    // 13 by f8.a0_2.E; the flag values change along with it.
                    TextKt.b(LocalizationKt.t("table.chatHint", composer, 6), null, AppColors.textMuted, f8.a0_2.E(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2 ? true : alwaysFalse, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1388712885, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$TableChatPanelKt.lambda$1388712885.<anonymous> (TableChatPanel.kt:219)");
                    }
                    // Passes a localized string as the description, leaves the third argument
                    // null, and uses the highlight colour.
                    IconKt.b(t7.a_2.l(), LocalizationKt.t("table.chatTitle", composer, 6), null, AppColors.highlight, composer, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) == 2 ? false : alwaysTrue, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1366228182, intValue, -1, "com.ixverix.vicinity.ui.components.ComposableSingletons$UpdateBannerKt.lambda$-1366228182.<anonymous> (UpdateBanner.kt:112)");
                    }
                    // The close icon vector is built once and cached
                    ImageVector closeIcon = t3.a_2.r;
                    if (closeIcon == null) {
                        // The builder is given 24 by 24 dimensions. Every path coordinate below
                        // lies between 5 and 19, inside that square.
                        e2.e_2 builder = new e2.e_2("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = e2.i0_2.a;
                        SolidColor fill = new SolidColor(y1.t_2.b);
                        PathBuilder path = new PathBuilder(0);
                        // Starts at (19, 6.41) and draws twelve straight segments through the
                        // corners of two crossed bars, ending back at the start before c() closes
                        // the figure.
                        path.m(19.0F, 6.41F);
                        path.k(17.59F, 5.0F);
                        path.k(12.0F, 10.59F);
                        path.k(6.41F, 5.0F);
                        path.k(5.0F, 6.41F);
                        path.k(10.59F, 12.0F);
                        path.k(5.0F, 17.59F);
                        path.k(6.41F, 19.0F);
                        path.k(12.0F, 13.41F);
                        path.k(17.59F, 19.0F);
                        path.k(19.0F, 17.59F);
                        path.k(13.41F, 12.0F);
                        path.k(19.0F, 6.41F);
                        path.c();
                        // The path must be attached with its solid fill before builder.b() runs.
                        // Building first would give a vector without the shape.
                        e2.e_2.a(builder, path.b, 0, fill);
                        closeIcon = builder.b();
                        t3.a_2.r = closeIcon;
                    }
                    String description = LocalizationKt.t("common.close", composer, 6);
                    long tint = AppColors.textMuted;
                    // Uses the same call shape as case 5, but with the cached vector and the muted
                    // colour.
                    IconKt.b(closeIcon, description, androidx.compose.foundation.layout.b_2.m(modifier, 18), tint, composer, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9:
                // Cases 9 through 13 cast both arguments to the types their helpers expect,
                // forward them, and return the helper's result unchanged.
                return androidx.compose.runtime.k_2.b((Composer) obj, (Integer) obj2);
            case 10:
                return androidx.compose.runtime.k_2.a((Composer) obj, (Integer) obj2);
            case 11:
                return androidx.compose.runtime.l_2.a((Composer) obj, (Integer) obj2);
            case 12:
                return androidx.compose.runtime.saveable.g_2.d((SaverScope) obj, (androidx.compose.runtime.saveable.g_2) obj2);
            case 13:
                return androidx.compose.runtime.saveable.o_2.a((SaverScope) obj, obj2);
            case 14: {
                // Start alignment offset: 0 for left-to-right, the full size otherwise
                int intValue = (Integer) obj;
                // The factor is -1 for Ltr and 1 otherwise. With a size of 100, Ltr gives round((1
                // - 1) * 50) = 0 and Rtl gives round((1 + 1) * 50) = 100. For an odd size such as
                // 7, Rtl gives round(2 * 3.5) = 7. The result is returned as a boxed Integer.
                return Math.round((1 + ((LayoutDirection) obj2 != LayoutDirection.Ltr ? -1.0F * -1 : -1.0F)) * (intValue / 2.0F));
            }
            case 15:
                // Cases 15 through 18 and 20 through 23 call four methods on the first argument
                // with the boxed second argument. Case 20 repeats 18, 21 repeats 16, 22 repeats 15
                // and 23 repeats 17.
                return ((p2.r_2) obj).p0((Integer) obj2);
            case 16:
                return ((p2.r_2) obj).B((Integer) obj2);
            case 17:
                return ((p2.r_2) obj).d((Integer) obj2);
            case 18:
                return ((p2.r_2) obj).w((Integer) obj2);
            case 19:
                // Ignores the first argument and returns whatever getValue yields for field g of
                // field d of the second argument.
                return (x4_2) ((w4_2) obj2).d.g.getValue();
            case 20:
                return ((p2.r_2) obj).w((Integer) obj2);
            case 21:
                return ((p2.r_2) obj).B((Integer) obj2);
            case 22:
                return ((p2.r_2) obj).p0((Integer) obj2);
            case 23:
                return ((p2.r_2) obj).d((Integer) obj2);
            case 24: {
                // Cases 24, 27 and the default branch each build a two-element array and hand it
                // to a8.a_2.l. Here slot 0 keeps a field as it is, and slot 1 is converted by
                // c3.e0_2.a with a saver and the same scope.
                Object[] values = new Object[2];
                SaverScope scope = (SaverScope) obj;
                c3.g_2 value = (c3.g_2) obj2;
                values[0] = value.i;
                values[1] = c3.e0_2.a(value.h, c3.e0_2.b, scope);
                return a8.a_2.l(values);
            }
            case 25:
                // Cases 25 and 28 ignore the first argument and return a single field of the
                // second.
                return ((n3.l_2) obj2).a;
            case 26: {
                // Boxes the two values of the second argument in the order a then b; the first
                // argument is not used.
                Float[] values = new Float[2];
                n3.p transform = (n3.p) obj2;
                values[0] = transform.a;
                values[1] = transform.b;
                return a8.a_2.l(values);
            }
            case 27: {
                Object[] values = new Object[2];
                SaverScope scope = (SaverScope) obj;
                n3.q_2 indent = (n3.q_2) obj2;
                long first = indent.a;
                // Each long is wrapped in o3.o_2 before it is converted, so both slots go through
                // c3.e0_2.a with the same saver and scope, unlike case 24.
                o3.o_2 firstUnit = new o3.o_2(first);
                c3.d0_2 unitSaver = c3.e0_2.x;
                values[0] = c3.e0_2.a(firstUnit, unitSaver, scope);
                long rest = indent.b;
                values[1] = c3.e0_2.a(new o3.o_2(rest), unitSaver, scope);
                return a8.a_2.l(values);
            }
            case 28:
                return ((g3.k_2) obj2).h;
            // Catches every caseId not listed above and packs field a as it is, with field b
            // converted through the saver c3.e0_2.j.
            default: {
                Object[] values = new Object[2];
                SaverScope scope = (SaverScope) obj;
                c3.l_2 value = (c3.l_2) obj2;
                values[0] = value.a;
                values[1] = c3.e0_2.a(value.b, c3.e0_2.j, scope);
                return a8.a_2.l(values);
            }
        }
    }
}
