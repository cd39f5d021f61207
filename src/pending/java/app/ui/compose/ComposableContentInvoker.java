/*
 * Captures a FlyingReaction, its start and end coordinates, progress, alpha, a finish callback and
 * a changed mask, and replays them into PinPanel.render when invoked with a Composer. The int
 * handed to invoke is only cast and unboxed, so a null or non-Integer value throws; the flags come
 * from the stored mask with bit 0 set, so each replay sends the same values.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.vicinity.ui.FlyingReaction;

public final class ComposableContentInvoker implements y7.p {
    public final FlyingReaction reaction;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float progress;
    public final float alpha;
    public final y7.l_2 onFinished;
    public final int changed;

    public ComposableContentInvoker(FlyingReaction reaction, float startX, float startY, float endX, float endY, float progress, float alpha, y7.l_2 onFinished, int changed) {
        this.reaction = reaction;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.progress = progress;
        this.alpha = alpha;
        this.onFinished = onFinished;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, a stored mask of 6 becomes 7 before updateChangedFlags sees it, and a mask
        // of 7 stays 7.
        int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
        PinPanel.render(this.reaction, this.startX, this.startY, this.endX, this.endY, this.progress, this.alpha, this.onFinished, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
