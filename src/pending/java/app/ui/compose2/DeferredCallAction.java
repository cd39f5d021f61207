/*
 * A zero-argument callback that defers a call to DeferredTarget.perform. The constructor snapshots
 * the confirm callback, options, timeout and dialog state. Each invoke passes that same snapshot
 * on, so later calls reuse the values captured when the action was built.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unit.DialogState;

/** Captures the call-site values and hands them to DeferredTarget.perform. */
public final class DeferredCallAction implements Function0 {
    public final DeferredTarget target;
    public final Function0 onConfirm;
    public final ScreenRenderer options;
    public final long timeoutMillis;
    public final DialogState dialogState;

    public DeferredCallAction(DeferredTarget target, Function0 onConfirm, ScreenRenderer options, long timeoutMillis, DialogState dialogState) {
        this.target = target;
        this.onConfirm = onConfirm;
        this.options = options;
        this.timeoutMillis = timeoutMillis;
        this.dialogState = dialogState;
    }

    /**
     * Every call repeats perform with the stored values and returns Unit, so callers treat this
     * purely as an effect.
     */
    @Override
    public final Object invoke() {
        this.target.perform(this.onConfirm, this.options, this.timeoutMillis, this.dialogState);
        return Unit.INSTANCE;
    }
}
