/*
 * Builds an ActiveCallInfo from an owner that must also be a ViewModelStoreOwner, or the cast
 * throws.
 */
package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w_2;

public abstract class ViewModelStores {
    public static ActiveCallInfo create(w_2 owner) {
        return new ActiveCallInfo(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
