/*
 * Keeps the arguments of one of eleven table and board composables so the Compose runtime can run
 * it again during recomposition. Each typed constructor fixes a tag and spreads its arguments over
 * the shared subject, text, extra, view, content and enabled fields. invoke switches on that tag,
 * casts the fields back and calls the matching composable with the changed mask's low bit set.
 * Because the fields mean different things under different tags, the constructor that fills them
 * and the branch that reads them must agree on which field holds which argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose2.AlertDialogKt;
import app.ui.compose2.GridSpec;
import app.ui.compose2.ListBuilder;
import app.ui.compose2.ScrollState2;
import app.ui.compose2.SheetLayout;
import app.ui.compose2.TableScaffold;
import app.ui.compose2.TableStyle;
import app.ui.compose2.ToggleSpec;
import app.ui.compose3.CardLayout;
import app.ui.screens.AdminScreenKt;
import app.ui.screens.GameTableScreenKt;
import app.ui.screens.ScreenComponents;
import app.vicinity.ui.AdminViewModel;

import lists.ListState;
import items.LazyItems;
import coroutines.CoroutineScope;
import popup.TableLayout;
import ui.Modifier;
import core.Callback;
import core.Unit;
import style.TextStyleSpec;
import functions.ClickAction;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import functions.ListingHandler;
import layout.BoxSpec;
import tap.TapTarget;
import tap.TapTargetKt;

import com.ixverix.vicinity.data.BackgammonView;
import com.ixverix.vicinity.data.ClassifiedListing;
import com.ixverix.vicinity.data.GameTableState;

import java.util.List;
import java.util.Set;

public final class TableContentLambda implements Function2 {

    // Selects which composable this restart lambda calls again.
    public final int tag;

    /**
     * Generic slots whose contents depend on tag: text, for instance, is a String stake for tag 0,
     * a LazyItems header for tag 2 and a Modifier for tag 5.
     */
    public final Object subject;

    public final Object text;

    public final boolean enabled;

    public final Object extra;

    public final Object view;

    public final Object content;

    public final int changed;

    public TableContentLambda(GameTableState gameTableState, String title, boolean enabled, ClickAction onClick, ClickAction onDismiss, Modifier modifier, int changed) {
        // Tag 9 builds the end-of-game card: the title goes to text, onClick to extra, onDismiss
        // to view and the modifier to content.
        this.tag = 9;
        this.subject = gameTableState;
        this.text = title;
        this.enabled = enabled;
        this.extra = onClick;
        this.view = onDismiss;
        this.content = modifier;
        this.changed = changed;
    }

    public TableContentLambda(List board, BackgammonView view, String stake, List options, boolean newGame, Function1 pick, int mask) {
        // Tag 0, the backgammon table: newGame is kept in enabled and the pick callback in
        // content.
        this.tag = 0;
        this.subject = board;
        this.view = view;
        this.text = stake;
        this.extra = options;
        this.enabled = newGame;
        this.content = pick;
        this.changed = mask;
    }

    public TableContentLambda(String stake, String turnLabel, String gameState, boolean newGame, Set cells, Function1 pick, int mask) {
        // Tag 1 puts stake in text but turnLabel in subject, matching GridBoard, which takes stake
        // first.
        this.tag = 1;
        this.text = stake;
        this.subject = turnLabel;
        this.extra = gameState;
        this.enabled = newGame;
        this.view = cells;
        this.content = pick;
        this.changed = mask;
    }

    public TableContentLambda(TableLayout scroll, Function3 fullSize, TableStyle maxWidth, Modifier resizable, boolean label, Function2 leadingIcon, int cartesianProductArg) {
        // Tag 5 stores the Modifier argument resizable in text and the final int
        // cartesianProductArg as the changed mask, which is where the sheet branch reads them.
        this.tag = 5;
        this.subject = scroll;
        this.extra = fullSize;
        this.view = maxWidth;
        this.text = resizable;
        this.enabled = label;
        this.content = leadingIcon;
        this.changed = cartesianProductArg;
    }

    public TableContentLambda(TableLayout tonalElevation, TableStyle disabledAlpha, CoroutineScope pressedInteraction, boolean onClick, MutableState border, Function2 shape, int enabled) {
        // Tag 6 keeps the boolean onClick in enabled, the MutableState border in text and the
        // final int named enabled as the changed mask.
        this.tag = 6;
        this.subject = tonalElevation;
        this.extra = disabledAlpha;
        this.view = pressedInteraction;
        this.enabled = onClick;
        this.text = border;
        this.content = shape;
        this.changed = enabled;
    }

    public TableContentLambda(List totalItems, boolean elevation, String shape, ClassifiedListing border, ListingHandler shadowElevation, ClickAction borderStroke, int x) {
        // Tag 8: border, a ClassifiedListing, goes to extra, shadowElevation, the ListingHandler,
        // to view, and borderStroke, a ClickAction, to content.
        this.tag = 8;
        this.subject = totalItems;
        this.enabled = elevation;
        this.text = shape;
        this.extra = border;
        this.view = shadowElevation;
        this.content = borderStroke;
        this.changed = x;
    }

    public TableContentLambda(List listing, String detail, Set roomName, boolean editable, AdminViewModel author, Function2 timestamp, int changed) {
        // Tag 7 stores the AdminViewModel in view and the timestamp Function2 in content for
        // AdminPanel2.
        this.tag = 7;
        this.subject = listing;
        this.text = detail;
        this.extra = roomName;
        this.enabled = editable;
        this.view = author;
        this.content = timestamp;
        this.changed = changed;
    }

    /**
     * This is the only constructor that takes the tag from its caller, and the only one that can
     * produce tags 3 and 4, whose branches read subject as a Modifier.
     */
    public TableContentLambda(Modifier modifier, Object extra, boolean enabled, Object view, Object text, Callback content, int changed, int tag) {
        this.tag = tag;
        this.subject = modifier;
        this.extra = extra;
        this.enabled = enabled;
        this.view = view;
        this.text = text;
        this.content = content;
        this.changed = changed;
    }

    public TableContentLambda(String text, boolean enabled, TapTarget target, Modifier modifier, Function3 itemContent, ClickAction onClick, int changed) {
        // Tag 10 has no case of its own in invoke; it reaches the default branch.
        this.tag = 10;
        this.text = text;
        this.enabled = enabled;
        this.subject = target;
        this.extra = modifier;
        this.view = itemContent;
        this.content = onClick;
        this.changed = changed;
    }

    public TableContentLambda(boolean enabled, ListState listState, Modifier modifier, GridSpec spec, LazyItems header, LazyItems items, int changed) {
        // Tag 2 keeps the header items in text and the body items in content, the order
        // ListBuilder.Content reads them in.
        this.tag = 2;
        this.enabled = enabled;
        this.subject = listState;
        this.extra = modifier;
        this.view = spec;
        this.text = header;
        this.content = items;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Number) i).intValue();
        switch (this.tag) {
            case 0:
                // Each branch or-s bit 0 into the stored mask, marking the replay as forced, and
                // runs the result through updateChangedFlags before passing it on.
                BoardGames.BackgammonTable((List) this.subject, (BackgammonView) this.view, (String) this.text, (List) this.extra, this.enabled, (Function1) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                GridGames.GridBoard((String) this.text, (String) this.subject, (String) this.extra, this.enabled, (Set) this.view, (Function1) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ListBuilder.Content(this.enabled, (ListState) this.subject, (Modifier) this.extra, (GridSpec) this.view, (LazyItems) this.text, (LazyItems) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                AlertDialogKt.AlertDialog((Modifier) this.subject, (ClickAction) this.extra, this.enabled, (TextStyleSpec) this.view, (ToggleSpec) this.text, (Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                TableScaffold.scaffold((Modifier) this.subject, (ScrollState2) this.extra, this.enabled, (BoxSpec) this.view, (Function3) this.text, (Function3) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                SheetLayout.sheet((TableLayout) this.subject, (Function3) this.extra, (TableStyle) this.view, (Modifier) this.text, this.enabled, (Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                CardLayout.render((TableLayout) this.subject, (TableStyle) this.extra, (CoroutineScope) this.view, this.enabled, (MutableState) this.text, (Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                AdminScreenKt.AdminPanel2((List) this.subject, (String) this.text, (Set) this.extra, this.enabled, (AdminViewModel) this.view, (Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ScreenComponents.ClassifiedListingPanel((List) this.subject, this.enabled, (String) this.text, (ClassifiedListing) this.extra, (ListingHandler) this.view, (ClickAction) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                // The modifier for the end-of-game card comes from content and the dismiss action
                // from view, as the tag 9 constructor stored them.
                GameTableScreenKt.EndOfGameCard((GameTableState) this.subject, (String) this.text, this.enabled, (ClickAction) this.extra, (ClickAction) this.view, (Modifier) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Tag 10 and any tag not listed above run TapTargetItem, so a mismatched tag would
                // cast fields that were filled for another composable.
                TapTargetKt.TapTargetItem((String) this.text, this.enabled, (TapTarget) this.subject, (Modifier) this.extra, (Function3) this.view, (ClickAction) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
