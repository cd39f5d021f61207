package com.ixverix.vicinity.data;

import n8.e0_2;
import n8.g0_2;
import n8.l0_2;
import n8.s0_2;
import n8.u0_2;

public final class InviteBus {

    public static final InviteBus INSTANCE;

    private static final s0_2 pending;

    /**
     * Holds at most one pending invite, starting as null.
     */
    private static final e0_2 _pending = l0_2.b(null);

    public static final int $stable = 8;

    static {
        INSTANCE = new InviteBus();
        pending = new g0_2(_pending);
    }

    private InviteBus() {
    }

    public final s0_2 getPending() {
        return pending;
    }

    public final void offer(TableInvite invite) {
        // A null invite is ignored, so offer can never clear the pending value; consume does that.
        if (invite != null) {
            u0_2 flow = (u0_2) _pending;
            flow.j(null, invite);
        }
    }

    /**
     * Resets the pending invite to null.
     */
    public final void consume() {
        ((u0_2) _pending).i(null);
    }
}
