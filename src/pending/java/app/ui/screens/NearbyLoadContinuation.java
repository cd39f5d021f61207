/*
 * Selects a room: invoking it stores the captured AdminRoom in selectedRoom.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import com.ixverix.vicinity.data.AdminRoom;

public final class NearbyLoadContinuation implements y7.a_2 {
    public final int kind;
    public final AdminRoom room;
    public final MutableState selectedRoom;

    public NearbyLoadContinuation(AdminRoom room, MutableState selectedRoom, int kind) {
        this.kind = kind;
        this.room = room;
        this.selectedRoom = selectedRoom;
    }

    @Override // y7.a_2
    public final Object invoke() {
        // Both kinds do the same thing, so kind does not change the result, and a second invoke
        // writes the same room again.
        switch (this.kind) {
            case 0:
                int spacing = AdminScreenKt.DefaultSpacing;
                this.selectedRoom.setValue(this.room);
                return i7.i0_2.a;
            default:
                int spacing2 = AdminScreenKt.DefaultSpacing;
                this.selectedRoom.setValue(this.room);
                return i7.i0_2.a;
        }
    }
}
