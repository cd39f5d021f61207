/*
 * Holds arguments for one of two calls, with the variant fixed by the constructor used: variant 0
 * replays ParlourBoards.battleshipGrid with an int, a title, two lists, an enabled flag, a Set
 * selection and a y7.l_2 callback; variant 1 replays b1.a4_2.d with a y7.a_2 handler, a modifier,
 * an enabled flag, a b1.y0 value, a y1.u0_2 value and y7.p content. The Object fields are reused
 * by both, so each branch casts them back to the types its constructor stored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

public final class OptionsContentInvoker implements y7.p {
    public final int variant;
    public final int primary;
    public final Object head;
    public final Object items;
    public final Object extras;
    public final boolean enabled;
    public final Object selection;
    public final i7.f_2 callback;
    public final int secondary;

    /**
     * Sets variant 0; y7.l_2 and y7.p both fit the i7.f_2 callback field, which is how one field
     * carries either kind of callback.
     */
    public OptionsContentInvoker(int primary, String head, List items, List extras, boolean enabled, Set selection, y7.l_2 callback, int secondary) {
        this.variant = 0;
        this.primary = primary;
        this.head = head;
        this.items = items;
        this.extras = extras;
        this.enabled = enabled;
        this.selection = selection;
        this.callback = callback;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The variant picks which composable this instance renders.
        switch (this.variant) {
            case 0: {
                String title = (String) this.head;
                List ships = (List) this.items;
                List shots = (List) this.extras;
                Set selected = (Set) this.selection;
                y7.l_2 onSelect = (y7.l_2) this.callback;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // In variant 0 secondary is the changed mask and primary goes to battleshipGrid as
                // its first argument; variant 1 swaps these roles.
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.secondary | 1);
                ParlourBoards.battleshipGrid(this.primary, title, ships, shots, this.enabled, selected, onSelect, composer, updateChangedFlags);
                break;
            }
            // Any variant other than 0 lands here, but only the second constructor stores the
            // types these casts expect.
            default: {
                y7.a_2 onClick = (y7.a_2) this.head;
                r1.r_2 modifier = (r1.r_2) this.items;
                b1.y0 colors = (b1.y0) this.extras;
                y1.u0_2 shape = (y1.u0_2) this.selection;
                y7.p content = (y7.p) this.callback;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Here primary is the mask that gets bit 0, and secondary is passed through
                // unchanged as the last argument, after the flags.
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.primary | 1);
                b1.a4_2.d(onClick, modifier, this.enabled, colors, shape, content, composer, updateChangedFlags, this.secondary);
                break;
            }
        }
        return i7.i0_2.a;
    }

    /**
     * Sets variant 1; the parameter names follow the shared fields, not what each value is for in
     * b1.a4_2.d.
     */
    public OptionsContentInvoker(y7.a_2 head, r1.r_2 items, boolean enabled, b1.y0 extras, y1.u0_2 selection, y7.p callback, int primary, int secondary) {
        this.variant = 1;
        this.head = head;
        this.items = items;
        this.enabled = enabled;
        this.extras = extras;
        this.selection = selection;
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
    }
}
