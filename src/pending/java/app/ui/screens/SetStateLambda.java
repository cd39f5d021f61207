/*
 * When invoked, writes the captured int into the captured MutableState, boxed with
 * Integer.valueOf. Both variants perform the same write.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

public final class SetStateLambda implements y7.a_2 {
    public final int variant;
    public final int $value;
    public final MutableState $state;

    /**
     * The constructor takes the value first, the state second and the variant last.
     */
    public SetStateLambda(int i, MutableState mutableState, int i2) {
        this.variant = i2;
        this.$value = i;
        this.$state = mutableState;
    }

    @Override // y7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$state.setValue(Integer.valueOf(this.$value));
                break;
            default:
                this.$state.setValue(Integer.valueOf(this.$value));
                break;
        }
        return i7.i0_2.a;
    }
}
