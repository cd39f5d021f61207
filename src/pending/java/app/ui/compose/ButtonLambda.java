/*
 * Holds the arguments of a button-like composable so the call can be repeated later: invoke takes
 * a Composer and calls UiKt.ChoiceChip for an object built by the first constructor, or
 * ScreenComponents.InvitePill for one built by the second. The two constructors differ only in
 * parameter order and in the kind they fix.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.screens.ScreenComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final boolean primary;
    public final boolean secondary;
    public final String title;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Changed mask from the first call; invoke sets its lowest bit and passes it through
     * updateChangedFlags before calling either composable.
     */
    public final int changed;
    /**
     * 0 from the constructor taking the modifier second, 1 from the one taking it last; these are
     * the only values ever set.
     */
    public final int kind;

    public ButtonLambda(String title, Modifier modifier, boolean primary, boolean secondary, Function0 onClick, int changed) {
        this.kind = 0;
        this.title = title;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // The changedValue argument is only unboxed; the mask passed on is the stored one
                // with bit 0 set, which Compose reads as a forced recomposition.
                UiKt.ChoiceChip(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.title, this.modifier, this.onClick, this.primary, this.secondary);
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ScreenComponents.InvitePill(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.title, this.modifier, this.onClick, this.primary, this.secondary);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Constructor for the invite pill; same arguments as the first constructor, with the modifier
     * moved to the end.
     */
    public ButtonLambda(String title, boolean primary, boolean secondary, Function0 onClick, Modifier modifier, int changed) {
        this.kind = 1;
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }
}
