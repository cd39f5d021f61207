/*
 * Callback for a LobbyViewModel: selector 0 clears the selected game by calling selectGame(null).
 * Any other value replaces the GameRoomUiState held in stateFlow with a copy built by
 * GameRoomUiState.copy$default.
 */
package app.ui.screens;

import app.vicinity.ui.GameRoomUiState;
import app.vicinity.ui.LobbyViewModel;
import i7.i0_2;
import n8.u0_2;
import y7.a_2;

public final class StateResetAction implements a_2 {
    public final int $r8$classId;
    public final LobbyViewModel f$0;

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.selectGame(null);
                return i0_2.a;
            default:
                u0_2 mutableStateFlow = this.f$0.stateFlow;
                // Retries until the reset state is swapped in atomically.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // The copy is rebuilt from the value read on the same pass. The method returns
                    // only when h returns true; on false it reads and rebuilds again. The cast
                    // requires the flow to hold a GameRoomUiState.
                    if (mutableStateFlow.h(value, GameRoomUiState.copy$default((GameRoomUiState) value, null, 0, null, null, null, null, null, null, null, 0, false, false, null, 4095))) {
                        return i0_2.a;
                    }
                }
        }
    }

    public StateResetAction(LobbyViewModel lobbyViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = lobbyViewModel;
    }
}
