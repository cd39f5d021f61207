/*
 * Replays one of two list composables with captured arguments: kind 0 calls
 * TableReactions.ReactionOverlay and any other kind calls DiscoverScreenKt.HappeningNowRail. Each
 * constructor fixes the kind together with the type it stores in extra, a y7.l_2 for the overlay
 * or a Map for the rail, so the cast in invoke matches.
 */
package app.ui.compose;

import app.ui.screens.DiscoverScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

public final class ListComposable implements y7.p {
    public final int kind;
    public final List items;
    public final y7.l_2 onSelect;
    public final r1.r_2 modifier;
    public final float spacing;
    /**
     * Typed Object because it holds a y7.l_2 for kind 0 and a Map for kind 1; the two constructors
     * pair each type with its kind.
     */
    public final Object extra;
    public final int changed;
    public final int defaults;

    public ListComposable(List items, y7.l_2 onSelect, r1.r_2 modifier, float spacing, Map extra, int changed, int defaults) {
        this.kind = 1;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.spacing = spacing;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // y7.p
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                y7.l_2 callback = (y7.l_2) this.extra;
                ((Integer) p2).getClass();
                // Argument order differs from the rail: the y7.l_2 from extra comes right after
                // modifier and before spacing.
                TableReactions.ReactionOverlay(this.items, this.onSelect, this.modifier, callback, this.spacing, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return i7.i0_2.a;
            default:
                Map map = (Map) this.extra;
                ((Integer) p2).getClass();
                DiscoverScreenKt.HappeningNowRail(this.items, this.onSelect, this.modifier, this.spacing, map, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return i7.i0_2.a;
        }
    }

    /**
     * Kind 0 constructor; its parameter order puts extra before spacing, the same order
     * ReactionOverlay receives them in.
     */
    public ListComposable(List items, y7.l_2 onSelect, r1.r_2 modifier, y7.l_2 extra, float spacing, int changed, int defaults) {
        this.kind = 0;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.extra = extra;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }
}
