/*
 * Wraps a one-argument action and a string so the action can run later with no arguments; invoke
 * passes the stored string to the action and returns i0_2.a.
 */
package app.ui.compose;

import i7.i0_2;
import y7.a_2;
import y7.l_2;

/** No-argument callback that passes its captured string to the wrapped one-argument callback. */
public final class StringInvoker implements a_2 {
    /**
     * Read only by the switch in invoke, where every branch makes the same call.
     */
    public final int kind;
    public final l_2 action;
    public final String argument;

    /**
     * Argument and action are stored as given with no null check, so a null action fails only when
     * invoke runs.
     */
    public StringInvoker(int kind, String argument, l_2 action) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Each case, and default for any value outside 0 to 12, calls action once with argument,
        // so the outcome does not depend on kind.
        switch (this.kind) {

            case 0:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 1:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 2:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 3:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 4:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 5:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 6:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 7:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 8:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 9:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 10:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 11:
                this.action.invoke(this.argument);
                return i0_2.a;

            case 12:
                this.action.invoke(this.argument);
                return i0_2.a;

            // The action's return value is discarded in every branch; callers always get i0_2.a.
            default:
                this.action.invoke(this.argument);
                return i0_2.a;


        }
    }

}
