/*
 * Lists five location states, from OK to MOCKED; getEntries returns one list built once from
 * values() when the class loads.
 */
package com.ixverix.vicinity.data;

public enum LocationStatus {
    OK,
    NO_PERMISSION,
    SERVICES_OFF,
    NO_FIX,
    MOCKED;

    private static final kotlin.enums.EnumEntries<LocationStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LocationStatus> getEntries() {
        return $ENTRIES;
    }
}
