/*
 * Closes the CallViewModel's engine when the Compose disposable effect that returned this object
 * is disposed; every selector value runs the same close call.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;
import app.vicinity.ui.CallViewModel;

public final class ConnectionDisposable implements DisposableEffectResult {
    public final int $r8$classId;
    public final CallViewModel f$0;

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.engine.close();
                break;
            case 1:
                this.f$0.engine.close();
                break;
            default:
                this.f$0.engine.close();
                break;
        }
    }

    /**
     * Only the view model is stored, so dispose reads its engine field at disposal time, not at
     * construction.
     */
    public ConnectionDisposable(CallViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = viewModel;
    }
}
