/*
 * Chains a ClickHandler with another ClickAction: invoke first calls action.perform with a code
 * picked by kind, then invokes next, discards its result and returns i7.i0_2.a.
 */
package app.ui.compose;

import feedback.ClickHandler;

import y7.ClickAction;

public final class SequentialAction implements ClickAction {
    public final int kind;
    public final ClickHandler action;
    public final ClickAction next;

    public SequentialAction(ClickHandler clickHandler, ClickAction clickAction, int kind) {
        this.kind = kind;
        this.action = clickHandler;
        this.next = clickAction;
    }

    @Override // y7.ClickAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.perform(0);
                this.next.invoke();
                break;
            case 1:
                // Only kind 1 passes 9; kinds 0, 2 and any other value pass 0. next runs only
                // after perform returns, and not at all if perform throws.
                this.action.perform(9);
                this.next.invoke();
                break;
            case 2:
                this.action.perform(0);
                this.next.invoke();
                break;
            default:
                this.action.perform(0);
                this.next.invoke();
                break;
        }
        return i7.i0_2.a;
    }
}
