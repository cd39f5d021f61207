/*
 * Click action that starts a launch on a ChatLauncher. Mode 0 sends a media request built from
 * MediaFilter.INSTANCE; any other mode sends ScreenComponents.LOCATION_PERMISSIONS.
 */
package app.ui.screens;

import app.ui.ChatLauncher;
import chips.ChipListKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import media.MediaFilter;
import request.MediaRequest;

public final class LauncherAction implements Function0 {

    public final ChatLauncher launcher;

    public LauncherAction(ChatLauncher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // A new request is built on every invocation rather than kept between clicks.
                MediaRequest request = ChipListKt.createRequest(MediaFilter.INSTANCE);
                this.launcher.launch(request);
                break;
            }
            default:
                this.launcher.launch(ScreenComponents.LOCATION_PERMISSIONS);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
