/*
 * ProgressStyle holding a size and a color, where equality, hashing and the text form all use both
 * fields.
 */
package app.ui.compose;

import app.ui.theme.AppColors;

public final class RingsStyle implements ProgressStyle {
    public final float size;
    public final long color;

    public RingsStyle(int mask, float size) {
        long color = AppColors.ringColor;
        // Bit 0 of the mask means the size was not given and falls back to 110.
        size = (mask & 1) != 0 ? 110 : size;
        // For example, mask 1 with size 48 stores 110 while mask 0 with size 48 stores 48; the
        // color always comes from AppColors.ringColor, whatever the arguments.
        this.size = size;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RingsStyle) {
                RingsStyle ringsStyle = (RingsStyle) other;
                // Equal only when o3.f_2.b accepts both sizes and y1.t_2.d accepts both colors;
                // any other type, including null, is unequal.
                return o3.f_2.b(this.size, ringsStyle.size) && y1.t_2.d(this.color, ringsStyle.color);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the size hash plus the color hash, so a change in either field
        // usually changes it.
        int hashCode = Float.hashCode(this.size) * 31;
        int colorStatic = y1.t_2.h;
        return Long.hashCode(this.color) + hashCode;
    }

    @Override
    public final String toString() {
        // Both fields are formatted through o3.f_2.c and y1.t_2.j before being joined with the
        // fixed Rings text.
        return a5.d_2.n("Rings(size=", o3.f_2.c(this.size), ", color=", y1.t_2.j(this.color), ")");
    }
}
