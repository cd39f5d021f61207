/*
 * Packs a drawable's intrinsic width and height into one long, with a fixed unspecified value when
 * either is negative.
 */
package app.painter;

import android.graphics.drawable.Drawable;

import kotlin.LazyThreadSafetyMode;

import lambdas.ArityLambda;

import ui.ChipListKt;

public abstract class DrawableSize {

    /**
     * LazyThreadSafetyMode.NONE adds no locking on first access.
     */
    public static final Object lazyInstance = ChipListKt.lazy(LazyThreadSafetyMode.NONE, new ArityLambda(6));

    public static final long intrinsicSize(Drawable drawable) {
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            // both halves NaN: unspecified size
            return 9205357640488583168L;
        }
        // The mask below keeps height out of the high half, so a 24x48 drawable gives 24f's bits
        // high and 48f's bits low.
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // width in the high 32 bits, height in the low 32 bits
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}
