/*
 * Replays CallScreenUi.groupVideoTile with the texts, flags, video track, EGL context, modifier
 * and content captured at construction, so the tile can be recomposed from this stored call.
 */
package app.ui.screens;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public final class VideoTrackContent implements y7.p {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final boolean primaryFlag;
    public final VideoTrack videoTrack;
    public final boolean secondaryFlag;
    public final EglBase.Context eglContext;
    public final r1.r_2 modifier;
    public final y7.p content;
    public final int changed;
    /**
     * Passed to groupVideoTile unchanged, unlike changed, which gets bit 0 set and goes through
     * updateChangedFlags.
     */
    public final int defaults;

    public VideoTrackContent(String str, String str2, String str3, boolean z, VideoTrack videoTrack, boolean z2, EglBase.Context eglContext, r1.r_2 modifier, y7.p function2, int i, int i8) {
        this.primaryText = str;
        this.secondaryText = str2;
        this.tertiaryText = str3;
        this.primaryFlag = z;
        this.videoTrack = videoTrack;
        this.secondaryFlag = z2;
        this.eglContext = eglContext;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.defaults = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CallScreenUi.groupVideoTile(this.primaryText, this.secondaryText, this.tertiaryText, this.primaryFlag, this.videoTrack, this.secondaryFlag, this.eglContext, this.modifier, this.content, composer, updateChangedFlags, this.defaults);
        return i7.i0_2.a;
    }
}
