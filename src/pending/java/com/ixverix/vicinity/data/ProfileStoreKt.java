package com.ixverix.vicinity.data;

public final class ProfileStoreKt {

    public static final int DEFAULT_RADIUS_MILES = 250;
    /**
     * 0 and -1 are sentinel radii, not distances; the default equals the 250-mile maximum.
     */
    public static final int GAME_RADIUS_WORLDWIDE = 0;
    public static final int MAX_RADIUS_MILES = 250;
    public static final int PRIVATE_NAME_LIMIT = 24;
    public static final int RADIUS_EVERYONE = -1;
}
