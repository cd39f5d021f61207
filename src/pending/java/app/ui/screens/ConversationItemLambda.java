/*
 * Captures a ConversationItem, a click callback and a modifier, and re-enters one of two row
 * composables with those same arguments: kind 0 draws ScreenComponents.ConversationRow and every
 * other kind draws MarketConversationRow. The lowest bit of the captured changed mask is set
 * before updateChangedFlags, so the row runs its body instead of skipping.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixverix.vicinity.data.ConversationItem;

public final class ConversationItemLambda implements y7.p {
    public final int kind;
    public final ConversationItem item;
    public final y7.a_2 onClick;
    public final r1.r_2 modifier;
    public final int changed;

    /**
     * kind is the last constructor argument, and only 0 selects the plain conversation row.
     */
    public ConversationItemLambda(ConversationItem item, y7.a_2 onClick, r1.r_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // y7.p
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComponents.ConversationRow(this.item, this.onClick, this.modifier, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComponents.MarketConversationRow(this.item, this.onClick, this.modifier, composer, updateChangedFlags2);
                break;
        }
        return i7.i0_2.a;
    }
}
