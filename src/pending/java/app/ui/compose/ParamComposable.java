/*
 * Replays one of seven composables on the Composer handed to invoke; each takes a boolean and one
 * other captured value. The kind chosen at construction selects the callee, and value is cast to
 * the type that callee expects. A kind paired with the wrong value type therefore fails with
 * ClassCastException only when invoke runs. The two constructors fill the same fields and differ
 * only in parameter order.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.AdminScreenKt;
import app.ui.screens.GameTableScreenKt;
import app.ui.screens.ScreenComponents;

import chips.ChipListKt;

import com.ixverix.vicinity.data.AdminDevicesResponse;
import com.ixverix.vicinity.data.GameTableState;
import com.ixverix.vicinity.data.TableChatMessage;

import menus.MenuState;

import textfield.ToolbarBar;

import y7.ClickAction;

public final class ParamComposable implements y7.p {
    /**
     * Kinds 0 to 5 name specific callees; any other value, negatives included, reaches
     * ToolbarBar.Toolbar.
     */
    public final int kind;
    public final boolean flag;
    /**
     * Typed Object because its real type depends on kind: a String, TableChatMessage, ClickAction,
     * AdminDevicesResponse, GameTableState, r1.r_2 or MenuState.
     */
    public final Object value;
    /**
     * Forwarded with its low bit set before updateChangedFlags, so 2 becomes 3.
     */
    public final int changed;

    public ParamComposable(Object value, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // y7.p
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // The discarded intValue or getClass call on p2 in each branch only forces p2 to be an
            // Integer, throwing on null or another type. Kinds 0, 2 and 5 pass flag before value,
            // and the rest pass value first, matching each callee's parameter order.
            case 0: {
                Object captured = this.value;
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                GameBoards.drawChecker(this.flag, (String) captured, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            }
            case 1: {
                Object captured = this.value;
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                ChipListKt.ChatMessageChip((TableChatMessage) captured, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            }
            case 2: {
                Object captured = this.value;
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                TableReactions.TableReactionButton(this.flag, (ClickAction) captured, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            }
            case 3: {
                Object captured = this.value;
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                AdminScreenKt.devicesTab((AdminDevicesResponse) captured, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            }
            case 4: {
                Object captured = this.value;
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                GameTableScreenKt.PlayerBar((GameTableState) captured, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            }
            case 5: {
                Object captured = this.value;
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                // Here value is the r1.r_2 passed after flag, so a kind 5 caller must store that
                // object in value.
                ScreenComponents.LocationBadge(this.flag, (r1.r_2) captured, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            }
            // Catches kind 6 and every value outside 0 to 5.
            default: {
                Object captured = this.value;
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                ToolbarBar.Toolbar((MenuState) captured, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            }
        }
    }

    /**
     * Same fields as the other constructor with flag and value swapped in the parameter list; kind
     * is still chosen by the caller.
     */
    public ParamComposable(boolean flag, Object value, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.changed = changed;
    }
}
