package com.ixverix.vicinity.data;

public enum LocationStatus {
    OK,
    NO_PERMISSION,
    SERVICES_OFF,
    NO_FIX,
    MOCKED;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final p7.a_2 $ENTRIES = io.sentry.config.a_2.w(values());

    public static p7.a_2 getEntries() {
        return $ENTRIES;
    }
}
