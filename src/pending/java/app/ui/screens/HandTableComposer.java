/*
 * Recomposes one of the hand table boards for a stored HandTable, choosing the composable by
 * variant and passing the saved changed flags with bit 0 set.
 */
package app.ui.screens;

public final class HandTableComposer implements y7.p {
    public final int variant;
    public final com.ixverix.vicinity.data.HandTable table;
    /**
     * Flags captured from the original composition; used in place of the int passed to invoke.
     */
    public final int changed;

    public HandTableComposer(com.ixverix.vicinity.data.HandTable handTable, int i, int i2) {
        this.variant = i2;
        this.table = handTable;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // OR-ing 1 sets bit 0 before updateChangedFlags adjusts the flags, e.g. changed 4
                // becomes 5.
                HandTableComposables.HandBoard(this.table, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 1:
                HandTableComposables.seatRail(this.table, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 2:
                HandTableComposables.EightsBoard(this.table, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 3:
                // Variants 3 and 4 both draw DominoBoard; any value above 4 or below 0 draws
                // trickBoard.
                HandTableComposables.DominoBoard(this.table, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            case 4:
                HandTableComposables.DominoBoard(this.table, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            default:
                HandTableComposables.trickBoard(this.table, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
        }
    }
}
