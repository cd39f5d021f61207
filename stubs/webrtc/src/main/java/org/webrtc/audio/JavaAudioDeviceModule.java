// Stand-in for the WebRTC library (io.getstream:stream-webrtc-android) under Robolectric, with no media: the
// library's native code is built for Android devices and can't load here. Only the members the app calls.
package org.webrtc.audio;

import android.content.Context;

/** The platform audio device; it opens no microphone and plays no sound. */
public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static class Builder {
        private Builder() {}

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    private JavaAudioDeviceModule() {}

    public static Builder builder(Context context) {
        return new Builder();
    }

    public void release() {}
}
