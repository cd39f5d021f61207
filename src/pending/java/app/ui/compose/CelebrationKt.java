/*
 * Renders a confetti burst in Compose. When isCompact is false, the restart group ends at once and
 * nothing is drawn. Otherwise it remembers 90 particles drawn from a seeded xorshift source and a
 * float animatable that starts at 0. It also launches an AnimationCoroutine as an effect keyed on
 * isCompact, then draws on a canvas through a remembered DrawCallback that reads both the
 * animation and the particle list. Particle colours come from a static list of nine theme colours
 * built once in the class initializer.
 */
package app.ui.compose;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

import animation.AnimationSpecs;
import animation.FloatAnimation;
import collections.CollectionsKt;
import graphics.Brush;
import graphics.Color;
import random.RandomSource;
import app.util.XorShiftRandom;
import theme.AppColors;

public final class CelebrationKt {
    /**
     * Palette the particles pick from; each particle takes one entry by a random index in [0,
     * size) when it is created.
     */
    public static final List<Color> confettiColors;

    /**
     * In checked, bit 0 is the force flag and bits 1-2 carry the caller's change state for
     * isCompact. modifier is only handed on to the restart lambda on the skip path.
     */
    public static final void confettiBurst(int trigger, int checked, Composer $composer, ui.Modifier modifier, boolean isCompact) {
        ui.Modifier restartModifier;
        Composer composer = $composer.startRestartGroup(377485110);
        // Builds the dirty mask. When the caller left bits 1-2 of checked unset, the composer is
        // asked whether isCompact changed (4) or not (2), and 0x1b0 is always OR'd in. Example:
        // unchanged gives dirty & 0x93 = 0x02|0x10|0x80 = 146, so the body may be skipped; changed
        // gives 0x90, so it runs.
        int dirty = ((checked & 6) == 0 ? (composer.changed(isCompact) ? 4 : 2) | checked : checked) | 0x1b0;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(377485110, dirty, -1, "com.ixverix.vicinity.ui.components.ConfettiBurst (Celebration.kt:116)");
            }
            // Nothing is drawn while the burst is inactive.
            if (!isCompact) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The trace and the restart group are closed before the early return, since each
                // startRestartGroup needs a matching end. ConfettiRestart reruns this call with
                // the same isCompact and checked.
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new ConfettiRestart(isCompact, checked));
                    return;
                }
                return;
            }
            int activeBits = dirty & 0xe;
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (activeBits == 4 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            // Particles are regenerated when isCompact is reported changed (activeBits == 4) or
            // when the slot is still empty on first composition; otherwise the stored list is
            // reused.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                // This line is only reached with isCompact true, so the seed is
                // Boolean.hashCode(true) + 90 = 1231 + 90 = 1321, and the second argument is 1321
                // >> 31 = 0.
                int seed = Boolean.hashCode(isCompact) + 90;
                RandomSource xorShiftRandom = new XorShiftRandom(seed, seed >> 31);
                List list = confettiColors;
                ArrayList particles = new ArrayList<>(90);
                for (int index = 0; index < 90; index++) {
                    // Ten draws per particle are consumed in argument order, because Java
                    // evaluates arguments left to right; reordering them shifts every later value.
                    // For r in [0, 1), -0.05f - r*0.55f spans (-0.6, -0.05] and (r - 0.5f)*1400f
                    // spans [-700, 700).
                    particles.add(new ConfettiParticle(xorShiftRandom.nextFloat(), -0.05f - (xorShiftRandom.nextFloat() * 0.55f), (xorShiftRandom.nextFloat() - 0.5f) * 0.28f, (xorShiftRandom.nextFloat() * 0.55f) + 0.55f, ((Color) list.get(xorShiftRandom.nextInt(0, list.size()))).value, (xorShiftRandom.nextFloat() * 9.0f) + 9.0f, (xorShiftRandom.nextFloat() * 6.0f) + 5.0f, (xorShiftRandom.nextFloat() - 0.5f) * 1400.0f, (xorShiftRandom.nextFloat() * 2.6f) + 1.6f, xorShiftRandom.nextFloat()));
                }
                composer.updateRememberedValue(particles);
                remembered = particles;
            }
            List list2 = (List) remembered;
            int activeChanged = activeBits == 4 ? 1 : 0;
            Object remembered2 = composer.rememberedValue();
            if (activeChanged != 0 || remembered2 == Composer.Companion.getEmpty()) {
                // A fresh animatable at 0 is created when isCompact is reported changed, so a
                // renewed burst does not continue from the previous value.
                remembered2 = AnimationSpecs.animatable(0.0f);
                composer.updateRememberedValue(remembered2);
            }
            FloatAnimation floatAnimation = (FloatAnimation) remembered2;
            Boolean key = isCompact;
            boolean animationChanged = composer.changedInstance(floatAnimation);
            Object remembered3 = composer.rememberedValue();
            if (animationChanged || remembered3 == Composer.Companion.getEmpty()) {
                remembered3 = new AnimationCoroutine(2, null, floatAnimation);
                composer.updateRememberedValue(remembered3);
            }
            // The effect is keyed on isCompact, so it is relaunched when that value changes. The
            // coroutine object is remembered per animatable instance, so it always drives the
            // current one.
            EffectsKt.LaunchedEffect(key, (functions.Function2) remembered3, composer, activeBits);
            ui.ModifierCompanion modifierCompanion = ui.ModifierCompanion.INSTANCE;
            ui.Modifier fillModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f);
            boolean drawChanged = composer.changedInstance(floatAnimation) | composer.changedInstance(list2);
            Object remembered4 = composer.rememberedValue();
            if (drawChanged || remembered4 == Composer.Companion.getEmpty()) {
                // The draw callback is rebuilt whenever the animatable or the particle list is a
                // different instance, which keeps the canvas in step with regenerated particles.
                remembered4 = new DrawCallback(0, floatAnimation, list2);
                composer.updateRememberedValue(remembered4);
            }
            drawing.BackgroundKt.canvas(fillModifier, (functions.Function1) remembered4, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = modifierCompanion;
            trigger = 90;
        } else {
            // On the skip path the previous output stays, and the restart lambda receives the
            // caller's own modifier.
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new SelectionLambda(isCompact, restartModifier, trigger, checked, 0));
        }
    }

    static {
        Brush brush = AppColors.gradient;
        // Each theme value is wrapped in Color. The order of the nine entries decides which colour
        // each random index selects.
        Color color = new Color(AppColors.primary);
        Color color2 = new Color(AppColors.accent);
        Color color3 = new Color(AppColors.secondary);
        Color color4 = new Color(AppColors.tertiary);
        Color color5 = new Color(AppColors.highlight);
        Color color6 = new Color(AppColors.success);
        Color color7 = new Color(AppColors.warning);
        Color color8 = new Color(AppColors.info);
        confettiColors = CollectionsKt.listOf((Object[]) new Color[]{color, color2, color3, color4, color5, color6, color7, color8, new Color(AppColors.special)});
    }
}
