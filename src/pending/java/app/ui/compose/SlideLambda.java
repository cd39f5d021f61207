/*
 * Stores the arguments of RogueCardFaceKt.RogueCardBack and repeats that call with the Composer
 * given to invoke, returning Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlideLambda implements Function2 {
    public final int changed;
    public final float height;
    public final Modifier modifier;
    public final Function0 onClick;
    public final float width;

    public SlideLambda(Modifier modifier, float width, float height, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Width and height go through as given; only the changed mask is altered, with bit 0 set
        // and then adjusted by updateChangedFlags.
        RogueCardFaceKt.RogueCardBack(this.modifier, this.width, this.height, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
