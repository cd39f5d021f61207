/*
 * Bundles up to four captured arguments, a kind code and a changed mask so that invoke can later
 * replay one of 23 composable calls with them on the Composer passed as p1. Each constructor
 * stores its parameters into the generic fields first to fourth in its own order. The branch
 * chosen by kind then casts those fields back in yet another order, so what each field holds is
 * fixed only by a constructor and a case agreeing. Every branch except case 19 sets the low bit of
 * changed, runs it through RecomposeScopeImplKt.updateChangedFlags and returns i7.i0_2.a.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose3.CardLayout;

import app.ui.screens.AdminScreenKt;
import app.ui.screens.ChatScreenKt;
import app.ui.screens.DiscoverScreenKt;
import app.ui.screens.GameTableScreenKt;
import app.ui.screens.PokerTableScreenKt;
import app.ui.screens.ScreenComponents;

import app.vicinity.ui.CallViewModel;
import app.vicinity.ui.GameViewModel;
import app.vicinity.ui.GroupInvitesViewModel;
import app.vicinity.ui.NearbyViewModel;
import app.vicinity.ui.PartyViewModel;
import app.vicinity.ui.PokerViewModel;
import app.vicinity.ui.RoomsViewModel;

import app.ui.compose2.ButtonRow;
import app.ui.compose2.ChipStyle;
import app.ui.compose2.ListHeader;
import app.ui.compose2.SectionHeader;
import app.ui.compose2.TableStyle;

import badges.CounterBadge;

import banners.ErrorBanner;

import call.CallBarKt;

import chips.ChipListKt;

import com.ixverix.vicinity.data.PartyTable;
import com.ixverix.vicinity.data.Person;
import com.ixverix.vicinity.data.RoomPresence;
import com.ixverix.vicinity.data.UpdateUiState;

import dialogs.ConfirmDialog;

import i7.Callback;

import m1.CustomRow;

import menus.DialogBox;
import menus.SearchFilter;

import people.PersonCards;

import slots.SlotState;
import slots.TableLayout;

import theme.ColorTheme;
import theme.ThemeBox;
import theme.ThemeOptions;

import y7.ClickAction;
import y7.ContentSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * All six fields are final and set by whichever constructor is used, so invoke can run any number
 * of times with the same captured values.
 */
public final class ComposableBlock implements y7.p {
    /**
     * Selects the branch in invoke: 0 to 21 each name a callee, and any other value, negatives
     * included, falls to CounterBadge.Badge.
     */
    public final int kind;
    /**
     * The four Object slots have no fixed meaning; the case for kind decides both the cast and the
     * argument position of each, so case 12 passes third before first.
     */
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;
    /**
     * Changed mask captured from the caller; most branches pass changed | 1 through
     * updateChangedFlags, so 4 becomes 5 while an odd value such as 7 stays 7.
     */
    public final int changed;

    /**
     * Builds the kind 12 block for GameTableScreen; the game view model goes into third and the
     * call view model into first because case 12 reads them in that order.
     */
    public ComposableBlock(GameViewModel gameViewModel, CallViewModel callViewModel, ClickAction clickAction, y7.l_2 callback, int changed) {
        this.kind = 12;
        this.third = gameViewModel;
        this.first = callViewModel;
        this.second = clickAction;
        this.fourth = callback;
        this.changed = changed;
    }

    @Override // y7.p
    public final Object invoke(Object p1, Object p2) {
        // Only case 0 type-checks p2 and only case 19 uses its value; every other branch ignores
        // p2 entirely.
        switch (this.kind) {
            case 0:
                ((Integer) p2).getClass();
                CallBarKt.CallBar((CallViewModel) this.first, (ClickAction) this.second, (ClickAction) this.third, (r1.r_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 1:
                PersonCards.PersonCard((Person) this.first, (String) this.third, (ClickAction) this.second, (y7.l_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 2:
                ConfirmDialog.UpdateDialog((UpdateUiState) this.first, (ClickAction) this.second, (ClickAction) this.third, (r1.r_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 3:
                SectionHeader.Render((ClickAction) this.second, (r1.r_2) this.fourth, (SlotState) this.first, (y7.p) this.third, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 4:
                ButtonRow.Row((ListHeader) this.first, (ChipStyle) this.second, (b1.f7) this.third, (y7.p) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            // The TableLayout constructor stores its arguments in field order, so this case reads
            // first to fourth straight through.
            case 5:
                CardLayout.Layout((TableLayout) this.first, (y7.p) this.second, (TableStyle) this.third, (y7.p) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            // The two-String constructor puts its second String in fourth, which linkRow receives
            // as its second argument, ahead of both click actions.
            case 6:
                AdminScreenKt.linkRow((String) this.first, (String) this.fourth, (ClickAction) this.second, (ClickAction) this.third, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 7:
                ChatScreenKt.mediaConsentBanner((String) this.first, (ClickAction) this.second, (ClickAction) this.third, (r1.r_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 8:
                ScreenComponents.ChatsScreen((GroupInvitesViewModel) this.first, (y7.l_2) this.third, (ClickAction) this.second, (y7.p) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 9:
                ScreenComponents.CategoryRow((List) this.first, (String) this.second, (y7.l_2) this.third, (r1.r_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 10:
                DiscoverScreenKt.CategoryFilterRow((String) this.first, (ArrayList) this.second, (y7.l_2) this.third, (r1.r_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 11:
                DiscoverScreenKt.DiscoverScreen((NearbyViewModel) this.first, (RoomsViewModel) this.second, (y7.l_2) this.third, (y7.l_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 12:
                GameTableScreenKt.GameTableScreen((GameViewModel) this.third, (CallViewModel) this.first, (ClickAction) this.second, (y7.l_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 13:
                ScreenComponents.SectionHeader((ErrorBanner) this.first, (String) this.second, (String) this.third, (r1.r_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 14:
                // Here the ClickAction in second is passed last, after the PartyViewModel read
                // from fourth.
                ScreenComponents.PartyBoard((PartyTable) this.first, (PartyMeta) this.third, (PartyViewModel) this.fourth, (ClickAction) this.second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 15:
                PokerTableScreenKt.PokerTableScreen((PokerViewModel) this.fourth, (CallViewModel) this.first, (ClickAction) this.second, (ClickAction) this.third, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 16:
                ScreenComponents.AddToGroupSheet((String) this.first, (String) this.third, (y7.l_2) this.fourth, (ClickAction) this.second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 17:
                ScreenComponents.RoomRosterSheet((RoomPresence) this.first, (String) this.third, (y7.l_2) this.fourth, (ClickAction) this.second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 18:
                ThemeBox.Box((ClickAction) this.second, (r1.r_2) this.fourth, (ThemeOptions) this.first, (ColorTheme) this.third, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            // Unlike the other branches this one returns whatever CustomRow.invokeRestart returns
            // and hands it p2 as an int, so a null or non-Integer p2 throws here.
            case 19:
                // passes the raw changed flags through unchanged
                return CustomRow.invokeRestart((CustomRow) this.first, this.second, this.third, this.fourth, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                ChipListKt.ChipHost((r1.r_2) this.fourth, (androidx.compose.runtime.n3_2) this.first, (ContentSlot) this.second, (y7.p) this.third, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 21:
                DialogBox.Menu((r1.r_2) this.fourth, (SearchFilter) this.first, (y7.l_2) this.second, (y7.p) this.third, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            // Reached for kind 22 and any value outside 0 to 21; second is passed on without a
            // cast.
            default:
                CounterBadge.Badge((Boolean) this.first, this.second, (androidx.lifecycle.w_2) this.third, (y7.l_2) this.fourth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
        }
    }

    /**
     * Its first parameter lands in fourth and its two Callback parameters fill second and third;
     * the case chosen by kind must cast those fields to types the stored objects really have, or
     * invoke throws ClassCastException.
     */
    public ComposableBlock(Object fourth, Object first, Callback second, Callback third, int changed, int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores the four values in their named fields in parameter order, with kind chosen by the
     * caller.
     */
    public ComposableBlock(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Takes first, third and fourth before the ClickAction, which lands in second.
     */
    public ComposableBlock(Object first, Object third, Object fourth, ClickAction second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Like the generic form, but types second as ClickAction and fourth as Callback at
     * construction time.
     */
    public ComposableBlock(Object first, Object third, ClickAction second, Callback fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes kind 6, so invoke calls AdminScreenKt.linkRow.
     */
    public ComposableBlock(String first, String fourth, ClickAction second, ClickAction third, int changed) {
        this.kind = 6;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 5, so invoke calls CardLayout.Layout.
     */
    public ComposableBlock(TableLayout first, y7.p second, TableStyle third, y7.p fourth, int changed) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Leads with the ClickAction and r1.r_2 that cases 3, 7 and 18 read from second and fourth.
     */
    public ComposableBlock(ClickAction second, r1.r_2 fourth, Object first, Object third, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }
}
