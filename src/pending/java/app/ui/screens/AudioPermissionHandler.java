/*
 * Reacts to a boolean result for the audio recording permission. True starts the call view model's
 * collectors, and false records whether the permission counts as blocked and marks it denied. All
 * five variants run identical code, so the variant only tells instances apart. The two
 * MutableState fields are written only on the false path and are how a denial reaches code that
 * reads them.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;

public final class AudioPermissionHandler implements y7.l_2 {
    /**
     * Any int is accepted; 0 to 3 and every other value behave the same.
     */
    public final int variant;
    public final app.vicinity.ui.CallViewModel viewModel;
    public final android.content.Context context;
    /**
     * Overwritten with the freshly computed blocked flag on each denial.
     */
    public final androidx.compose.runtime.MutableState blockedState;
    /**
     * Set to TRUE on each denial; this class never sets it back to FALSE.
     */
    public final androidx.compose.runtime.MutableState deniedState;

    public AudioPermissionHandler(app.vicinity.ui.CallViewModel callViewModel, android.content.Context context, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.variant = i;
        this.viewModel = callViewModel;
        this.context = context;
        this.blockedState = mutableState;
        this.deniedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a Boolean: another type throws ClassCastException, and null
                // throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    this.viewModel.startCollectors();
                } else {
                    Context context = this.context;
                    // A context that is not an Activity yields null here, which forces blocked to
                    // false.
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    // Blocked is true only when there is an Activity and v3.d_2.g returns false
                    // for RECORD_AUDIO. For example, an Activity with g false gives true, while no
                    // Activity gives false whatever g would return.
                    Boolean blocked = activity != null && !v3.d_2.g(activity, "android.permission.RECORD_AUDIO");
                    this.blockedState.setValue(blocked);
                    this.deniedState.setValue(Boolean.TRUE);
                }
                return i7.i0_2.a;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (booleanValue2) {
                    this.viewModel.startCollectors();
                } else {
                    Context context2 = this.context;
                    Activity activity2 = context2 instanceof Activity ? (Activity) context2 : null;
                    Boolean blocked2 = activity2 != null && !v3.d_2.g(activity2, "android.permission.RECORD_AUDIO");
                    this.blockedState.setValue(blocked2);
                    this.deniedState.setValue(Boolean.TRUE);
                }
                return i7.i0_2.a;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                if (booleanValue3) {
                    this.viewModel.startCollectors();
                } else {
                    Context context3 = this.context;
                    Activity activity3 = context3 instanceof Activity ? (Activity) context3 : null;
                    Boolean blocked3 = activity3 != null && !v3.d_2.g(activity3, "android.permission.RECORD_AUDIO");
                    this.blockedState.setValue(blocked3);
                    this.deniedState.setValue(Boolean.TRUE);
                }
                return i7.i0_2.a;
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                if (booleanValue4) {
                    this.viewModel.startCollectors();
                } else {
                    Context context4 = this.context;
                    Activity activity4 = context4 instanceof Activity ? (Activity) context4 : null;
                    Boolean blocked4 = activity4 != null && !v3.d_2.g(activity4, "android.permission.RECORD_AUDIO");
                    this.blockedState.setValue(blocked4);
                    this.deniedState.setValue(Boolean.TRUE);
                }
                return i7.i0_2.a;
            default:
                // Negative and out-of-range variants land here and run the same logic as the
                // numbered cases.
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                if (booleanValue5) {
                    this.viewModel.startCollectors();
                } else {
                    Context context5 = this.context;
                    Activity activity5 = context5 instanceof Activity ? (Activity) context5 : null;
                    Boolean blocked5 = activity5 != null && !v3.d_2.g(activity5, "android.permission.RECORD_AUDIO");
                    this.blockedState.setValue(blocked5);
                    this.deniedState.setValue(Boolean.TRUE);
                }
                return i7.i0_2.a;
        }
    }
}
