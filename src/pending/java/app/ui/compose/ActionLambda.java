/*
 * Wraps a no-argument action, and invoke runs or passes on that action according to kind, which is
 * fixed at construction. Kinds 0 to 4 and 8 to 14 run the action and return Unit, kinds 5 and 6
 * return Boolean.TRUE, and kind 7 clamps a numeric result. Kinds 15 and up hand the action to
 * another method without running it here.
 */
package app.ui.compose;

import app.ui.progress.ProgressSource;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.Handshake;

public final class ActionLambda implements Function0 {
    /**
     * Called directly by kinds 0 to 14, and only kind 4 checks it for null, so the other kinds in
     * that range throw NullPointerException when it is null.
     */
    public final Function0 action;
    /**
     * Selects the branch in invoke; any value outside 0 to 19, negatives included, reaches the
     * Handshake.a branch.
     */
    public final int kind;

    public ActionLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                // Kind 4 is the only branch that accepts a null action; it then returns Unit
                // without calling anything.
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            // Kinds 5 and 6 run the action but report Boolean.TRUE instead of Unit.
            case 5:
                this.action.invoke();
                return Boolean.TRUE;
            case 6:
                this.action.invoke();
                return Boolean.TRUE;
            case 7:
                // The action's value, clamped to [0, 1].
                float floatValue = ((Number) this.action.invoke()).floatValue();
                // For example 1.7 returns 1.0, -0.3 becomes 0.0 and 0.42 comes back unchanged; NaN
                // fails both comparisons and is returned as is, and a non-Number result throws
                // ClassCastException.
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                if (floatValue > 1.0f) {
                    return Float.valueOf(1.0f);
                }
                return Float.valueOf(floatValue);
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 15 to 18 and the default do not call the action in this method; they pass it
            // on and return whatever comes back.
            case 15:
                return OkHttpNetworkFetcher.e(this.action);
            case 16:
                return OkHttpNetworkFetcher.d(this.action);
            case 17:
                return OkHttpNetworkFetcher.f(this.action);
            case 18:
                return OkHttpNetworkFetcher.h(this.action);
            case 19:
                // Kind 19 wraps the action in a new ProgressSource with 0 and 0.0f as its first
                // two arguments.
                return new ProgressSource(0, 0.0f, this.action);
            default:
                return Handshake.a(this.action);
        }
    }
}
