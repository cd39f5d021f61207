/*
 * Runs one of two updates on a PartyViewModel. Variant 0 replaces uiState with a copy built from
 * fixed arguments, and any other variant calls submitTarget with an empty string and false.
 */
package app.ui.screens;

public final class StateUpdater implements y7.a_2 {
    public final int variant;
    public final app.vicinity.ui.PartyViewModel viewModel;

    public StateUpdater(app.vicinity.ui.PartyViewModel partyViewModel, int i) {
        this.variant = i;
        this.viewModel = partyViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                n8.u0_2 mutableStateFlow = this.viewModel.uiState;
                // retry until the state is swapped without a concurrent change
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    app.vicinity.ui.PartyUiState partyUiState = (app.vicinity.ui.PartyUiState) value;
                    // Builds the copy from the value just read, and loops back to re-read whenever
                    // h returns false.
                    if (mutableStateFlow.h(value, app.vicinity.ui.PartyUiState.copy(partyUiState, null, false, 55))) {
                        return i7.i0_2.a;
                    }
                }
            default:
                this.viewModel.submitTarget("", false);
                return i7.i0_2.a;
        }
    }
}
