/*
 * Supplies three composable text blocks for the chat screen's person dialogs. Each variant looks
 * up a localized format string, fills its single placeholder with the person's displayName and
 * passes the result with a theme colour to b1.r6_2.b. Kind 0 uses the block confirmation text,
 * kind 1 the report title and any other kind the photos-off description. Every variant honours the
 * composer's skip check, and it wraps its body in trace calls only while tracing is on.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.theme.AppColors;

import app.vicinity.ui.ChatViewModel;

import com.ixverix.vicinity.data.LocalizationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

public final class ChatDialogLambda implements Function2 {
    /**
     * Selects the text variant; it is fixed at construction, and every value other than 0 or 1
     * falls to the photos-off case.
     */
    public final int kind;
    /**
     * Only displayName is read, as the single format argument.
     */
    public final ChatViewModel person;

    public ChatDialogLambda(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.person = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed equal 2, the composer may report that nothing
                // changed, and the group is skipped instead of rebuilt.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1388182874, changed, -1, "com.ixverix.vicinity.ui.screens.ChatScreen.<anonymous> (ChatScreen.kt:670)");
                    }
                    // String.format throws if the translation needs more than one argument, and
                    // leaves the name out if it has no specifier.
                    String translate = LocalizationKt.t("person.blockConfirm", composer, 6);
                    Object[] objArr = {this.person.displayName};
                    // The title colour is used here and in case 1; the default case uses the body
                    // colour.
                    b1.r6_2.b(String.format(translate, Arrays.copyOf(objArr, 1)), null, AppColors.titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-976553573, intValue, -1, "com.ixverix.vicinity.ui.screens.ChatScreen.<anonymous> (ChatScreen.kt:694)");
                    }
                    String translate2 = LocalizationKt.t("person.reportTitle", composer2, 6);
                    // The name is copied into a second one-element array, which gives the same
                    // argument list as case 0.
                    Object[] objArr2 = new Object[1];
                    Object[] objArr3 = {this.person.displayName};
                    objArr2[0] = objArr3[0];
                    b1.r6_2.b(String.format(translate2, Arrays.copyOf(objArr2, 1)), null, AppColors.titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-703328965, intValue2, -1, "com.ixverix.vicinity.ui.screens.ChatScreen.<anonymous> (ChatScreen.kt:781)");
                    }
                    String translate3 = LocalizationKt.t("chat.photosOffDesc", composer3, 6);
                    Object[] objArr4 = {this.person.displayName};
                    b1.r6_2.b(String.format(translate3, Arrays.copyOf(objArr4, 1)), null, AppColors.bodyTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
