/*
 * Supplies typed application-info flags that ask PackageManager to include meta-data.
 */
package app.socket;

import android.content.pm.PackageManager;

public abstract class PackageFlags {

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
