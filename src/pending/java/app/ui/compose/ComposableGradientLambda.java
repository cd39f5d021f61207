/*
 * Holds a modifier, two long colour values, a q_2 drawer and a flag word, and forwards them all to
 * one of two panel composables when invoked with a composer.
 */
package app.ui.compose;

import app.ui.compose2.ParamKeys;

import r1.r_2;
import y7.q_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;

import i7.i0_2;

/** Recomposition lambda for the two-colour panels; {@code mode} selects the panel composable. */
public final class ComposableGradientLambda implements y7.p {
    public final int mode;
    public final r_2 modifier;
    public final long startColor;
    public final long endColor;
    public final q_2 drawer;
    public final int changed;

    /**
     * mode is supplied by the caller here rather than fixed by the constructor, so any value other
     * than 0 selects ParamKeys.drawHeaderPanel.
     */
    public ComposableGradientLambda(r_2 modifier, long startColor, long endColor, q_2 drawer, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.drawer = drawer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Both branches pass the same arguments in the same order and differ only in which
                // composable they call. changed gets its lowest bit set before updateChangedFlags,
                // so changed = 4 arrives as updateChangedFlags(5).
                PartyShared.gradientPanel(this.modifier, this.startColor, this.endColor, this.drawer, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                ParamKeys.drawHeaderPanel(this.modifier, this.startColor, this.endColor, this.drawer, composer, s3_2.updateChangedFlags(this.changed | 1));
                return i0_2.a;
            }
        }
    }
}
