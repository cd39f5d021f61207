// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

/** A microphone or remote audio track with no sound. */
public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
