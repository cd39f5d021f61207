/*
 * Click action that resets a permission-requested flag and then asks the launcher for the Android
 * microphone permission, android.permission.RECORD_AUDIO. All seven switch branches, modes 0 to 5
 * and the default, run the same two steps in the same order. Whatever mode is passed, the
 * resulting state write and launch are identical.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import app.ui.ChatLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionResetAction implements Function0 {

    public final ChatLauncher launcher;
    /**
     * Holds a Boolean; this class only ever writes FALSE into it.
     */
    public final MutableState permissionRequested;

    public PermissionResetAction(ChatLauncher launcher, MutableState permissionRequested, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.permissionRequested = permissionRequested;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The flag is written before launch is called, so readers of the state see FALSE
                // by the time the permission request starts.
                this.permissionRequested.setValue(Boolean.FALSE);
                this.launcher.launch("android.permission.RECORD_AUDIO");
                break;
            case 1:
                this.permissionRequested.setValue(Boolean.FALSE);
                this.launcher.launch("android.permission.RECORD_AUDIO");
                break;
            case 2:
                this.permissionRequested.setValue(Boolean.FALSE);
                this.launcher.launch("android.permission.RECORD_AUDIO");
                break;
            case 3:
                this.permissionRequested.setValue(Boolean.FALSE);
                this.launcher.launch("android.permission.RECORD_AUDIO");
                break;
            case 4:
                this.permissionRequested.setValue(Boolean.FALSE);
                this.launcher.launch("android.permission.RECORD_AUDIO");
                break;
            case 5:
                this.permissionRequested.setValue(Boolean.FALSE);
                this.launcher.launch("android.permission.RECORD_AUDIO");
                break;
            default:
                this.permissionRequested.setValue(Boolean.FALSE);
                this.launcher.launch("android.permission.RECORD_AUDIO");
                break;
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
