/*
 * Callback that answers one GroupInvite through GroupInvitesViewModel. Selectors 0 and 1 call
 * acceptInvite, and 2 or any other value calls declineInvite. The boolean is true for 0 and 2 and
 * false otherwise.
 */
package app.ui.screens;

import app.vicinity.ui.GroupInvitesViewModel;
import com.ixverix.vicinity.data.GroupInvite;
import i7.i0_2;
import y7.a_2;

public final class InviteResponseAction implements a_2 {
    public final int $r8$classId;
    public final GroupInvite f$0;
    public final GroupInvitesViewModel f$1;

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$1.acceptInvite(this.f$0, true);
                return i0_2.a;
            case 1:
                this.f$1.acceptInvite(this.f$0, false);
                return i0_2.a;
            case 2:
                this.f$1.declineInvite(this.f$0, true);
                return i0_2.a;
            // Any selector outside 0 to 2, negatives included, lands here and declines with false.
            default:
                this.f$1.declineInvite(this.f$0, false);
                return i0_2.a;
        }
    }

    public InviteResponseAction(GroupInvitesViewModel groupInvitesViewModel, GroupInvite groupInvite, int i) {
        this.$r8$classId = i;
        this.f$1 = groupInvitesViewModel;
        this.f$0 = groupInvite;
    }
}
