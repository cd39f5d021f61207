/*
 * Takes a Number as a list index, reads that position in items and always returns null.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class IndexedListAction implements Function1 {
    public final ArrayList items;
    public final int kind;

    public IndexedListAction(ArrayList list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // intValue truncates a fractional Number. An index below zero, or at or past the
                // list size, makes ArrayList.get throw IndexOutOfBoundsException.
                int index = ((Number) p0).intValue();
                // The item itself is unused; only the lookup is performed.
                this.items.get(index);
                break;
            }
            default: {
                int index = ((Number) p0).intValue();
                this.items.get(index);
                break;
            }
        }
        return null;
    }
}
