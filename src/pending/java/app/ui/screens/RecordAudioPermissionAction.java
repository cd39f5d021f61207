/*
 * Handles a microphone press in a call. If the RECORD_AUDIO check on the context returns 0, it
 * starts the CallViewModel collectors when the call state is not yet started and toggles mute
 * otherwise. For any other result it passes the permission name to permissionLauncher.
 */
package app.ui.screens;

import android.content.Context;
import androidx.compose.runtime.State;
import app.vicinity.ui.CallUiState;
import app.vicinity.ui.CallViewModel;

public final class RecordAudioPermissionAction implements y7.a_2 {
    public final int kind;
    public final Context context;
    public final c.l_2 permissionLauncher;
    public final CallViewModel callViewModel;
    public final State uiState;

    /**
     * The context is used only for the permission check, and uiState must hold a CallUiState or
     * the cast in invoke fails.
     */
    public RecordAudioPermissionAction(Context context, c.l_2 permissionLauncher, CallViewModel callViewModel, State uiState, int kind) {
        this.kind = kind;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.callViewModel = callViewModel;
        this.uiState = uiState;
    }

    @Override // y7.a_2
    public final Object invoke() {
        // All four kinds run the same steps, so kind selects no different behaviour.
        switch (this.kind) {
            case 0:
                if (v3.d_2.a(this.context, "android.permission.RECORD_AUDIO") == 0) {
                    // started is read from the current CallUiState at press time, so the first
                    // press after the check passes starts the collectors and later presses toggle
                    // mute.
                    if (!((CallUiState) this.uiState.getValue()).started) {
                        this.callViewModel.startCollectors();
                    } else {
                        this.callViewModel.toggleMute();
                    }
                } else {
                    // Nothing is started or muted on this path; the press only requests the
                    // permission.
                    this.permissionLauncher.a("android.permission.RECORD_AUDIO");
                }
                return i7.i0_2.a;
            case 1:
                if (v3.d_2.a(this.context, "android.permission.RECORD_AUDIO") == 0) {
                    if (!((CallUiState) this.uiState.getValue()).started) {
                        this.callViewModel.startCollectors();
                    } else {
                        this.callViewModel.toggleMute();
                    }
                } else {
                    this.permissionLauncher.a("android.permission.RECORD_AUDIO");
                }
                return i7.i0_2.a;
            case 2:
                if (v3.d_2.a(this.context, "android.permission.RECORD_AUDIO") == 0) {
                    if (!((CallUiState) this.uiState.getValue()).started) {
                        this.callViewModel.startCollectors();
                    } else {
                        this.callViewModel.toggleMute();
                    }
                } else {
                    this.permissionLauncher.a("android.permission.RECORD_AUDIO");
                }
                return i7.i0_2.a;
            default:
                if (v3.d_2.a(this.context, "android.permission.RECORD_AUDIO") == 0) {
                    if (!((CallUiState) this.uiState.getValue()).started) {
                        this.callViewModel.startCollectors();
                    } else {
                        this.callViewModel.toggleMute();
                    }
                } else {
                    this.permissionLauncher.a("android.permission.RECORD_AUDIO");
                }
                return i7.i0_2.a;
        }
    }
}
