/*
 * Draws the content of a repost button in one of two shapes chosen by loading. While loading it
 * emits one element sized from modifier and 14f in TextSecondary. Otherwise it emits an icon, a 6f
 * gap and a label that is either fixed or built from a countdown to the listing's repost time.
 * Each shape sits in a replace group with its own key, so switching between them replaces one
 * subtree instead of reusing its slots.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ixverix.vicinity.data.ClassifiedListing
import icons.AppIcons
import theme.TextSecondary

class ListingRepostButtonContent(
    @JvmField val loading: Boolean,
    @JvmField val canRepostNow: Boolean,
    @JvmField val listing: ClassifiedListing
) : Function3<b0.b2_2, Composer, Int, Unit> {
    /**
     * buttonScope is never read. When the change mask allows, the composer skips the whole body
     * and keeps the previous content.
     */
    override fun invoke(buttonScope: b0.b2_2, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1073064858, changed, -1, "com.example.app.ui.screens.ListingManageCard.<anonymous>.<anonymous>.<anonymous> (MyPostsScreen.kt:327)")
            }
            val modifier = r1.o_2.a
            if (loading) {
                composer.startReplaceGroup(233656445)
                b1.y3_2.a(
                    androidx.compose.foundation.layout.b_2.m(modifier, 14f),
                    TextSecondary,
                    2f, 0L, 0, 0.0f, composer, 438, 56
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(233895238)
                b1.a1_2.b(
                    AppIcons.repost(),
                    null,
                    androidx.compose.foundation.layout.b_2.m(modifier, 14f),
                    0L, composer, 432, 8
                )
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifier, 6f), composer, 6)
                // When canRepostNow is false, the label is built from the "Repost in " prefix and
                // formatCountdown(listing.canRepostAt), so it changes as that value is recomputed.
                val text = if (canRepostNow) "Repost" else androidx.fragment.app.l2_2.c("Repost in ", formatCountdown(listing.canRepostAt))
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                }
                // Typography is read from a composition local between its own trace markers, and
                // one of its entries styles the label.
                val typography = composer.consume(b1.g7.a) as b1.f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                b1.r6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.n, composer, 0, 0, 131070)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
