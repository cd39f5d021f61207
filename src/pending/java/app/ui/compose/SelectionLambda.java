/*
 * Replays one of three composable calls, chosen by caseId (0, 1 or any other value), with the
 * stored enabled flag, content object and two int values. The second argument of invoke must be a
 * non-null Integer and is otherwise ignored.
 */
package app.ui.compose;

public final class SelectionLambda implements y7.p {
    public final int caseId;
    public final boolean enabled;
    public final Object content;
    public final int flags;
    public final int extra;

    public SelectionLambda(boolean enabled, Object content, int flags, int extra, int caseId) {
        this.caseId = caseId;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        int flags = this.flags;
        boolean enabled = this.enabled;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        switch (caseId) {
            case 0:
                ((Integer) p2).getClass();
                // Only case 0 ORs 1 into extra and passes it through updateChangedFlags while
                // handing flags over raw; case 1 and the default do the reverse.
                CelebrationKt.confettiBurst(flags, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extra | 1), composer, (r1.r_2) this.content, enabled);
                break;
            case 1:
                ((Integer) p2).getClass();
                UiKt.OnlineDot(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.extra, composer, (r1.r_2) this.content, enabled);
                break;
            default:
                ((Integer) p2).getClass();
                // content must be a y7.a_2 here but an r1.r_2 in the other two cases.
                a8.a_2.a(enabled, (y7.a_2) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.extra);
                break;
        }
        return i7.i0_2.a;
    }
}
