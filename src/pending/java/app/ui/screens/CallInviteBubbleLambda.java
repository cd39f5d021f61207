/*
 * Renders the body of a call-invite chat bubble: a padded row holding a tinted, clipped box with
 * the invite icon, a spacer, and a column with two lines of text. The first line is one of four
 * localized strings. Which one depends on whether the call is a group call and whether the current
 * user started it, and the caller's name is filled in only when someone else started the call. The
 * second line formats the invite's timestamp as a clock time into a join hint. Each layout node
 * goes through the same sequence: compute the measure policy, key hash and local map, create or
 * reuse the node, then push values into it.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.n3_2;
import com.ixverix.vicinity.data.LocalizationKt;
import draw.Clipping;
import foundation.Backgrounds;
import format.TimeFormat;
import graphics.BasicShapes;
import graphics.ColorUtils;
import helpers.ComposeHelpers;
import icons.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Arrangements;
import layout.Boxes;
import layout.ColumnMeasurePolicy;
import layout.Columns;
import layout.Layouts;
import layout.RowMeasurePolicy;
import layout.Rows;
import material.Icons;
import app.ui.compose2.LocalTypography;
import app.ui.compose2.TextKt;
import app.ui.compose2.Typography;
import measure.MeasurePolicy;
import node.ComposeUiNodes;
import node.NodeFactory;
import node.NodeReconciler;
import node.NodeSetter;
import nodes.NodeUpdates;
import shape.RoundShapes;
import text.TextStyle;
import theme.AppColors;
import theme.AppDimens;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;

import java.util.Arrays;

public final class CallInviteBubbleLambda implements Function2 {

    /**
     * True for a group call; selects the "group." string keys instead of the "chat." ones for the
     * title.
     */
    public final boolean isGroup;
    /**
     * When true, no name is shown: both "you started" keys are looked up without format arguments.
     */
    public final boolean startedByMe;
    /**
     * Read only when startedByMe is false, as the single format argument of the title template.
     */
    public final String callerName;
    /**
     * Used only for the join hint, through TimeFormat.formatClockTime; the title never reads it.
     */
    public final long timestamp;

    public CallInviteBubbleLambda(boolean isGroup, boolean startedByMe, String callerName, long timestamp) {
        this.isGroup = isGroup;
        this.startedByMe = startedByMe;
        this.callerName = callerName;
        this.timestamp = timestamp;
    }

    /**
     * Compose calls this with the composer and the changed-flags int. When (changed & 3) equals 2
     * the inputs are reported unchanged, so shouldExecute may return false and skipToGroupEnd
     * keeps the previous output. The low bit, changed & 1, is passed as the force flag.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The trace event is opened only while tracing is on, and is closed near the end only
            // if closeAndCheckTrace reports tracing.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-376952805, changed, -1,
                        "com.ixverix.vicinity.ui.screens.CallInviteBubble.<anonymous>.<anonymous> (ChatScreen.kt:1233)");
            }
            float spacing = AppDimens.spacing;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = Layouts.padding(companion, spacing);
            VerticalAlignment rowAlignment = Alignments.rowVertical;
            RowMeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.rowHorizontal, rowAlignment, composer, 48);
            // Long.hashCode folds the 64-bit composite key into an int as (int)(x ^ (x >>> 32));
            // for example, a key of 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory factory = ComposeUiNodes.nodeFactory;
            // A composer with no applier cannot emit nodes, and invalidApplier is the runtime's
            // throwing path for that case.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a new layout node is created from the factory; on
            // recomposition the node already in this slot is reused instead.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Values are pushed into the row node in this order: measure policy, composition
            // locals, composite key hash, a reconcile pass, and the materialized modifier last.
            Composer rowUpdater = Updater.constructor_impl(composer);
            NodeSetter setMeasurePolicy = ComposeUiNodes.setMeasurePolicy;
            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeUiNodes.setCompositionLocalMap;
            Updater.set_impl_2(rowUpdater, localMap, setLocalMap);
            Integer hashValue = keyHash;
            NodeSetter setKeyHash = ComposeUiNodes.setCompositeKeyHash;
            Updater.init_impl_2(rowUpdater, hashValue, setKeyHash);
            NodeReconciler reconcile = ComposeUiNodes.reconcile;
            Updater.reconcile_impl(rowUpdater, reconcile);
            NodeSetter setModifier = ComposeUiNodes.setModifier;
            Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);

            // Clipped, tinted box holding the invite icon
            Modifier iconClip = Clipping.clip(b_2.m(companion, 38), RoundShapes.clipShape);
            // accent is used three times: as the box background at 0.18 alpha, as the icon tint,
            // and as the join-hint text colour.
            long accent = AppColors.accent;
            Modifier iconBackground = Backgrounds.background(iconClip, ColorUtils.withAlpha(accent, 0.18F), BasicShapes.defaultShape);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.boxContent, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, iconBackground);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The box follows the same node steps as the row, bundled into NodeUpdates helpers,
            // and reuses the setters captured for the row.
            Composer boxUpdater = NodeUpdates.applyPolicy(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
            NodeUpdates.applyHash(boxKeyHash, boxUpdater, setKeyHash, boxUpdater, reconcile);
            Updater.set_impl_2(boxUpdater, boxMaterialized, setModifier);
            // The icon is the box's only child. endNode then closes the box, so the spacer and the
            // column become its siblings inside the row.
            Icons.Icon(AppIcons.invite(), null, b_2.m(companion, 20), accent, composer, 3504, 0);
            composer.endNode();
            // The spacer is sized from the same spacing value that pads the row.
            Layouts.Spacer(b_2.q(companion, spacing), composer, 6);

            // Column with the title and the join hint
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.columnVertical, Alignments.columnHorizontal, composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            // The column is given the bare companion modifier, so it adds no modifier of its own.
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = ComposeHelpers.applyColumnPolicy(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap);
            NodeUpdates.applyHash(columnKeyHash, columnUpdater, setKeyHash, columnUpdater, reconcile);
            Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier);
            boolean isGroup = this.isGroup;
            boolean startedByMe = this.startedByMe;
            int groupKey;
            String key;
            String stringResource;
            // There are four title cases: group call started by me gives fixed
            // "group.youStartedCall"; group call started by someone else formats
            // "group.startedCall" with callerName; one-to-one call started by the peer formats
            // "chat.peerStartedCall" with callerName; one-to-one call started by me gives fixed
            // "chat.youStartedCall". For example, isGroup=false and startedByMe=false take the
            // peer branch.
            if (isGroup && startedByMe) {
                groupKey = 1623135546;
                key = "group.youStartedCall";
                stringResource = ComposeHelpers.localizedString(composer, groupKey, key, composer, 6);
            } else {
                String name = this.callerName;
                if (isGroup) {
                    // Each formatting branch opens a replace group with its own key. Switching
                    // branches between recompositions therefore replaces the slot contents instead
                    // of reusing them.
                    composer.startReplaceGroup(1623138285);
                    String format = LocalizationKt.t("group.startedCall", composer, 6);
                    // formatLocalized receives the one-element argument array, its count of 1, and
                    // the looked-up template.
                    stringResource = ComposeHelpers.formatLocalized(new Object[]{name}, 1, format, composer);
                } else if (!startedByMe) {
                    composer.startReplaceGroup(1623142381);
                    String format = LocalizationKt.t("chat.peerStartedCall", composer, 6);
                    stringResource = ComposeHelpers.formatLocalized(new Object[]{name}, 1, format, composer);
                } else {
                    groupKey = 1623139737;
                    key = "chat.youStartedCall";
                    stringResource = ComposeHelpers.localizedString(composer, groupKey, key, composer, 6);
                }
            }
            // Reading the typography is wrapped in its own trace event pair while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
            }
            n3_2 typographyLocal = LocalTypography.local;
            // consume reads the current LocalTypography value, so both text styles follow whatever
            // typography is provided above this bubble.
            Typography typography = (Typography) composer.consume(typographyLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle bodyStyle = typography.bodyMedium;
            // The title line uses AppColors.text with the bodyMedium style.
            TextKt.Text(stringResource, null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 131066);
            // The join hint is a fixed prefix followed by the "chat.tapToJoin" template formatted
            // with String.format. Arrays.copyOf to length 1 yields an array with the same single
            // element, the clock time of timestamp. A template that asks for more than one
            // argument makes String.format throw MissingFormatArgumentException.
            String joinText = "\ud83d\udd12 "
                    .concat(String.format(LocalizationKt.t("chat.tapToJoin", composer, 6),
                    Arrays.copyOf(new Object[]{TimeFormat.formatClockTime(timestamp)}, 1)));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
            }
            // Typography is read a second time from the same local, for the join line.
            Typography typography2 = (Typography) composer.consume(typographyLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The join hint uses the accent colour and the labelSmall style.
            TextKt.Text(joinText, null, accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography2.labelSmall, composer, 384, 0, 131066);
            // closeAndCheckTrace reports whether tracing is active; only then is the trace opened
            // at entry ended here.
            if (ComposeHelpers.closeAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
