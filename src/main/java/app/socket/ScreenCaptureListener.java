package app.socket;

import android.app.Activity;

import com.ixverix.vicinity.MainActivity;
import com.ixverix.vicinity.data.ScreenshotBus;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
    @Override // android.app.Activity.ScreenCaptureCallback
    public final void onScreenCaptured() {
        int zero = MainActivity.zero;
        ScreenshotBus.INSTANCE.report();
    }
}
