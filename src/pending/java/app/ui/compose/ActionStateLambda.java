/*
 * Captures the arguments of one GameBoards.drawOffChip call and replays it when invoke runs.
 * invoke casts its first argument to the Composer, requires the second to be a non-null Integer
 * whose value it ignores, and forwards the stored values.
 */
package app.ui.compose;

public final class ActionStateLambda implements y7.p {
    public final int mode;
    public final boolean enabled;
    public final boolean visible;
    public final y7.a_2 onAction;
    public final int changedFlags;

    public ActionStateLambda(int mode, boolean enabled, boolean visible, y7.a_2 onAction, int changedFlags) {
        this.mode = mode;
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // changedFlags is ORed with 1 before updateChangedFlags, so a stored 4 is passed in as 5.
        GameBoards.drawOffChip(this.mode, this.enabled, this.visible, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return i7.i0_2.a;
    }
}
