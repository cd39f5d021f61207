/*
 * Shows the stored text in the stored color inside a box scope, with the font size derived from
 * the box's extents. It merges the caller's change bits with its own check on the scope, skips the
 * body when nothing changed, and wraps the work in trace events while tracing is on.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.compose2.r6_2

class AutoGlyphLabel(val text: String, val color: Long) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = receiver as b0.x_2
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When the bits under mask 6 are zero, the caller has not reported the scope's state, so
        // the composer is asked and 4 (changed) or 2 (unchanged) is ORed in.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1370150018,
                    changed,
                    -1,
                    "com.ixverix.vicinity.ui.components.AutoGlyph.<anonymous> (GameBoards.kt:1101)",
                )
            }
            val box = scope as b0.y_2
            // Font size follows the smaller of the two box extents.
            val fontSize = f8.a0_2.M(
                4294967296L,
                (if (o3.f_2.a(box.b(), box.a()) < 0) box.b() else box.a()) * 0.66f,
            )
            val weight = g3.k_2.m
            r6_2.b(text, null, color, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping moves the composer past this group, so its stored slots stay in place for
            // the next pass.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
