/*
 * Stores the arguments shared by four button-like composables: text, modifier, click action,
 * enabled flag and changed flags. On invoke it draws one of them by mode: 0 the ghost button, 1
 * the category chip, 2 the primary button, and any other value the consent row. Every branch
 * unboxes the changed argument without using it. Every branch also passes the stored flags, with
 * the lowest bit set, through updateChangedFlags. The two secondary constructors fix mode to 2 or
 * 3.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import app.ui.screens.GameTableScreenKt;
import app.ui.screens.LegalGateScreenKt;
import app.ui.screens.ScreenComponents;
import core.Unit;
import functions.ClickAction;
import functions.Function2;
import ui.Modifier;

public final class DispatchComposable implements Function2 {
    public final int mode;
    public final String text;
    public final boolean enabled;
    public final ClickAction onClick;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Its parameter order differs from the other two constructors. It is the only constructor that
     * can produce mode 0 or 1.
     */
    public DispatchComposable(int changedFlags, int mode, String text, Modifier modifier, ClickAction onClick, boolean enabled) {
        this.mode = mode;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PartyShared.drawGhostButton(s3_2.updateChangedFlags(this.changedFlags | 1), composer, this.text, this.modifier, this.onClick, this.enabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ScreenComponents.CategoryChip(s3_2.updateChangedFlags(this.changedFlags | 1), composer2, this.text, this.modifier, this.onClick, this.enabled);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GameTableScreenKt.PrimaryButton(s3_2.updateChangedFlags(this.changedFlags | 1), composer3, this.text, this.modifier, this.onClick, this.enabled);
                return Unit.INSTANCE;
            // Reached for mode 3 and for every other unmatched value, negatives included.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LegalGateScreenKt.consentRow(s3_2.updateChangedFlags(this.changedFlags | 1), composer4, this.text, this.modifier, this.onClick, this.enabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the primary-button variant, mode 2.
     */
    public DispatchComposable(String text, Modifier modifier, boolean enabled, ClickAction onClick, int changedFlags) {
        this.mode = 2;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds the consent-row variant, mode 3.
     */
    public DispatchComposable(boolean enabled, String text, ClickAction onClick, Modifier modifier, int changedFlags) {
        this.mode = 3;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
