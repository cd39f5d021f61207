/*
 * Maps classId to one GameViewModel action. 0 votes true, 1 votes false, and 2 replaces uiState
 * with an adjusted copy of itself. 3 and any other value pass the view model scope and a new
 * OfferDrawContinuation to k8.e0_2.z, with false and true respectively. Every path returns Unit.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.vicinity.ui.GameTableUiState;
import app.vicinity.ui.GameViewModel;
import app.vicinity.ui.OfferDrawContinuation;

public final class ViewModelActions implements Function0 {

    public final int classId;
    public final GameViewModel viewModel;

    public ViewModelActions(GameViewModel gameViewModel, int i) {
        this.classId = i;
        this.viewModel = gameViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.viewModel.vote(true);
                break;
            case 1:
                this.viewModel.vote(false);
                break;
            case 2:
                {
                    // The copy is built from the value just read, with false and 0 among its
                    // arguments. If another writer changes uiState after getValue, compareAndSet
                    // fails and the copy is rebuilt from the newer state.
                    MutableStateFlow uiState = this.viewModel.uiState;
                    Object value;
                    // Retry until the state update is applied atomically
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            GameTableUiState.copy((GameTableUiState) value, null, null, null, false, null, 0, null, null, null, false, 4063))) {}
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    GameViewModel viewModel = this.viewModel;
                    // Only the boolean differs from the default branch: false here, true there.
                    k8.e0_2.z(ViewModelKt.getViewModelScope(viewModel), null, new OfferDrawContinuation(viewModel, false, null, 0), 3);
                    break;
                }
            default:
                {
                    GameViewModel viewModel = this.viewModel;
                    k8.e0_2.z(ViewModelKt.getViewModelScope(viewModel), null, new OfferDrawContinuation(viewModel, true, null, 0), 3);
                    break;
                }
        }

        return Unit.INSTANCE;
    }
}
