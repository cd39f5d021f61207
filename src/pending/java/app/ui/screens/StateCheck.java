/*
 * Function0 that returns a Boolean about a LazyState. Mode 0 answers whether more than one item
 * exists; any other mode returns the enabled flag of its layout info.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import scroll.LazyState;

public final class StateCheck implements Function0 {

    public final LazyState state;

    public StateCheck(LazyState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The test is strictly greater than 1, so zero or one item gives false and two
                // items give true.
                return this.state.itemCount() > 1;
            default:
                return this.state.layoutInfo().enabled;
        }
    }

    public final int mode;
}
