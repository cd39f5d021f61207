/*
 * Performs one fixed write to a Compose MutableState each time it is invoked, chosen by the
 * variant number given at construction. The write stores false, stores true, flips the current
 * Boolean, or stores null. Several variants share the same effect, so the number alone decides the
 * outcome, and the state is never read except to flip it.
 */
package app.ui.screens;

/**
 * Sets, clears or toggles a flag state; the variant picks which of these happens.
 */
public final class FlagUpdateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Variants 1, 4, 6, 7 and 18 flip the value; 3, 8, 10 and 21 store
     * true; 19, 23 and unlisted numbers store null; every other listed case stores false.
     */
    public final int variant;
    public final androidx.compose.runtime.MutableState state;

    public FlagUpdateAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The variant is re-read on every call, but it cannot change, so repeated calls repeat the
        // same kind of write.
        int i = this.variant;
        androidx.compose.runtime.MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 1:
                // Flipping casts the current value to Boolean and unboxes it, so the state must
                // already hold a non-null Boolean; a null value throws here.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 4:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 6:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 7:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 18:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 19:
                // Stores null rather than false, so code that later unboxes this state must handle
                // the null.
                mutableState.setValue(null);
                break;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 23:
                mutableState.setValue(null);
                break;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                break;
            // Covers any number not listed, including negatives and values above 28, and stores
            // null.
            default:
                mutableState.setValue(null);
                break;
        }
        // Returns Unit so the instance fits a no-argument callback slot.
        return kotlin.Unit.INSTANCE;
    }
}
