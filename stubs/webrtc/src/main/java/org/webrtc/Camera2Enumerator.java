// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

import android.content.Context;

/** Lists a front and a back camera, whose capturers capture nothing. */
public class Camera2Enumerator {
    private static final String FRONT = "front";
    private static final String BACK = "back";

    public Camera2Enumerator(Context context) {}

    public String[] getDeviceNames() {
        return new String[] {FRONT, BACK};
    }

    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Capturer(isFrontFacing(deviceName));
    }

    /** Remembers which camera it is on; switching flips it and reports the new side. */
    private static final class Capturer implements CameraVideoCapturer {
        private volatile boolean front;

        Capturer(boolean front) {
            this.front = front;
        }

        @Override public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {}

        @Override public void startCapture(int width, int height, int framerate) {}

        @Override public void stopCapture() {}

        @Override public void dispose() {}

        @Override public void switchCamera(CameraSwitchHandler handler) {
            front = !front;
            if (handler != null) handler.onCameraSwitchDone(front);
        }
    }
}
