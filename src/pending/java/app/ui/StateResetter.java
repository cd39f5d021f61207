/*
 * Turns a back handler off when dispose() runs. Kind 0 expects an ActionHandler and calls f(false)
 * on its a and b directly; any other kind expects a BackGestureHandler and uses
 * updateEnabled(false).
 */
package app.ui;

import b.i0_2;

public final class StateResetter {

    public final int kind;

    public final d.b_2 handler;

    public StateResetter(w4.c_2 scope, d.b_2 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    public final void dispose() {
        switch (this.kind) {
            case 0:
                // A kind that does not match the handler's real type fails here with
                // ClassCastException.
                ActionHandler actionHandler = (ActionHandler) this.handler;
                ((i0_2) actionHandler.a).f(false);
                ((d.a_2) actionHandler.b).f(false);
                return;
            default:
                ((BackGestureHandler) this.handler).updateEnabled(false);
                return;
        }
    }
}
