/*
 * Receives the system's screen-capture callback for an activity and reports each capture to the
 * shared ScreenshotBus.
 */
package app.socket;

import android.app.Activity;

import com.ixverix.vicinity.data.ScreenshotBus;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
    @Override // android.app.Activity.ScreenCaptureCallback
    public final void onScreenCaptured() {
        ScreenshotBus.INSTANCE.report();
    }
}
