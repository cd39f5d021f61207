/*
 * Stores one int value and a changed mask and, on invoke, draws either ParlourBoards.dieFace for
 * variant 0 or HandTableComposables.faceDownStack for any other variant, passing the value, the
 * mask with bit 0 set and the Composer in that order. The second invoke argument must be a
 * non-null Integer but is otherwise ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.ui.screens.HandTableComposables;

public final class SwitchContentInvoker implements y7.p {
    public final int variant;
    public final int value;
    public final int changed;

    public SwitchContentInvoker(int value, int changed, int variant) {
        this.variant = variant;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The variant picks which composable this instance renders.
        switch (variant) {
            // For example, value 4 with a stored mask of 2 draws dieFace with value 4 and flags
            // built from 3.
            case 0:
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                ParlourBoards.dieFace(this.value, updateChangedFlags, composer);
                return i7.i0_2.a;
            // Any variant other than 0, not just 1, reaches faceDownStack.
            default:
                int updateChangedFlags2 = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                HandTableComposables.faceDownStack(this.value, updateChangedFlags2, composer);
                return i7.i0_2.a;
        }
    }
}
