/*
 * Replays one of four composable calls with stored arguments, one constructor per case. Case 0
 * targets GameBoards.drawPit, 1 ChatScreenKt.chatNotice, 2 DiscoverScreenKt.radiusRow and any
 * other value LegalGateScreenKt.legalGateScreen. The Object fields text and modifier hold a
 * different callback or value in each case, and each branch casts them back to what its
 * constructor stored.
 */
package app.ui.compose;

import app.ui.screens.ChatScreenKt;
import app.ui.screens.DiscoverScreenKt;
import app.ui.screens.LegalGateScreenKt;

public final class ToggleLambda implements y7.p {
    public final int caseId;
    public final int flags;
    /**
     * Holds an r1.r_2 in cases 0 to 2 but the decline callback in case 3.
     */
    public final Object modifier;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Holds a String only in case 1; in the other cases it carries the onClick, onChange or
     * onAccept callback.
     */
    public final Object text;

    public ToggleLambda(int flags, boolean enabled, r1.r_2 modifier, y7.a_2 onClick, int changedFlags) {
        this.caseId = 0;
        this.flags = flags;
        this.enabled = enabled;
        this.modifier = modifier;
        this.text = onClick;
        this.changedFlags = changedFlags;
    }

    public ToggleLambda(String text, r1.r_2 modifier, boolean enabled, int flags, int changedFlags) {
        this.caseId = 1;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public ToggleLambda(int flags, y7.l_2 onChange, r1.r_2 modifier, boolean enabled, int changedFlags) {
        this.caseId = 2;
        this.flags = flags;
        this.text = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public ToggleLambda(boolean enabled, y7.a_2 onAccept, y7.a_2 onDecline, int flags, int changedFlags) {
        this.caseId = 3;
        this.enabled = enabled;
        this.text = onAccept;
        this.modifier = onDecline;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        int changedFlags = this.changedFlags;
        boolean enabled = this.enabled;
        int flags = this.flags;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        switch (caseId) {
            case 0:
                r1.r_2 modifier = (r1.r_2) this.modifier;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // flags is passed unchanged here, and the updated changedFlags comes second, ahead
                // of the composer.
                GameBoards.drawPit(this.flags, updateChangedFlags, composer2, modifier, (y7.a_2) this.text, enabled);
                break;
            case 1:
                ((Integer) p2).getClass();
                // Cases 1 and 3 OR 1 into flags and pass it through updateChangedFlags, forwarding
                // changedFlags raw as the last argument; cases 0 and 2 update changedFlags
                // instead.
                ChatScreenKt.chatNotice((String) this.text, (r1.r_2) this.modifier, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedFlags);
                break;
            case 2:
                y7.l_2 onChange = (y7.l_2) this.text;
                r1.r_2 modifier2 = (r1.r_2) this.modifier;
                composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                DiscoverScreenKt.radiusRow(flags, onChange, modifier2, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                ((Integer) p2).getClass();
                // enabled leads the call, followed by the accept and decline callbacks taken from
                // text and modifier.
                LegalGateScreenKt.legalGateScreen(enabled, (y7.a_2) this.text, (y7.a_2) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedFlags);
                break;
        }
        return i7.i0_2.a;
    }
}
