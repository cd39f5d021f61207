/*
 * Composable body that builds a remembered submit action and an enabled flag, then passes both,
 * with a remembered content lambda, to b1.a4_2.g. The submit action is a CreateRoomSubmitAction
 * that captures the callback and all seven form states. The flag depends on the trimmed title and
 * on isSubmitting. When the composer allows skipping, nothing is rebuilt and the group is skipped.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.text.StringsKt;

public final class CreateRoomDialogContent implements Function2 {

    /**
     * Receives the seven form values when the remembered CreateRoomSubmitAction runs. A change to
     * this reference is what causes the action to be rebuilt.
     */
    public final Function7 $onSubmit;
    public final boolean $isSubmitting;
    public final MutableState $titleState;
    public final MutableState $descriptionState;
    public final MutableState $locationState;
    public final MutableState $tagsState;
    public final MutableState $capacityState;
    public final MutableState $categoryState;
    public final MutableState $isPublicState;

    public CreateRoomDialogContent(Function7 var1, boolean var2, MutableState var3, MutableState var4, MutableState var5, MutableState var6, MutableState var7, MutableState var8, MutableState var9) {
        this.$onSubmit = var1;
        this.$isSubmitting = var2;
        this.$titleState = var3;
        this.$descriptionState = var4;
        this.$locationState = var5;
        this.$tagsState = var6;
        this.$capacityState = var7;
        this.$categoryState = var8;
        this.$isPublicState = var9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer var1 = (Composer) obj;
        int var2 = (Integer) obj2;
        boolean enabled = false;
        // shouldExecute gets false when the low two bits of var2 equal 2 (for example, var2 = 6).
        // The composer may then skip, and skipToGroupEnd runs instead. Any other bit pair, such as
        // 3, makes the first argument true.
        if (var1.shouldExecute((var2 & 3) != 2, var2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-583688097, var2, -1, "com.example.vicinity.ui.screens.CreateRoomDialog.<anonymous> (DiscoverScreen.kt:1920)");
            }

            Function7 onSubmit = this.$onSubmit;
            boolean submitChanged = var1.changed(onSubmit);
            Object remembered = var1.rememberedValue();
            MutableState titleState = this.$titleState;
            // Rebuilds the action only when onSubmit changed or nothing has been remembered yet.
            // The state objects are not part of this check, so the remembered action keeps the
            // states it captured first.
            if (submitChanged || remembered == Composer.Companion.getEmpty()) {
                CreateRoomSubmitAction submitAction = new CreateRoomSubmitAction(onSubmit, titleState, this.$descriptionState, this.$locationState, this.$tagsState, this.$capacityState, this.$categoryState, this.$isPublicState, 0);
                var1.updateRememberedValue(submitAction);
                remembered = submitAction;
            }
            Function0 submit = (Function0) remembered;
            // Trimming means surrounding whitespace does not count. "  ab " gives length 2, below
            // the threshold of 3, while " abc" gives 3.
            int titleLength = StringsKt.trim((String) titleState.getValue()).toString().length();
            // The same isSubmitting value drives both the enabled check and the
            // ComposableContentLambda built beside it.
            boolean isSubmitting = this.$isSubmitting;
            // Submitting needs a title of at least three characters and no submission in progress
            b1.a4_2.g(submit, null, titleLength >= 3 && !isSubmitting ? true : enabled, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1456074212, true, new ComposableContentLambda(isSubmitting, titleState, 2), var1, 54), var1, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            var1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
