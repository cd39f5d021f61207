/*
 * Holds one UpdateStore in a final field and declares no methods of its own.
 */
package com.ixverix.vicinity.data;

public final class UpdateStoreWrapper implements x6.b_2 {
    public final UpdateStore store;

    public UpdateStoreWrapper(UpdateStore store) {
        this.store = store;
    }
}
