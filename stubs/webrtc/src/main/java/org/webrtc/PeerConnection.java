// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A peer connection without media. Its SDP is text of its own: a header and one
 * {@code a=track:<kind> <id>} line for each local track. Setting a remote description reports each
 * track it lists for the first time through {@code onAddTrack}; setting the first local description
 * gathers one loopback host candidate; once both descriptions are set, the connection reports ICE and
 * connection state CONNECTED. Every callback runs on the factory's signalling thread; none runs after
 * {@link #close()}.
 */
public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceConnectionState { CHECKING, CONNECTED }

    public enum IceGatheringState { GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER }

    public enum SdpSemantics { UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_CONTINUALLY }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public SdpSemantics sdpSemantics;
        public ContinualGatheringPolicy continualGatheringPolicy;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** The library's observer, with the methods the app's observer implements. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {}

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
    }

    private static final AtomicLong SESSIONS = new AtomicLong(1);
    private static final String TRACK_LINE = "a=track:";

    private final Executor signallingThread;
    private final Observer observer;
    private final long sessionId = SESSIONS.getAndIncrement();
    private final List<MediaStreamTrack> localTracks = new CopyOnWriteArrayList<>();

    // Touched only on the signalling thread.
    private final Set<String> remoteTrackIds = new HashSet<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private int sdpVersion;
    private boolean gathered;
    private boolean connected;

    private volatile boolean closed;

    PeerConnection(Executor signallingThread, Observer observer) {
        this.signallingThread = signallingThread;
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        localTracks.add(track);
        return new RtpSender();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp())));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer.");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            localDescription = sdp;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(
                sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            if (!gathered) {
                gathered = true;
                observer.onIceGatheringChange(IceGatheringState.GATHERING);
                observer.onIceCandidate(new IceCandidate(
                    "0", 0, "candidate:" + sessionId + " 1 udp 2122260223 127.0.0.1 9 typ host"));
                observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            }
            connectWhenBothSet();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            remoteDescription = sdp;
            observer.onSignalingChange(
                sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            for (String line : sdp.description.split("\n")) {
                if (!line.startsWith(TRACK_LINE)) continue;
                String[] kindAndId = line.substring(TRACK_LINE.length()).trim().split(" ", 2);
                if (kindAndId.length < 2 || !remoteTrackIds.add(kindAndId[1])) continue;
                MediaStreamTrack track = "video".equals(kindAndId[0])
                    ? new VideoTrack(kindAndId[1]) : new AudioTrack(kindAndId[1]);
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[0]);
            }
            sdpObserver.onSetSuccess();
            connectWhenBothSet();
        });
    }

    /** Accepted while the connection is open: there is no path to check. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return !closed && candidate != null;
    }

    /** Closes the connection; like the library's, it fires no further callbacks. */
    public void close() {
        closed = true;
    }

    /** Closes the connection and lets it go, as the library's does. */
    public void dispose() {
        close();
    }

    private void connectWhenBothSet() {
        if (connected || localDescription == null || remoteDescription == null) return;
        connected = true;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onConnectionChange(PeerConnectionState.CONNECTING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }

    private String sdp() {
        StringBuilder text = new StringBuilder()
            .append("v=0\n")
            .append("o=- ").append(sessionId).append(' ').append(++sdpVersion).append(" IN IP4 127.0.0.1\n")
            .append("s=webrtc-stand-in\n")
            .append("t=0 0\n");
        for (MediaStreamTrack track : localTracks) {
            text.append(TRACK_LINE).append(track instanceof VideoTrack ? "video" : "audio")
                .append(' ').append(track.id()).append('\n');
        }
        return text.toString();
    }

    private void post(Runnable task) {
        try {
            signallingThread.execute(() -> {
                if (!closed) task.run();
            });
        } catch (RejectedExecutionException disposed) {
            // The factory was disposed; a closed connection reports nothing.
        }
    }
}
