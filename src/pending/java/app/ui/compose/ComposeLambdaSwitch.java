/*
 * Runs one of many composable calls from a single two-argument object. Each instance stores a
 * branch number, two captured objects and an int, and invoke picks its work from the branch
 * number. Most branches cast the captured objects back to their types, take the Composer from the
 * first argument, and call a screen or component function with the stored int after setting its
 * low bit through updateChangedFlags. Branches 10 and 27 run their own body under a skip check,
 * and branch 10 builds a column of selectable timer rows in place. Branches that compose directly
 * return the shared value held in unit; the others return whatever their target returns.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import app.closing.ResourceHelpers;

import app.ui.screens.AdminScreenKt;
import app.ui.screens.ChatScreenKt;
import app.ui.screens.GameRoomScreenKt;
import app.ui.screens.HandTableComposables;
import app.ui.screens.MiscActionLambda;
import app.ui.screens.PokerTableScreenKt;
import app.ui.screens.ScreenComponents;
import app.ui.screens.TriviaScreenKt;

import app.ui.theme.AppColors;
import app.ui.theme.AppShapes;

import app.vicinity.ui.AdminViewModel;
import app.vicinity.ui.ChatViewModel;
import app.vicinity.ui.DiscoverViewModel;
import app.vicinity.ui.HandViewModel;
import app.vicinity.ui.PartyViewModel;
import app.vicinity.ui.ProfileViewModel2;
import app.vicinity.ui.RoomSearchViewModel;
import app.vicinity.ui.TableListViewModel;

import com.ixverix.vicinity.data.GameTableSummary;
import com.ixverix.vicinity.data.GeneralUtils;
import com.ixverix.vicinity.data.ListingRef;
import com.ixverix.vicinity.data.LocalizationKt;
import com.ixverix.vicinity.data.Person;
import com.ixverix.vicinity.data.PokerSeat;
import com.ixverix.vicinity.data.PokerTable;
import com.ixverix.vicinity.data.RogueTable;
import com.ixverix.vicinity.data.TriviaState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

/**
 * Instances never change after construction, so the constructor used fixes both the branch and the
 * captured values for every later call to invoke.
 */
public final class ComposeLambdaSwitch
implements y7.p {
    /**
     * The meaning of this int depends on the branch: changed flags for most branches, the current
     * timer value in branch 10, and the first argument handed to the item content in branch 27.
     */
    public final int $dirty;
    /**
     * The type of this object depends on $switch, and each branch casts it without checking, so a
     * mismatched object throws ClassCastException inside invoke.
     */
    public final Object $function1;
    /**
     * Cast by each branch just like $function1, so it must match the type that branch expects.
     */
    public final Object $function2;
    /**
     * Branch number; any value without a case below, negatives included, takes the default branch.
     */
    public final int $switch;

    /**
     * General constructor; the caller must pair switchId with objects of the types that branch
     * casts to, because nothing here checks them.
     */
    public ComposeLambdaSwitch(int dirty, int switchId, Object function1, Object function2) {
        this.$switch = switchId;
        this.$function1 = function1;
        this.$function2 = function2;
        this.$dirty = dirty;
    }

    /**
     * Fixes branch 10 with the view model in $function1 and state in $function2; dirty is later
     * compared with each timer option to decide which row is marked as selected.
     */
    public ComposeLambdaSwitch(int dirty, androidx.compose.runtime.k2_2 state, ChatViewModel chatViewModel) {
        this.$switch = 10;
        this.$dirty = dirty;
        this.$function1 = chatViewModel;
        this.$function2 = state;
    }

    /**
     * Fixes branch 27, with the item content in $function1 and the key in $function2.
     */
    public ComposeLambdaSwitch(int dirty, f0.i0_2 itemContent, Object key) {
        this.$switch = 27;
        this.$function1 = itemContent;
        this.$dirty = dirty;
        this.$function2 = key;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int switchId = this.$switch;
        // This one shared value is returned by every branch that composes directly instead of
        // forwarding to another call.
        i7.i0_2 unit = i7.i0_2.a;
        int dirty = this.$dirty;
        Object function2 = this.$function2;
        Object function1 = this.$function1;
        switch (switchId) {
            // Reached for every branch number not listed below; casts the second argument to
            // Integer and forwards it together with dirty and both captured objects, returning the
            // target's result.
            default: {
                return m1.q_2.o((m1.q_2) function1, function2, dirty, (Composer) first, (Integer) second);
            }
            // Branches 28, 4, 3 and 2 hand dirty and the raw changed value to their target
            // unchanged and return its result, unlike most other branches, which set the low bit
            // of dirty themselves.
            case 28: {
                return KoinApplicationKt.p((KoinApplication) function1, (y7.p) function2, dirty, (Composer) first,
                        (Integer) second);
            }
            case 27: {
                f0.i0_2 itemContent = (f0.i0_2) function1;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Skips when the low two bits of changed equal 2: changed 2 or 6 goes to
                // skipToGroupEnd, while 0, 1 or 3 runs the body; bit 0 is passed along as the
                // second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(980966366, changed, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
                    }
                    // Passes dirty as the first argument alongside the key, with 0 as the last
                    // argument.
                    itemContent.e(dirty, function2, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still moves the composer past this group, so the slots that follow
                    // stay aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                androidx.compose.runtime.saveable.f_2 stateHolder = (androidx.compose.runtime.saveable.f_2) function1;
                y7.p content = (y7.p) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Bit 0 of dirty is set before the call: dirty 6 becomes 7, and dirty 7 stays 7.
                f8.a0_2.h(stateHolder, content, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 25: {
                List list = (List) function1;
                Collection collection = (Collection) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                a8.a_2.f(list, collection, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 24: {
                TriviaState triviaState = (TriviaState) function1;
                r1.r_2 modifier = (r1.r_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                TriviaScreenKt.Leaderboard(triviaState, modifier, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 23: {
                TriviaState triviaState = (TriviaState) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                TriviaScreenKt.Lobby(triviaState, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 22: {
                // The cast is to ArrayList itself, so any other List stored in $function1 fails at
                // this line.
                ArrayList arrayList = (ArrayList) function1;
                r1.r_2 modifier = (r1.r_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ScreenComponents.roomTypingBubble(arrayList, modifier, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 21: {
                RogueTable rogueTable = (RogueTable) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenComponents.Piles(rogueTable, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 20: {
                PokerSeat pokerSeat = (PokerSeat) function1;
                PokerTable pokerTable = (PokerTable) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                PokerTableScreenKt.SeatRow(pokerSeat, pokerTable, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 19: {
                PartyViewModel partyViewModel = (PartyViewModel) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenComponents.PartyScreen(partyViewModel, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 18: {
                ProfileViewModel2 profileViewModel2 = (ProfileViewModel2) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenComponents.OnboardingScreen(profileViewModel2, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 17: {
                TableListViewModel tableListViewModel = (TableListViewModel) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenComponents.MyPostsScreen(tableListViewModel, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 16: {
                HandViewModel handViewModel = (HandViewModel) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                HandTableComposables.showHandTable(handViewModel, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 15: {
                GameTableSummary gameTableSummary = (GameTableSummary) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                GameRoomScreenKt.tableRow(gameTableSummary, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 14: {
                RoomSearchViewModel roomSearchViewModel = (RoomSearchViewModel) function1;
                // Unlike its neighbours, this branch casts $function2 to y7.l_2, so the captured
                // object must be of that type.
                y7.l_2 callback = (y7.l_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenComponents.FinderScreen(roomSearchViewModel, callback, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 13: {
                Person person = (Person) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenComponents.PersonResultCard(person, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 12: {
                DiscoverViewModel discoverViewModel = (DiscoverViewModel) function1;
                y7.p content = (y7.p) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenComponents.ClassifiedsScreen(discoverViewModel, content, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 11: {
                ListingRef listingRef = (ListingRef) function1;
                r1.r_2 modifier = (r1.r_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ChatScreenKt.listingContextCard(listingRef, modifier, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 10: {
                ChatViewModel chatViewModel = (ChatViewModel) function1;
                androidx.compose.runtime.k2_2 state = (androidx.compose.runtime.k2_2) function2;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Same skip rule as branch 27: changed values whose low two bits are 2 skip the
                // whole column.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-868672611, changed, -1, "com.ixverix.vicinity.ui.screens.ChatTopBar.<anonymous> (ChatScreen.kt:1092)");
                    }
                    // Measure policy for the outer column, built from the arrangement and
                    // alignment values passed in.
                    b0.b0_2 columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0);
                    // The 64-bit composite key hash is folded into an int by Long.hashCode, which
                    // XORs its high and low 32 bits.
                    int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    r1.o_2 companion = r1.o_2.a;
                    r1.r_2 columnModifier = r1.a_2.c(composer, companion);
                    r2.h_2.g.getClass();
                    r2.f_2 nodeFactory = r2.g_2.b;
                    // A null applier is routed to invalidApplier before any node is started.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.m_2.invalidApplier();
                    }
                    // Opens the column node: a new node is created while inserting and the
                    // existing one is reused otherwise, and this must happen before the Updater
                    // writes below, which target that node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Writes the column policy, the composition locals, the key hash and the
                    // modifier to the node that was just started.
                    Composer columnUpdater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(columnUpdater, columnPolicy, r2.g_2.f);
                    Updater.set_impl_2(columnUpdater, localMap, r2.g_2.e);
                    Updater.init_impl_2(columnUpdater, compositeKeyHash, r2.g_2.g);
                    Updater.reconcile_impl(columnUpdater, r2.g_2.h);
                    Updater.set_impl_2(columnUpdater, columnModifier, r2.g_2.d);
                    // Hint text is looked up by key for the current composer; it sits above the
                    // option rows.
                    String hint = LocalizationKt.t("chat.disappearingHint", composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // Typography is read from the composition; the hint uses one of its styles,
                    // and the option labels later use another.
                    b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 hintStyle = typography.n;
                    b1.r6_2.b(hint, null, AppColors.hintText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 384, 0, 131066);
                    // The same 10 sets the gap under the hint and is passed again, with 12, when
                    // each row's modifier is built.
                    float spacing = 10;
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(companion, spacing), composer, 6);
                    // Opens one replace group around all the option rows; it is not ended within
                    // this branch before closeGroups runs.
                    composer.startReplaceGroup(-60297912);
                    // One selectable row per timer option; the current one shows a check icon
                    Iterator iterator = ChatScreenKt.disappearingOptions.iterator();
                    while (iterator.hasNext()) {
                        int option = ((Number) iterator.next()).intValue();
                        // Each option equal to dirty is marked as selected; if no option matches,
                        // no row shows the check icon.
                        boolean selected = option == dirty;
                        r1.r_2 rowBackground = v1.h_2.c(androidx.compose.foundation.layout.b_2.e(companion, 1.0F), AppShapes.optionShape);
                        // The remembered click action is rebuilt when the view model instance or
                        // this option has changed, or when nothing has been remembered yet;
                        // otherwise the earlier one is reused. Each row reads its own remembered
                        // slot, so every row keeps its own action.
                        boolean invalid = composer.changedInstance(chatViewModel) | composer.changed(option);
                        Object onSelect = composer.rememberedValue();
                        if (invalid || onSelect == Composer.Companion.getEmpty()) {
                            // The new action captures this option, the view model and state, with
                            // 0 as its second argument.
                            onSelect = new MiscActionLambda(option, 0, chatViewModel, state);
                            composer.updateRememberedValue(onSelect);
                        }
                        r1.r_2 rowModifier = b0.d_2.B(v.n_2.k(null, rowBackground, false, (y7.a_2) onSelect, 15), spacing, 12);
                        r1.i_2 verticalAlignment = r1.c_2.r;
                        b0.a2_2 rowPolicy = b0.z1_2.a(b0.j.a, verticalAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        r1.r_2 materializedRowModifier = r1.a_2.c(composer, rowModifier);
                        r2.h_2.g.getClass();
                        r2.f_2 rowNodeFactory = r2.g_2.b;
                        if (composer.getApplier() == null) {
                            androidx.compose.runtime.m_2.invalidApplier();
                        }
                        // Each row repeats the column's node setup: start a reusable node, create
                        // it or reuse it, then write the policy, the locals, the key hash and the
                        // modifier.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer rowUpdater = Updater.constructor_impl(composer);
                        Updater.set_impl_2(rowUpdater, rowPolicy, r2.g_2.f);
                        Updater.set_impl_2(rowUpdater, rowLocalMap, r2.g_2.e);
                        Updater.init_impl_2(rowUpdater, rowKeyHash, r2.g_2.g);
                        Updater.reconcile_impl(rowUpdater, r2.g_2.h);
                        Updater.set_impl_2(rowUpdater, materializedRowModifier, r2.g_2.d);
                        String label;
                        // Zero and any negative option read "Off"; a positive option reads
                        // formatDuration(option) followed by " after read".
                        if (option <= 0) {
                            float baseSize = UiKt.baseSize;
                            label = "Off";
                        } else {
                            label = ResourceHelpers.concatStrings(UiKt.formatDuration(option), " after read");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                        }
                        b1.f7 rowTypography = (b1.f7) composer.consume(b1.g7.a);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        c3.o0_2 labelStyle = rowTypography.k;
                        // Selected rows use the selected text colour and all others use the
                        // default.
                        long labelColor = selected ? AppColors.selectedText : AppColors.defaultText;
                        if (!(1.0F > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The label is built with the weight 1.0 checked just above, passed
                        // together with true.
                        b1.r6_2.b(label, new b0.j1_2(1.0F, true), labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
                        // Selected and unselected rows open replace groups with different keys, so
                        // changing the selection replaces the icon content; the empty group keeps
                        // the same number of groups in both cases.
                        if (selected) {
                            composer.startReplaceGroup(-671165625);
                            e2.f_2 checkIcon = t7.a_2.m();
                            long tint = AppColors.accent;
                            // The check icon is 18 in size and tinted with the accent colour.
                            b1.a1_2.b(checkIcon, null, androidx.compose.foundation.layout.b_2.m(companion, 18), tint, composer, 3504, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-670843721);
                            composer.endReplaceGroup();
                        }
                        // Closes the row node opened for this option, so every pass of the loop
                        // pairs startReusableNode with endNode.
                        composer.endNode();
                    }
                    // closeGroups runs once after the loop, and when it returns true, the trace
                    // opened at the start of this branch is ended.
                    if (GeneralUtils.closeGroups(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                AdminViewModel adminViewModel = (AdminViewModel) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AdminScreenKt.AdminScreen(adminViewModel, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 8: {
                String string = (String) function1;
                i7.m_2 pair = (i7.m_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AdminScreenKt.healthRow(string, pair, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 7: {
                c3.o0_2 textStyle = (c3.o0_2) function1;
                y7.p content = (y7.p) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                b1.r6_2.a(textStyle, content, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 6: {
                // This branch and the next call a method on the captured object itself rather than
                // a static function.
                b1.u0_2 u0 = (b1.u0_2) function1;
                b1.e3_2 e3 = (b1.e3_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                u0.a(e3, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 5: {
                b1.t0_2 t0 = (b1.t0_2) function1;
                a5.f_2 f = (a5.f_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                t0.a(f, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 4: {
                return androidx.compose.runtime.l0_2.b((androidx.compose.runtime.k0_2) function1, (y7.p) function2, dirty,
                        (Composer) first, (Integer) second);
            }
            case 3: {
                return androidx.compose.runtime.l0_2.c((androidx.compose.runtime.o3_2[]) function1, (y7.p) function2, dirty,
                        (Composer) first, (Integer) second);
            }
            case 2: {
                return androidx.compose.runtime.l0_2.a((androidx.compose.runtime.o3_2) function1, (y7.p) function2, dirty,
                        (Composer) first, (Integer) second);
            }
            case 1: {
                String string = (String) function1;
                y7.a_2 action = (y7.a_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                TableReactions.reactionButton(string, action, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
            case 0: {
                // Like branches 24, 22 and 11, this modifier-taking branch checks the second
                // argument with getClass() instead of unboxing it.
                List list = (List) function1;
                r1.r_2 modifier = (r1.r_2) function2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ListSections.itemSection(list, modifier, composer, androidx.compose.runtime.s3_2.updateChangedFlags(dirty | 1));
                return unit;
            }
        }
    }
}
