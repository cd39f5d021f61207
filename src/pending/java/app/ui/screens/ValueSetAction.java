/*
 * Action that writes a captured string into a MutableState. Every branch, modes 0 and 1 and the
 * default, performs the same write, so the mode never changes what is stored.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetAction implements Function0 {
    public final int mode;
    public final MutableState valueState;
    public final String value;

    public ValueSetAction(String value, MutableState valueState, int mode) {
        this.mode = mode;
        this.value = value;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String value = this.value;
                // Repeated invocations write the same string again; nothing here compares the new
                // value with the old one.
                this.valueState.setValue(value);
                break;
            }
            case 1: {
                String value = this.value;
                this.valueState.setValue(value);
                break;
            }
            default: {
                String value = this.value;
                this.valueState.setValue(value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
