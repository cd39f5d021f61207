/*
 * Stores the arguments of one HandTableComposables.playingCard call so the composer can run it
 * again when its scope restarts. invoke forwards each stored value unchanged except the changed
 * flags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
   public final String text;
   public final float paddingStart;
   public final float paddingEnd;
   public final boolean enabled;
   public final boolean visible;
   public final int changedFlags;
   public final int extraFlags;

   public ContentRenderer(String text, float paddingStart, float paddingEnd, boolean enabled, boolean visible, int changedFlags, int extraFlags) {
      this.text = text;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.enabled = enabled;
      this.visible = visible;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // Bit 0 is set on the stored changedFlags before updateChangedFlags converts them;
      // extraFlags is forwarded as is, and the composer passed in is used rather than any captured
      // one.
      HandTableComposables.playingCard(this.text, this.paddingStart, this.paddingEnd, this.enabled, this.visible, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
      return Unit.INSTANCE;
   }
}
