// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

/** One ICE candidate line, with the media section it belongs to. */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
