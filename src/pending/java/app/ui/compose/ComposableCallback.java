/*
 * Builds a two-argument callable that, given a Composer and an Integer, draws one of three
 * composables from fixed captured values. Each constructor fixes kind, and invoke switches on it
 * to call PartyShared.drawPrimaryButton, AdminScreenKt.ActionButton or
 * AdminScreenKt.ServiceHealthCard with the stored label, timestamp, enabled state, callback and
 * target.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import app.ui.screens.AdminScreenKt;
import com.ixverix.vicinity.data.ServicePing;
import i7.i0_2;
import r1.r_2;
import y7.a_2;
import y7.p;

/** Composable lambda that dispatches on {@link #kind} to one of three composables. */
public final class ComposableCallback implements p {
    public final int flags;
    public final long timestamp;
    public final a_2 callback;
    public final int kind;
    public final boolean enabled;
    /**
     * Typed as Object because kinds 0 and 1 store an r_2 while kind 2 stores a ServicePing; invoke
     * casts it back according to kind.
     */
    public final Object target;
    public final String label;


    /**
     * Sets kind 2, the ServiceHealthCard branch; the three constructors differ only in parameter
     * order, so argument order alone picks the composable.
     */
    public ComposableCallback(ServicePing target, long timestamp, boolean enabled, String label, a_2 callback, int flags) {
        this.kind = 2;
        this.target = target;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.label = label;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Sets kind 1, the ActionButton branch; timestamp comes before enabled.
     */
    public ComposableCallback(String label, long timestamp, boolean enabled, a_2 callback, r_2 target, int flags) {
        this.kind = 1;
        this.label = label;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.callback = callback;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Sets kind 0, the primary-button branch; enabled comes before timestamp here.
     */
    public ComposableCallback(String label, boolean enabled, long timestamp, a_2 callback, r_2 target, int flags) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.callback = callback;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {

            case 0:
                r_2 modifier = (r_2) this.target;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Flags with the low bit set go first and composer sits in the middle, the same
                // order the kind 1 call uses.
                PartyShared.drawPrimaryButton(s3_2.updateChangedFlags(this.flags | 1), this.timestamp, composer, this.label, modifier, this.callback, this.enabled);
                return i0_2.a;

            case 1:
                r_2 modifier2 = (r_2) this.target;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                AdminScreenKt.ActionButton(s3_2.updateChangedFlags(this.flags | 1), this.timestamp, composer2, this.label, modifier2, this.callback, this.enabled);
                return i0_2.a;

            // Reached for kind 2, the only other value a constructor sets.
            default:
                ServicePing servicePing = (ServicePing) this.target;
                Composer composer3 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int updateChangedFlags = s3_2.updateChangedFlags(this.flags | 1);
                // Unlike the button branches, composer and flags go last here.
                AdminScreenKt.ServiceHealthCard(servicePing, this.timestamp, this.enabled, this.label, this.callback, composer3, updateChangedFlags);
                return i0_2.a;

        }
    }

}
