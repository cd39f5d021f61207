/*
 * Renders one cell of a lazy grid of CallParticipant values. It reads the participant at the given
 * index from $items. It passes that participant's nickname, avatar style and seed, connected state
 * and muted state to CallScreenUi.participantTile, with null in the sixth position.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.vicinity.ui.CallParticipant;

import java.util.List;

public final class GridItemLambda implements y7.r_2 {
    public final List $items;

    public GridItemLambda(List list) {
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        e0.i_2 lazyGridItemScope = (e0.i_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Uses the same flag scheme as a list row: 4 or 2 for the scope and 32 or 16 for the
        // index. Each pair is set only when the caller left those bits clear.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(lazyGridItemScope) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
        }
        // With incoming flags 0 and nothing changed, the flags become 18, which under mask 147 is
        // not 146, so the tile is composed. Skipping needs bit 128 from the caller.
        if (!composer.shouldExecute((iIntValue2 & 147) != 146, iIntValue2 & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, iIntValue2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            CallParticipant callParticipant = (CallParticipant) $items.get(iIntValue);
            composer.startReplaceGroup(672096920);
            CallScreenUi.participantTile(callParticipant.nickname, callParticipant.avatarStyle, callParticipant.avatarSeed, callParticipant.connected, callParticipant.muted, null, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return i7.i0_2.a;
    }
}
