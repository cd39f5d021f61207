// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

/** An EGL base with nothing behind it but a context object for renderers and encoders to share. */
public interface EglBase {
    /** A shared EGL context; here only an identity. */
    interface Context {}

    static EglBase create() {
        Context context = new Context() {};
        return () -> context;
    }

    Context getEglBaseContext();
}
