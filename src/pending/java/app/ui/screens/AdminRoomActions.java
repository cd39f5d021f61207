/*
 * Emits one of two composable calls for an AdminRoom, picked by $r8$classId: 0 for the first
 * branch and any other value for the second. Each branch keeps a RoomActionCallback built from
 * f$1, f$2 and f$0 in the composer's remembered slot. It passes that callback with a fixed
 * RoomsTabSingletons field to a4_2.g and wraps the work in optional trace events. The composer and
 * its changed flags arrive as the two invoke arguments.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.k2_2;
import app.vicinity.ui.AdminViewModel;
import app.ui.compose2.a4_2;
import com.ixverix.vicinity.data.AdminRoom;
import i7.i0_2;
import y7.a_2;
import y7.p;

public final class AdminRoomActions implements p {
    /**
     * Chooses the branch in invoke and is also handed on to RoomActionCallback: case 0 builds the
     * callback with 0, and every other value builds it with 1.
     */
    public final int $r8$classId;
    public final k2_2 f$0;
    public final AdminViewModel f$1;
    public final AdminRoom f$2;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // The body runs unless the low two bits of the flags equal 2, and bit 0 is passed
                // as the force flag. For intValue 2, (2 & 3) is 2 and bit 0 is clear, so the
                // composer may skip. For intValue 3, the first argument is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(335762119, intValue, -1, "com.ixverix.vicinity.ui.screens.RoomsTab.<anonymous>.<anonymous> (AdminScreen.kt:3382)");
                    }
                    // The non-short-circuit | makes both changedInstance calls run on every pass,
                    // so both slot positions are always read. The cached callback is replaced only
                    // when the view model or the room instance differs from the last composition,
                    // or when the slot is still empty.
                    boolean changedInstance = composer.changedInstance(this.f$1) | composer.changedInstance(this.f$2);
                    Object obj3 = composer.rememberedValue();
                    if (changedInstance || obj3 == Composer.Companion.getEmpty()) {
                        obj3 = new RoomActionCallback(this.f$1, this.f$2, this.f$0, 0);
                        composer.updateRememberedValue(obj3);
                    }
                    // The content is the same RoomsTabSingletons field on every pass, while the
                    // callback is whatever the remembered slot now holds.
                    a4_2.g((a_2) obj3, null, false, null, null, null, RoomsTabSingletons.lambda$344805277, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the remembered callback and the earlier a4_2.g output stay as
                    // they were.
                    composer.skipToGroupEnd();
                }
                return i0_2.a;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1883997118, intValue, -1, "com.ixverix.vicinity.ui.screens.RoomsTab.<anonymous>.<anonymous> (AdminScreen.kt:3415)");
                    }
                    boolean changedInstance2 = composer.changedInstance(this.f$1) | composer.changedInstance(this.f$2);
                    Object obj4 = composer.rememberedValue();
                    if (changedInstance2 || obj4 == Composer.Companion.getEmpty()) {
                        // Same path as case 0, except the callback gets selector 1 and the content
                        // is RoomsTabSingletons.lambda$934646158.
                        obj4 = new RoomActionCallback(this.f$1, this.f$2, this.f$0, 1);
                        composer.updateRememberedValue(obj4);
                    }
                    a4_2.g((a_2) obj4, null, false, null, null, null, RoomsTabSingletons.lambda$934646158, composer, 805306368, 510);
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
     * Argument order differs from field order: the view model goes to f$1, the room to f$2, the
     * state to f$0, and i becomes $r8$classId.
     */
    public AdminRoomActions(AdminViewModel adminViewModel, AdminRoom adminRoom, k2_2 mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
        this.f$1 = adminViewModel;
        this.f$2 = adminRoom;
    }
}
