/*
 * Produces one of three text items for a Person, chosen by $variant, and each runs only when the
 * Composer decides the group must execute. Variants 0 and 1 format a localized string with the
 * person's nickname and pass it to b1.r6_2.b in the title color. Any other variant shows the
 * sender's nickname, or a fixed fallback, in the name color, using a style read from the
 * composition. Trace events bracket the work only while tracing is on, and a skipped group calls
 * skipToGroupEnd so the earlier output is kept.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.ixverix.vicinity.data.LocalizationKt;
import com.ixverix.vicinity.data.Person;
import theme.AppColors;

import java.util.Arrays;

public final class PersonDetailLambda implements y7.p {
    // 0: report dialog title, 1: block confirmation text, otherwise: sender name of a room message
    public final int $variant;
    public final Person $person;

    public PersonDetailLambda(Person person, int variant) {
        this.$variant = variant;
        this.$person = person;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // With flags 2 the low two bits equal 2 and the first argument is false, which
                // lets the composer skip; with flags 3 the first argument is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1561397068, intValue, -1, "com.ixverix.vicinity.ui.screens.PersonDetailScreen.<anonymous> (PersonDetailScreen.kt:471)");
                    }
                    // The result for the person.reportTitle key is used as a format string with
                    // the nickname as its single argument, and Arrays.copyOf only yields that
                    // one-element array. getNickname is called without a null check, so this
                    // variant needs a non-null person.
                    b1.r6_2.b(String.format(LocalizationKt.t("person.reportTitle", composer, 6), Arrays.copyOf(new Object[]{this.$person.getNickname()}, 1)), null, AppColors.titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i7.i0_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-419765011, intValue, -1, "com.ixverix.vicinity.ui.screens.PersonDetailScreen.<anonymous> (PersonDetailScreen.kt:441)");
                    }
                    // This follows the same pattern as the report title, with the
                    // person.blockConfirm key and the same non-null person requirement.
                    b1.r6_2.b(String.format(LocalizationKt.t("person.blockConfirm", composer, 6), Arrays.copyOf(new Object[]{this.$person.getNickname()}, 1)), null, AppColors.titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i7.i0_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1540090934, intValue, -1, "com.ixverix.vicinity.ui.screens.RoomMessageBubble.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RoomChatScreen.kt:1349)");
                    }
                    Person person = this.$person;
                    String nickname;
                    // A null person or a null nickname both fall back to the fixed text, so this
                    // variant accepts a missing sender.
                    if (person == null || (nickname = person.getNickname()) == null) {
                        nickname = "Someone nearby";
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // The typography is read from the composition through consume, and its field o
                    // supplies the text style passed to b1.r6_2.b.
                    b1.f7 typography = (b1.f7) composer.consume(b1.g7.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    c3.o0_2 style = typography.o;
                    b1.r6_2.b(nickname, null, AppColors.nameTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return i7.i0_2.a;
            }
        }
    }
}
