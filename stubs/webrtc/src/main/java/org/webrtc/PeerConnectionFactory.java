// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.webrtc.audio.AudioDeviceModule;

/**
 * Builds peer connections, sources and tracks. Like the library, each factory has one signalling
 * thread: descriptions, candidates and state changes reach the observers from it, never from the
 * caller's own stack.
 */
public class PeerConnectionFactory {
    public static class InitializationOptions {
        public static class Builder {
            private Builder() {}

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }

        private InitializationOptions() {}

        public static Builder builder(android.content.Context applicationContext) {
            return new Builder();
        }
    }

    public static class Builder {
        private Builder() {}

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    private final ExecutorService signallingThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "webrtc-stand-in-signalling");
        thread.setDaemon(true);
        return thread;
    });

    private PeerConnectionFactory() {}

    /** Nothing to load: there is no native library. */
    public static void initialize(InitializationOptions options) {}

    public static Builder builder() {
        return new Builder();
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        return new PeerConnection(signallingThread, observer);
    }

    /** Stops the signalling thread; work already queued still runs, and connections closed before stay silent. */
    public void dispose() {
        signallingThread.shutdown();
    }
}
