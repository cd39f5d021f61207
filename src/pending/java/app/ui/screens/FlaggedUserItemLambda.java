/*
 * Renders one row of a lazy list of AdminFlaggedUser items. invoke receives the item scope, an
 * index into $items, the Composer and the changed flags. It calls AdminScreenKt.FlaggedCard with
 * the user at that index and whether that user's id is in $selectedIds. The list, the selection
 * set, the view model and the action callback are captured once and shared by every row.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.ixverix.vicinity.data.AdminFlaggedUser;
import app.vicinity.ui.AdminViewModel;

import java.util.List;
import java.util.Set;

public final class FlaggedUserItemLambda implements y7.r_2 {
    public final List $items;
    public final Set $selectedIds;
    public final AdminViewModel $modifier;
    public final y7.p $onAction;

    public FlaggedUserItemLambda(List list, Set set, AdminViewModel adminViewModel, y7.p function2) {
        this.$items = list;
        this.$selectedIds = set;
        this.$modifier = adminViewModel;
        this.$onAction = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        d0.d_2 lazyItemScope = (d0.d_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Bits 6 hold the scope's state. If the caller left them clear, composer.changed sets 4
        // when the scope differs and 2 when it is the same. Bits 48 do the same for the index,
        // using 32 and 16.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
        }
        // The row is skipped only when the flags masked by 147 equal 146 (128 + 16 + 2) and the
        // force bit is clear. Example: incoming flags 0 with both inputs unchanged become 18, and
        // 18 & 147 = 18, so the row is still drawn.
        if (!composer.shouldExecute((iIntValue2 & 147) != 146, iIntValue2 & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, iIntValue2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            AdminFlaggedUser adminFlaggedUser = (AdminFlaggedUser) $items.get(iIntValue);
            composer.startReplaceGroup(314441197);
            AdminScreenKt.FlaggedCard(adminFlaggedUser, $selectedIds.contains(adminFlaggedUser.getId()), $modifier, $onAction, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return i7.i0_2.a;
    }
}
