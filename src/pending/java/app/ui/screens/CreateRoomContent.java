/*
 * Draws the create-room form as a vertically scrolling column, reading and writing the seven
 * MutableState objects given to the constructor, so every edit lands in states the caller holds.
 * The private flag drives most of the branching: it picks the intro text, which visibility chip is
 * highlighted, whether that chip shows an icon and whether the private help line appears. Text
 * fields write back through remembered FormStateSetter callbacks. The category and duration chip
 * rows are handed to ComposeContentLambda2 with their own state, and a positive duration adds a
 * temporary-room note. Every node and group opened here must be closed in reverse order, because
 * the composer records them as a nested slot structure.
 */
package app.ui.screens;

import app.navigation.DeferredAction;
import app.ui.common.ComposeOutlines;
import app.ui.compose.FormStateSetter;
import app.ui.theme.AppAlignments;
import app.ui.theme.AppColors;
import app.ui.theme.AppDimens;
import com.ixverix.vicinity.data.LocalizationKt;

import java.util.Iterator;
import java.util.List;

/**
 * Body of the create-room dialog: visibility choice, title, description and subtitle fields,
 * category and duration chips, an optional starter question and an optional hint line.
 */
public final class CreateRoomContent implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the chosen category; this class only passes it to the category chip row and never
     * reads it directly.
     */
    public final androidx.compose.runtime.MutableState categoryState;
    public final androidx.compose.runtime.MutableState descriptionState;
    /**
     * Read as a Number; any value above zero adds the temporary-room note below the duration
     * chips.
     */
    public final androidx.compose.runtime.MutableState durationState;
    /**
     * Optional closing line drawn in the hint color; null leaves it out but still emits an empty
     * group.
     */
    public final String hint;
    /**
     * Boolean visibility choice, where true matches the "Private · code only" chip and false
     * matches "Anyone nearby".
     */
    public final androidx.compose.runtime.MutableState privateState;
    public final androidx.compose.runtime.MutableState starterState;
    public final androidx.compose.runtime.MutableState subtitleState;
    public final androidx.compose.runtime.MutableState titleState;

    /**
     * Stores the states without reading them, so each recomposition shows their current values.
     * Argument order is hint, private, title, description, subtitle, category, duration, then
     * starter.
     */
    public CreateRoomContent(String str, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7) {
        this.hint = str;
        this.privateState = mutableState;
        this.titleState = mutableState2;
        this.descriptionState = mutableState3;
        this.subtitleState = mutableState4;
        this.categoryState = mutableState5;
        this.durationState = mutableState6;
        this.starterState = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        // A value of 2 in the two lowest flag bits asks shouldExecute whether the body may be
        // skipped, in which case skipToGroupEnd runs. Any other value, such as 0 or 1, passes true
        // and forces the body to run.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // Trace events are emitted only while a trace is recording; the matching end sits just
            // before the else branch.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(766212260, changedFlags, -1, "com.ixverix.vicinity.ui.screens.CreateRoomDialog.<anonymous> (DiscoverScreen.kt:1725)");
            }
            v.x1_2 scrollState = v.n_2.p(composer);
            r1.o_2 modifierCompanion = r1.o_2.a;
            r1.r_2 scrollModifier = v.n_2.q(modifierCompanion, scrollState, true);
            androidx.compose.runtime.MutableState privateChoice = this.privateState;
            androidx.compose.runtime.MutableState titleField = this.titleState;
            androidx.compose.runtime.MutableState descriptionField = this.descriptionState;
            androidx.compose.runtime.MutableState subtitleField = this.subtitleState;
            androidx.compose.runtime.MutableState categoryChoice = this.categoryState;
            androidx.compose.runtime.MutableState durationChoice = this.durationState;
            androidx.compose.runtime.MutableState starterField = this.starterState;
            b0.b0_2 columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0);
            // The composite key hash ties the column node to its position in the composition and
            // is folded from long to int.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            r1.r_2 columnModifier = r1.a_2.c(composer, scrollModifier);
            r2.h_2.g.getClass();
            r2.f_2 nodeFactory = r2.g_2.b;
            // A missing applier is reported before any node is started, since nodes cannot be
            // attached without one.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Opens the column node: a new node is created while inserting, otherwise the existing
            // node is reused. It stays open until the endNode at the end of the body, so
            // everything emitted between the two becomes a child of this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Configures the node in a fixed order: measure policy, composition locals, key hash,
            // reconcile, then modifier. The key hash uses init, so it is applied only when the
            // node is first created.
            androidx.compose.runtime.Composer columnUpdater = androidx.compose.runtime.Updater.constructor_impl(composer);
            r2.e_2 setMeasurePolicy = r2.g_2.f;
            androidx.compose.runtime.Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            r2.e_2 setLocalMap = r2.g_2.e;
            androidx.compose.runtime.Updater.set_impl_2(columnUpdater, localMap, setLocalMap);
            Integer keyHashValue = Integer.valueOf(compositeKeyHash);
            r2.e_2 setCompositeKeyHash = r2.g_2.g;
            androidx.compose.runtime.Updater.init_impl_2(columnUpdater, keyHashValue, setCompositeKeyHash);
            r2.d_2 reconcileNode = r2.g_2.h;
            androidx.compose.runtime.Updater.reconcile_impl(columnUpdater, reconcileNode);
            r2.e_2 setModifier = r2.g_2.d;
            androidx.compose.runtime.Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            int introGroupKey;
            String introKey;
            // The text key and its group key switch together, so the public and private intros
            // live in separate groups and a visibility toggle replaces only that text.
            if (((Boolean) privateChoice.getValue()).booleanValue()) {
                introGroupKey = -762976780;
                introKey = "discover.privateIntro";
            } else {
                introGroupKey = -762975757;
                introKey = "discover.publicIntro";
            }
            String introText = ComposeOutlines.translateInGroup(composer, introGroupKey, introKey, composer, 6);
            long primaryColor = AppColors.textPrimary;
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
            }
            // Typography is read from a composition local, so a theme change reaches this text.
            // The same local is read again for each later label.
            androidx.compose.runtime.ProvidableCompositionLocal localTypography = b1.g7.a;
            b1.f7 introTypography = (b1.f7) composer.consume(localTypography);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            b1.r6_2.b(introText, null, primaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, introTypography.l, composer, 384, 0, 131066);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 14), composer, 6);
            String whoCanFind = LocalizationKt.t("discover.whoCanFind", composer, 6);
            long secondaryColor = AppColors.textSecondary;
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
            }
            b1.f7 labelTypography = (b1.f7) composer.consume(localTypography);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            b1.r6_2.b(whoCanFind, null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelTypography.o, composer, 384, 0, 131066);
            // One spacing value serves both the vertical gaps and the horizontal gaps between
            // chips, so changing it reshapes the whole form.
            float sectionSpacing = AppDimens.sectionSpacing;
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, sectionSpacing), composer, 6);
            // Row for the two visibility chips. It reuses the column's node factory and setters,
            // so it is configured the same way.
            b0.a2_2 rowPolicy = b0.z1_2.a(b0.j.g(sectionSpacing), r1.c_2.q, composer, 6);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            r1.r_2 rowModifier = r1.a_2.c(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer rowUpdater = ComposeOutlines.applyPolicyAndLocals(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            s2.u_2.m(rowKeyHash, rowUpdater, setCompositeKeyHash, rowUpdater, reconcileNode);
            androidx.compose.runtime.Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
            // This replace group wraps the whole chip loop and is closed after the loop, before
            // the row node ends.
            composer.startReplaceGroup(424968356);
            // Each option pairs a flag with its label: false is the public choice and true the
            // private one. These labels are literal text, not localization keys.
            i7.m_2[] options = {new i7.m_2(Boolean.FALSE, "Anyone nearby"), new i7.m_2(Boolean.TRUE, "Private \u00b7 code only")};
            Iterator iterator = ((List) a8.a_2.I(options)).iterator();
            while (iterator.hasNext()) {
                i7.m_2 option = (i7.m_2) iterator.next();
                boolean booleanValue = ((Boolean) option.h).booleanValue();
                String label = (String) option.i;
                // A chip is selected when its flag equals the current choice. With the private
                // state true, only the second chip matches.
                boolean selected = ((Boolean) privateChoice.getValue()).booleanValue() == booleanValue;
                r1.i_2 centerVertically = r1.c_2.r;
                // Selected chips build their background and border from the accent color with 0.16
                // and 0.65; unselected chips use the plain surface and border colors. Both calls
                // pass the same j0.e_2.a() value.
                r1.r_2 backgroundModifier = v.n_2.e(v1.h_2.c(modifierCompanion, j0.e_2.a()), selected ? y1.t_2.c(AppColors.accent, 0.16f) : AppColors.surface, y1.e0_2.b);
                r1.r_2 borderModifier = v.n_2.g(1, selected ? y1.t_2.c(AppColors.accent, 0.65f) : AppColors.border, backgroundModifier, j0.e_2.a());
                // The click action is cached in the slot table. It is rebuilt only when this
                // chip's flag differs from the last composition or the slot is still empty, and it
                // captures the flag, the private state and variant 1.
                boolean changed = composer.changed(booleanValue);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new DeferredAction(booleanValue, privateChoice, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                r1.r_2 clickModifier = v.n_2.k(null, borderModifier, false, (kotlin.jvm.functions.Function0) rememberedValue, 15);
                float chipPadding = AppDimens.chipPadding;
                r1.r_2 paddedModifier = b0.d_2.B(clickModifier, chipPadding, 6);
                b0.a2_2 chipPolicy = b0.z1_2.a(b0.j.a, centerVertically, composer, 48);
                int chipKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                androidx.compose.runtime.CompositionLocalMap chipLocalMap = composer.getCurrentCompositionLocalMap();
                r1.r_2 chipModifier = r1.a_2.c(composer, paddedModifier);
                r2.h_2.g.getClass();
                r2.f_2 chipNodeFactory = r2.g_2.b;
                if (composer.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                // Each chip is its own node nested in the row and is closed by the endNode at the
                // bottom of the loop body.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(chipNodeFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.Composer chipUpdater = androidx.compose.runtime.Updater.constructor_impl(composer);
                androidx.compose.runtime.Updater.set_impl_2(chipUpdater, chipPolicy, r2.g_2.f);
                androidx.compose.runtime.Updater.set_impl_2(chipUpdater, chipLocalMap, r2.g_2.e);
                androidx.compose.runtime.Updater.init_impl_2(chipUpdater, Integer.valueOf(chipKeyHash), r2.g_2.g);
                androidx.compose.runtime.Updater.reconcile_impl(chipUpdater, r2.g_2.h);
                androidx.compose.runtime.Updater.set_impl_2(chipUpdater, chipModifier, r2.g_2.d);
                // Only the private option gets an icon, colored by selection. The public branch
                // opens and closes an empty group so that both branches leave the group depth
                // unchanged.
                if (booleanValue) {
                    composer.startReplaceGroup(-987067346);
                    e2.f_2 privateIcon = u0.b_2.l();
                    long iconColor = selected ? AppColors.accent : AppColors.textSecondary;
                    b1.a1_2.b(privateIcon, null, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 11), iconColor, composer, 432, 0);
                    // The outlined spacer call also closes the replace group started above.
                    ComposeOutlines.widthSpacer(modifierCompanion, AppDimens.iconSpacing, composer, 6);
                } else {
                    composer.startReplaceGroup(-986605105);
                    composer.endReplaceGroup();
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                b1.f7 chipTypography = (b1.f7) composer.consume(b1.g7.a);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
                // The label turns accent when selected and primary otherwise, matching the chip's
                // highlight.
                long labelColor = selected ? AppColors.accent : AppColors.textPrimary;
                b1.r6_2.b(label, null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, chipTypography.n, composer, 0, 0, 131066);
                composer.endNode();
            }
            // Closes the loop group first and then the row node, the reverse of the order they
            // were opened.
            composer.endReplaceGroup();
            composer.endNode();
            // The help line appears only while the private state is true, in the accent color with
            // 0.85. Otherwise an empty group keeps the slot layout stable.
            if (((Boolean) privateChoice.getValue()).booleanValue()) {
                composer.startReplaceGroup(2120012898);
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 6), composer, 6);
                String privateHelp = LocalizationKt.t("discover.privateHelp", composer, 6);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                b1.f7 helpTypography = (b1.f7) composer.consume(b1.g7.a);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
                b1.r6_2.b(privateHelp, null, y1.t_2.c(AppColors.accent, 0.85f), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, helpTypography.o, composer, 384, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2120326184);
                composer.endReplaceGroup();
            }
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 14), composer, 6);
            // The setter is remembered without a key, so it is created once and stays bound to the
            // state object seen on first composition.
            String title = (String) titleField.getValue();
            Object titleSetter = composer.rememberedValue();
            if (titleSetter == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Variant numbers 16 to 19 are passed to FormStateSetter for title, description,
                // subtitle and starter respectively.
                titleSetter = new FormStateSetter(titleField, 16);
                composer.updateRememberedValue(titleSetter);
            }
            j0.d_2 inputShape = AppAlignments.inputShape;
            // Title and subtitle pass true in the same argument slot with the same flag values,
            // while description passes false with different flags. Field labels come from
            // ComposableSingletons2 lambdas 10 to 13.
            b1.p3_2.a(title, (kotlin.jvm.functions.Function1) titleSetter, null, false, false, null, ComposableSingletons2.lambda10, null, null, null, null, null, null, true, 0, 0, inputShape, ScreenHelper.textFieldColors(composer), composer, 12582960, 12582912, 48, 1965948);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 10), composer, 6);
            String description = (String) descriptionField.getValue();
            Object descriptionSetter = composer.rememberedValue();
            if (descriptionSetter == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                descriptionSetter = new FormStateSetter(descriptionField, 17);
                composer.updateRememberedValue(descriptionSetter);
            }
            b1.p3_2.a(description, (kotlin.jvm.functions.Function1) descriptionSetter, null, false, false, null, ComposableSingletons2.lambda11, null, null, null, null, null, null, false, 0, 0, inputShape, ScreenHelper.textFieldColors(composer), composer, 12582960, 0, 48, 2097020);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 10), composer, 6);
            String subtitle = (String) subtitleField.getValue();
            Object subtitleSetter = composer.rememberedValue();
            if (subtitleSetter == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                subtitleSetter = new FormStateSetter(subtitleField, 18);
                composer.updateRememberedValue(subtitleSetter);
            }
            b1.p3_2.a(subtitle, (kotlin.jvm.functions.Function1) subtitleSetter, null, false, false, null, ComposableSingletons2.lambda12, null, null, null, null, null, null, true, 0, 0, inputShape, ScreenHelper.textFieldColors(composer), composer, 12582960, 12582912, 48, 1965948);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 14), composer, 6);
            b1.r6_2.b(LocalizationKt.t("market.category", composer, 6), null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, b1.a4_2.j(composer).o, composer, 384, 0, 131066);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, sectionSpacing), composer, 6);
            // Category chips are drawn by ComposeContentLambda2 variant 0 with the category state,
            // wrapped in a remembered composable lambda under a fixed key. The same spacing is
            // passed for both gaps.
            b0.d_2.c(null, b0.j.g(sectionSpacing), b0.j.g(sectionSpacing), null, 0, 0, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(393160831, true, new ComposeContentLambda2(categoryChoice, 0), composer, 54), composer, 1573296, 57);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 14), composer, 6);
            b1.r6_2.b(LocalizationKt.t("discover.howLong", composer, 6), null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, b1.a4_2.j(composer).o, composer, 384, 0, 131066);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, sectionSpacing), composer, 6);
            // The duration row uses the same layout call with variant 1 and the duration state.
            b0.d_2.c(null, b0.j.g(sectionSpacing), b0.j.g(sectionSpacing), null, 0, 0, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(798668662, true, new ComposeContentLambda2(durationChoice, 1), composer, 54), composer, 1573296, 57);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 6), composer, 6);
            // The idle-rule text is always shown; only the note after it depends on the duration.
            b1.r6_2.b(LocalizationKt.t("discover.idleRule", composer, 6), null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, b1.a4_2.j(composer).o, composer, 384, 0, 131066);
            // For example, a duration of 0 emits only an empty group, while any positive value
            // adds a spacer and the accent-tinted temporary-room text.
            if (((Number) durationChoice.getValue()).intValue() > 0) {
                composer.startReplaceGroup(2125356709);
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 6), composer, 6);
                String tempRoom = LocalizationKt.t("discover.tempRoom", composer, 6);
                b1.r6_2.b(tempRoom, null, y1.t_2.c(AppColors.accent, 0.85f), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, b1.a4_2.j(composer).o, composer, 384, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2125667112);
                composer.endReplaceGroup();
            }
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 14), composer, 6);
            b1.r6_2.b(LocalizationKt.t("discover.starterQuestion", composer, 6), null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, b1.a4_2.j(composer).o, composer, 384, 0, 131066);
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, sectionSpacing), composer, 6);
            String starter = (String) starterField.getValue();
            // Field colors are fetched before the setter here, but it is the same call the other
            // fields make inline.
            b1.d6_2 fieldColors = ScreenHelper.textFieldColors(composer);
            Object starterSetter = composer.rememberedValue();
            if (starterSetter == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                starterSetter = new FormStateSetter(starterField, 19);
                composer.updateRememberedValue(starterSetter);
            }
            // Unlike the other fields, the starter field also receives an extra remembered
            // composable built from the starter state under its own fixed key.
            b1.p3_2.a(starter, (kotlin.jvm.functions.Function1) starterSetter, null, false, false, null, ComposableSingletons2.lambda13, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(405772554, true, new b1.k_2(starterField, 17), composer, 54), null, null, null, null, false, 0, 0, inputShape, fieldColors, composer, 817889328, 0, 48, 2096508);
            String hintText = this.hint;
            // A null hint emits an empty group, so the slot structure is the same whether or not a
            // hint is present.
            if (hintText != null) {
                composer.startReplaceGroup(2126898277);
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, sectionSpacing), composer, 6);
                b1.r6_2.b(hintText, null, AppColors.hint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, b1.a4_2.j(composer).n, composer, 384, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2127177928);
                composer.endReplaceGroup();
            }
            // Closes the column node opened at the top of the body; it must come after all
            // children.
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The same Unit is returned whether the body ran or was skipped.
        return kotlin.Unit.INSTANCE;
    }
}
