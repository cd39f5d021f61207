/*
 * Replays GameTableScreenKt.ScoreStrip for a captured table state when the composer calls it,
 * setting bit 0 of the captured changed flags through updateChangedFlags.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.GameTableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TableStateRenderer implements Function2 {
   public final int kind;
   public final GameTableState tableState;
   public final int changedFlags;

   public TableStateRenderer(GameTableState tableState, int changedFlags, int kind) {
      this.kind = kind;
      this.tableState = tableState;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // Both branches make the same ScoreStrip call, so the value of kind does not change what is
      // drawn.
      switch (kind) {
         case 0: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            GameTableScreenKt.ScoreStrip(this.tableState, composer, flags);
            break;
         }
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            GameTableScreenKt.ScoreStrip(this.tableState, composer, flags);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
