/*
 * Repeats one of twelve composable calls that each take only a modifier, a Composer and changed
 * flags, chosen by mode, so one class serves as the re-run function for all of them. Every branch
 * unboxes the changed argument without using it. Every branch passes the stored flags, with the
 * lowest bit set, through updateChangedFlags. Modes 0 to 10 have their own targets; any other
 * value, negatives included, draws TypingDots.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import app.ui.screens.DiscoverScreenKt;
import app.ui.screens.LegalGateScreenKt;
import app.ui.screens.ScreenComponents;
import core.Unit;
import functions.Function2;
import io.sentry.config.a_2;
import layout.BoxLayout;
import u6.c_2;
import ui.Modifier;

public final class ModifierDispatchComposable implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The caller supplies the mode and nothing checks its range. An unexpected value renders the
     * default branch.
     */
    public ModifierDispatchComposable(Modifier modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        // The cast is to Integer rather than Number, so a changed argument of another numeric type
        // throws ClassCastException here, before any branch runs.
        Integer num = (Integer) changedArg;
        switch (mode) {
            case 0:
                num.intValue();
                int iUpdateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
                a_2.b(this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Modes 1 and 2 draw the skeleton card and the skeleton row placeholders.
            case 1:
                num.intValue();
                int iUpdateChangedFlags2 = s3_2.updateChangedFlags(this.changedFlags | 1);
                PolishKt.skeletonCard(this.modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int iUpdateChangedFlags3 = s3_2.updateChangedFlags(this.changedFlags | 1);
                PolishKt.skeletonRow(this.modifier, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int iUpdateChangedFlags4 = s3_2.updateChangedFlags(this.changedFlags | 1);
                c_2.h(this.modifier, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int iUpdateChangedFlags5 = s3_2.updateChangedFlags(this.changedFlags | 1);
                UiKt.GlowBackdrop(this.modifier, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            // Mode 5 calls BoxLayout.Box with only the modifier, composer and flags; no content is
            // passed in this call.
            case 5:
                num.intValue();
                int iUpdateChangedFlags6 = s3_2.updateChangedFlags(this.changedFlags | 1);
                BoxLayout.Box(this.modifier, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            // Modes 6 to 9 draw the discover screen's ghost banner and its location-mode,
            // maximum-radius and GodRadius notes, in that order.
            case 6:
                num.intValue();
                int iUpdateChangedFlags7 = s3_2.updateChangedFlags(this.changedFlags | 1);
                DiscoverScreenKt.GhostBanner(this.modifier, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int iUpdateChangedFlags8 = s3_2.updateChangedFlags(this.changedFlags | 1);
                DiscoverScreenKt.locationModeNote(this.modifier, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int iUpdateChangedFlags9 = s3_2.updateChangedFlags(this.changedFlags | 1);
                DiscoverScreenKt.maxRadiusNote(this.modifier, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                int iUpdateChangedFlags10 = s3_2.updateChangedFlags(this.changedFlags | 1);
                DiscoverScreenKt.GodRadiusNote(this.modifier, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            // Mode 10 draws the legal gate screen's adult badge.
            case 10:
                num.intValue();
                int iUpdateChangedFlags11 = s3_2.updateChangedFlags(this.changedFlags | 1);
                LegalGateScreenKt.adultBadge(this.modifier, composer, iUpdateChangedFlags11);
                return Unit.INSTANCE;
            // Mode 11 and every other unmatched value end here.
            default:
                num.intValue();
                int iUpdateChangedFlags12 = s3_2.updateChangedFlags(this.changedFlags | 1);
                ScreenComponents.TypingDots(this.modifier, composer, iUpdateChangedFlags12);
                return Unit.INSTANCE;
        }
    }
}
