// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

/** A data channel; only a type in the observer's signatures here, none is ever opened. */
public class DataChannel {
    DataChannel() {}
}
