/*
 * Bridges a Drawable's callbacks to a DrawablePainter and routes animation-frame scheduling
 * through mainHandler.
 */
package app.painter

import android.graphics.drawable.Drawable
import com.google.accompanist.drawablepainter.DrawablePainter

class DrawablePainterCallback(val painter: DrawablePainter): Drawable.Callback {
    /**
     * Bumping the tick signals the painter to redraw, and the size is read again because an
     * invalidated drawable may report a new intrinsic size.
     */
    override fun invalidateDrawable(d: Drawable) { painter.drawInvalidateTick++; painter.drawableIntrinsicSize = painter.drawable.intrinsicSize }
    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) { mainHandler.postAtTime(what, `when`) }
    override fun unscheduleDrawable(d: Drawable, what: Runnable) { mainHandler.removeCallbacks(what) }
}
