/*
 * Disposal callback for a Compose disposable effect. When disposed with kind 0 or 1, it stops the
 * shared call ringer; any other kind does nothing.
 */
package app.navigation;

import androidx.compose.runtime.DisposableEffectResult;

import com.ixverix.vicinity.data.CallRinger;

public final class CallRingerEffect2 implements DisposableEffectResult {
    public final int kind;

    public CallRingerEffect2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
            case 1:
                CallRinger.INSTANCE.stop();
                return;
            default:
                return;
        }
    }

    private final void noop() {
    }
}
