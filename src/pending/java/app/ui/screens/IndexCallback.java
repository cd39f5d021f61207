/*
 * Converts its argument to an int index and reads that index from values. Both classId branches
 * perform the same read, and invoke returns null.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function1 {
    public final int classId;
    public final h8.h_2 values;

    public IndexCallback(h8.h_2 values, int classId) {
        this.classId = classId;
        this.values = values;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.classId) {
            case 0:
                {
                    // Any Number is accepted, and intValue truncates a fractional one, so 2.7
                    // reads index 2.
                    int index = ((Number) o).intValue();
                    this.values.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) o).intValue();
                    this.values.get(index);
                    break;
                }
        }
        return null;
    }
}
