/*
 * Stores a boolean and two object arguments for one of several composables so the Compose runtime
 * can call that composable again. invoke switches on tag, casts primary and secondary back to the
 * types the chosen composable expects, and passes the stored changed mask with its low bit set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.AdminScreenKt;
import app.ui.screens.HandTableComposables;
import app.ui.screens.ScreenComponents;
import app.vicinity.ui.AdminTab;

import com.ixverix.vicinity.data.HandTable;
import com.ixverix.vicinity.data.RogueTable;
import com.ixverix.vicinity.data.RoomWhisper;

import chips.ChipListKt;
import core.Unit;
import menuitems.MenuItemSpec;
import ui.Modifier;
import menu.DialogBox;
import menu.MenuState;
import functions.ClickAction;
import functions.Function1;
import functions.Function2;

public final class SectionLambda implements Function2 {

    // Selects which composable this restart lambda calls again.
    public final int tag;

    /**
     * First object argument; its type depends on tag, for example an AdminTab for tag 1, a
     * HandTable for tag 2, or a click action for tags 0, 3, 4 and 6.
     */
    public final Object primary;

    public final boolean enabled;

    /**
     * Second object argument; for tag 3 it is the button label String, for tag 4 a RogueTable, and
     * for tag 7 and above a MenuState.
     */
    public final Object secondary;

    public final int changed;

    public SectionLambda(Object primary, boolean enabled, Object secondary, int changed, int tag) {
        this.tag = tag;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * The overloads differ only in parameter order and types and all fill the same fields, so the
     * constructor used does not change how invoke reads them.
     */
    public SectionLambda(Object secondary, boolean enabled, ClickAction primary, int changed, int tag) {
        this.tag = tag;
        this.secondary = secondary;
        this.enabled = enabled;
        this.primary = primary;
        this.changed = changed;
    }

    public SectionLambda(Modifier modifier, ClickAction onClick, boolean enabled, int changed) {
        // This overload fixes tag 6, the DialogBox.show call, with the modifier in secondary and
        // onClick in primary.
        this.tag = 6;
        this.secondary = modifier;
        this.primary = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    public SectionLambda(boolean enabled, Object primary, Object secondary, int changed, int tag) {
        this.tag = tag;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        switch (this.tag) {
            case 0:
                // Bit 0 is or-ed into the stored mask so the runtime treats the replay as forced;
                // updateChangedFlags then adjusts the mask before the composable receives it.
                ChipListKt.chipRow(this.enabled, (ClickAction) this.primary, (ClickAction) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AdminScreenKt.sectionNav((AdminTab) this.primary, this.enabled, (Function1) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                HandTableComposables.seatRing((HandTable) this.primary, this.enabled, (Function1) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Here the click action comes from primary and the String label from secondary, so
                // call sites must fill the fields in that order.
                ScreenComponents.primaryTableButton((String) this.secondary, this.enabled, (ClickAction) this.primary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ScreenComponents.RogueLobby((RogueTable) this.secondary, this.enabled, (ClickAction) this.primary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ScreenComponents.WhisperBubble((RoomWhisper) this.primary, this.enabled, (Modifier) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                DialogBox.show((Modifier) this.secondary, (ClickAction) this.primary, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Tag 7 and any other unmatched tag end here, calling showMenu with primary as the
                // MenuItemSpec and secondary as the MenuState.
                DialogBox.showMenu(this.enabled, (MenuItemSpec) this.primary, (MenuState) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
