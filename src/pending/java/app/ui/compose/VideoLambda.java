/*
 * Repeats one of three composables from stored arguments, with kind choosing which one and how the
 * untyped first and second fields are cast: a tag chip for 0, a video surface for 1, and a primary
 * button for any other value. Every branch passes the modifier, both flags and the two masks in
 * the same positions and returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.screens.ScreenComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public final class VideoLambda implements Function2 {
    public final int kind;
    public final boolean primary;
    /**
     * A String title for every kind except 1, where it is a VideoTrack.
     */
    public final Object first;
    public final Modifier modifier;
    /**
     * The caption string for kind 0, the EglBase.Context for kind 1, and the Function0 click
     * handler otherwise.
     */
    public final Object second;
    /**
     * The mask invoke adjusts, setting bit 0 and applying updateChangedFlags; changed is then
     * forwarded untouched after it.
     */
    public final int extra;
    public final boolean secondary;
    public final int changed;

    /**
     * General constructor: the caller chooses kind and must supply first and second objects
     * matching it, or invoke fails with ClassCastException.
     */
    public VideoLambda(Object first, Object second, Modifier modifier, boolean primary, boolean secondary, int extra, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.first;
                String caption = (String) this.second;
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // TagChip takes the caption after the modifier, not directly after the title.
                UiKt.TagChip(title, this.modifier, caption, this.primary, this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1), this.changed);
                break;
            }
            case 1: {
                VideoTrack track = (VideoTrack) this.first;
                EglBase.Context eglContext = (EglBase.Context) this.second;
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                VideoSurfaceKt.VideoSurface(track, eglContext, this.modifier, this.primary, this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1), this.changed);
                break;
            }
            default: {
                String title = (String) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ScreenComponents.primaryButton(title, onClick, this.modifier, this.primary, this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1), this.changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 0 for the tag chip; title and caption are typed as String here, so the casts in
     * that branch cannot fail.
     */
    public VideoLambda(String first, Modifier modifier, String second, boolean primary, boolean secondary, int extra, int changed) {
        this.kind = 0;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
    }
}
