/*
 * Stores the arguments of AvatarKt.Avatar and repeats the call with the Composer handed to invoke.
 * The kind field picks a branch, but both branches make the same call with the same arguments, so
 * every kind yields the same Avatar call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
    public final int changed;
    public final String first;
    public final Modifier modifier;
    public final String second;
    public final float size;
    public final int extra;
    /**
     * Set only from the constructor argument; it does not change which arguments reach Avatar.
     */
    public final int kind;

    public LayoutLambda(String first, String second, float size, Modifier modifier, int changed, int extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // changed gets bit 0 set and passes through updateChangedFlags, while extra is
                // forwarded as given.
                AvatarKt.Avatar(this.first, this.second, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                AvatarKt.Avatar(this.first, this.second, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
