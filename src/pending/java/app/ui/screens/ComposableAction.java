/*
 * Holds the arguments of one composable call and repeats that call when invoked with a Composer.
 * classId 0 calls LegalGateScreenKt.legalSection, and any other value calls
 * ScreenComponents.RoomCodeBanner. Both get the same two strings, the modifier and the adjusted
 * flags. The second invoke argument is ignored, and Unit is always returned.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {

    public final int classId;
    public final String primaryText;
    public final String secondaryText;
    public final Modifier modifier;
    /**
     * Flags from the original call. Before each call, invoke sets their lowest bit (for example, 6
     * becomes 7) and passes the result through updateChangedFlags.
     */
    public final int changed;

    public ComposableAction(int changed, String primaryText, String secondaryText, Modifier modifier, int classId) {
        this.classId = classId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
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
                    LegalGateScreenKt.legalSection(this.primaryText, this.secondaryText, this.modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ScreenComponents.RoomCodeBanner(this.primaryText, this.secondaryText, this.modifier, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
