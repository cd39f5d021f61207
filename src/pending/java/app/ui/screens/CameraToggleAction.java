/*
 * Handles a press on the call's camera control. When enabled, it flips cameraOn: the call engine
 * is told first, and then the new value is written into the view model's state. Otherwise a room
 * call only raises a pending flag, and a direct call asks for camera access and then sends a
 * Request action, unless a video answer is already awaited.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.vicinity.ui.CallUiState;
import app.vicinity.ui.CallViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraToggleAction implements Function0 {
    public final boolean enabled;
    public final CallViewModel controller;
    public final MutableState pendingState;
    public final androidx.compose.runtime.r5_2 cameraState;
    public final Context context;
    public final c.l_2 launcher;
    public final MutableState requestState;

    public CameraToggleAction(boolean z, CallViewModel callViewModel, MutableState mutableState, androidx.compose.runtime.r5_2 state, Context context, c.l_2 launcher, MutableState mutableState2) {
        this.enabled = z;
        this.controller = callViewModel;
        this.pendingState = mutableState;
        this.cameraState = state;
        this.context = context;
        this.launcher = launcher;
        this.requestState = mutableState2;
    }

    @Override
    public final Object invoke() {
        boolean z = this.enabled;
        CallViewModel callViewModel = this.controller;
        if (z) {
            n8.u0_2 state = callViewModel.state;
            // The new value is the negation of what the state holds at this moment, so two quick
            // presses give on, then off.
            boolean z2 = !((CallUiState) state.getValue()).cameraOn;
            callViewModel.engine.setCameraEnabled(z2);
            // Each pass re-reads the state and retries until h returns true for the value read and
            // its copy with cameraOn set to z2.
            while (true) {
                Object value = state.getValue();
                if (state.h(value, CallUiState.copy$default((CallUiState) value, false, null, false, false, 0L, null, false, z2, false, null, null, 7935))) {
                    break;
                }
            }
        } else if (callViewModel.isRoom) {
            this.pendingState.setValue(Boolean.TRUE);
        } else if (!((CallUiState) this.cameraState.getValue()).awaitingVideoAnswer) {
            CallScreenUi.requestCameraThenAct(this.context, this.launcher, callViewModel, this.requestState, CallAction.Request);
        }
        return Unit.INSTANCE;
    }
}
