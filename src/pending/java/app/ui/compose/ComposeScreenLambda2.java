/*
 * Composable content lambda that switches on kind between three bodies, each of which skips first
 * when the composer reports no change. Kind 0 remembers a DeferredAction built from the
 * availability flag, a Context and two click actions, and shows it as a text button. Kind 1 lays
 * out a padded row: a tinted icon, a spacer, a weighted column of title and body text chosen by
 * the flag, a text button and an icon button. Any other kind shows a surface hosting a
 * ScreenLambda, and only when the flag is set.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.r5_2;

import layout.Arrangement;
import layout.ColumnCompositionHelper;
import layout.ColumnLayout;
import layout.LayoutWeight;
import layout.Layouts;
import layout.MeasurePolicy;
import layout.MeasurePolicy2;
import material.BasicComposablesKt;
import material.LocalTypography;
import app.ui.compose2.TextKt;
import material.Typography;
import app.closing.ResourceHelpers;
import text.TextStyle;
import theme.AppColors;
import vector.ErrorBanner;

public final class ComposeScreenLambda2 implements functions.Function2 {

    /**
     * Selects the branch in invoke: 0 and 1 have their own bodies, and every other value takes the
     * default branch.
     */
    public final int kind;

    /**
     * In kinds 0 and 1 it picks between two label and text variants; in the default branch it
     * decides whether the surface is shown at all.
     */
    public final boolean available;

    /**
     * Cast per kind: a Context for kind 0, the icon passed to icon() for kind 1, and a String
     * label otherwise.
     */
    public final Object value;

    /**
     * Click action for kinds 0 and 1; in the default branch it holds a NavController.
     */
    public final Object onClick;

    /**
     * Second click action for kinds 0 and 1, where kind 1 uses it for the icon button; in the
     * default branch it holds the graph object.
     */
    public final Object onDismiss;

    /**
     * Always produces kind 1, so the ErrorBanner is stored in value and later cast back for the
     * icon.
     */
    public ComposeScreenLambda2(ErrorBanner errorBanner, functions.ClickAction clickAction, functions.ClickAction clickAction2, boolean available) {
        this.kind = 1;
        this.value = errorBanner;
        this.onClick = clickAction;
        this.onDismiss = clickAction2;
        this.available = available;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skips the body when the low bits are 2 (inputs unchanged) and bit 0 does not
                // force a run. For example, changed = 2 gives (2 & 3) != 2 false and 2 & 1 = 0;
                // skipToGroupEnd then keeps the earlier output.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return lang.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(699250622, changed, -1, "com.ixverix.vicinity.ui.components.MicPermissionDialog.<anonymous> (MicPermissionDialog.kt:48)");
                }
                Context context = (Context) this.value;
                functions.ClickAction clickAction = (functions.ClickAction) this.onClick;
                functions.ClickAction clickAction2 = (functions.ClickAction) this.onDismiss;
                boolean isAvailable = this.available;
                // The non-short-circuit | makes every changed() call run on each pass, so the
                // composer records all four inputs in the same order every time.
                boolean inputsChanged = composer.changed(isAvailable) | composer.changedInstance(context) | composer.changed(clickAction) | composer.changed(clickAction2);
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                    // The DeferredAction captures all four inputs, so it is rebuilt whenever any
                    // one of them changes; otherwise it would keep stale values.
                    remembered = new DeferredAction(isAvailable, context, clickAction, clickAction2, 0);
                    composer.updateRememberedValue(remembered);
                }
                // The remembered action is the button's click handler. Its content is a remembered
                // composable lambda that receives the availability flag, so the label follows it.
                app.ui.compose2.AlertDialogKt.textButton((functions.ClickAction) remembered, null, false, null, null, null, composable.ComposableLambdaFactory.rememberComposableLambda(947192571, true, new ComposeActionLambda(isAvailable, 0), composer, 54), composer, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return lang.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (!composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                    return lang.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(373694956, changed2, -1, "com.ixverix.vicinity.ui.components.UpdateBanner.<anonymous>.<anonymous> (UpdateBanner.kt:82)");
                }
                ErrorBanner errorBanner = (ErrorBanner) this.value;
                functions.ClickAction clickAction3 = (functions.ClickAction) this.onClick;
                functions.ClickAction clickAction4 = (functions.ClickAction) this.onDismiss;
                boolean isAvailable2 = this.available;
                ui.Alignment2 verticalAlignment = ui.Alignment.centerVertically;
                float f = (float) 8;
                ui.ModifierCompanion modifierCompanion = ui.ModifierCompanion.INSTANCE;
                // Row padding passes 14, 8, 2 and 8 in the argument order that Layouts.padding
                // takes.
                ui.Modifier paddedModifier = Layouts.padding(modifierCompanion, 14, f, 2, f);
                MeasurePolicy rowPolicy = ColumnCompositionHelper.measurePolicy(Arrangement.start, verticalAlignment, composer2, 48);
                int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                ui.Modifier rowModifier = ui.ComposedModifiers.materialize(composer2, paddedModifier);
                node.ComposeNodes.companion.getClass();
                node.NodeFactory nodeFactory = node.ComposeNodeFactory.constructor;
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Node emission order: the applier is checked, a reusable node is started, and a
                // node is created while inserting or else the existing one is reused. The updater
                // then writes the measure policy, locals, key hash, reconcile step and modifier
                // read just above.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(composer2);
                node.NodeSetter setMeasurePolicy = node.ComposeNodeFactory.setMeasurePolicy;
                Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
                node.NodeSetter setLocalMap = node.ComposeNodeFactory.setCompositionLocalMap;
                Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
                Integer rowKeyHashBoxed = rowKeyHash;
                node.NodeSetter setKeyHash = node.ComposeNodeFactory.setCompositeKeyHash;
                Updater.init_impl_2(rowUpdater, rowKeyHashBoxed, setKeyHash);
                node.NodeReconciler reconcile = node.ComposeNodeFactory.reconcile;
                Updater.reconcile_impl(rowUpdater, reconcile);
                node.NodeSetter setModifier = node.ComposeNodeFactory.setModifier;
                Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
                long iconTint = AppColors.accent;
                // The icon is tinted with the accent colour and sized with 22 through its
                // modifier; a spacer of 10 follows it before the text column.
                BasicComposablesKt.icon(errorBanner, null, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 22), iconTint, composer2, 3504, 0);
                Layouts.spacer(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 10), composer2, 6);
                // Weight validation carried over from the layout weight modifier.
                if (!(1.0F > 0.0)) {
                    checks.Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // This weight (1.0, fill flag set) is the column's only modifier and is
                // materialized below, just as the row's padding was.
                LayoutWeight weight = new LayoutWeight(1.0F, true);
                MeasurePolicy2 columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, ui.Alignment.start, composer2, 0);
                int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                ui.Modifier columnModifier = ui.ComposedModifiers.materialize(composer2, weight);
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                // The column reuses the row's node factory and setters, applying policy, locals,
                // key hash and reconcile through helper calls before setting its modifier.
                Composer columnUpdater = ResourceHelpers.applyMeasurePolicy(composer2, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
                platform.ComposeNodeUpdater.setCompositeKeyHash(columnKeyHash, columnUpdater, setKeyHash, columnUpdater, reconcile);
                Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
                int titleKey;
                String titleRes;
                // The flag picks both the group key and the resource name, so each variant lives
                // in its own group: true reads the available title, false the downloaded one.
                if (isAvailable2) {
                    titleKey = -290035859;
                    titleRes = "update.title.available";
                } else {
                    titleKey = -290034802;
                    titleRes = "update.title.downloaded";
                }
                String title = ResourceHelpers.localizedString(composer2, titleKey, titleRes, composer2, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                // Typography is read from the composition local at each use, so both text styles
                // follow the current theme.
                Typography typography = (Typography) composer2.consume(LocalTypography.current);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle textStyle = typography.titleStyle;
                // The title is drawn in the onSurface colour with the typography's title style.
                TextKt.text(title, null, AppColors.onSurface, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer2, 384, 0, 131066);
                int bodyKey;
                String bodyRes;
                // The same flag picks the body text variant and its own group key, mirroring the
                // title choice.
                if (isAvailable2) {
                    bodyKey = -290026900;
                    bodyRes = "update.body.available";
                } else {
                    bodyKey = -290025875;
                    bodyRes = "update.body.downloaded";
                }
                String body = ResourceHelpers.localizedString(composer2, bodyKey, bodyRes, composer2, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                }
                Typography typography2 = (Typography) composer2.consume(LocalTypography.current);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle textStyle2 = typography2.bodyStyle;
                TextKt.text(body, null, AppColors.onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 384, 0, 131066);
                // Closes the column so the two buttons that follow become row children after it;
                // the second endNode closes the row.
                composer2.endNode();
                // The primary text button fires onClick, and its label lambda receives the flag
                // with variant 1.
                app.ui.compose2.AlertDialogKt.textButton(clickAction3, null, false, null, null, null, composable.ComposableLambdaFactory.rememberComposableLambda(845134891, true, new ComposeActionLambda(isAvailable2, 1), composer2, 54), composer2, 805306368, 510);
                // The icon button fires onDismiss and draws a shared static content lambda.
                app.ui.compose2.AlertDialogKt.iconButton(clickAction4, null, false, null, null, ComposableLambdaHolder2.lambdaFirst, composer2, 1572864, 62);
                composer2.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return lang.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if (!composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    composer3.skipToGroupEnd();
                    return lang.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-200988855, changed3, -1, "com.ixverix.vicinity.ui.navigation.AppNavigation.<anonymous> (AppNavigation.kt:416)");
                }
                String label = (String) this.value;
                navigation.NavController navController = (navigation.NavController) this.onClick;
                r5_2 navGraph = (r5_2) this.onDismiss;
                // Separate replace-group keys for the shown and hidden branches let the composer
                // drop the surface's slots when the flag turns false, instead of matching them
                // against the empty branch.
                if (this.available) {
                    composer3.startReplaceGroup(-474460489);
                    // The surface uses the app surface colour and hosts ScreenLambda kind 2 with
                    // the label, NavController and graph object.
                    material.SurfaceKt.surface(null, AppColors.surface, 0L, 0.0f, null, composable.ComposableLambdaFactory.rememberComposableLambda(851309707, true, new ScreenLambda(label, navController, navGraph, 2), composer3, 54), composer3, 196656);
                    composer3.endReplaceGroup();
                } else {
                    composer3.startReplaceGroup(-472121415);
                    composer3.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return lang.Unit.INSTANCE;
        }
    }

    /**
     * General constructor for any kind; the kind argument comes last, and any value other than 0
     * or 1 reaches the default branch.
     */
    public ComposeScreenLambda2(boolean available, Object value, Object onClick, Object onDismiss, int kind) {
        this.kind = kind;
        this.available = available;
        this.value = value;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }
}
