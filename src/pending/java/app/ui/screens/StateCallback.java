/*
 * Click handler that reads a MutableState and passes its current value to a callback; the variant
 * decides the value's type and whether the state is reset afterwards. Variants 0, 1 and 3 only
 * forward the string, and 2 forwards it and then always clears the state. Variant 4 forwards an
 * AppLanguage, and any other variant forwards only non-blank text.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.AppLanguage;

import androidx.compose.runtime.MutableState;
import text.StringUtils;

import lang.Unit;
import functions.ClickAction;
import functions.Function1;

public final class StateCallback implements ClickAction {

    public final int variant;

    public final MutableState state;

    public final Function1 callback;

    public StateCallback(Function1 callback, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 2:
                // The callback runs before the reset, so it receives the typed text; swapping the
                // two steps would pass an empty string.
                MutableState clearedState = this.state;
                this.callback.invoke((String) clearedState.getValue());
                clearedState.setValue("");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke((AppLanguage) this.state.getValue());
                return Unit.INSTANCE;
            default:
                // Only submits non-blank text, then clears the field
                MutableState mutableState = this.state;
                // Whitespace-only input such as "  " skips the callback and stays in the field,
                // because the reset is inside this check.
                if (!StringUtils.isBlank((String) mutableState.getValue())) {
                    this.callback.invoke((String) mutableState.getValue());
                    mutableState.setValue("");
                }
                return Unit.INSTANCE;
        }
    }
}
