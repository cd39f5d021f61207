/*
 * Wraps a list and an int selector as a Kotlin one-argument function whose invoke reads the
 * element at a numeric index and returns null. The element is fetched with List.get and then
 * dropped. The caller therefore sees either a null result or the exception that the cast or get
 * throws. Every selector value, including the default arm, runs the same lookup, so the selector
 * never changes the outcome.
 */
package app.ui.compose;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Looks up the list item at the given index; the item itself is not returned. */
public final class ListItemGetterLambda implements Function1 {
    /**
     * Chooses the switch arm in invoke. Values 0 through 28 have their own arms, and anything
     * else, negatives included, goes to default, which does the same work.
     */
    public final int variant;
    /**
     * List read by invoke. The constructor stores the reference it is given, so later changes made
     * through that reference are seen by later calls.
     */
    public final List<?> $items;

    /**
     * Takes the list first and the selector second, the reverse of the field order. Neither
     * argument is checked, so a null list fails only when invoke runs.
     */
    public ListItemGetterLambda(List<?> list, int i) {
        this.variant = i;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object i) {
        switch (this.variant) {
            case 0:
                // The argument must be a Number or a ClassCastException is thrown. intValue
                // truncates, so 2.9 reads index 2. An index outside 0..size-1 makes get throw
                // IndexOutOfBoundsException before null is returned.
                this.$items.get(((Number) i).intValue());
                return null;
            case 1:
                this.$items.get(((Number) i).intValue());
                return null;
            case 2:
                this.$items.get(((Number) i).intValue());
                return null;
            case 3:
                this.$items.get(((Number) i).intValue());
                return null;
            case 4:
                this.$items.get(((Number) i).intValue());
                return null;
            case 5:
                this.$items.get(((Number) i).intValue());
                return null;
            case 6:
                this.$items.get(((Number) i).intValue());
                return null;
            case 7:
                this.$items.get(((Number) i).intValue());
                return null;
            case 8:
                this.$items.get(((Number) i).intValue());
                return null;
            case 9:
                this.$items.get(((Number) i).intValue());
                return null;
            case 10:
                this.$items.get(((Number) i).intValue());
                return null;
            case 11:
                this.$items.get(((Number) i).intValue());
                return null;
            case 12:
                this.$items.get(((Number) i).intValue());
                return null;
            case 13:
                this.$items.get(((Number) i).intValue());
                return null;
            case 14:
                this.$items.get(((Number) i).intValue());
                return null;
            case 15:
                this.$items.get(((Number) i).intValue());
                return null;
            case 16:
                this.$items.get(((Number) i).intValue());
                return null;
            case 17:
                this.$items.get(((Number) i).intValue());
                return null;
            case 18:
                this.$items.get(((Number) i).intValue());
                return null;
            case 19:
                this.$items.get(((Number) i).intValue());
                return null;
            case 20:
                this.$items.get(((Number) i).intValue());
                return null;
            case 21:
                this.$items.get(((Number) i).intValue());
                return null;
            case 22:
                this.$items.get(((Number) i).intValue());
                return null;
            case 23:
                this.$items.get(((Number) i).intValue());
                return null;
            case 24:
                this.$items.get(((Number) i).intValue());
                return null;
            case 25:
                this.$items.get(((Number) i).intValue());
                return null;
            case 26:
                this.$items.get(((Number) i).intValue());
                return null;
            case 27:
                this.$items.get(((Number) i).intValue());
                return null;
            case 28:
                this.$items.get(((Number) i).intValue());
                return null;
            default:
                this.$items.get(((Number) i).intValue());
                return null;
        }
    }
}
