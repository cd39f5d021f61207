/*
 * Wraps a callback and a RoomItem so that invoking it with no arguments passes the item to the
 * callback and returns i7.i0_2.a.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.RoomItem;

public final class RoomItemAction implements y7.a_2 {
    // both variants forward the item to the callback
    public final int $variant;
    public final y7.l_2 $onItemSelected;
    public final RoomItem $item;

    /**
     * The item is captured at construction, so every later invoke passes that same instance.
     */
    public RoomItemAction(y7.l_2 onItemSelected, RoomItem item, int variant) {
        this.$variant = variant;
        this.$onItemSelected = onItemSelected;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0: {
                // The callback's own return value is discarded.
                this.$onItemSelected.invoke(this.$item);
                break;
            }
            default: {
                this.$onItemSelected.invoke(this.$item);
                break;
            }
        }
        return i7.i0_2.a;
    }
}
