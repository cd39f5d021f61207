/*
 * Captures the arguments of one composable call at construction and replays that call from invoke,
 * using the composer invoke receives. Each of the three constructors fixes mode at 0, 1 or 2, so
 * the constructor chosen decides which branch of invoke runs. Each branch reads the shared final
 * fields in the callee's parameter order, inserts the composer, and passes a flag word built from
 * one of the two stored int fields.
 */
package app.ui.compose;

import app.ui.components.LabelRows;
import app.ui.screens.DiscoverScreenKt;
import app.ui.screens.HandTableComposables;

import com.ixverix.vicinity.data.HandPlayer;
import com.ixverix.vicinity.data.RoomItem;

import r1.r_2;
import y7.a_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;

import i7.i0_2;

/** Recomposition lambda that re-invokes one of three composables; {@code mode} selects which. */
public final class ComposableAction implements y7.p {
    /**
     * Set by the constructor that ran: 0 for the String overload, 1 for the RoomItem overload, 2
     * for the HandPlayer overload.
     */
    public final int mode;
    /**
     * Mode 0 sends changed through updateChangedFlags and passes extraChanged as it is. Modes 1
     * and 2 do the reverse, so these two fields swap roles between modes.
     */
    public final int changed;
    /**
     * target and data are typed Object because what they hold depends on mode: target is an a_2 in
     * modes 0 and 1 but a HandPlayer in mode 2, and data is a String in modes 0 and 2 but a
     * RoomItem in mode 1.
     */
    public final Object target;
    public final Object data;
    public final boolean enabled;
    public final boolean selected;
    public final a_2 onAction;
    public final r_2 modifier;
    public final int extraChanged;

    /**
     * Parameters follow LabelRows.drawLabelRow's order without the composer, so invoke can forward
     * them in sequence.
     */
    public ComposableAction(String text, boolean enabled, a_2 onAction, a_2 target, r_2 modifier, boolean selected, int changed, int extraChanged) {
        this.mode = 0;
        this.data = text;
        this.enabled = enabled;
        this.onAction = onAction;
        this.target = target;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    /**
     * Parameters follow DiscoverScreenKt.roomCard's order, so changed sits before selected here,
     * where roomCard takes it.
     */
    public ComposableAction(RoomItem roomItem, boolean enabled, a_2 onAction, a_2 target, r_2 modifier, int changed, boolean selected, int extraChanged) {
        this.mode = 1;
        this.data = roomItem;
        this.enabled = enabled;
        this.onAction = onAction;
        this.target = target;
        this.modifier = modifier;
        this.changed = changed;
        this.selected = selected;
        this.extraChanged = extraChanged;
    }

    /**
     * This overload has no a_2 target, so the HandPlayer is stored in target instead.
     */
    public ComposableAction(int changed, HandPlayer handPlayer, String text, boolean enabled, boolean selected, a_2 onAction, r_2 modifier, int extraChanged) {
        this.mode = 2;
        this.changed = changed;
        this.target = handPlayer;
        this.data = text;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onAction;
        this.modifier = modifier;
        this.extraChanged = extraChanged;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                String text = (String) this.data;
                a_2 target = (a_2) this.target;
                boolean enabled = this.enabled;
                a_2 onAction = this.onAction;
                r_2 modifier = this.modifier;
                boolean selected = this.selected;
                // The lowest bit is set before updateChangedFlags is called; for example, changed
                // = 6 becomes 7.
                int updatedFlags = s3_2.updateChangedFlags(this.changed | 1);
                int extraChanged = this.extraChanged;
                LabelRows.drawLabelRow(text, enabled, onAction, target, modifier, selected, composer, updatedFlags, extraChanged);
                return i0_2.a;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                RoomItem roomItem = (RoomItem) this.data;
                a_2 target = (a_2) this.target;
                boolean enabled = this.enabled;
                a_2 onAction = this.onAction;
                r_2 modifier = this.modifier;
                boolean selected = this.selected;
                // Here extraChanged becomes the flag word, while changed goes unchanged into
                // roomCard's sixth parameter.
                int updatedFlags = s3_2.updateChangedFlags(this.extraChanged | 1);
                int changed = this.changed;
                DiscoverScreenKt.roomCard(roomItem, enabled, onAction, target, modifier, changed, selected, composer, updatedFlags);
                return i0_2.a;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                HandPlayer handPlayer = (HandPlayer) this.target;
                String text = (String) this.data;
                boolean enabled = this.enabled;
                boolean selected = this.selected;
                a_2 onAction = this.onAction;
                r_2 modifier = this.modifier;
                int updatedFlags = s3_2.updateChangedFlags(this.extraChanged | 1);
                int changed = this.changed;
                // changed leads the argument list because seatChair takes it first, matching the
                // third constructor.
                HandTableComposables.seatChair(changed, handPlayer, text, enabled, selected, onAction, modifier, composer, updatedFlags);
                return i0_2.a;
            }
        }
    }
}
