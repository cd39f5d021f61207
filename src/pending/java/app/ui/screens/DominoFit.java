/*
 * Value object that groups a tile width and a tile height, both floats, with a per-row count; it
 * is compared and hashed on all three fields.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.GeneralUtils;

public final class DominoFit {
    public final float tileWidth;
    public final float tileHeight;
    public final int perRow;

    public DominoFit(float tileWidth, float tileHeight, int perRow) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.perRow = perRow;
    }

    @Override
    public final String toString() {
        // Both floats are formatted through o3.f_2.c, while perRow prints as a plain int.
        return "DominoFit(tileWidth=" + o3.f_2.c(this.tileWidth) + ", tileHeight=" + o3.f_2.c(this.tileHeight) + ", perRow=" + this.perRow + ")";
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.tileWidth);
        int seed = i * 31;
        // The hash of tileWidth times 31 seeds GeneralUtils.combineFloatHash with tileHeight, then
        // the hash of perRow is added. Equal objects must keep equal hashes, so a change here
        // needs a matching change in equals.
        return Integer.hashCode(this.perRow) + GeneralUtils.combineFloatHash(this.tileHeight, seed, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DominoFit) {
                DominoFit dominoFit = (DominoFit) obj;
                // The floats are compared through o3.f_2.b and perRow with ==; an identical
                // reference returns true early.
                return o3.f_2.b(this.tileWidth, dominoFit.tileWidth) && o3.f_2.b(this.tileHeight, dominoFit.tileHeight) && this.perRow == dominoFit.perRow;
            }
            return false;
        }
        return true;
    }
}
