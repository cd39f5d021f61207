/*
 * Captures every argument of UiKt.EmptyState, and invoke repeats that call with the Composer it
 * receives, so the empty-state view can be drawn again from the stored values.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function2 content;
    public final int extraFlags;
    public final Modifier modifier;
    public final boolean primary;
    public final boolean secondary;
    public final String subtitle;
    public final String title;
    public final EmptyStateStyle extra;
    /**
     * Changed mask of the first call; invoke sets bit 0 and runs it through updateChangedFlags,
     * while extraFlags goes on unchanged.
     */
    public final int changedFlags;

    public ContentLambda(String title, String subtitle, Modifier modifier, EmptyStateStyle extra, boolean primary, boolean secondary, Function2 content, int changedFlags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Arguments reach EmptyState in the constructor's order, with the composer inserted just
        // before the two masks.
        UiKt.EmptyState(this.title, this.subtitle, this.modifier, this.extra, this.primary, this.secondary, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
