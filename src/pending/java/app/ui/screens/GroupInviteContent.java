/*
 * Calls a GroupInvite card composable with the arguments captured at construction: $r8$classId 0
 * calls ScreenComponents.GroupVoteCard and any other value calls ScreenComponents.GroupInviteCard.
 * Both receive the same invite, boolean, two a_2 callbacks and modifier, plus the stored flags
 * with bit 0 set.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixverix.vicinity.data.GroupInvite;
import i7.i0_2;
import r1.r_2;
import y7.a_2;
import y7.p;

public final class GroupInviteContent implements p {
    public final int $r8$classId;
    public final boolean f$0;
    public final int f$1;
    public final a_2 f$2;
    public final a_2 f$3;
    public final GroupInvite f$4;
    public final r_2 f$5;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.f$1;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // ORing 1 into the stored flags sets bit 0 before updateChangedFlags; for stored
                // flags 4, the value passed in is 5.
                ScreenComponents.GroupVoteCard(this.f$4, this.f$0, this.f$2, this.f$3, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return i0_2.a;
            default:
                ScreenComponents.GroupInviteCard(this.f$4, this.f$0, this.f$2, this.f$3, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return i0_2.a;
        }
    }

    /**
     * i is the flags word stored in f$1, and i2 is the selector.
     */
    public GroupInviteContent(GroupInvite groupInvite, boolean z, a_2 clickAction, a_2 clickAction2, r_2 modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.f$4 = groupInvite;
        this.f$0 = z;
        this.f$2 = clickAction;
        this.f$3 = clickAction2;
        this.f$5 = modifier;
        this.f$1 = i;
    }
}
