/*
 * Function2 body invoked with a Composer and an Integer mask, which branches on the captured
 * variant. Variant 0 calls languageGateScreen again with the captured content. Its flags are ORed
 * with 1, the force bit, and passed through updateChangedFlags. Any other variant hands content,
 * the captured flags and the incoming mask to SingletonImageLoadersKt.a.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import coil3.compose.SingletonImageLoadersKt;
import i7.Unit;
import y7.Function2;

public final class ImageLoaderLambda implements Function2 {
    public final int variant;
    public final y7.l_2 content;
    public final int flags;

    public ImageLoaderLambda(int flags, int variant, y7.l_2 content) {
        this.variant = variant;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y7.l_2 callback;
        int value;
        int variant = this.variant;
        y7.l_2 content = this.content;
        int flags = this.flags;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0:
                // The incoming mask is read but ignored here, because the captured flags carry the
                // change state for the re-invoked screen.
                num.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ScreenComponents.languageGateScreen(content, composer, changedFlags);
                return Unit.a;
            default:
                // For every non-zero variant, flags is passed as a plain value rather than as a
                // change mask, and the runtime's own mask comes fourth.
                callback = content;
                value = flags;
                return SingletonImageLoadersKt.a(callback, value, composer, num.intValue());
        }
    }
}
