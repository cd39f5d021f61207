/*
 * Holds the arguments of one of three checkable controls and replays them on invoke, chosen by
 * variant: 0 draws GameBoards.drawShogiHandTray from a List and a String label, 1 calls b1.k0_2.a
 * and any other value calls b1.c6_2.a, both with a modifier and a style object. content and style
 * are shared Object slots whose real type depends on the variant, so a constructor must store the
 * types the matching branch casts back to.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class ListContentInvoker implements y7.p {
    public final int variant;
    public final Object content;
    public final boolean checked;
    public final Object style;
    public final boolean enabled;
    public final y7.l_2 onCheckedChange;
    public final int changed;

    /**
     * Sets variant 0: content is the List of pieces and style the label String, exactly what case
     * 0 casts them to.
     */
    public ListContentInvoker(List content, boolean checked, String style, boolean enabled, y7.l_2 onCheckedChange, int changed) {
        this.variant = 0;
        this.content = content;
        this.checked = checked;
        this.style = style;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The variant picks which composable this instance renders.
        switch (this.variant) {
            // Arguments reach drawShogiHandTray in a different order from the fields: pieces,
            // checked, label, enabled, then the callback.
            case 0: {
                List pieces = (List) this.content;
                String label = (String) this.style;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                GameBoards.drawShogiHandTray(pieces, this.checked, label, this.enabled, this.onCheckedChange, composer, updateChangedFlags);
                break;
            }
            // Case 1 and the default pass the same five values in the same order and differ only
            // in the style type they cast and the call they make.
            case 1: {
                r1.r_2 modifier = (r1.r_2) this.content;
                b1.f0_2 colors = (b1.f0_2) this.style;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                b1.k0_2.a(this.checked, this.onCheckedChange, modifier, this.enabled, colors, composer, updateChangedFlags);
                break;
            }
            // Reached for every variant other than 0 and 1; style must then be a b1.a6_2.
            default: {
                r1.r_2 modifier = (r1.r_2) this.content;
                b1.a6_2 colors = (b1.a6_2) this.style;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                b1.c6_2.a(this.checked, this.onCheckedChange, modifier, this.enabled, colors, composer, updateChangedFlags);
                break;
            }
        }
        return i7.i0_2.a;
    }

    /**
     * Takes the variant from the caller and keeps the modifier in content; style must be a b1.f0_2
     * for variant 1 and a b1.a6_2 for other non-zero variants, or invoke throws
     * ClassCastException.
     */
    public ListContentInvoker(boolean checked, y7.l_2 onCheckedChange, r1.r_2 modifier, boolean enabled, Object style, int changed, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.content = modifier;
        this.enabled = enabled;
        this.style = style;
        this.changed = changed;
    }
}
