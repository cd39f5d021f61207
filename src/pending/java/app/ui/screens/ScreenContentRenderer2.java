/*
 * Captures the arguments of one ChatScreenKt.callInviteBubble call and replays them whenever the
 * composer invokes it. Bit 0 of changedFlags is set through updateChangedFlags, and extraFlags is
 * passed unchanged.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer2 implements Function2 {
   public final boolean expanded;
   public final String label;
   public final long color;
   public final Function0 onClick;
   public final boolean enabled;
   public final r1.r_2 modifier;
   public final int changedFlags;
   public final int extraFlags;

   public ScreenContentRenderer2(boolean expanded, String label, long color, Function0 onClick, boolean enabled, r1.r_2 modifier, int changedFlags, int extraFlags) {
      this.expanded = expanded;
      this.label = label;
      this.color = color;
      this.onClick = onClick;
      this.enabled = enabled;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // The composer is the one invoke receives rather than a captured one, so each replay draws
      // into the current composition.
      ChatScreenKt.callInviteBubble(this.expanded, this.label, this.color, this.onClick, this.enabled, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
      return Unit.INSTANCE;
   }
}
