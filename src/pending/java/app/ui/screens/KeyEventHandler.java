/*
 * Serves two roles selected by variant. Variants 0 to 9 turn an index into a list item and hand
 * that item to a mapper. Variant 10 and above handle key events and return whether they consumed
 * them. The meaning of first and second depends on the variant, and each branch casts them to the
 * types it needs, so whoever constructs an instance must pair the variant with matching objects.
 */
package app.ui.screens;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.List;

public final class KeyEventHandler implements y7.l_2 {
    public final int variant;
    /**
     * Holds the mapper for variants 0 to 9, and the selection or focus object for the key
     * branches.
     */
    public final Object first;
    public final Object second;

    public KeyEventHandler(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Any Number is narrowed with intValue; an index outside the list makes List.get
                // throw IndexOutOfBoundsException.
                int intValue = ((Number) obj).intValue();
                return ((ItemMapper) this.first).invoke(((List) this.second).get(intValue));
            case 1:
                int intValue2 = ((Number) obj).intValue();
                return ((ItemMapper) this.first).invoke(((List) this.second).get(intValue2));
            case 2:
                int intValue3 = ((Number) obj).intValue();
                return ((ItemMapper) this.first).invoke(((List) this.second).get(intValue3));
            case 3:
                int intValue4 = ((Number) obj).intValue();
                return ((ItemMapper) this.first).invoke(((List) this.second).get(intValue4));
            case 4:
                int intValue5 = ((Number) obj).intValue();
                return ((ItemMapper) this.first).invoke(((List) this.second).get(intValue5));
            case 5:
                int intValue6 = ((Number) obj).intValue();
                return ((ItemMapper) this.first).invoke(((List) this.second).get(intValue6));
            case 6:
                int intValue7 = ((Number) obj).intValue();
                // Variant 6 reads its item from h8.h_2 rather than a List; 7 to 9 use
                // ItemKeyMapper with a List.
                return ((ItemKeyMapper) this.first).invoke(((h8.h_2) this.second).get(intValue7));
            case 7:
                int intValue8 = ((Number) obj).intValue();
                return ((ItemKeyMapper) this.first).invoke(((List) this.second).get(intValue8));
            case 8:
                int intValue9 = ((Number) obj).intValue();
                return ((ItemKeyMapper) this.first).invoke(((List) this.second).get(intValue9));
            case 9:
                int intValue10 = ((Number) obj).intValue();
                return ((ItemKeyMapper) this.first).invoke(((List) this.second).get(intValue10));
            case 10: {
                KeyEvent keyEvent = ((j2.b_2) obj).a;
                boolean handled;
                // Only key code 4 (KeyEvent.KEYCODE_BACK) is considered, and only while first
                // reports Selection. For example, a back press with j2.c_2.c returning 1 calls
                // g(null) on second and returns true, while any other type returns false so the
                // event is not consumed.
                if (((k0.n0_2) this.first).a() == k0.c0_2.Selection && keyEvent.getKeyCode() == 4) {
                    int type = j2.c_2.c(keyEvent);
                    handled = true;
                    if (type == 1) {
                        ((v0.n1_2) this.second).g(null);
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // Autoboxed to Boolean as the result of invoke.
                return handled;
            }
            default: {
                KeyEvent keyEvent = ((j2.b_2) obj).a;
                w1.l_2 focus = (w1.l_2) this.first;
                InputDevice device = keyEvent.getDevice();
                // Starts false, so any event failing the device, source or key checks is reported
                // unhandled.
                boolean handled = false;
                // D-pad keys from a hardware device move the focus
                if (device != null && device.supportsSource(513)
                        && (!device.isVirtual() || keyEvent.getSource() == 33554433) && j2.c_2.c(keyEvent) == 2
                        && keyEvent.getSource() != 257) {
                    // Codes 19, 20, 21 and 22 pass directions 5, 6, 3 and 4 to h and return what
                    // it reports; a code matching none of 19 to 23 leaves handled false.
                    if (k0.j0_2.g(19, keyEvent)) {
                        handled = ((w1.o_2) focus).h(5, true);
                    } else if (k0.j0_2.g(20, keyEvent)) {
                        handled = ((w1.o_2) focus).h(6, true);
                    } else if (k0.j0_2.g(21, keyEvent)) {
                        handled = ((w1.o_2) focus).h(3, true);
                    } else if (k0.j0_2.g(22, keyEvent)) {
                        handled = ((w1.o_2) focus).h(4, true);
                    } else if (k0.j0_2.g(23, keyEvent)) {
                        // Code 23 reads the controller from second and reports handled even when
                        // the controller is null and nothing is called.
                        s2.m2_2 keyboardController = ((k0.n0_2) this.second).c;
                        if (keyboardController != null) {
                            ((s2.m1_2) keyboardController).b();
                        }
                        handled = true;
                    }
                }
                return handled;
            }
        }
    }
}
