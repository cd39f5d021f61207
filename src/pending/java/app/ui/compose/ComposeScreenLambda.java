/*
 * Packs up to three captured values and one int into a single Function2 so that a composable call
 * can be replayed later. invoke receives a composer and changed flags, picks a branch by switchId,
 * casts the captured values to the types that branch needs, and forwards them to one screen or
 * component function. Five constructors fill the same four fields in different argument orders,
 * and two of them fix switchId at 5 or 7. Most branches ignore the incoming flags and pass the
 * stored int with bit 0 set, while branch 7 draws the platform install summary itself and treats
 * the int as a count.
 */
package app.ui.compose;

import androidx.compose.runtime.Updater;

import app.ui.compose2.TableStyle;
import app.ui.compose2.TextKt;

import app.ui.screens.DiscoverScreenKt;
import app.ui.screens.GameTableScreenKt;
import app.ui.screens.HandTableComposables;
import app.ui.screens.ScreenComponents;
import app.ui.screens.TriviaScreenKt;

import com.ixverix.vicinity.data.AdminDeviceBucket;
import com.ixverix.vicinity.data.AdminRoom;
import com.ixverix.vicinity.data.AppLanguage;
import com.ixverix.vicinity.data.CommentItem;
import com.ixverix.vicinity.data.HandTable;
import com.ixverix.vicinity.data.LocationStatus;
import com.ixverix.vicinity.data.Person;
import com.ixverix.vicinity.data.RoomItem;
import com.ixverix.vicinity.data.RoomMember;
import com.ixverix.vicinity.data.RoomPresence;
import com.ixverix.vicinity.data.TriviaState;

import app.vicinity.ui.HomeViewModel2;
import app.vicinity.ui.TriviaViewModel;

import java.util.List;

/**
 * Composable lambda that forwards its captured values to one of several screens, chosen by {@link #switchId}.
 * The first argument of {@link #invoke} is the composer, the second the changed flags.
 */
public final class ComposeScreenLambda implements functions.Function2 {

    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case, and any other value,
     * negatives included, falls to the default branch. The TableStyle and AdminDeviceBucket
     * constructors fix it at 5 and 7, and the rest take it from the caller.
     */
    public final int switchId;

    /**
     * Holds the first captured value. Its type is checked only by the cast in the selected branch,
     * so a value that does not match switchId fails with ClassCastException when invoke runs, not
     * at construction.
     */
    public final Object first;

    /**
     * Second captured value. Several branches pass it to the callee before first or after third,
     * so the slot a value is stored in does not follow its position in the callee's parameter
     * list.
     */
    public final Object second;

    /**
     * Third captured value, often a modifier, callback or content lambda. A null here is passed on
     * as null, since casting null does not throw in Java.
     */
    public final Object third;

    /* Changed flags of the caller, or the unreported install count for the platform tiles. */
    public final int intArg;

    /**
     * Routes function into third, second into second and first into first, so the argument order
     * differs from the field order. intArg and switchId are stored as given.
     */
    public ComposeScreenLambda(int intArg, int switchId, lang.Function function, Object second, Object first, boolean flag) {
        this.switchId = switchId;
        this.second = second;
        this.first = first;
        this.third = function;
        this.intArg = intArg;
    }

    /**
     * Always builds branch 5: TableStyle in first, the state object in second, content in third,
     * matching that branch's casts. i becomes the changed flags, which are passed on with bit 0
     * set.
     */
    public ComposeScreenLambda(TableStyle tableStyle, androidx.compose.runtime.k2_2 state, functions.Function2 function2, int i) {
        this.switchId = 5;
        this.first = tableStyle;
        this.second = state;
        this.third = function2;
        this.intArg = i;
    }

    /**
     * Always builds branch 7. The three buckets go to first, second and third, which that branch
     * shows as the Web, Android and iOS tiles. unreported is kept in intArg as a count, not as
     * flags.
     */
    public ComposeScreenLambda(AdminDeviceBucket web, int unreported, AdminDeviceBucket android, AdminDeviceBucket ios) {
        this.switchId = 7;
        this.first = web;
        this.intArg = unreported;
        this.second = android;
        this.third = ios;
    }

    /**
     * Unlike the first constructor, this one puts function in second and the extra object in
     * third. The same pair of values ends up in swapped slots depending on which constructor
     * builds the lambda.
     */
    public ComposeScreenLambda(Object first, Object third, lang.Function function, int intArg, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.third = third;
        this.second = function;
        this.intArg = intArg;
    }

    /**
     * Stores each value in the field of the same name, with no reordering.
     */
    public ComposeScreenLambda(Object first, Object second, Object third, int intArg, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Most branches cast the captured fields and the composer and call one composable. They
        // differ only in the cast types and in which field feeds which parameter, so a constructor
        // must place each value where its branch reads it.
        switch (this.switchId) {
            case 0:
                String str = (String) this.first;
                functions.ClickAction clickAction = (functions.ClickAction) this.second;
                ui.Modifier modifier = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                // The incoming flags are only cast above, which throws on a null or non-Integer
                // value, and are otherwise ignored. The callee gets the stored intArg with bit 0
                // set before updateChangedFlags: a stored 6 goes in as 7, and a stored 7 stays 7.
                scaffold.AppScaffold.titleBar(str, clickAction, modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 1:
                functions.Function1 function1 = (functions.Function1) this.first;
                functions.ClickAction clickAction2 = (functions.ClickAction) this.second;
                ui.Modifier modifier2 = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                // Same flag handling as branch 0. first is the one-argument callback and second
                // the click action, in the callee's order.
                TableReactions.ReactionBar(function1, clickAction2, modifier2, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.saveable.g_2 stateHolder = (androidx.compose.runtime.saveable.g_2) this.first;
                functions.Function2 function2 = (functions.Function2) this.third;
                // Only this branch forwards the incoming flags as an int, passes the stored intArg
                // unchanged, and returns the callee's result instead of Unit. second goes through
                // uncast.
                return androidx.compose.runtime.saveable.g_2.b(stateHolder, this.second, function2, this.intArg, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 3:
                functions.Function3 function3 = (functions.Function3) this.first;
                ui.Modifier modifier3 = (ui.Modifier) this.third;
                functions.Function3 function3_2 = (functions.Function3) this.second;
                ((Integer) obj2).getClass();
                // Passes first, third, second. The two Function3 values sit in first and second,
                // and the modifier, stored in third, is the callee's middle argument.
                app.ui.compose2.ParamKeys.paramPanel(function3, modifier3, function3_2, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 4:
                navigation.NavController navController = (navigation.NavController) this.second;
                String str2 = (String) this.first;
                functions.Function1 function1_2 = (functions.Function1) this.third;
                ((Integer) obj2).intValue();
                // The NavController is read from second and the String from first, so the fields
                // are passed in second, first, third order.
                app.navigation.AppNavigationKt.appNavHost(navController, str2, function1_2, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 5:
                TableStyle tableStyle2 = (TableStyle) this.first;
                androidx.compose.runtime.k2_2 state = (androidx.compose.runtime.k2_2) this.second;
                functions.Function2 function2_2 = (functions.Function2) this.third;
                ((Integer) obj2).getClass();
                // Reads the slots in the order the TableStyle constructor fills them, so a lambda
                // built that way always lands here, with intArg treated as the caller's flags.
                app.ui.compose3.CardLayout.tableCard(tableStyle2, state, function2_2, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 6:
                AdminRoom adminRoom = (AdminRoom) this.first;
                app.vicinity.ui.AdminViewModel adminViewModel2 = (app.vicinity.ui.AdminViewModel) this.second;
                functions.Function1 function1_3 = (functions.Function1) this.third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Takes the room, view model and callback in field order. Here intArg is flags,
                // while in branch 7 the same field is a count.
                app.ui.screens.AdminScreenKt.RoomInspector(adminRoom, adminViewModel2, function1_3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 7:
                AdminDeviceBucket adminDeviceBucket = (AdminDeviceBucket) this.first;
                AdminDeviceBucket adminDeviceBucket2 = (AdminDeviceBucket) this.second;
                AdminDeviceBucket adminDeviceBucket3 = (AdminDeviceBucket) this.third;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two flag bits are exactly binary
                // 10. Flags 2 and 6 give false, while 0, 1, 3 and 5 give true. When execution is
                // not required, the else branch calls skipToGroupEnd and the earlier output is
                // kept.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        // The trace event starts only while a trace is running, and the same check
                        // is made again before traceEventEnd at the end of the branch.
                        androidx.compose.runtime.ComposerKt.traceEventStart(723272217, intValue, -1, "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:838)");
                    }
                    // The header and caption both use the body text style of the current theme.
                    // The heading color j is kept and reused later as the Web tile color.
                    text.TextStyle textStyle = app.ui.compose2.AlertDialogKt.currentTheme(composer2).bodyTextStyle;
                    long j = theme.AppColors.headingColor;
                    TextKt.text("WHERE THEY PLAY", null, j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer2, 390, 0, 131066);
                    ui.ModifierCompanion companion = ui.ModifierCompanion.INSTANCE;
                    layout.Layouts.spacer(androidx.compose.foundation.layout.b_2.g(companion, 4), composer2, 6);
                    text.TextStyle textStyle2 = app.ui.compose2.AlertDialogKt.currentTheme(composer2).bodyTextStyle;
                    long j2 = theme.AppColors.captionColor;
                    TextKt.text("Installs by platform, and how many opened the app in the last 30 days.", null, j2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 390, 0, 131066);
                    layout.Layouts.spacer(androidx.compose.foundation.layout.b_2.g(companion, 12), composer2, 6);
                    // First row: Web and Android tiles
                    layout.MeasurePolicy columnPolicy = layout.ColumnCompositionHelper.measurePolicy(layout.Arrangement2.spacedBy(10), ui.Alignment.rowVertical, composer2, 6);
                    // Long.hashCode folds the 64-bit composite key into an int by XOR of its high
                    // and low halves. For a key of 2^32 + 5 that gives 1 XOR 5 = 4, which is then
                    // written as the node's key.
                    int hashCodeMethodDescriptor = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ui.Modifier companionModifier = ui.ComposedModifiers.materialize(composer2, companion);
                    node.ComposeNodes.companion.getClass();
                    node.NodeFactory nodeFactory = node.ComposeNodeFactory.factory;
                    // A node can only be emitted when the composer has an applier, so a missing
                    // one is routed to invalidApplier before startReusableNode.
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // On first composition the node is created from nodeFactory. On recomposition
                    // the existing node is reused, so the updater calls below only write changed
                    // values onto it.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, composition locals, key and modifier are all written before
                    // any child tile is emitted. The key goes through init followed by reconcile,
                    // and the other three through set.
                    androidx.compose.runtime.Composer updater = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(updater, columnPolicy, node.ComposeNodeFactory.setMeasurePolicy);
                    Updater.set_impl_2(updater, currentCompositionLocalMap, node.ComposeNodeFactory.setLocalMap);
                    node.NodeSetter nodeSetter = node.ComposeNodeFactory.setKey;
                    Integer intObj = hashCodeMethodDescriptor;
                    Updater.init_impl_2(updater, intObj, nodeSetter);
                    node.NodeReconciler nodeReconciler = node.ComposeNodeFactory.reconciler;
                    Updater.reconcile_impl(updater, nodeReconciler);
                    node.NodeSetter nodeSetter2 = node.ComposeNodeFactory.setModifier;
                    Updater.set_impl_2(updater, companionModifier, nodeSetter2);
                    // A null bucket is shown as "0", so a platform with no data still gets a tile
                    // instead of leaving a gap in the row.
                    String strValueOf = String.valueOf(adminDeviceBucket != null ? adminDeviceBucket.getUsers() : 0);
                    layout.BoxScopeHelper boxScopeHelper = layout.BoxScopeHelper.INSTANCE;
                    // Web uses the heading color j, while Android uses platformColor. Both tiles
                    // pass the same weight, 1.0 with fill true, so neither is given more of the
                    // row than the other.
                    app.ui.screens.AdminScreenKt.StatTile(390, j, composer2, "Web", strValueOf, boxScopeHelper.weight(companion, 1.0f, true));
                    app.ui.screens.AdminScreenKt.StatTile(390, theme.AppColors.platformColor, composer2, "Android", String.valueOf(adminDeviceBucket2 != null ? adminDeviceBucket2.getUsers() : 0), boxScopeHelper.weight(companion, 1.0f, true));
                    // Closes the first container. The spacer that follows sits between the two
                    // rows, not inside either.
                    composer2.endNode();
                    layout.Layouts.spacer(androidx.compose.foundation.layout.b_2.g(companion, 10), composer2, 6);
                    // Second row: iOS and unreported tiles
                    layout.MeasurePolicy columnPolicy2 = layout.ColumnCompositionHelper.measurePolicy(layout.Arrangement2.spacedBy(10), ui.Alignment.rowVertical, composer2, 6);
                    int hashCodeMethodDescriptor2 = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    ui.Modifier companionModifier2 = ui.ComposedModifiers.materialize(composer2, companion);
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Applies the same policy, locals, key and modifier setters as the first row
                    // through helper calls. composerA is what the first helper returns, and the
                    // remaining setters are applied to it.
                    androidx.compose.runtime.Composer composerA = app.closing.ResourceHelpers.applyPolicyAndLocals(composer2, columnPolicy2, node.ComposeNodeFactory.setMeasurePolicy, currentCompositionLocalMap2, node.ComposeNodeFactory.setLocalMap);
                    nodes.ComposeNodeUpdater.setKeyAndReconcile(hashCodeMethodDescriptor2, composerA, nodeSetter, composerA, nodeReconciler);
                    Updater.set_impl_2(composerA, companionModifier2, nodeSetter2);
                    // iOS shares platformColor with Android and, like the other buckets, falls
                    // back to "0" when null.
                    app.ui.screens.AdminScreenKt.StatTile(390, theme.AppColors.platformColor, composer2, "iOS", String.valueOf(adminDeviceBucket3 != null ? adminDeviceBucket3.getUsers() : 0), boxScopeHelper.weight(companion, 1.0f, true));
                    // In this branch intArg is the unreported install count set by the bucket
                    // constructor, not changed flags.
                    int i3 = this.intArg;
                    // The tile is highlighted only for a positive count. A count of 5 shows "5" in
                    // highlightColor, while 0 shows "0" in the caption color j2. A negative count
                    // also takes the caption color.
                    app.ui.screens.AdminScreenKt.StatTile(6, i3 > 0 ? app.ui.screens.AdminScreenKt.highlightColor : j2, composer2, "Unreported", String.valueOf(i3), boxScopeHelper.weight(companion, 1.0f, true));
                    composer2.endNode();
                    // The activity footnote appears only when the web bucket exists. A bucket with
                    // 12 active of 40 users reads "12 of 40 web players active in the last 30
                    // days."
                    if (adminDeviceBucket != null) {
                        // Both branches open and close a replace group, even the empty one. The
                        // group structure then stays consistent when the web bucket switches
                        // between null and present across recompositions.
                        composer2.startReplaceGroup(-846345796);
                        layout.Layouts.spacer(androidx.compose.foundation.layout.b_2.g(companion, 8), composer2, 6);
                        TextKt.text(adminDeviceBucket.getActive() + " of " + adminDeviceBucket.getUsers() + " web players active in the last 30 days.", null, j2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, app.ui.compose2.AlertDialogKt.currentTheme(composer2).bodyTextStyle, composer2, 384, 0, 131066);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-845995031);
                        composer2.endReplaceGroup();
                    }
                    // The explanatory note follows the same positive-count rule as the tile color.
                    // With 3 unreported it begins "3 installs signed up before the app started
                    // reporting a platform", and it marks the three platform tiles as lower
                    // bounds.
                    if (i3 > 0) {
                        composer2.startReplaceGroup(-845940564);
                        layout.Layouts.spacer(androidx.compose.foundation.layout.b_2.g(companion, 8), composer2, 6);
                        TextKt.text(i3 + " installs signed up before the app started reporting a platform, so the three numbers above are floors, not totals. Each one moves into its real column the next time that person opens Tel-a.", null, app.ui.screens.AdminScreenKt.highlightColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, app.ui.compose2.AlertDialogKt.currentTheme(composer2).bodyTextStyle, composer2, 384, 0, 131066);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-845389911);
                        composer2.endReplaceGroup();
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return lang.Unit.INSTANCE;
            case 8:
                app.vicinity.ui.AdminViewModel adminViewModel3 = (app.vicinity.ui.AdminViewModel) this.first;
                functions.ClickAction clickAction3 = (functions.ClickAction) this.second;
                functions.Function2 function2_3 = (functions.Function2) this.third;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the view model, click action and content lambda in field order, with the
                // usual flag handling.
                app.ui.screens.AdminScreenKt.dashboard(adminViewModel3, clickAction3, function2_3, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 9:
                app.vicinity.ui.CallViewModel callViewModel = (app.vicinity.ui.CallViewModel) this.first;
                functions.ClickAction clickAction4 = (functions.ClickAction) this.second;
                functions.ClickAction clickAction5 = (functions.ClickAction) this.third;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Both click actions are passed in stored order, second before third, so swapping
                // them at construction swaps the callee's two callbacks.
                app.ui.screens.CallScreenUi.callScreen(callViewModel, clickAction4, clickAction5, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 10:
                Person person = (Person) this.first;
                functions.ClickAction clickAction6 = (functions.ClickAction) this.second;
                ui.Modifier modifier4 = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                // Branches 0, 10, 11, 12, 20 and 22 share one layout: the item in first, a click
                // action in second and a modifier in third. They differ only in the cast applied
                // to first.
                DiscoverScreenKt.PersonCard(person, clickAction6, modifier4, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 11:
                RoomItem roomItem = (RoomItem) this.first;
                functions.ClickAction clickAction7 = (functions.ClickAction) this.second;
                ui.Modifier modifier5 = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                DiscoverScreenKt.GameRoomHeroCard(roomItem, clickAction7, modifier5, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 12:
                LocationStatus locationStatus = (LocationStatus) this.first;
                functions.ClickAction clickAction8 = (functions.ClickAction) this.second;
                ui.Modifier modifier6 = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                DiscoverScreenKt.NoLocationBanner(locationStatus, clickAction8, modifier6, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 13:
                CommentItem commentItem = (CommentItem) this.first;
                ui.Modifier modifier7 = (ui.Modifier) this.third;
                functions.Function1 function1_4 = (functions.Function1) this.second;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Passes first, third, second: the modifier stored in third comes before the
                // callback stored in second.
                ScreenComponents.CommentRow(commentItem, modifier7, function1_4, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 14:
                functions.ClickAction clickAction9 = (functions.ClickAction) this.second;
                functions.ClickAction clickAction10 = (functions.ClickAction) this.first;
                functions.ClickAction clickAction11 = (functions.ClickAction) this.third;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes second, first, third, so the click action stored in second is the
                // dialog's first callback.
                GameTableScreenKt.PromotionDialog(clickAction9, clickAction10, clickAction11, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 15:
                functions.ClickAction clickAction12 = (functions.ClickAction) this.second;
                String str3 = (String) this.first;
                functions.Function2 function2_4 = (functions.Function2) this.third;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes second, first, third: the click action from second comes before the
                // String from first.
                HandTableComposables.pickerScrim(clickAction12, str3, function2_4, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 16:
                HandTable handTable = (HandTable) this.first;
                functions.Function1 function1_5 = (functions.Function1) this.third;
                functions.ClickAction clickAction13 = (functions.ClickAction) this.second;
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes first, third, second: the one-argument callback is stored in third but
                // comes before the click action from second.
                HandTableComposables.EndPicker(handTable, function1_5, clickAction13, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 17:
                Person person2 = (Person) this.first;
                functions.ClickAction clickAction14 = (functions.ClickAction) this.second;
                functions.Function1 function1_6 = (functions.Function1) this.third;
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Person, click action and callback are passed in field order.
                ScreenComponents.PersonDetailScreen(person2, clickAction14, function1_6, composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 18:
                AppLanguage appLanguage = (AppLanguage) this.first;
                functions.Function1 function1_7 = (functions.Function1) this.third;
                functions.ClickAction clickAction15 = (functions.ClickAction) this.second;
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes first, third, second: the selection callback is stored in third and the
                // click action in second.
                ScreenComponents.languagePickerDialog(appLanguage, function1_7, clickAction15, composer10, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 19:
                app.vicinity.ui.HomeViewModel homeViewModel = (app.vicinity.ui.HomeViewModel) this.first;
                app.vicinity.ui.CallViewModel callViewModel2 = (app.vicinity.ui.CallViewModel) this.third;
                functions.ClickAction clickAction16 = (functions.ClickAction) this.second;
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes first, third, second: the call view model is stored in third, and the
                // click action comes last though it is stored in second.
                ScreenComponents.RogueScreen(homeViewModel, callViewModel2, clickAction16, composer11, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 20:
                RoomMember roomMember = (RoomMember) this.first;
                functions.ClickAction clickAction17 = (functions.ClickAction) this.second;
                ui.Modifier modifier8 = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                ScreenComponents.RosterMemberRow(roomMember, clickAction17, modifier8, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 21:
                app.vicinity.ui.RoomViewModel roomViewModel = (app.vicinity.ui.RoomViewModel) this.first;
                functions.ClickAction clickAction18 = (functions.ClickAction) this.second;
                functions.ClickAction clickAction19 = (functions.ClickAction) this.third;
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The two click actions go in stored order, second then third. This branch casts
                // the incoming flags without reading them as an int, but the outcome is the same
                // as in the intValue branches.
                ScreenComponents.RoomChatContent(roomViewModel, clickAction18, clickAction19, composer12, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 22:
                RoomPresence roomPresence = (RoomPresence) this.first;
                functions.ClickAction clickAction20 = (functions.ClickAction) this.second;
                ui.Modifier modifier9 = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                ScreenComponents.HereSummaryRow(roomPresence, clickAction20, modifier9, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 23:
                functions.Function1 function1_8 = (functions.Function1) this.first;
                functions.Function1 function1_9 = (functions.Function1) this.third;
                functions.ClickAction clickAction21 = (functions.ClickAction) this.second;
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes first, third, second: both Function1 values come before the click action
                // stored in second.
                ScreenComponents.ReactionPickerSheet(function1_8, function1_9, clickAction21, composer13, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 24:
                List list = (List) this.first;
                functions.Function1 function1_10 = (functions.Function1) this.second;
                ui.Modifier modifier10 = (ui.Modifier) this.third;
                ((Integer) obj2).getClass();
                // first is cast to a raw List, so its element type is checked only where the
                // callee reads the elements, not here.
                ScreenComponents.IcebreakerRow(list, function1_10, modifier10, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 25:
                HomeViewModel2 homeViewModel2 = (HomeViewModel2) this.first;
                functions.Function1 function1_11 = (functions.Function1) this.third;
                functions.ClickAction clickAction22 = (functions.ClickAction) this.second;
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Passes first, third, second: the callback from third precedes the click action
                // from second.
                ScreenComponents.SavedScreen(homeViewModel2, function1_11, clickAction22, composer14, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 26:
                TriviaState triviaState = (TriviaState) this.first;
                functions.ClickAction clickAction23 = (functions.ClickAction) this.second;
                functions.ClickAction clickAction24 = (functions.ClickAction) this.third;
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The trivia state and both click actions are passed in field order, second before
                // third.
                TriviaScreenKt.Results(triviaState, clickAction23, clickAction24, composer15, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 27:
                TriviaViewModel triviaViewModel = (TriviaViewModel) this.first;
                app.vicinity.ui.CallViewModel callViewModel3 = (app.vicinity.ui.CallViewModel) this.third;
                functions.ClickAction clickAction25 = (functions.ClickAction) this.second;
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes first, third, second, matching branch 19's layout: the call view model is
                // stored in third and the click action in second.
                TriviaScreenKt.TriviaScreen(triviaViewModel, callViewModel3, clickAction25, composer16, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            case 28:
                navigation.NavBackStackEntry navBackStackEntry2 = (navigation.NavBackStackEntry) this.first;
                androidx.compose.runtime.saveable.f_2 saveableState = (androidx.compose.runtime.saveable.f_2) this.second;
                functions.Function2 function2_5 = (functions.Function2) this.third;
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the back stack entry, the saved state object and the content in field
                // order.
                scaffold.AppScaffold.entryContent(navBackStackEntry2, saveableState, function2_5, composer17, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return lang.Unit.INSTANCE;
            default:
                // Serves every switchId without its own case. first must be a SaveableStateHolder,
                // and any other value fails here with ClassCastException.
                saveable.SaveableStateHolder saveableStateHolder = (saveable.SaveableStateHolder) this.first;
                functions.Function2 function2_7 = (functions.Function2) this.third;
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                // second is passed uncast as the key for the provided state, and third is the
                // content shown under it. The flags follow the same bit-0 rule as the other
                // branches.
                saveableStateHolder.SaveableStateProvider(this.second, function2_7, composer18, iUpdateChangedFlags);
                return lang.Unit.INSTANCE;
        }
    }
}
