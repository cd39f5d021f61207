/*
 * Calls one of four ScreenComponents composables for a stored RogueTable, chosen by $r8$classId.
 * It passes the composer from invoke and the stored flags with bit 0 set.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixverix.vicinity.data.RogueTable;
import i7.i0_2;
import y7.p;

public final class RogueTableContent implements p {
    public final int $r8$classId;
    public final RogueTable f$0;
    public final int f$1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // playLog runs for selectors 0 and 1 and for any value above 5 or below 0. Selector 2
        // calls tableDetails, 3 and 4 call renderStatusLine, and 5 calls colorAndDirection.
        switch (this.$r8$classId) {
            case 0:
                // For stored flags 6, 6 | 1 gives 7 before
                // RecomposeScopeImplKt.updateChangedFlags.
                ScreenComponents.playLog(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
                return i0_2.a;
            case 1:
                ScreenComponents.playLog(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
                return i0_2.a;
            case 2:
                ScreenComponents.tableDetails(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
                return i0_2.a;
            case 3:
                ScreenComponents.renderStatusLine(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
                return i0_2.a;
            case 4:
                ScreenComponents.renderStatusLine(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
                return i0_2.a;
            case 5:
                ScreenComponents.colorAndDirection(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
                return i0_2.a;
            default:
                ScreenComponents.playLog(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
                return i0_2.a;
        }
    }

    /**
     * i is the flags word kept in f$1 and i2 is the selector; the table is held by reference, not
     * copied here.
     */
    public RogueTableContent(RogueTable rogueTable, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = rogueTable;
        this.f$1 = i;
    }
}
