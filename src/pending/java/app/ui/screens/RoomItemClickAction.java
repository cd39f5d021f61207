/*
 * Click callback that passes its stored RoomItem to the stored l_2 function; both selector
 * branches make the same call.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.RoomItem;
import i7.i0_2;
import y7.a_2;
import y7.l_2;

public final class RoomItemClickAction implements a_2 {
    public final int $r8$classId;
    public final RoomItem f$0;
    public final l_2 f$1;

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$1.invoke(this.f$0);
                return i0_2.a;
            default:
                this.f$1.invoke(this.f$0);
                return i0_2.a;
        }
    }

    /**
     * The function and item are captured once, so each invoke sends the same RoomItem instance.
     */
    public RoomItemClickAction(l_2 function1, RoomItem roomItem, int i) {
        this.$r8$classId = i;
        this.f$1 = function1;
        this.f$0 = roomItem;
    }
}
