/*
 * Holds two Compose bodies, picked by which constructor built the instance. The five-argument menu
 * constructor sets branch 0, and the AdminUser constructor sets branch 1. Branch 0 wraps an
 * optional leading slot, a required text slot and an optional trailing slot in content-color
 * providers. Their colors come from the FeedPollJob, with disabled variants used when not enabled.
 * Branch 1 emits a row node holding an avatar, a weighted column of name, badges and meta lines,
 * and one action button. After that row it adds ban details and moderator buttons when they apply.
 * Both branches skip when the composer reports unchanged arguments.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Updater;
import com.ixverix.vicinity.data.AdminUser;
import draw.ClipKt;
import foundation.BackgroundKt;
import graphics.ColorBox;
import graphics.GraphicsShapes;
import app.closing.ResourceHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import lambdas.ComposableLambdaFactory;
import lambdas.ComposableLambdaHandle;
import layout.Arrangements;
import layout.BoxKt;
import layout.ColumnMeasurePolicies;
import layout.ColumnMeasurePolicy;
import layout.HorizontalArrangement;
import layout.Layouts;
import layout.RowMeasurePolicies;
import layout.RowMeasurePolicy;
import layout.RowScopeWeight;
import node.NodeConstructor;
import node.NodeSetter;
import node.NodeUpdater;
import node.UiNode;
import node.UiNodeCompanion;
import nodes.NodeUpdates;
import app.ui.screens.ActionThunk;
import app.ui.screens.AdminScreenKt;
import app.ui.screens.AdminUserActionLambda;
import shapes.CornerShapes;
import text.TextStyle;
import theme.AppColors;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import util.Preconditions;
import app.vicinity.ui.AdminViewModel;
import app.ui.compose.AvatarKt;
import widgets.MessageFormats;

import java.util.Set;

/**
 * Composable lambda with two bodies. Branch 0 lays out a menu item's leading,
 * text and trailing slots under their content colors. Branch 1 renders one row
 * of the users list: avatar, nickname + mod badge, meta lines, and a right-hand
 * panel that swings between "banned → Unban" and "active → Ban", plus the
 * moderator actions. Collects the click handlers for the buttons.
 */
public final class UserRowContent implements Function2 {
    /**
     * Chooses the body that invoke runs. 0 gives the menu-item slots; 1, or any other value, gives
     * the user row.
     */
    public final int branch;
    /**
     * Holds the AdminUser in branch 1 and the trailing slot lambda in branch 0. invoke casts it
     * separately per branch.
     */
    public final Object user;
    /**
     * In branch 1, whether the viewer is an admin. In branch 0, whether the menu item is enabled
     * and so uses the enabled colors.
     */
    public final boolean isAdminViewer;
    /**
     * The set of selected user ids in branch 1, and the text slot lambda in branch 0.
     */
    public final Object selectedUserIds;
    /**
     * In branch 1, the AdminViewModel whose actions Unban, Remove mod and Make moderator call. In
     * branch 0, the FeedPollJob supplying the six slot colors.
     */
    public final Object colors;
    /**
     * The leading slot in branch 0, which may be null. In branch 1, the callback that the Ban
     * button's ActionThunk receives together with the user.
     */
    public final Function2 menuContent;

    /**
     * Stores the view model in colors, which branch 1 casts back to AdminViewModel.
     */
    public UserRowContent(AdminUser user, boolean isAdminViewer, Set selectedUserIds, AdminViewModel onSetPendingBanUser, Function2 menuContent) {
        this.branch = 1;
        this.user = user;
        this.isAdminViewer = isAdminViewer;
        this.selectedUserIds = selectedUserIds;
        this.colors = onSetPendingBanUser;
        this.menuContent = menuContent;
    }

    /**
     * Spreads the slots over the shared Object fields. The casts in branch 0 of invoke must follow
     * this exact mapping, or they fail with ClassCastException.
     */
    public UserRowContent(Function2 menuContent, FeedPollJob feedPollJob, boolean enabled, Function2 trailingContent, Function2 textContent) {
        this.branch = 0;
        this.menuContent = menuContent;
        this.colors = feedPollJob;
        this.isAdminViewer = enabled;
        this.user = trailingContent;
        this.selectedUserIds = textContent;
    }

    /**
     * Only branch 0 is matched explicitly; every other value falls to the user-row default.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                Function2 trailingContent = (Function2) this.user;
                FeedPollJob feedPollJob = (FeedPollJob) this.colors;
                // Runs the body unless the low two bits of the mask are 2 (arguments unchanged)
                // and the composer agrees to skip.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(865999929, i, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous> (Menu.kt:450)");
                    }
                    boolean enabled = this.isAdminViewer;
                    Function2 leadingContent = this.menuContent;
                    // A null leading slot still opens and closes an empty replace group with a
                    // different key. That way each outcome owns a distinct group, and switching
                    // between them does not misalign later slots.
                    if (leadingContent != null) {
                        composer.startReplaceGroup(-864613220);
                        ProvidableCompositionLocal contentColor = CompositionLocals.localContentColor;
                        // When enabled, the leading icon color is used; when disabled, its
                        // disabled variant. The packed long is boxed in ColorBox so it can be
                        // provided through the composition local.
                        long leadingColor = enabled ? feedPollJob.leadingIconColor : feedPollJob.disabledLeadingIconColor;
                        // The leading lambda is remembered under its own key, wrapped in an
                        // ApiOperation, and runs with its content color provided.
                        CompositionLocalKt.CompositionLocalProvider(contentColor.provides(new ColorBox(leadingColor)), ComposableLambdaFactory.rememberComposableLambda(1241781204, true, new ApiOperation(2, leadingContent), composer, 54), composer, ProvidedValue.$stable | 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-864293207);
                        composer.endReplaceGroup();
                    }
                    ProvidableCompositionLocal contentColor = CompositionLocals.localContentColor;
                    long textColor = enabled ? feedPollJob.textColor : feedPollJob.disabledTextColor;
                    ProvidedValue provides = contentColor.provides(new ColorBox(textColor));
                    // The text slot is always emitted. MenuItemContent receives the leading and
                    // trailing lambdas together with the text lambda, and either icon lambda may
                    // be null.
                    ComposableLambdaHandle textLambda = ComposableLambdaFactory.rememberComposableLambda(-893579015, true, new MenuItemContent(leadingContent, trailingContent, (Function2) this.selectedUserIds, 1), composer, 54);
                    int providerFlags = ProvidedValue.$stable | 48;
                    CompositionLocalKt.CompositionLocalProvider(provides, textLambda, composer, providerFlags);
                    // The trailing slot repeats the null-or-provide pattern, using the trailing
                    // icon colors and the same provider flags as the text slot.
                    if (trailingContent != null) {
                        composer.startReplaceGroup(-863394951);
                        long trailingColor = enabled ? feedPollJob.trailingIconColor : feedPollJob.disabledTrailingIconColor;
                        CompositionLocalKt.CompositionLocalProvider(contentColor.provides(new ColorBox(trailingColor)), ComposableLambdaFactory.rememberComposableLambda(-782441013, true, new ApiOperation(3, trailingContent), composer, 54), composer, providerFlags);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-863072055);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                AdminViewModel admin2 = (AdminViewModel) this.colors;
                Set selectedUserIds = (Set) this.selectedUserIds;
                AdminUser user = (AdminUser) this.user;
                // The skip check is the same as in branch 0. skipToGroupEnd keeps the whole row
                // and its trailing sections untouched when the arguments are unchanged.
                if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(684259923, i, -1, "com.ixverix.vicinity.ui.screens.UsersList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:2303)");
                    }
                    VerticalAlignment vCtr = Alignments.centerVertically;
                    HorizontalArrangement hStart = Arrangements.start;
                    // Outer row: children start at the leading edge and are centred vertically.
                    RowMeasurePolicy h1 = RowMeasurePolicies.rowMeasurePolicy(hStart, vCtr, composer, 48);
                    // The composite key hash identifies this position in the composition. It is
                    // folded from long to int and stored once on the node through init_impl below.
                    int hash1 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap rowLoc = composer.getCurrentCompositionLocalMap();
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier row1Mod = ComposedModifiers.materialize(composer, modifier);
                    UiNode.companion.getClass();
                    NodeConstructor nodeConstructor = UiNodeCompanion.constructor;
                    // With no applier there is nowhere to attach the node, so invalidApplier runs
                    // before any node work starts.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // While inserting, a new UiNode is created through the companion constructor.
                    // On recomposition, the node already in this slot is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Node setup order is measure policy, composition locals, key hash,
                    // onReconcile, then modifier. The column and the inner rows follow the same
                    // order through the ResourceHelpers and NodeUpdates calls.
                    Composer row1Comp = Updater.constructor_impl(composer);
                    NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                    Updater.set_impl(row1Comp, h1, setMeasurePolicy);
                    NodeSetter setLocals = UiNodeCompanion.setResolvedCompositionLocals;
                    Updater.set_impl(row1Comp, rowLoc, setLocals);
                    Integer hashKey = hash1;
                    NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    Updater.init_impl(row1Comp, hashKey, setKeyHash);
                    NodeUpdater onReconcile = UiNodeCompanion.onReconcile;
                    Updater.reconcile_impl(row1Comp, onReconcile);
                    NodeSetter setModifier = UiNodeCompanion.setModifier;
                    Updater.set_impl(row1Comp, row1Mod, setModifier);
                    // The avatar is drawn at size 42 from the user's seed and style, followed by a
                    // 10-unit gap before the text column.
                    AvatarKt.Avatar(user.getAvatarSeed(), user.getAvatarStyle(), 42, null, composer, 384, 8);
                    Layouts.Spacer(SizeKt.width(modifier, 10), composer, 6);
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the column take all width left over after the
                    // avatar, gap and action button.
                    RowScopeWeight colModMod = new RowScopeWeight(1.0F, true);
                    // Inner column: stacks children from the top and aligns them to the start
                    // edge.
                    ColumnMeasurePolicy v1 = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int hash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap colLoc = composer.getCurrentCompositionLocalMap();
                    Modifier col2Mod = ComposedModifiers.materialize(composer, colModMod);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer col2Comp = ResourceHelpers.initColumnNode(composer, v1, setMeasurePolicy, colLoc, setLocals);
                    NodeUpdates.applyKeyHash(hash2, col2Comp, setKeyHash, col2Comp, onReconcile);
                    Updater.set_impl(col2Comp, col2Mod, setModifier);
                    // Name row inside the column, arranged like the outer row: start-aligned and
                    // vertically centred.
                    RowMeasurePolicy h2 = RowMeasurePolicies.rowMeasurePolicy(hStart, vCtr, composer, 48);
                    int hash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap rowLoc2 = composer.getCurrentCompositionLocalMap();
                    Modifier rowMod2 = ComposedModifiers.materialize(composer, modifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer row2Comp = ResourceHelpers.initRowNode(composer, h2, setMeasurePolicy, rowLoc2, setLocals);
                    NodeUpdates.applyKeyHash(hash3, row2Comp, setKeyHash, row2Comp, onReconcile);
                    Updater.set_impl(row2Comp, rowMod2, setModifier);
                    String nickname = user.getNickname();
                    TextStyle bodyLarge = ThemeComponents.typography(composer).bodyLarge;
                    long fg1 = AppColors.primaryText;
                    // The nickname uses bodyLarge in primaryText; the other Text parameters stay
                    // at their defaults.
                    TextComponent.Text(nickname, null, fg1, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyLarge, composer, 384, 0, 131066);
                    float spacing = 8;
                    Layouts.Spacer(SizeKt.width(modifier, spacing), composer, 6);
                    // Moderators get a ModBadge followed by a 6-unit gap. Non-moderators get an
                    // empty group under a separate key.
                    if (user.getModerator()) {
                        composer.startReplaceGroup(2072489043);
                        AdminScreenKt.ModBadge(composer, 0);
                        ResourceHelpers.widthSpacer(modifier, 6, composer, 6);
                    } else {
                        composer.startReplaceGroup(2072640881);
                        composer.endReplaceGroup();
                    }
                    if (user.getBanned()) {
                        composer.startReplaceGroup(2006523674);
                        // The badge's boolean argument is true only when banExpiresAt is positive.
                        // An expiry of zero or less is passed as false.
                        AdminScreenKt.bannedBadge(0, 0, composer, user.getBanExpiresAt() > 0L);
                    } else {
                        composer.startReplaceGroup(2072731153);
                    }
                    composer.endReplaceGroup();
                    // A green dot appears only for online users who are not banned: an 8-unit box
                    // clipped to a circle and filled with the success color.
                    if (user.getOnline() && !user.getBanned()) {
                        composer.startReplaceGroup(2072808064);
                        BoxKt.Box(BackgroundKt.background(ClipKt.clip(SizeKt.size(modifier, spacing), CornerShapes.circle), AppColors.success, GraphicsShapes.rectangle), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2073162673);
                        composer.endReplaceGroup();
                    }
                    // Closes the name row, so the two meta lines that follow become children of
                    // the column.
                    composer.endNode();
                    // Meta line, for example "seen <relative time> · <region label> · 3 reports ·
                    // ghost". With a report count of 0 the reports part is left out, and the ghost
                    // part appears only for ghost users.
                    StringBuilder sb = new StringBuilder();
                    sb.append("seen " + MessageFormats.formatRelativeTime(user.getLastSeen()));
                    sb.append(" · ".concat(AdminScreenKt.regionLabel(user.getRegion())));
                    if (user.getReportCount() > 0) {
                        sb.append(" · " + user.getReportCount() + " reports");
                    }
                    if (user.getGhost()) {
                        sb.append(" · ghost");
                    }
                    String metaStr = sb.toString();
                    TextStyle bodySmall1 = ThemeComponents.typography(composer).bodySmall;
                    // One or more reports turns the whole meta line reportedColor; otherwise it is
                    // muted.
                    TextComponent.Text(metaStr, null, user.getReportCount() > 0 ? AdminScreenKt.reportedColor : AppColors.textMuted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall1, composer, 0, 0, 131066);
                    // Online seconds are converted to whole minutes by integer division before
                    // formatMinutes. For example, 119 seconds becomes 1 and 59 seconds becomes 0.
                    String joined = ResourceHelpers.concatFive("joined ", MessageFormats.formatRelativeTime(user.getFirstSeen()), " · ", AdminScreenKt.formatMinutes((int) (user.getOnlineSeconds() / 60)), " on app");
                    TextStyle bodySmall2 = ThemeComponents.typography(composer).bodySmall;
                    TextComponent.Text(joined, null, AppColors.textMuted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall2, composer, 384, 0, 131066);
                    // Closes the column, so the action button becomes the last child of the outer
                    // row.
                    composer.endNode();
                    boolean banned = user.getBanned();
                    boolean isAdmin = this.isAdminViewer;
                    // Button choice. A banned user gets Unban, shown only to admin viewers. An
                    // active moderator gets no button when the viewer is not an admin. Every other
                    // active user gets Ban, including moderators when an admin is viewing.
                    if (banned) {
                        composer.startReplaceGroup(-1019768870);
                        if (isAdmin) {
                            composer.startReplaceGroup(-1019730275);
                            long btnBg = AppColors.success;
                            // The membership test runs on user.getId(), and its result is passed
                            // to ActionButton as the final argument.
                            boolean selected = selectedUserIds.contains(user.getId());
                            // The click handler is remembered. It is rebuilt only when the view
                            // model instance or the user changes, or when the slot is still empty
                            // on first composition, so recompositions keep handing ActionButton
                            // the same Function0.
                            boolean changed2 = composer.changedInstance(admin2) | composer.changed(user);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                                // Action 0 on AdminUserActionLambda backs Unban; 1 and 2 further
                                // down back Remove mod and Make moderator.
                                rememberedValue2 = new AdminUserActionLambda(admin2, user, 0);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            AdminScreenKt.ActionButton(54, btnBg, composer, "Unban", null, (Function0) rememberedValue2, selected);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1019378549);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else if (!isAdmin && user.getModerator()) {
                        composer.startReplaceGroup(-1018982741);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1019306598);
                        long btnBg2 = AdminScreenKt.accentColor;
                        boolean selected2 = selectedUserIds.contains(user.getId());
                        Function2 banCallback = this.menuContent;
                        // The Ban handler is keyed on the menuContent callback instead of the view
                        // model, so a new callback instance also rebuilds the remembered
                        // ActionThunk.
                        boolean changed3 = composer.changed(banCallback) | composer.changed(user);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new ActionThunk(5, banCallback, user);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        AdminScreenKt.ActionButton(54, btnBg2, composer, "Ban", null, (Function0) rememberedValue3, selected2);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer row. The ban details and moderator buttons that follow go
                    // into the enclosing layout, below the row.
                    composer.endNode();
                    // Ban details are shown only for banned users with a non-blank reason, a
                    // positive expiry, or both.
                    if (user.getBanned() && (!StringsKt.isBlank(user.getBanReason()) || user.getBanExpiresAt() > 0L)) {
                        composer.startReplaceGroup(876046815);
                        Layouts.Spacer(SizeKt.height(modifier, 6), composer, 6);
                        StringBuilder sb2 = new StringBuilder();
                        if (!StringsKt.isBlank(user.getBanReason())) {
                            sb2.append("Ban reason: " + user.getBanReason());
                        }
                        if (user.getBanExpiresAt() > 0L) {
                            // The separator goes in only when a reason was written first, so an
                            // expiry-only ban starts directly with the time text.
                            if (sb2.length() > 0) {
                                sb2.append(" · ");
                            }
                            // Remaining time is measured against the device clock when the row
                            // composes. Nothing here schedules a refresh, so the text changes only
                            // on recomposition.
                            long remaining = user.getBanExpiresAt() - System.currentTimeMillis();
                            // If remaining is zero or negative, the default "lifting now" is kept.
                            String banStr = "lifting now";
                            if (remaining > 0) {
                                // Worked cases: 30 minutes gives "30m left", and 20 seconds is
                                // raised to "1m left". 30 hours gives "30h left"; 240 hours gives
                                // "10d left". 100 days gives "3mo left", and 400 days gives "1y
                                // 1mo left" because 400 % 365 = 35 and 35 / 30 = 1. All divisions
                                // truncate.
                                long hours = remaining / 3600000;
                                long days = hours / 24;
                                if (hours < 1) {
                                    long minutes = remaining / 60000;
                                    if (minutes < 1) {
                                        minutes = 1;
                                    }
                                    banStr = minutes + "m left";
                                } else if (hours < 48) {
                                    banStr = hours + "h left";
                                } else if (days < 60) {
                                    banStr = days + "d left";
                                } else if (days < 365) {
                                    banStr = (days / 30) + "mo left";
                                } else {
                                    banStr = (days / 365) + "y " + ((days % 365) / 30) + "mo left";
                                }
                            }
                            sb2.append(banStr);
                        }
                        String banStr2 = sb2.toString();
                        TextStyle bodySmall3 = ThemeComponents.typography(composer).bodySmall;
                        // Ban details are drawn in selectedColor at bodySmall size.
                        TextComponent.Text(banStr2, null, AdminScreenKt.selectedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall3, composer, 384, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(876707983);
                        composer.endReplaceGroup();
                    }
                    // Moderator controls appear only to admin viewers and only for users who are
                    // not banned. They sit after an 8-unit vertical gap.
                    if (isAdmin && !user.getBanned()) {
                        composer.startReplaceGroup(876786630);
                        Layouts.Spacer(SizeKt.height(modifier, spacing), composer, 6);
                        // The row spaces its buttons 8 units apart and aligns them to the top.
                        RowMeasurePolicy edgeActions = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.top, composer, 6);
                        int hash5 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap edgeActionsLocal = composer.getCurrentCompositionLocalMap();
                        Modifier edgeActionsMod = ComposedModifiers.materialize(composer, modifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer edgeActionsComp = ResourceHelpers.initRowNode(composer, edgeActions, setMeasurePolicy, edgeActionsLocal, setLocals);
                        NodeUpdates.applyKeyHash(hash5, edgeActionsComp, setKeyHash, edgeActionsComp, onReconcile);
                        Updater.set_impl(edgeActionsComp, edgeActionsMod, setModifier);
                        // An existing moderator gets Remove mod in the warning color. Anyone else
                        // gets Make moderator in unselectedColor.
                        if (user.getModerator()) {
                            composer.startReplaceGroup(1655652955);
                            long btnBg3 = AppColors.warning;
                            boolean selected3 = selectedUserIds.contains(user.getId());
                            boolean changed4 = composer.changedInstance(admin2) | composer.changed(user);
                            Object rememberedValue4 = composer.rememberedValue();
                            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                                rememberedValue4 = new AdminUserActionLambda(admin2, user, 1);
                                composer.updateRememberedValue(rememberedValue4);
                            }
                            AdminScreenKt.ActionButton(54, btnBg3, composer, "Remove mod", null, (Function0) rememberedValue4, selected3);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1656037417);
                            long btnBg4 = AdminScreenKt.unselectedColor;
                            boolean selected4 = selectedUserIds.contains(user.getId());
                            boolean changed5 = composer.changedInstance(admin2) | composer.changed(user);
                            Object rememberedValue5 = composer.rememberedValue();
                            if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                                rememberedValue5 = new AdminUserActionLambda(admin2, user, 2);
                                composer.updateRememberedValue(rememberedValue5);
                            }
                            AdminScreenKt.ActionButton(54, btnBg4, composer, "Make moderator", null, (Function0) rememberedValue5, selected4);
                            composer.endReplaceGroup();
                        }
                        // Closes the moderator button row before the surrounding replace group
                        // ends.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(877748591);
                        composer.endReplaceGroup();
                    }
                    // Ends the trace event only when tracing is active, matching the conditional
                    // start at the top of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
