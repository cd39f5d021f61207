/*
 * Captures the arguments of one StyledText call. When invoked with a Composer, it calls
 * StyledTextKt.StyledText again with those same stored text, style, size, color and content
 * values.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r1.r_2;
import widgets.StyledTextKt;

/** Restart lambda that re-invokes {@code StyledText} with its captured arguments. */
public final class StyledTextContent implements Function2 {
    public final Function2 content;
    public final long color;
    public final int defaultFlags;
    public final float size;
    public final String text;
    public final int changedFlags;
    public final r_2 textStyle;

    public StyledTextContent(String text, r_2 textStyle, float size, long color, Function2 content, int changedFlags, int defaultFlags) {
        this.text = text;
        this.textStyle = textStyle;
        this.size = size;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer m = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed flags get their lowest bit set before updateChangedFlags adjusts
        // them: 6 becomes 7, and 7 stays 7. defaultFlags is passed through exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StyledTextKt.StyledText(this.text, this.textStyle, this.size, this.color, this.content, m, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
