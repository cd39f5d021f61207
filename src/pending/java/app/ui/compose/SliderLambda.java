/*
 * Keeps the arguments of RogueCardFaceKt.RogueCardFace, including title, size, two flags and click
 * handler, and repeats that call on invoke with the supplied Composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final boolean primary;
    public final boolean secondary;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final int changed;
    /**
     * Second mask, forwarded as is right after the adjusted changed value.
     */
    public final int extra;
    public final String title;

    public SliderLambda(String title, Modifier modifier, float width, float height, boolean primary, boolean secondary, Function0 onClick, int changed, int extra) {
        this.title = title;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The changedValue argument is only unboxed; the mask reaching RogueCardFace is the stored
        // one with bit 0 set and passed through updateChangedFlags.
        RogueCardFaceKt.RogueCardFace(this.title, this.modifier, this.width, this.height, this.primary, this.secondary, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extra);
        return Unit.INSTANCE;
    }
}
