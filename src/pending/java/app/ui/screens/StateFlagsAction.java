/*
 * Writes fixed values into two captured MutableState objects when invoked with no arguments, with
 * $variant choosing the pair of values. In every branch the first state is written before the
 * second.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

public final class StateFlagsAction implements y7.a_2 {
    // selects how the two states are updated
    public final int $variant;
    public final MutableState $firstState;
    public final MutableState $secondState;

    public StateFlagsAction(MutableState firstState, MutableState secondState, int variant) {
        this.$variant = variant;
        this.$firstState = firstState;
        this.$secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0: {
                // Variants 0, 4, 5, 6 and 7 all set the first state to false and the second to
                // true, while variant 1 does the reverse.
                this.$firstState.setValue(Boolean.FALSE);
                this.$secondState.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                this.$firstState.setValue(Boolean.TRUE);
                this.$secondState.setValue(Boolean.FALSE);
                break;
            }
            case 2:
                // Variant 2 stores null in the first state and hands the second to
                // ScreenComponentsKt.setFlag with true, so that first state must accept null.
                this.$firstState.setValue(null);
                ScreenComponentsKt.setFlag(this.$secondState, true);
                break;
            case 3:
                // Variant 3 reverses the roles: it calls setFlag with false on the first state,
                // then stores null in the second.
                ScreenComponentsKt.setFlag(this.$firstState, false);
                this.$secondState.setValue(null);
                break;
            case 4: {
                this.$firstState.setValue(Boolean.FALSE);
                this.$secondState.setValue(Boolean.TRUE);
                break;
            }
            case 5: {
                this.$firstState.setValue(Boolean.FALSE);
                this.$secondState.setValue(Boolean.TRUE);
                break;
            }
            case 6: {
                this.$firstState.setValue(Boolean.FALSE);
                this.$secondState.setValue(Boolean.TRUE);
                break;
            }
            case 7: {
                this.$firstState.setValue(Boolean.FALSE);
                this.$secondState.setValue(Boolean.TRUE);
                break;
            }
            default: {
                // Any variant above 7 or below 0 writes false and an empty string, so in that case
                // the second state holds text, not a boolean.
                this.$firstState.setValue(Boolean.FALSE);
                this.$secondState.setValue("");
                break;
            }
        }
        return i7.i0_2.a;
    }
}
