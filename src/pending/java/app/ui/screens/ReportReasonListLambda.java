/*
 * Emits the body of a report-reason dialog: one layout node holding a text entry for each pair in
 * $reasons. The pair's first component is the value handed to $onReasonSelect, and the second is
 * the text shown. Variant 0 traces as ListingReportReasonDialog content and the default branch as
 * ReportReasonDialog content. The branches differ only in group key, trace key and the first
 * StringInvoker argument. Each entry remembers its invoker in the composition, so the invoker is
 * rebuilt only when the callback or that entry's value changes.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import com.ixverix.vicinity.data.GeneralUtils;
import app.ui.compose.StringInvoker;
import theme.AppAlignments;
import theme.AppColors;
import theme.AppDimens;

import java.util.Iterator;
import java.util.List;

public final class ReportReasonListLambda implements y7.p {
    public final int variant;
    /**
     * $reasons is walked on every execution, so its order is the display order. An empty list
     * still emits the layout node, with no entries in it.
     */
    public final List $reasons;
    public final y7.l_2 $onReasonSelect;

    public ReportReasonListLambda(List list, y7.l_2 function1, int i) {
        this.variant = i;
        this.$reasons = list;
        this.$onReasonSelect = function1;
    }

    @Override // y7.p
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only bits 3 of the changed flags matter here. The body is skipped when those
                // bits equal 2 and the force bit 1 is clear. Example: flags 2 skip, while flags 3
                // and 0 both compose.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1148919664, intValue, -1, "com.ixverix.vicinity.ui.screens.ListingReportReasonDialog.<anonymous> (ClassifiedsScreen.kt:980)");
                    }
                    b0.j arrangement2 = b0.j.c;
                    r1.c_2 alignment = r1.c_2.t;
                    // The layout policy is computed from b0.j.c and r1.c_2.t before the node is
                    // started, because the Updater below writes it into the node.
                    b0.b0_2 a = b0.z_2.a(arrangement2, alignment, composer, 0);
                    // The long composite key hash is folded to an int with Long.hashCode, which
                    // XORs its high and low 32 bits.
                    int hashCodeCurrentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap cv = composer.getCurrentCompositionLocalMap();
                    r1.r_2 modifierC = r1.a_2.c(composer, r1.o_2.a);
                    r2.h_2.g.getClass();
                    r2.f_2 constructor = r2.g_2.b;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition the node is created from the constructor. On
                    // recomposition the existing node is reused, and the Updater calls that follow
                    // write the policy, the local map, the key hash and the modifier onto it.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater, a, r2.g_2.f);
                    Updater.set_impl_2(updater, cv, r2.g_2.e);
                    Updater.init_impl_2(updater, hashCodeCurrentCompositeKeyHash, r2.g_2.g);
                    Updater.reconcile_impl(updater, r2.g_2.h);
                    Updater.set_impl_2(updater, modifierC, r2.g_2.d);
                    composer.startReplaceGroup(2085297082);
                    // Entries are emitted in list order inside one replace group. Each element is
                    // cast to i7.m_2, and each component is cast to String, so other element types
                    // throw ClassCastException.
                    Iterator it = $reasons.iterator();
                    while (it.hasNext()) {
                        i7.m_2 pair = (i7.m_2) it.next();
                        String str = (String) pair.h;
                        String str2 = (String) pair.i;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                        }
                        // The typography value is read from the composition local on each pass of
                        // the loop. Its field j supplies the entry's text style, and
                        // AppColors.text supplies its colour.
                        b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        c3.o0_2 textStyleCaption = typography.j;
                        long j = AppColors.text;
                        r1.r_2 modifierC2 = v1.h_2.c(androidx.compose.foundation.layout.b_2.e(r1.o_2.a, 1.0f), AppAlignments.itemShape);
                        // The non-short-circuit | makes both changed calls run, so the composer
                        // records both the callback and this entry's value before deciding whether
                        // to rebuild.
                        boolean changed = composer.changed($onReasonSelect) | composer.changed(str);
                        Object objRememberedValue = composer.rememberedValue();
                        Object companion = Composer.Companion.getEmpty();
                        // A new StringInvoker is built when either input changed or the slot still
                        // holds Composer.Companion.getEmpty(), as on first composition. Otherwise
                        // the remembered instance is reused.
                        if (changed || objRememberedValue == companion) {
                            objRememberedValue = new StringInvoker(3, str, $onReasonSelect);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        // The remembered invoker is attached through v.n_2.k to a modifier built
                        // from AppAlignments.itemShape. AppDimens.itemPadding is then applied, and
                        // str2 is the text drawn.
                        b1.r6_2.b(str2, b0.d_2.B(v.n_2.k(null, modifierC2, false, (y7.a_2) objRememberedValue, 15), AppDimens.itemPadding, 14), j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleCaption, composer, 384, 0, 131064);
                    }
                    if (GeneralUtils.shouldEndTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the node and entries emitted by the previous execution.
                    composer.skipToGroupEnd();
                }
                break;
            // The default branch repeats case 0 step for step. Only the trace key, the
            // replace-group key and the first StringInvoker argument (6 instead of 3) differ.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(18320986, intValue2, -1, "com.ixverix.vicinity.ui.screens.ReportReasonDialog.<anonymous> (FeedScreen.kt:979)");
                    }
                    b0.j arrangement22 = b0.j.c;
                    r1.c_2 alignment2 = r1.c_2.t;
                    b0.b0_2 a2 = b0.z_2.a(arrangement22, alignment2, composer2, 0);
                    int hashCodeCurrentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap cv2 = composer2.getCurrentCompositionLocalMap();
                    r1.r_2 modifierC3 = r1.a_2.c(composer2, r1.o_2.a);
                    r2.h_2.g.getClass();
                    r2.f_2 constructor2 = r2.g_2.b;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater2 = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(updater2, a2, r2.g_2.f);
                    Updater.set_impl_2(updater2, cv2, r2.g_2.e);
                    Updater.init_impl_2(updater2, hashCodeCurrentCompositeKeyHash2, r2.g_2.g);
                    Updater.reconcile_impl(updater2, r2.g_2.h);
                    Updater.set_impl_2(updater2, modifierC3, r2.g_2.d);
                    composer2.startReplaceGroup(-975946076);
                    Iterator it2 = $reasons.iterator();
                    while (it2.hasNext()) {
                        i7.m_2 pair2 = (i7.m_2) it2.next();
                        String str3 = (String) pair2.h;
                        String str4 = (String) pair2.i;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                        }
                        b1.f7 typography2 = (b1.f7) composer2.consume(b1.g7.a);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        c3.o0_2 textStyleCaption2 = typography2.j;
                        long j2 = AppColors.text;
                        r1.r_2 modifierC4 = v1.h_2.c(androidx.compose.foundation.layout.b_2.e(r1.o_2.a, 1.0f), AppAlignments.itemShape);
                        // This is the same non-short-circuit check as in case 0, so both inputs
                        // are recorded for every entry.
                        boolean changed2 = composer2.changed($onReasonSelect) | composer2.changed(str3);
                        Object objRememberedValue2 = composer2.rememberedValue();
                        Object companion2 = Composer.Companion.getEmpty();
                        if (changed2 || objRememberedValue2 == companion2) {
                            objRememberedValue2 = new StringInvoker(6, str3, $onReasonSelect);
                            composer2.updateRememberedValue(objRememberedValue2);
                        }
                        b1.r6_2.b(str4, b0.d_2.B(v.n_2.k(null, modifierC4, false, (y7.a_2) objRememberedValue2, 15), AppDimens.itemPadding, 14), j2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleCaption2, composer2, 384, 0, 131064);
                    }
                    if (GeneralUtils.shouldEndTrace(composer2)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return i7.i0_2.a;
    }
}
