/*
 * Bundles three unrelated callbacks behind one Function2, and kind chooses which one runs. Kind 0
 * draws from the first object and a description string, using a tint that depends on flag. Kind 1
 * builds the confirm control of a join-code dialog from a submit callback and the code text state.
 * Any other kind forwards a name and a value list, together with flag, the builder and a second
 * function, to StringValuesKt.a and returns its result. Field types must match the kind, or the
 * casts in invoke fail.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.theme.AppColors;
import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CallButtonContent implements Function2 {
    // Selects which content this instance renders.
    public final int kind;
    /**
     * Holds the drawn object for kind 0, the submit callback for kind 1, and the
     * StringValuesBuilder for other kinds.
     */
    public final Object first;
    /**
     * Serves as the tint switch in kind 0 and the busy flag in kind 1, and is passed straight
     * through in other kinds.
     */
    public final boolean flag;
    /**
     * Holds the description string for kind 0, the code text state for kind 1, and the forwarded
     * function for other kinds.
     */
    public final Object second;

    /**
     * Always yields kind 1, and the parameter order differs from the field order: the state passed
     * first is stored in second.
     */
    public CallButtonContent(MutableState second, y7.l_2 first, boolean flag) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                e2.f_2 icon = (e2.f_2) this.first;
                String description = (String) this.second;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // When the two low flag bits equal 2, the caller reports that nothing changed and
                // the body may be skipped unless the lowest bit forces it. For example, flags 2
                // may skip, while flags 0 or 3 run.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-964407194, changedFlags, -1, "com.ixverix.vicinity.ui.screens.CallControlButton.<anonymous>.<anonymous> (CallScreen.kt:749)");
                    }
                    long tint = this.flag ? y1.e0_2.d(4280554240L) : AppColors.iconTint;
                    b1.a1_2.b(icon, description, androidx.compose.foundation.layout.b_2.m(r1.o_2.a, 26), tint, composer, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                y7.l_2 onSubmit = (y7.l_2) this.first;
                MutableState codeState = (MutableState) this.second;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(911161957, changedFlags, -1, "com.ixverix.vicinity.ui.screens.JoinCodeDialog.<anonymous> (DiscoverScreen.kt:1989)");
                    }
                    // Only onSubmit is checked, so the same StateCallback instance is reused
                    // across recompositions until onSubmit changes.
                    boolean changed = composer.changed(onSubmit);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateCallback(onSubmit, codeState, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onConfirm = (Function0) rememberedValue;
                    // Reading the state during composition ties this lambda to the code text, so
                    // enabled is recomputed whenever it changes. For example, "abc" gives 3 and
                    // stays disabled, and "abcd" with busy false enables the control.
                    int length = ((String) codeState.getValue()).length();
                    boolean busy = this.flag;
                    // Enabled once the code has at least four characters and nothing is pending.
                    boolean enabled = length >= 4 && !busy;
                    b1.a4_2.g(onConfirm, null, enabled, null, null, null, ComposableLambdaKt.rememberComposableLambda(306902882, true, new DiscoverContent(busy, codeState, 1), composer, 54), composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The casts assume the caller passes a String name and a List of values; any other
                // types throw ClassCastException.
                StringValuesBuilder builder = (StringValuesBuilder) this.first;
                Function2 function2 = (Function2) this.second;
                String name = (String) obj;
                List values = (List) obj2;
                return StringValuesKt.a(this.flag, builder, function2, name, values);
            }
        }
    }

    public CallButtonContent(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
