/*
 * Stores a color, one content object and a changed mask, and on invoke routes them to one of three
 * drawing calls: variant 0 casts content to String for GameBoards.drawGlyph, 1 casts it to y7.p
 * for c1.h1_2.c, and any other value casts it to c1.i0_2 for d1.l_2.a. The three-argument
 * constructor fixes variant 1; the four-argument one takes the variant from its caller, who must
 * store content of the matching type or invoke throws ClassCastException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

public final class KindContentInvoker implements y7.p {
    public final int variant;
    public final long color;
    public final Object content;
    public final int changed;

    /**
     * Always selects variant 1, which is why content is typed y7.p here, the type that branch
     * casts back to.
     */
    public KindContentInvoker(long color, y7.p content, int changed) {
        this.variant = 1;
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The variant picks which composable this instance renders.
        switch (this.variant) {
            case 0: {
                String glyph = (String) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Each branch sets bit 0 on the stored mask the same way; only the content cast
                // and the call differ.
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                GameBoards.drawGlyph(glyph, this.color, composer, updateChangedFlags);
                break;
            }
            case 1: {
                y7.p body = (y7.p) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                c1.h1_2.c(this.color, body, composer, updateChangedFlags);
                break;
            }
            // Any variant other than 0 or 1, such as 2 or -1, lands here and needs content of type
            // c1.i0_2.
            default: {
                c1.i0_2 image = (c1.i0_2) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
                d1.l_2.a(image, this.color, composer, updateChangedFlags);
                break;
            }
        }
        return i7.i0_2.a;
    }

    /**
     * Used for variants 0 and above 1, where content is a String or a c1.i0_2 passed as Object.
     */
    public KindContentInvoker(Object content, long color, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.color = color;
        this.changed = changed;
    }
}
