/*
 * Renders one admin system-tab list item chosen by mode. Modes 0 and 2 draw an address card, while
 * mode 1 and every other value draw a section card whose content is a remembered composable
 * lambda. The address-card branches build three callbacks from context and cardRenderer and cache
 * each one in the composer's remembered slots. Each cached callback is rebuilt only when the
 * instances it was built from change. mode is a val, so a given instance always takes the same
 * branch.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.compose.ClipboardManager2
import app.ui.theme.AppColors

/**
 * List items of the admin system tab; [mode] picks the web app card, its extra section,
 * the brand domain card or the brand domain section.
 */
class SystemTabItems(
    val mode: Int,
    val context: Context,
    val cardRenderer: ClipboardManager2
) : Function3<d0.d_2, Composer, Int, Unit> {

    /**
     * Takes cardRenderer first. Mode 3 matches none of 0, 1 or 2, so instances made this way
     * always render the else-branch section card.
     */
    constructor(cardRenderer: ClipboardManager2, context: Context) : this(3, context, cardRenderer)

    /**
     * Each branch carries its own skip check and trace markers, so only the branch for this
     * instance's mode ever touches the composer.
     */
    override fun invoke(`$this$item`: d0.d_2, `$composer`: Composer, `$changed`: Int) {
        when (mode) {
            0 -> {
                // Same skip rule in every branch: when ($changed and 0x11) is 16 the composer may
                // skip, and the previous item is reused.
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1278535951, `$changed`, -1,
                            "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:770)")
                    }
                    val cyan = AppColors.cyan
                    val context = this.context
                    // The three remembered values are read in a fixed order, and each
                    // rememberedValue call takes the next slot. The order of these blocks must
                    // therefore stay the same on every pass.
                    val invalid = `$composer`.changedInstance(context)
                    var function0 = `$composer`.rememberedValue()
                    if (invalid || function0 == Composer.Empty) {
                        function0 = SystemTabItems9(context, 0)
                        `$composer`.updateRememberedValue(function0)
                    }
                    val cardRenderer = this.cardRenderer
                    // or is used instead of || so both changedInstance calls always run. Each call
                    // records its argument in a slot, and short-circuiting would skip the second
                    // call and shift every later slot.
                    val invalid2 = `$composer`.changedInstance(cardRenderer) or `$composer`.changedInstance(context)
                    var function02 = `$composer`.rememberedValue()
                    if (invalid2 || function02 == Composer.Empty) {
                        function02 = ClipboardCopyAction(0, context, cardRenderer)
                        `$composer`.updateRememberedValue(function02)
                    }
                    val invalid3 = `$composer`.changedInstance(context)
                    var function03 = `$composer`.rememberedValue()
                    if (invalid3 || function03 == Composer.Empty) {
                        function03 = SystemTabItems9(context, 1)
                        `$composer`.updateRememberedValue(function03)
                    }
                    // The title, description, address and cyan accent are fixed for this card. The
                    // three cached callbacks are cast to () -> Unit for the card's actions.
                    AdminScreen.AddressCard("WEB APP",
                        "The live deployment. This is what a table invite or a shared story link actually opens.",
                        "https://party-web.example", cyan, function0 as () -> Unit, function02 as () -> Unit, function03 as () -> Unit, `$composer`, 3462)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            1 -> {
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1940125424, `$changed`, -1,
                            "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:782)")
                    }
                    // rememberComposableLambda with a fixed key keeps the same lambda instance
                    // across recompositions and refreshes its block with the current context and
                    // cardRenderer.
                    AdminScreen.SectionCard(`$composer`, 6,
                        rememberComposableLambda(-1586926660, true, SystemTabCardContent(this.context, this.cardRenderer), `$composer`, 54))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            2 -> {
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1693252399, `$changed`, -1,
                            "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:810)")
                    }
                    // This branch mirrors mode 0 but uses brandColor. It passes 2 and 3 to
                    // SystemTabItems9 and 1 to ClipboardCopyAction, so its callbacks are distinct
                    // from mode 0's.
                    val brandColor = AdminScreen.brandColor
                    val context = this.context
                    val invalid = `$composer`.changedInstance(context)
                    var function0 = `$composer`.rememberedValue()
                    if (invalid || function0 == Composer.Empty) {
                        function0 = SystemTabItems9(context, 2)
                        `$composer`.updateRememberedValue(function0)
                    }
                    val cardRenderer = this.cardRenderer
                    val invalid2 = `$composer`.changedInstance(cardRenderer) or `$composer`.changedInstance(context)
                    var function02 = `$composer`.rememberedValue()
                    if (invalid2 || function02 == Composer.Empty) {
                        function02 = ClipboardCopyAction(1, context, cardRenderer)
                        `$composer`.updateRememberedValue(function02)
                    }
                    val invalid3 = `$composer`.changedInstance(context)
                    var function03 = `$composer`.rememberedValue()
                    if (invalid3 || function03 == Composer.Empty) {
                        function03 = SystemTabItems9(context, 3)
                        `$composer`.updateRememberedValue(function03)
                    }
                    AdminScreen.AddressCard("BRAND DOMAIN",
                        "Where the name points today. Not yet the same machine as the web app, so links for players use the deployment above.",
                        "https://brand-domain.example", brandColor, function0 as () -> Unit, function02 as () -> Unit, function03 as () -> Unit, `$composer`, 3462)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            else -> {
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1031662926, `$changed`, -1,
                            "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:822)")
                    }
                    // Matches mode 1 except for its own lambda key and a SystemTabCardContent
                    // built with cardRenderer before context.
                    AdminScreen.SectionCard(`$composer`, 6,
                        rememberComposableLambda(1384861690, true, SystemTabCardContent(this.cardRenderer, this.context), `$composer`, 54))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
    }
}
