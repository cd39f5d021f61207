/*
 * Draws the title text of a confirmation prompt for an AdminRoom: $r8$classId 0 uses reset wording
 * and any other value uses delete wording. The text comes from u_2.r, given a fixed prefix, the
 * room's current name and a closing quote with question mark. That text goes to r6_2.b with
 * AppColors.error as the color. Both branches skip when the composer allows it and wrap the call
 * in optional trace events.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.theme.AppColors;
import app.ui.compose2.r6_2;
import com.ixverix.vicinity.data.AdminRoom;
import i7.i0_2;
import s2.u_2;
import y7.p;

public final class RoomConfirmDialog implements p {
    public final int $r8$classId;
    public final AdminRoom f$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // The body runs unless the low two bits of intValue are 2, and bit 0 is passed as
                // the force flag. For intValue 3, (3 & 3) is 3, so the first argument is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1236233661, intValue, -1, "com.ixverix.vicinity.ui.screens.RoomsTab.<anonymous>.<anonymous> (AdminScreen.kt:3373)");
                    }
                    // getName is read on each execution, not at construction, so the text follows
                    // the room's current name.
                    r6_2.b(u_2.r("Reset \"", this.f$0.getName(), "\"?"), null, AppColors.error, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i0_2.a;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1270426566, intValue, -1, "com.ixverix.vicinity.ui.screens.RoomsTab.<anonymous>.<anonymous> (AdminScreen.kt:3406)");
                    }
                    r6_2.b(u_2.r("Delete \"", this.f$0.getName(), "\"?"), null, AppColors.error, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i0_2.a;
        }
    }

    /**
     * i picks the reset wording for 0 and the delete wording for any other value.
     */
    public RoomConfirmDialog(AdminRoom adminRoom, int i) {
        this.$r8$classId = i;
        this.f$0 = adminRoom;
    }
}
