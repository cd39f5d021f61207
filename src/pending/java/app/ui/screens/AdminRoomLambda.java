/*
 * Renders one of two Compose UI fragments, selected by the mode that each constructor fixes. Mode
 * 0 draws an admin room card: a header row with icon, name and badges, then an optional topic, a
 * details line and a row of action buttons. Any other mode draws the body of a ban dialog: a
 * description, a scrolling row of duration chips, a reason text field and an optional
 * delete-content switch. The four untyped capture fields hold different objects per mode, and
 * invoke casts them back before use. Compose calls invoke with a Composer and a changed-flags int,
 * and each branch either emits its nodes or skips to the end of its group.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.fragment.app.l2_2;
import app.ui.compose.FormStateSetter;
import app.ui.compose.UiKt;
import app.ui.compose2.AlertDialogKt;
import app.ui.compose2.Icon;
import app.ui.compose2.LocalTypography;
import app.ui.compose2.SwitchDefaults;
import app.ui.compose2.SwitchKt;
import app.ui.compose2.TextFieldDefaults;
import app.ui.compose2.TextFieldKt;
import app.ui.compose2.TextKt;
import app.ui.compose2.Typography;
import com.ixverix.vicinity.data.AdminRoom;
import core.Pair;
import core.Unit;
import draw.ClipKt;
import foundation.BackgroundKt;
import functions.ClickAction;
import functions.Function1;
import functions.Function2;
import graphics.Color;
import graphics.Shape;
import graphics.ShapesKt;
import graphics.SolidColor;
import helpers.ComposeHelpers;
import icons.IconCache;
import iconset.AppIcons;
import lambdas.ComposableLambda;
import layout.Arrangement;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.LayoutWeightElement;
import layout.Layouts;
import layout.RowKt;
import layout.RowMeasurePolicy;
import measure.MeasurePolicy;
import node.ComposeNodes;
import node.ComposeUiNode;
import node.NodeFactory;
import node.NodeReconciler;
import node.NodeSetter;
import preconditions.PreconditionsKt;
import shapes.RoundedCornerShape;
import shapes.RoundedCornerShapes;
import strings.StringUtils;
import support.NodeHelpers;
import text.TextStyle;
import theme.AppColors;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.VectorKt;

import java.util.List;

public final class AdminRoomLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the room card, and anything else, set to 1 by the second
     * constructor, is the ban dialog body.
     */
    public final int mode;
    /**
     * Holds the AdminRoom in mode 0 and the selected-duration int state in mode 1. The field is
     * untyped so that one class can serve both layouts.
     */
    public final Object primary;
    /**
     * Holds the open action in mode 0 and the list of duration option pairs in mode 1.
     */
    public final Object secondary;
    /**
     * In mode 0 this is passed to the Reset and Delete buttons, while Open always gets false. In
     * mode 1 it decides whether the delete-content switch row is shown.
     */
    public final boolean flag;
    /**
     * Holds the reset action in mode 0 and the reason text state in mode 1.
     */
    public final Object tertiary;
    /**
     * Holds the delete action in mode 0 and the boolean delete-content state in mode 1.
     */
    public final Object quaternary;

    /**
     * Builds the room card variant. The argument order differs from the field order, so each
     * argument is routed into the matching untyped field here.
     */
    public AdminRoomLambda(AdminRoom adminRoom, ClickAction onOpen, boolean flag, ClickAction onReset, ClickAction onDelete) {
        this.mode = 0;
        this.primary = adminRoom;
        this.secondary = onOpen;
        this.flag = flag;
        this.tertiary = onReset;
        this.quaternary = onDelete;
    }

    /**
     * Called by Compose with the Composer as the first argument and a boxed changed-flags Integer
     * as the second. It always returns the Unit instance so that it fits the two-argument function
     * shape.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.instance;
        Shape rectangleShape = ShapesKt.rectangleShape;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Only case 0 is named, so any other mode value falls into the ban dialog branch.
        switch (mode) {
            case 0: {
                AdminRoom adminRoom = (AdminRoom) primary;
                ClickAction onOpen = (ClickAction) secondary;
                ClickAction onReset = (ClickAction) tertiary;
                ClickAction onDelete = (ClickAction) quaternary;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // By the Compose convention, low bits equal to 2 mean no parameter changed. In
                // that case shouldExecute may allow the composer to skip, and the else branch then
                // jumps to the group end without emitting anything. For example, flags of 2 pass
                // false as the first argument, while flags of 0 or 1 force execution.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1969163617, changedFlags, -1, "com.ixverix.vicinity.ui.screens.RoomCard.<anonymous> (AdminScreen.kt:3442)");
                    }
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    // The header row lays its children out from the start edge and centres them
                    // vertically, so the icon, title and badges share one midline.
                    RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifiers.materialize(composer, modifierCompanion);
                    ComposeUiNode.companion.getClass();
                    NodeFactory constructor = ComposeNodes.constructor;
                    // The node steps below must come in this order. First the applier check, then
                    // startReusableNode, then either create or reuse the node depending on whether
                    // the composer is inserting. Each of these must later be matched by an
                    // endNode.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The updater applies the measure policy, the composition locals, the
                    // composite key hash, a reconcile pass and finally the materialized modifier
                    // to the node that was just started or reused.
                    Composer updater = Updater.constructor_impl(composer);
                    NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
                    Updater.set_impl(updater, measurePolicy, setMeasurePolicy);
                    NodeSetter setCompositionLocalMap = ComposeNodes.setCompositionLocalMap;
                    Updater.set_impl(updater, compositionLocalMap, setCompositionLocalMap);
                    Integer compositeKeyHash = hashCode;
                    NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
                    Updater.init_impl(updater, compositeKeyHash, setCompositeKeyHash);
                    NodeReconciler reconciler = ComposeNodes.reconciler;
                    Updater.reconcile_impl(updater, reconciler);
                    NodeSetter setModifier = ComposeNodes.setModifier;
                    Updater.set_impl(updater, modifier, setModifier);
                    // The room icon vectors are built once and cached
                    ImageVector icon;
                    // The icon depends only on privacy. Private rooms get a key glyph and all
                    // others get a forum glyph. Each glyph is built on the first call where its
                    // static slot is null, stored there, and reused afterwards.
                    if (adminRoom.isPrivate()) {
                        icon = IconCache.cachedVpnKey;
                        if (icon == null) {
                            // The builder is named after the glyph and uses a 24 by 24 viewport.
                            // The path below fills a key outline with a round hole cut out near
                            // its left end.
                            ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.VpnKey", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorKt.defaultFillType;
                            SolidColor fill = new SolidColor(Color.black);
                            PathBuilder path = NodeHelpers.pathMoveTo(12.65F, 10.0F);
                            path.curveTo(11.83F, 7.67F, 9.61F, 6.0F, 7.0F, 6.0F);
                            path.curveToRelative(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                            path.reflectiveCurveToRelative(2.69F, 6.0F, 6.0F, 6.0F);
                            path.curveToRelative(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                            path.horizontalLineTo(17.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.horizontalLineTo(12.65F);
                            path.close();
                            path.moveTo(7.0F, 14.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                            path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                            path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.close();
                            ImageVectorBuilder.addPath(vectorBuilder, path.nodes, 0, fill);
                            icon = vectorBuilder.build();
                            IconCache.cachedVpnKey = icon;
                        }
                    } else {
                        // This is the same lazy build-and-store pattern, but it uses a slot on the
                        // icon set instead of the icon cache.
                        icon = AppIcons.forumIcon;
                        if (icon == null) {
                            ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Forum", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorKt.defaultFillType;
                            SolidColor fill = new SolidColor(Color.black);
                            // Draws two overlapping speech bubbles. The back bubble is on the
                            // right, and the front bubble is outlined by the second subpath.
                            PathBuilder path = new PathBuilder(0);
                            path.moveTo(21.0F, 6.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(9.0F);
                            path.lineTo(6.0F, 15.0F);
                            path.verticalLineToRelative(2.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(11.0F);
                            path.lineToRelative(4.0F, 4.0F);
                            path.lineTo(22.0F, 7.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.close();
                            path.moveTo(17.0F, 12.0F);
                            path.lineTo(17.0F, 3.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.lineTo(3.0F, 2.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(14.0F);
                            path.lineToRelative(4.0F, -4.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.close();
                            ImageVectorBuilder.addPath(vectorBuilder, path.nodes, 0, fill);
                            icon = AppIcons.forumIcon = vectorBuilder.build();
                        }
                    }
                    // Private rooms use the red colour for their icon. Every other room uses the
                    // accent colour.
                    long tint = adminRoom.isPrivate() ? AdminScreenKt.RedColor : AppColors.accent;
                    Icon.render(icon, null, SizeKt.m(modifierCompanion, 18), tint, composer, 432, 0);
                    float spacing = 8;
                    Layouts.Spacer(SizeKt.q(modifierCompanion, spacing), composer, 6);
                    String name = adminRoom.getName();
                    TextStyle titleSmall = AlertDialogKt.typography(composer).titleSmall;
                    long textPrimary = AppColors.textPrimary;
                    // A constant weight of 1 always passes this positive-weight check. The title
                    // then receives all the width left over after the fixed-size children, which
                    // pushes the badges to the end of the row.
                    if (!(1.0F > 0.0)) {
                        PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    TextKt.Text(name, new LayoutWeightElement(1.0F, true), textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, titleSmall, composer, 384, 24960, 110584);
                    // A badge appears when the room is permanent or official, or both. Each branch
                    // opens its own replace group, even the empty one, so Compose can tell the two
                    // branches apart when the condition flips.
                    if (!adminRoom.isPermanent() && !adminRoom.isOfficial()) {
                        composer.startReplaceGroup(-23355777);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-23873756);
                        // Official takes precedence over permanent. A room that is both shows
                        // OFFICIAL.
                        String badge = adminRoom.isOfficial() ? "OFFICIAL" : "PERMANENT";
                        TextStyle bodySmall = AlertDialogKt.typography(composer).bodySmall;
                        long accent = AppColors.accent;
                        // The badge is clipped to a circle shape and filled with the accent colour
                        // at 14 percent alpha. Its text is drawn in the full accent colour, so the
                        // chip reads as a tinted pill.
                        TextKt.Text(badge, Layouts.padding(BackgroundKt.background(ClipKt.clip(modifierCompanion, RoundedCornerShapes.circle()), Color.withAlpha(accent, 0.14F), rectangleShape), spacing, 2), accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 131064);
                        // A small fixed gap separates this badge from the private or live label
                        // that may follow it.
                        ComposeHelpers.rowSpacer(modifierCompanion, 6, composer, 6);
                    }
                    // The private label takes priority. A private room never shows its live count,
                    // even when activeNow is above zero.
                    if (adminRoom.isPrivate()) {
                        composer.startReplaceGroup(-23292444);
                        // The label joins the literal prefix with the room's join code.
                        String privateLabel = l2_2.c("PRIVATE \u00b7 ", adminRoom.getJoinCode());
                        TextStyle bodySmall = AlertDialogKt.typography(composer).bodySmall;
                        long red = AdminScreenKt.RedColor;
                        TextKt.Text(privateLabel, Layouts.padding(BackgroundKt.background(ClipKt.clip(modifierCompanion, RoundedCornerShapes.circle()), Color.withAlpha(red, 0.14F), rectangleShape), spacing, 2), red, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 131064);
                        composer.endReplaceGroup();
                    } else if (adminRoom.getActiveNow() > 0) {
                        composer.startReplaceGroup(-22830079);
                        // This produces the live-count label, for example with a dot marker and
                        // the word live around the active count.
                        String liveLabel = ComposeHelpers.concat(adminRoom.getActiveNow(), "\u25cf ", " live");
                        TextStyle bodySmall = AlertDialogKt.typography(composer).bodySmall;
                        TextKt.Text(liveLabel, null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-22633601);
                        composer.endReplaceGroup();
                    }
                    // Closes the header row node, so the topic and details text below become
                    // siblings of the row, not children of it.
                    composer.endNode();
                    // A blank topic produces no spacer and no text, so the card does not leave an
                    // empty gap where the topic would go.
                    if (!StringUtils.isBlank(adminRoom.getTopic())) {
                        composer.startReplaceGroup(1607058306);
                        Layouts.Spacer(SizeKt.g(modifierCompanion, 4), composer, 6);
                        String topic = adminRoom.getTopic();
                        TextStyle bodyMedium = AlertDialogKt.typography(composer).bodyMedium;
                        TextKt.Text(topic, null, AppColors.textMuted, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, bodyMedium, composer, 384, 24960, 110586);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1607366787);
                        composer.endReplaceGroup();
                    }
                    Layouts.Spacer(SizeKt.g(modifierCompanion, 6), composer, 6);
                    StringBuilder sb = new StringBuilder();
                    // The details line always starts with the member count, the region label and
                    // the creator nickname. With 12 members it reads as 12 members, then the
                    // region, then by and the nickname, joined by middle dots.
                    sb.append(adminRoom.getMembers() + " members \u00b7 " + AdminScreenKt.regionLabel(adminRoom.getRegion()));
                    sb.append(" \u00b7 by " + adminRoom.getCreatorNickname());
                    // A lastActive of zero or below is treated as unknown and leaves the
                    // relative-time segment off.
                    if (adminRoom.getLastActive() > 0L) {
                        sb.append(" \u00b7 active " + UiKt.formatRelativeTime(adminRoom.getLastActive()));
                    }
                    String details = sb.toString();
                    TextStyle bodySmall = AlertDialogKt.typography(composer).bodySmall;
                    TextKt.Text(details, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, bodySmall, composer, 384, 24960, 110586);
                    Layouts.Spacer(SizeKt.g(modifierCompanion, 10), composer, 6);
                    // The action row spaces its buttons by the same 8 used for the badge padding.
                    RowMeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignments.top, composer, 6);
                    int actionsHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier actionsModifier = ComposedModifiers.materialize(composer, modifierCompanion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // This helper and the next call perform the same measure policy, locals, key
                    // hash and reconcile steps that are written out in full for the header row
                    // above.
                    Composer actionsUpdater = ComposeHelpers.initNode(composer, actionsPolicy, setMeasurePolicy, actionsLocalMap, setCompositionLocalMap);
                    NodeHelpers.setCompositeKeyHash(actionsHash, actionsUpdater, setCompositeKeyHash, actionsUpdater, reconciler);
                    Updater.set_impl(actionsUpdater, actionsModifier, setModifier);
                    // Open always receives false as its final argument. It is drawn in the accent
                    // colour.
                    AdminScreenKt.ActionButton(438, AppColors.accent, composer, "Open", null, onOpen, false);
                    long red = AdminScreenKt.RedColor;
                    boolean flag = this.flag;
                    // Reset and the optional Delete button both receive the constructor flag, so
                    // they toggle together.
                    AdminScreenKt.ActionButton(54, red, composer, "Reset", null, onReset, flag);
                    // Permanent rooms and classic rooms have no Delete button. The empty replace
                    // group keeps the slot structure stable when this condition changes.
                    if (!adminRoom.isPermanent() && !adminRoom.isClassic()) {
                        composer.startReplaceGroup(1430026422);
                        AdminScreenKt.ActionButton(54, AdminScreenKt.accentColor, composer, "Delete", null, onDelete, flag);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1430228232);
                        composer.endReplaceGroup();
                    }
                    // Closes the action row node that was opened above.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Taken when Compose decides nothing relevant changed. The previously emitted
                    // card is kept as it is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The ban dialog body interprets the untyped fields as the duration state, the
                // option list, the reason state and the delete-content state.
                MutableIntState selectedDuration = (MutableIntState) primary;
                Iterable options = (List) secondary;
                MutableState reasonState = (MutableState) tertiary;
                MutableState deleteContentState = (MutableState) quaternary;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1322216468, changedFlags, -1, "com.ixverix.vicinity.ui.screens.BanDialog.<anonymous> (AdminScreen.kt:2855)");
                    }
                    // The outer column stacks every later element vertically from the top and
                    // aligns them to the start edge. Its node stays open until the final endNode
                    // of this branch.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifiers.materialize(composer, modifierCompanion);
                    ComposeUiNode.companion.getClass();
                    NodeFactory constructor = ComposeNodes.constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
                    Updater.set_impl(updater, columnPolicy, setMeasurePolicy);
                    NodeSetter setCompositionLocalMap = ComposeNodes.setCompositionLocalMap;
                    Updater.set_impl(updater, compositionLocalMap, setCompositionLocalMap);
                    Integer compositeKeyHash = hashCode;
                    NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
                    Updater.init_impl(updater, compositeKeyHash, setCompositeKeyHash);
                    NodeReconciler reconciler = ComposeNodes.reconciler;
                    Updater.reconcile_impl(updater, reconciler);
                    NodeSetter setModifier = ComposeNodes.setModifier;
                    Updater.set_impl(updater, modifier, setModifier);
                    // Option 0 is the permanent ban, every other option is timed
                    String description = selectedDuration.getIntValue() == 0
                            ? "They vanish from discovery, feed, market, and search everywhere, and can't come back on this identity."
                            : "They vanish from discovery, feed, market, and search, the ban lifts automatically after the timer runs out.";
                    // The trace calls wrap a read of the current typography from the composition
                    // local. The same pattern repeats before each text style lookup further down.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    Typography typography = (Typography) composer.consume(LocalTypography.local);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle bodyMedium = typography.bodyMedium;
                    TextKt.Text(description, null, AppColors.textMuted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 384, 0, 131066);
                    float gap = 12;
                    Layouts.Spacer(SizeKt.g(modifierCompanion, gap), composer, 6);
                    // The chip row gets a horizontal scroll state that survives recomposition, so
                    // long option lists can be scrolled rather than squeezed.
                    Modifier scrollModifier = BackgroundKt.scroll(SizeKt.e(modifierCompanion, 1.0F), BackgroundKt.rememberScrollState(composer), false);
                    float chipSpacing = 6;
                    RowMeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(chipSpacing), Alignments.top, composer, 6);
                    int chipsHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap chipsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier chipsModifier = ComposedModifiers.materialize(composer, scrollModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer chipsUpdater = ComposeHelpers.initNode(composer, chipsPolicy, setMeasurePolicy, chipsLocalMap, setCompositionLocalMap);
                    NodeHelpers.setCompositeKeyHash(chipsHash, chipsUpdater, setCompositeKeyHash, chipsUpdater, reconciler);
                    Updater.set_impl(chipsUpdater, chipsModifier, setModifier);
                    // The loop runs inside its own replace group so the number of chips can change
                    // between compositions.
                    composer.startReplaceGroup(-814716630);
                    // Each option is a pair of a display label and an int duration value. An empty
                    // list leaves the row with no chips.
                    for (Pair pair : (Iterable<Pair>) options) {
                        String label = (String) pair.first;
                        int value = ((Number) pair.second).intValue();
                        // A chip counts as selected by value equality with the state. Two options
                        // with the same value would therefore both appear selected.
                        boolean selected = selectedDuration.getIntValue() == value;
                        // Selected chips get a tinted accent background at 18 percent alpha and a
                        // stronger border at 65 percent alpha. Unselected chips use the surface
                        // variant background with a tertiary-coloured border.
                        Modifier chipBackground = BackgroundKt.background(ClipKt.clip(modifierCompanion, RoundedCornerShapes.circle()),
                                selected ? Color.withAlpha(AdminScreenKt.accentColor, 0.18F) : AppColors.surfaceVariant, rectangleShape);
                        Modifier chipBorder = BackgroundKt.border(1, selected ? Color.withAlpha(AdminScreenKt.accentColor, 0.65F) : AppColors.textTertiary, chipBackground, RoundedCornerShapes.circle());
                        // The click handler is remembered per chip position and rebuilt only when
                        // that chip's value changes, or on first composition when the slot is
                        // empty. This avoids allocating a new handler on every recomposition.
                        boolean changed = composer.changed(value);
                        Object onSelect = composer.rememberedValue();
                        if (changed || onSelect == Composer.Companion.getEmpty()) {
                            onSelect = new BanLambda(value, selectedDuration, 0);
                            composer.updateRememberedValue(onSelect);
                        }
                        // The click target wraps the clipped, bordered background. Padding is
                        // applied after it, so the padded area sits inside the clickable border.
                        Modifier chipModifier = Layouts.padding(BackgroundKt.clickable(null, chipBorder, false, (ClickAction) onSelect, 15), gap, 7);
                        // Each chip is its own box node holding a single text. The node steps
                        // below mirror the ones used for the outer rows.
                        MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, false);
                        int boxHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifiers.materialize(composer, chipModifier);
                        ComposeUiNode.companion.getClass();
                        NodeFactory boxConstructor = ComposeNodes.constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(boxConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer boxUpdater = Updater.constructor_impl(composer);
                        Updater.set_impl(boxUpdater, boxPolicy, ComposeNodes.setMeasurePolicy);
                        Updater.set_impl(boxUpdater, boxLocalMap, ComposeNodes.setCompositionLocalMap);
                        Updater.init_impl(boxUpdater, boxHash, ComposeNodes.setCompositeKeyHash);
                        Updater.reconcile_impl(boxUpdater, ComposeNodes.reconciler);
                        Updater.set_impl(boxUpdater, boxModifier, ComposeNodes.setModifier);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                        }
                        Typography chipTypography = (Typography) composer.consume(LocalTypography.local);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        TextStyle chipStyle = chipTypography.bodySmall;
                        // The label colour switches with selection, matching the background and
                        // border changes above.
                        TextKt.Text(label, null, selected ? AdminScreenKt.SelectedColor : AppColors.textMuted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, chipStyle, composer, 0, 0, 131066);
                        composer.endNode();
                    }
                    // Closes the replace group around the loop, then the chip row node.
                    composer.endReplaceGroup();
                    composer.endNode();
                    Layouts.Spacer(SizeKt.g(modifierCompanion, gap), composer, 6);
                    String reason = (String) reasonState.getValue();
                    // The reason setter is created on first composition, when the remembered slot
                    // is empty. Unlike the chip handlers it is never keyed, so later
                    // recompositions reuse it.
                    Object onReasonChange = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (onReasonChange == composerCompanion.getEmpty()) {
                        onReasonChange = new FormStateSetter(reasonState, 4);
                        composer.updateRememberedValue(onReasonChange);
                    }
                    Function1 onValueChange = (Function1) onReasonChange;
                    Modifier fieldModifier = SizeKt.e(modifierCompanion, 1.0F);
                    // This shared composable lambda is passed in the field's label or placeholder
                    // slot.
                    ComposableLambda composableLambda = RoomsTabSingletons.RoomsTabContent33;
                    RoundedCornerShape fieldShape = RoundedCornerShapes.rounded(gap);
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                    long surfaceVariant = AppColors.surfaceVariant;
                    long accentColor = AdminScreenKt.accentColor;
                    // The accent colour at 60 percent alpha is passed to the field colours
                    // alongside the full accent.
                    long fadedAccent = Color.withAlpha(accentColor, 0.6F);
                    long textTertiary = AppColors.textTertiary;
                    long textPrimary;
                    TextFieldKt.OutlinedTextField(reason, onValueChange, fieldModifier, false, false, null, composableLambda, null, null, null, null, null, null, false, 0,
                            0, fieldShape,
                            TextFieldDefaults.colors(textPrimary = AppColors.textPrimary, textPrimary, surfaceVariant, surfaceVariant, accentColor, fadedAccent, textTertiary, composer, 100884534, 432, 2147477196), composer,
                            12583344, 0, 0, 2097016);
                    // The delete-content switch row appears only when the flag is set. An empty
                    // replace group takes its place otherwise.
                    if (flag) {
                        composer.startReplaceGroup(-1531965759);
                        Layouts.Spacer(SizeKt.g(modifierCompanion, chipSpacing), composer, 6);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowMeasurePolicy toggleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
                        int toggleRowHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap toggleRowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier toggleRowModifier = ComposedModifiers.materialize(composer, modifierCompanion);
                        ComposeUiNode.companion.getClass();
                        NodeFactory toggleRowConstructor = ComposeNodes.constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(toggleRowConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer toggleRowUpdater = Updater.constructor_impl(composer);
                        Updater.set_impl(toggleRowUpdater, toggleRowPolicy, ComposeNodes.setMeasurePolicy);
                        Updater.set_impl(toggleRowUpdater, toggleRowLocalMap, ComposeNodes.setCompositionLocalMap);
                        Updater.init_impl(toggleRowUpdater, toggleRowHash, ComposeNodes.setCompositeKeyHash);
                        Updater.reconcile_impl(toggleRowUpdater, ComposeNodes.reconciler);
                        Updater.set_impl(toggleRowUpdater, toggleRowModifier, ComposeNodes.setModifier);
                        // The switch reads the current boolean from the state. Its change handler
                        // is created once and remembered, just like the reason setter.
                        boolean deleteContent = (Boolean) deleteContentState.getValue();
                        Object onToggle = composer.rememberedValue();
                        if (onToggle == composerCompanion.getEmpty()) {
                            onToggle = new FormStateSetter(deleteContentState, 5);
                            composer.updateRememberedValue(onToggle);
                        }
                        Function1 onCheckedChange = (Function1) onToggle;
                        float defaultSize = SwitchDefaults.defaultSize;
                        SwitchKt.Switch(deleteContent, onCheckedChange, null, false, SwitchDefaults.colors(accentColor, AppColors.textSecondary, 0L, composer, 54, 60), composer, 48);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                        }
                        Typography toggleTypography = (Typography) composer.consume(LocalTypography.local);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        TextStyle toggleStyle = toggleTypography.bodyMedium;
                        // The caption sits after the switch in the same centred row, so tapping
                        // applies to the switch alone and not to the text.
                        TextKt.Text("Also delete all their posts and listings", null, AppColors.textMuted, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0, toggleStyle, composer, 390, 0, 131066);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1531167168);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer column that was opened at the start of the dialog branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the ban dialog variant. Setting mode to 1 sends every invoke call into the default
     * branch.
     */
    public AdminRoomLambda(boolean flag, MutableIntState selectedDuration, List options, MutableState reasonState, MutableState deleteContentState) {
        this.mode = 1;
        this.flag = flag;
        this.primary = selectedDuration;
        this.secondary = options;
        this.tertiary = reasonState;
        this.quaternary = deleteContentState;
    }
}
