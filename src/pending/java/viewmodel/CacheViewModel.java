/*
 * ViewModel that keeps a sparse object array and empties it in onCleared after calling the
 * superclass.
 */
package viewmodel;

import androidx.fragment.app.p1_2;
import androidx.lifecycle.ViewModel;

import collection.SparseObjectArray;

public class CacheViewModel extends ViewModel {
    /**
     * Shared factory instance, created once for the class.
     */
    public static final p1_2 FACTORY = new p1_2(1);

    public final SparseObjectArray entries = new SparseObjectArray(0);

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseObjectArray entries = this.entries;
        if (entries.count() > 0) {
            // A stored entry cannot be cast to its expected type.
            entries.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Each slot of values up to size is nulled, then size is set to 0 and garbage to false,
        // which leaves the array empty.
        int size = entries.size;
        Object[] values = entries.values;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        entries.size = 0;
        entries.garbage = false;
    }
}
