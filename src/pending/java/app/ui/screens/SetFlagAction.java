/*
 * Wraps a single MutableState write as a no-argument action, with the variant choosing what is
 * written: TRUE, FALSE, null, a random icebreaker, or a call to one of two setFlagValue helpers.
 * Variants 1, 11 and 19 store values that are not Booleans, so code reading a state written by
 * those instances cannot assume a Boolean.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.Icebreakers;

public final class SetFlagAction implements y7.a_2 {
    /**
     * Values outside 0 to 27 fall to the default branch and write FALSE.
     */
    public final int variant;
    public final androidx.compose.runtime.MutableState state;

    public SetFlagAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // TRUE is written by 0, 9, 10, 12, 20, 21, 23 and 27.
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            case 1:
                // Null is written only by 1 and 11.
                this.state.setValue(null);
                return i7.i0_2.a;
            case 2:
                // FALSE is written by 2, 5 to 8, 14 to 18, 22, 24 to 26 and the default.
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 3:
                // Variants 3 and 4 delegate to AppearanceLiveHintItem.setFlagValue with true and
                // false instead of writing directly.
                AppearanceLiveHintItem.setFlagValue(this.state, true);
                return i7.i0_2.a;
            case 4:
                AppearanceLiveHintItem.setFlagValue(this.state, false);
                return i7.i0_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            case 11:
                this.state.setValue(null);
                return i7.i0_2.a;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            case 13:
                // Variant 13 delegates to ScreenComponents.setFlagValue with false.
                ScreenComponents.setFlagValue(this.state, false);
                return i7.i0_2.a;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 19:
                // A new random value is drawn on every invocation, so repeated calls may store
                // different icebreakers.
                this.state.setValue(Icebreakers.INSTANCE.random());
                return i7.i0_2.a;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return i7.i0_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return i7.i0_2.a;
        }
    }
}
