/*
 * Holds a drawable id together with an aspect value as a plain value type whose instances are
 * equal when both fields match.
 */
package app.ui.compose;

public final class ShipArt {
    public final float aspect;
    public final int drawable;

    public ShipArt(int drawable, float aspect) {
        this.drawable = drawable;
        this.aspect = aspect;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ShipArt) {
                ShipArt other = (ShipArt) object;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                if (this.drawable == other.drawable && Float.compare(this.aspect, other.aspect) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Drawable times 31 plus the aspect's hash: drawable 2 with aspect 0.0 gives 62, because
        // Float.hashCode(0.0f) is 0. This agrees with equals because Float.hashCode and
        // Float.compare agree on which floats are equal.
        return Float.hashCode(this.aspect) + Integer.hashCode(this.drawable) * 31;
    }

    @Override
    public final String toString() {
        return "ShipArt(drawable=" + this.drawable + ", aspect=" + this.aspect + ")";
    }
}
