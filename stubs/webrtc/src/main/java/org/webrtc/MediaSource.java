// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

/** A media source with nothing to release. */
public class MediaSource {
    public void dispose() {}
}
