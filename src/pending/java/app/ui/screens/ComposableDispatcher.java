/*
 * Repeats one of five single-text composables with a stored text, modifier and flags. classId 0
 * calls ChatScreenKt.starterPinCard, 1 calls ChatScreenKt.SectionLabel, 2 calls
 * ScreenComponents.sectionLabel, 3 calls ScreenComponents.systemNotice, and any other value calls
 * ScreenComponents.typingBubble. The Composer comes from the first invoke argument, and the second
 * argument is ignored.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Picks the target in invoke. Values above 3 and negative values all fall through to
     * typingBubble.
     */
    public final int classId;
    public final String text;
    public final Modifier modifier;
    /**
     * Before each call, invoke sets the lowest bit (for example, 4 becomes 5) and runs the result
     * through updateChangedFlags, so every branch receives the same adjusted flags.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order: the flags come before classId, so callers
     * must keep that order.
     */
    public ComposableDispatcher(String text, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ChatScreenKt.starterPinCard(this.text, this.modifier, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ChatScreenKt.SectionLabel(this.text, this.modifier, composer, updateChangedFlags);
                    break;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ScreenComponents.sectionLabel(this.text, this.modifier, composer, updateChangedFlags);
                    break;
                }
            case 3:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ScreenComponents.systemNotice(this.text, this.modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ScreenComponents.typingBubble(this.text, this.modifier, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
