/*
 * Acts on one MutableState by kind. Kinds 0 to 4 write a fixed value and return Unit: false for 0
 * and 4, true for 1 and 2, and null for 3, so kind 3 needs a state that accepts null. Kind 5 and
 * above read the held p2.x_2 value and return it, and they never return null.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetLambda implements Function0 {
    // Selects which update this instance performs.
    public final int kind;
    public final MutableState state;

    public StateResetLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(null);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5: {
                // Kinds 5, 6 and the default branch share this read, and a non-null value is
                // returned as is.
                p2.x_2 value = (p2.x_2) this.state.getValue();
                if (value != null) {
                    return value;
                }
                // On null, a0.b_2.d is called with the message; the throw runs only if that call
                // returns, so null is never handed back.
                a0.b_2.d("Required value was null.");
                throw new KotlinNothingValueException();
            }
            case 6: {
                p2.x_2 value = (p2.x_2) this.state.getValue();
                if (value != null) {
                    return value;
                }
                a0.b_2.d("Required value was null.");
                throw new KotlinNothingValueException();
            }
            default: {
                p2.x_2 value = (p2.x_2) this.state.getValue();
                if (value != null) {
                    return value;
                }
                a0.b_2.d("Required value was null.");
                throw new KotlinNothingValueException();
            }
        }
        // Only the writing kinds reach this line, because the reading kinds either return or throw
        // above.
        return Unit.INSTANCE;
    }
}
