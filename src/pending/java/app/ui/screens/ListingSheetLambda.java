/*
 * Builds button content for one of two screens. Kind 0 runs listingDetailContent and any other
 * kind runs postCardContent, both with the captured onClick, state and label. Each helper
 * remembers a WebViewBackAction wrapping onClick and state, then passes it to b1.a4_2.g together
 * with a composable lambda made from ButtonContent(label, n). The skip check runs first, so
 * neither helper executes when the composer chooses to skip.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

public final class ListingSheetLambda implements y7.p {
    public final int kind;
    public final y7.a_2 onClick;
    public final MutableState state;
    public final String label;

    public ListingSheetLambda(y7.a_2 onClick, MutableState state, String label, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
        this.label = label;
    }

    @Override // y7.p
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                // The body can be skipped only when the low two bits equal 2 and the composer
                // allows it. Flags 2 may skip; flags 3 always runs because the force bit 1 is set.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The full flags value is forwarded and is used there only for the trace
                    // event.
                    listingDetailContent(this.onClick, this.state, this.label, composer, intValue);
                }
                return i7.i0_2.a;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) flagsArg;
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    postCardContent(this.onClick, this.state, this.label, composer2, intValue2);
                }
                return i7.i0_2.a;
        }
    }

    /**
     * Only onClick is checked for change, so a new state object on its own keeps the earlier
     * remembered action. WebViewBackAction kind 8 here differs from kind 6 in
     * listingDetailContent.
     */
    private static final void postCardContent(y7.a_2 onClick, MutableState state, String label, Composer composer, int flags) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(350885249, flags, -1, "com.ixverix.vicinity.ui.screens.PostCard.<anonymous> (FeedScreen.kt:938)");
        }
        boolean changed = composer.changed(onClick);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new WebViewBackAction(onClick, state, 8);
            composer.updateRememberedValue(rememberedValue);
        }
        // ButtonContent kind 3 is used here and kind 0 in listingDetailContent, and the label
        // lambda is remembered under its own key.
        b1.a4_2.g((y7.a_2) rememberedValue, null, false, null, null, null, m1.r_2.rememberComposableLambda(-428070492, true, new ButtonContent(label, 3), composer, 54), composer, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final void listingDetailContent(y7.a_2 onClick, MutableState state, String label, Composer composer, int flags) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1049136326, flags, -1, "com.ixverix.vicinity.ui.screens.ListingDetailSheet.<anonymous> (ClassifiedsScreen.kt:943)");
        }
        boolean changed = composer.changed(onClick);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new WebViewBackAction(onClick, state, 6);
            composer.updateRememberedValue(rememberedValue);
        }
        b1.a4_2.g((y7.a_2) rememberedValue, null, false, null, null, null, m1.r_2.rememberComposableLambda(-1623655165, true, new ButtonContent(label, 0), composer, 54), composer, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
