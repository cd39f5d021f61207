/*
 * Re-enters ScreenComponents.settingsRow with every argument captured at construction, so a later
 * call that supplies only a Composer rebuilds the same row. The incoming flags value is unboxed
 * but unused, and the changed mask for the call comes from the captured one instead.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatInputBarLambda implements y7.p {
    public final e2.f_2 icon;
    public final String title;
    public final String subtitle;
    public final r1.r_2 modifier;
    public final y1.t_2 accent;
    public final long colorValue;
    public final y7.a_2 onClick;
    public final y7.p trailing;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are the masks from the first call; settingsRow receives them as its
     * last two arguments.
     */
    public ChatInputBarLambda(e2.f_2 icon, String title, String subtitle, r1.r_2 modifier, y1.t_2 accent, long colorValue, y7.a_2 onClick, y7.p trailing, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.accent = accent;
        this.colorValue = colorValue;
        this.onClick = onClick;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // y7.p
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting the lowest bit before updateChangedFlags marks the call as forced, so
        // settingsRow runs its body instead of skipping on this re-entry.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The defaults mask is passed on exactly as captured, so the same parameters count as
        // defaulted on every re-entry.
        int defaults = this.defaults;
        ScreenComponents.settingsRow(this.icon, this.title, this.subtitle, this.modifier, this.accent, this.colorValue, this.onClick, this.trailing, composer, updateChangedFlags, defaults);
        return i7.i0_2.a;
    }
}
