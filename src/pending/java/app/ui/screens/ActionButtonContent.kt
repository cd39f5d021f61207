/*
 * Renders an action button's content as a composable over a row scope, picking a layout by
 * variant. Variant 0 chooses its label by whether the payload listing exists, and every other
 * variant draws the payload string. Each branch first asks the composer whether it may skip, then
 * wraps the in-progress and idle layouts in replace groups with distinct keys, so toggling
 * inProgress replaces the emitted content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.closing.ResourceHelpers
import b0.b2_2
import b0.d_2
import app.ui.compose2.f7
import app.ui.compose2.g7
import app.ui.compose2.r6_2
import app.ui.compose2.y3_2
import com.ixverix.vicinity.data.ClassifiedListing
import r1.o_2
import theme.AppColors
import theme.AppDimens
import y1.e0_2

/**
 * Button content: variant 0 is the listing composer's submit button (payload is the listing being
 * edited, or null for a new one); any other variant shows the payload as the button's label.
 * While [inProgress] is set, a progress indicator is shown in front of the label.
 */
class ActionButtonContent(
    val inProgress: Boolean,
    val payload: Any?,
    val variant: Int,
) : Function3<b2_2, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        row: b2_2,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // A non-null payload of any other type makes this cast throw ClassCastException;
                // null selects the new-listing labels below.
                val existing = payload as ClassifiedListing?
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (inProgress) {
                        composer.startReplaceGroup(-1840791319)
                        val modifier = o_2.a
                        y3_2.a(b_2.m(modifier, 18), AppColors.buttonContent, 2, 0L, 0, 0.0f, composer, 438, 56)
                        d_2.h(b_2.q(modifier, AppDimens.spacingSmall), composer, 6)
                        val label = if (existing != null) "Saving…" else "Posting…"
                        val typography: f7 = composer.consume(g7.a)
                        r6_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.m, composer, 0, 0, 131070)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1840375981)
                        val label = if (existing != null) "Save changes" else "Post listing"
                        val typography: f7 = composer.consume(g7.a)
                        r6_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.m, composer, 0, 0, 131070)
                        composer.endReplaceGroup()
                    }
                } else {
                    // Skipping leaves the previously emitted children in place; the string variant
                    // does the same.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val text = payload as String?
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (inProgress) {
                        composer.startReplaceGroup(-1844469115)
                        val modifier = o_2.a
                        y3_2.a(b_2.m(modifier, 20), e0_2.d(4280028165L), 2, 0L, 0, 0.0f, composer, 438, 56)
                        // Also closes the replace group started above
                        ResourceHelpers.composePadded(modifier, 10, composer, 6)
                    } else {
                        // This empty group gives the idle state its own key, so switching
                        // inProgress replaces the slots instead of reusing them.
                        composer.startReplaceGroup(-1844233670)
                        composer.endReplaceGroup()
                    }
                    // Both progress states reach this call, so the label follows any leading
                    // content and sits outside both replace groups.
                    val typography: f7 = composer.consume(g7.a)
                    r6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.m, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
