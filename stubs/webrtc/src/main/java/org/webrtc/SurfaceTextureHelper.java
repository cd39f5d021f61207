// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

/** The texture a camera would capture into; there is no texture and no thread. */
public class SurfaceTextureHelper {
    private SurfaceTextureHelper() {}

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {}
}
