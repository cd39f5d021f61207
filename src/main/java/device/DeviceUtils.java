/*
 * Static pass-throughs to two platform calls: a display cutout's outline path, and whether a
 * location is flagged as mock.
 */
package device;

import android.graphics.Path;
import android.location.Location;
import android.view.DisplayCutout;

public abstract class DeviceUtils {
    public static Path cutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }
    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }
}
