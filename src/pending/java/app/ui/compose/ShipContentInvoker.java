/*
 * Stores one target object, a size, a count and a changed mask, and on invoke replays them into
 * one of two drawing calls chosen by variant. Variant 0 needs a BattleshipShip target for
 * ParlourBoards.fleetShip; every other variant needs an r1.r_2 modifier for
 * ProgressRings.drawRing. Whoever builds an instance must pair the target's type with the variant,
 * or invoke throws ClassCastException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.ui.progress.ProgressRings;
import com.ixverix.vicinity.data.BattleshipShip;

public final class ShipContentInvoker implements y7.p {
    public final int variant;
    public final Object target;
    public final float size;
    public final int count;
    public final int changed;

    public ShipContentInvoker(Object target, float size, int count, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.size = size;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The variant picks which composable this instance renders.
        switch (this.variant) {
            // fleetShip receives the ship, the size and the count, then the Composer and the
            // stored mask with bit 0 set.
            case 0: {
                BattleshipShip ship = (BattleshipShip) this.target;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                ParlourBoards.fleetShip(ship, this.size, this.count, composer, updateChangedFlags);
                break;
            }
            // For variant 1 or any other non-zero value, the same size and count feed drawRing
            // with the target as its modifier.
            default: {
                r1.r_2 modifier = (r1.r_2) this.target;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                ProgressRings.drawRing(modifier, this.size, this.count, composer, updateChangedFlags);
                break;
            }
        }
        return i7.i0_2.a;
    }
}
