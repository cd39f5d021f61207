/*
 * Contract for objects that read and write a property on an owner's behalf.
 */
package app.property;

import f8.KProperty;

public interface PropertyDelegate {
    Object getValue(Object thisRef, KProperty property);

    void setValue(Object thisRef, KProperty property, Object value);
}
