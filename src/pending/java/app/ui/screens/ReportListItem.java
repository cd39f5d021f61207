/*
 * Lazy-list item content that draws one admin report as a card. invoke gets the item scope, the
 * index, the composer and the change flags. It skips the work when the flags show nothing changed;
 * otherwise it reads reports[index] and emits a column. The column holds a header row (an optional
 * selection control, the avatar, the nickname with a banned badge, and a reporter line), then an
 * optional reason and quoted message, then an action row when readOnly is false. Click handlers
 * are remembered per moderator and report, and every conditional branch opens its own keyed
 * replace group so slot positions stay stable across recompositions.
 */
package app.ui.screens;

import app.vicinity.ui.AdminViewModel;
import com.ixverix.vicinity.data.AdminReport;

import java.util.List;
import java.util.Set;

// Lazy list item content that renders one admin report card with its moderation actions.
public final class ReportListItem implements kotlin.jvm.functions.Function4 {
    /**
     * Reports are looked up by the lazy-list index; an index outside this list makes List.get
     * throw IndexOutOfBoundsException.
     */
    public final List reports;
    /**
     * Ids of the selected reports; whether this report's id is in the set decides the card colors
     * and the state passed to the selection control.
     */
    public final Set selectedIds;
    /**
     * When true, the header gets a selection control and the action row is left out; when false,
     * the selection slot is an empty group and the action row is drawn.
     */
    public final boolean readOnly;
    /**
     * Receiver handed to each ReportAction and CallbackSwitch built here; a different instance
     * makes every remembered callback be rebuilt.
     */
    public final AdminViewModel moderator;
    /**
     * Read only when the report's target is already banned: true adds the Unban button, false
     * leaves an empty group in its place.
     */
    public final boolean canUnban;
    /**
     * Queried with report.getTarget() for the Ban and Unban buttons and with report.getId() for
     * Dismiss; the answer becomes each button's last argument.
     */
    public final Set bannedTargets;
    /**
     * Ban callback; an ActionThunk in mode 2 wraps it together with the report to make the Ban
     * button's click handler.
     */
    public final kotlin.jvm.functions.Function2 onBan;

    public ReportListItem(List reports, Set selectedIds, boolean readOnly, AdminViewModel moderator, boolean canUnban, Set bannedTargets, kotlin.jvm.functions.Function2 onBan) {
        this.reports = reports;
        this.selectedIds = selectedIds;
        this.readOnly = readOnly;
        this.moderator = moderator;
        this.canUnban = canUnban;
        this.bannedTargets = bannedTargets;
        this.onBan = onBan;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedFlags = ((Number) changedObj).intValue();
        int dirty;
        // Bits 1–2 (mask 6) describe the scope argument. When the caller left them at 0 (unknown),
        // the composer is asked and 4 (changed) or 2 (same) is recorded; otherwise the caller's
        // bits are kept.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Same step for the index in bits 4–5 (mask 0x30): 32 when it changed, 16 when it did not.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // shouldExecute gets false only when dirty & 0x93 equals 146 (0x92), with bit 0 (force)
        // passed separately. For example, changedFlags 0x80 with both arguments unchanged gives
        // dirty 0x80|2|16 = 146, so the body is skipped; changedFlags 0 gives dirty 18, so the
        // body still runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Trace events are emitted only while a trace is in progress; the matching
            // traceEventEnd is at the bottom of this branch.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The report is read on every execution, so a replaced list entry at the same index
            // shows its new content.
            AdminReport report = (AdminReport) reports.get(index);
            // Outer replace group for the whole card; it is closed just before the trace end,
            // after every node opened below has been closed.
            composer.startReplaceGroup(1344813836);
            boolean isSelected = selectedIds.contains(report.getId());
            r1.o_2 modifierCompanion = r1.o_2.a;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
            float cardPadding = 18;
            androidx.compose.ui.Modifier paddedModifier = v1.h_2.c(fillModifier, j0.e_2.b(cardPadding));
            // A selected card uses colors derived from accentColor with 0.08 for the fill and 0.65
            // for the border. An unselected card uses the theme's cardBackground and cardBorder.
            long containerColor = isSelected ? y1.t_2.c(AdminComponents.accentColor, 0.08F) : app.ui.theme.AppColors.cardBackground;
            androidx.compose.ui.graphics.Shape shape = y1.e0_2.b;
            androidx.compose.ui.Modifier backgroundModifier = v.n_2.e(paddedModifier, containerColor, shape);
            androidx.compose.ui.Modifier borderModifier = v.n_2.g(1, isSelected ? y1.t_2.c(AdminComponents.accentColor, 0.65F) : app.ui.theme.AppColors.cardBorder, backgroundModifier, j0.e_2.b(cardPadding));
            AdminViewModel moderator = this.moderator;
            // Card click callback: a new ReportAction in mode 0 is built only when the moderator
            // instance or the report changed, or on first composition when the slot still holds
            // Composer.Empty. Otherwise the stored instance is reused and keeps the same identity.
            boolean keyChanged = composer.changedInstance(moderator) | composer.changed(report);
            Object rememberedOnClick = composer.rememberedValue();
            if (keyChanged || rememberedOnClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedOnClick = new ReportAction(moderator, report, 0);
                composer.updateRememberedValue(rememberedOnClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedOnClick;
            boolean readOnly = this.readOnly;
            // The card's modifier chain receives the readOnly flag together with the remembered
            // click callback.
            androidx.compose.ui.Modifier itemModifier = b0.d_2.A(v.n_2.k(null, borderModifier, readOnly, onClick, 14), 14);
            b0.e_2 verticalArrangement = b0.j.c;
            r1.h_2 horizontalAlignment = r1.c_2.t;
            b0.b0_2 columnMeasurePolicy = b0.z_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            // The key hash and composition locals are captured at the current position before the
            // column node is opened, then written onto that node below.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = r1.a_2.c(composer, itemModifier);
            r2.h_2.g.getClass();
            r2.f_2 nodeFactory = r2.g_2.b;
            // invalidApplier is called when the composer has no applier, because nodes can't be
            // emitted without one.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while the composer is inserting new content; on
            // recomposition the node already in place is reused through useNode.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer columnComposer = androidx.compose.runtime.Updater.constructor_impl(composer);
            r2.e_2 setMeasurePolicy = r2.g_2.f;
            // set_impl applies the measure policy, the composition locals and the modifier when
            // the node is new or the value differs; init_impl writes the key hash only for a new
            // node.
            androidx.compose.runtime.Updater.set_impl_2(columnComposer, columnMeasurePolicy, setMeasurePolicy);
            r2.e_2 setCompositionLocals = r2.g_2.e;
            androidx.compose.runtime.Updater.set_impl_2(columnComposer, compositionLocals, setCompositionLocals);
            Integer hashBoxed = compositeKeyHash;
            r2.e_2 setCompositeKeyHash = r2.g_2.g;
            androidx.compose.runtime.Updater.init_impl_2(columnComposer, hashBoxed, setCompositeKeyHash);
            r2.d_2 nodeReconciler = r2.g_2.h;
            androidx.compose.runtime.Updater.reconcile_impl(columnComposer, nodeReconciler);
            r2.e_2 setModifier = r2.g_2.d;
            androidx.compose.runtime.Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            r1.i_2 verticalAlignment = r1.c_2.r;
            b0.c_2 horizontalArrangement = b0.j.a;
            // Header row: the same open, configure and close steps as the column, with its own
            // measure policy and key hash. It is closed by the second endNode after the reporter
            // line.
            b0.a2_2 rowMeasurePolicy = b0.z1_2.a(horizontalArrangement, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap rowCompositionLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = r1.a_2.c(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer rowComposer = a5.d_2.c(composer, rowMeasurePolicy, setMeasurePolicy, rowCompositionLocals, setCompositionLocals);
            s2.u_2.m(rowKeyHash, rowComposer, setCompositeKeyHash, rowComposer, nodeReconciler);
            androidx.compose.runtime.Updater.set_impl_2(rowComposer, rowModifier, setModifier);
            // In readOnly mode, a selection control bound to isSelected comes first. Its change
            // callback is a remembered CallbackSwitch in mode 7 over the moderator and the report,
            // rebuilt on the same keys as the card click.
            if (readOnly) {
                composer.startReplaceGroup(2131776653);
                boolean actionKeyChanged = composer.changedInstance(moderator) | composer.changed(report);
                Object callbackValue = composer.rememberedValue();
                if (actionKeyChanged || callbackValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    callbackValue = new app.ui.compose.CallbackSwitch(7, moderator, report);
                    composer.updateRememberedValue(callbackValue);
                }
                kotlin.jvm.functions.Function1 callbackAction = (kotlin.jvm.functions.Function1) callbackValue;
                float iconSizeValue = b1.g0_2.a;
                b1.k0_2.a(isSelected, callbackAction, null, false, b1.g0_2.a(AdminComponents.accentColor, app.ui.theme.AppColors.textSecondary, 0L, composer, 54, 60), composer, 0);
                a5.d_2.C(modifierCompanion, 4, composer, 6);
            } else {
                // An empty group with its own key keeps later slot positions the same whether or
                // not the selection control was emitted.
                composer.startReplaceGroup(2132302320);
                composer.endReplaceGroup();
            }
            // Avatar for the report target, built from the target's avatar seed and style.
            app.ui.compose.AvatarKt.Avatar(report.getTargetAvatarSeed(), report.getTargetAvatarStyle(), 38, null, composer, 384, 8);
            float spacingLarge = 10;
            b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifierCompanion, spacingLarge), composer, 6);
            if (!(1.0F > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero");
            }
            // The middle column gets weight 1.0 with fill true; the check just above acts only
            // when the weight is not greater than zero.
            b0.j1_2 rowScopeWeight = new b0.j1_2(1.0F, true);
            b0.b0_2 columnMeasurePolicy1 = b0.z_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int compositeKeyHash1 = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap compositionLocals1 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier weightModifier = r1.a_2.c(composer, rowScopeWeight);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer weightComposer = a5.d_2.b(composer, columnMeasurePolicy1, setMeasurePolicy, compositionLocals1, setCompositionLocals);
            s2.u_2.m(compositeKeyHash1, weightComposer, setCompositeKeyHash, weightComposer, nodeReconciler);
            androidx.compose.runtime.Updater.set_impl_2(weightComposer, weightModifier, setModifier);
            // Nickname row inside the middle column: the nickname, a spacer of 8 and, for a banned
            // target, the BannedBadge. The first endNode after the badge group closes it.
            b0.a2_2 rowMeasurePolicy1 = b0.z1_2.a(horizontalArrangement, verticalAlignment, composer, 48);
            int rowKeyHash1 = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap rowCompositionLocals1 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier1 = r1.a_2.c(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer nicknameComposer = a5.d_2.c(composer, rowMeasurePolicy1, setMeasurePolicy, rowCompositionLocals1, setCompositionLocals);
            s2.u_2.m(rowKeyHash1, nicknameComposer, setCompositeKeyHash, nicknameComposer, nodeReconciler);
            androidx.compose.runtime.Updater.set_impl_2(nicknameComposer, rowModifier1, setModifier);
            String targetNickname = report.getTargetNickname();
            androidx.compose.ui.text.TextStyle nicknameStyle = b1.a4_2.j(composer).i;
            b1.r6_2.b(targetNickname, null, app.ui.theme.AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, nicknameStyle, composer, 384, 0,
                    131066);
            float spacingSmall = 8;
            b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifierCompanion, spacingSmall), composer, 6);
            // Each branch opens a group with its own key, and both branches share the single
            // endReplaceGroup after them.
            if (report.getTargetBanned()) {
                composer.startReplaceGroup(1728279161);
                AdminComponents.BannedBadge(0, 1, composer, false);
            } else {
                composer.startReplaceGroup(2037058934);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Reporter line: for reporter nickname N and createdAt T it reads "reported by N · "
            // followed by formatTimestamp(T). It is drawn in textSecondary under the nickname row.
            String reportedBy = "reported by " + report.getReporterNickname() + " \u00b7 " + app.ui.compose.UiKt.formatTimestamp(report.getCreatedAt());
            androidx.compose.ui.text.TextStyle reportedByStyle = b1.a4_2.j(composer).o;
            b1.r6_2.b(reportedBy, null, app.ui.theme.AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, reportedByStyle, composer, 384, 0, 131066);
            // These two endNode calls close the middle column and then the header row, in that
            // order, returning to the card column.
            composer.endNode();
            composer.endNode();
            // The reason and its spacer are emitted only when h8.n_2.A0 returns false for the
            // reason; either way, a keyed group is opened and closed.
            if (!h8.n_2.A0(report.getReason())) {
                composer.startReplaceGroup(162959724);
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacingSmall), composer, 6);
                String reason = report.getReason();
                androidx.compose.ui.text.TextStyle reasonStyle = b1.a4_2.j(composer).l;
                b1.r6_2.b(reason, null, app.ui.theme.AppColors.textMuted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, reasonStyle, composer, 384, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(163274932);
                composer.endReplaceGroup();
            }
            // The quoted message follows the same pattern as the reason. The message text is
            // placed between opening and closing curly quote characters and drawn in
            // quoteTextColor over a quoteBackground panel.
            if (!h8.n_2.A0(report.getMessageText())) {
                composer.startReplaceGroup(163354633);
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacingSmall), composer, 6);
                String quotedMessage = s2.u_2.r("\u201c", report.getMessageText(), "\u201d");
                androidx.compose.ui.text.TextStyle messageStyle = b1.a4_2.j(composer).l;
                long messageColor = AdminComponents.quoteTextColor;
                b1.r6_2.b(quotedMessage,
                        b0.d_2.A(v.n_2.e(v1.h_2.c(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F), j0.e_2.b(spacingLarge)),
                        app.ui.theme.AppColors.quoteBackground, shape), spacingLarge), messageColor, 0L, null, 0L, null, null, 0L, 2, false, 4, 0, messageStyle, composer, 384, 24960, 110584);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(164041748);
                composer.endReplaceGroup();
            }
            // The action row exists only when readOnly is false. Its items are spaced by 8, and
            // the endNode just before this group ends closes it.
            if (!readOnly) {
                composer.startReplaceGroup(164128300);
                b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacingLarge), composer, 6);
                b0.a2_2 actionsMeasurePolicy = b0.z1_2.a(b0.j.g(spacingSmall), r1.c_2.q, composer, 6);
                int actionsKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                androidx.compose.runtime.CompositionLocalMap actionsCompositionLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier actionsModifier = r1.a_2.c(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.Composer actionsComposer = a5.d_2.c(composer, actionsMeasurePolicy, setMeasurePolicy, actionsCompositionLocals, setCompositionLocals);
                s2.u_2.m(actionsKeyHash, actionsComposer, setCompositeKeyHash, actionsComposer, nodeReconciler);
                androidx.compose.runtime.Updater.set_impl_2(actionsComposer, actionsModifier, setModifier);
                boolean targetBanned = report.getTargetBanned();
                Set bannedSet = bannedTargets;
                // For a banned target, Unban appears only when canUnban is true and calls
                // ReportAction mode 1. For any other target, the button is labelled "Ban " plus
                // the nickname, e.g. "Ban N", and calls onBan through ActionThunk mode 2.
                if (targetBanned) {
                    composer.startReplaceGroup(-1762652964);
                    if (this.canUnban) {
                        composer.startReplaceGroup(-1762610649);
                        long unbanColor = app.ui.theme.AppColors.positiveAction;
                        boolean isBannedTarget = bannedSet.contains(report.getTarget());
                        boolean actionKeyChanged = composer.changedInstance(moderator) | composer.changed(report);
                        Object onActionValue = composer.rememberedValue();
                        if (actionKeyChanged || onActionValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onActionValue = new ReportAction(moderator, report, 1);
                            composer.updateRememberedValue(onActionValue);
                        }
                        AdminComponents.ActionButton(54, unbanColor, composer, "Unban", null, (kotlin.jvm.functions.Function0) onActionValue, isBannedTarget);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1762220483);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1762172061);
                    String banLabel = androidx.fragment.app.l2_2.c("Ban ", report.getTargetNickname());
                    long banColor = AdminComponents.accentColor;
                    boolean isBannedTarget = bannedSet.contains(report.getTarget());
                    kotlin.jvm.functions.Function2 banAction = this.onBan;
                    // Here onBan is compared with changed() together with the report; if either
                    // differs, a new ActionThunk replaces the remembered one.
                    boolean actionKeyChanged = composer.changed(banAction) | composer.changed(report);
                    Object onActionValue = composer.rememberedValue();
                    if (actionKeyChanged || onActionValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onActionValue = new ActionThunk(2, banAction, report);
                        composer.updateRememberedValue(onActionValue);
                    }
                    AdminComponents.ActionButton(48, banColor, composer, banLabel, null, (kotlin.jvm.functions.Function0) onActionValue, isBannedTarget);
                    composer.endReplaceGroup();
                }
                // Dismiss appears in both ban states. Its ReportAction mode 2 is remembered on the
                // same moderator and report keys as the other actions.
                long dismissColor = app.ui.theme.AppColors.textMuted;
                boolean isDismissed = bannedSet.contains(report.getId());
                boolean dismissKeyChanged = composer.changedInstance(moderator) | composer.changed(report);
                Object dismissValue = composer.rememberedValue();
                if (dismissKeyChanged || dismissValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    dismissValue = new ReportAction(moderator, report, 2);
                    composer.updateRememberedValue(dismissValue);
                }
                AdminComponents.ActionButton(54, dismissColor, composer, "Dismiss", null, (kotlin.jvm.functions.Function0) dismissValue, isDismissed);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(165550580);
                composer.endReplaceGroup();
            }
            // Closes the card column; the outer replace group is closed next, so node and group
            // nesting unwind in the order they were opened.
            composer.endNode();
            composer.endReplaceGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the card emitted by the previous composition stays as it was.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
