/*
 * Packs the arguments of two unrelated callbacks into one class and dispatches on variant. Variant
 * 0 fills a LazyListScope with the admin region statistics items, and variant 1 takes a positioned
 * object for a text field and pushes it into the text state, its layout and the input session.
 * Each constructor fixes variant and stores its arguments in the shared untyped fields, and invoke
 * casts those fields back to the types that constructor stored, so what a field means depends on
 * variant. Variant 0 always emits a "regions" item first, followed by exactly one of three
 * outcomes: a loading item, an empty item, or the full set of region sections ending with a
 * footer.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.common.TwoValueContent
import app.ui.compose.ThreeValueContent
import com.ixverix.vicinity.data.AdminRegionStats
import com.ixverix.vicinity.data.AdminStatsResponse

/**
 * Variant 0 builds the admin region statistics list; variant 1 updates a text field
 * after it has been positioned.
 */
class AdminStatsContentLambda : (Any?) -> Unit {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the text
     * field branch.
     */
    @JvmField val variant: Int
    /**
     * Holds the AdminStatsResponse in variant 0 and the text state in variant 1, and secondary,
     * handler, target and state likewise change meaning, so a new use must keep the casts in
     * invoke in step with the constructor that fills them.
     */
    @JvmField val primary: Any?
    @JvmField val enabled: Boolean
    @JvmField val secondary: Any?
    @JvmField val handler: Any?
    @JvmField val target: Any?
    @JvmField val state: Any?

    constructor(
        textState: k0.n0_2,
        enabled: Boolean,
        windowState: s2.t2,
        selectionController: v0.n1_2,
        fieldValue: h3.z_2,
        fieldMapping: h3.s_2
    ) {
        // With enabled false, invoke still stores the positioned object but skips all selection
        // and session work.
        this.variant = 1
        this.primary = textState
        this.enabled = enabled
        this.secondary = windowState
        this.handler = selectionController
        this.target = fieldValue
        this.state = fieldMapping
    }

    /**
     * loading is kept in enabled, and a null region makes invoke emit the empty item instead of
     * the sections, unless the loading case applies first.
     */
    constructor(
        loading: Boolean,
        stats: AdminStatsResponse,
        region: AdminRegionStats?,
        onSelectRegion: Function1<*, *>,
        exportLauncher: c.l_2,
        exportState: MutableState<*>
    ) {
        this.variant = 0
        this.enabled = loading
        this.primary = stats
        this.secondary = region
        this.handler = onSelectRegion
        this.target = exportLauncher
        this.state = exportState
    }

    /**
     * argument is a LazyListScope for variant 0 and the positioned object for variant 1; any other
     * type fails with ClassCastException at the cast.
     */
    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                val stats = primary as AdminStatsResponse
                val region = secondary as AdminRegionStats?
                val onSelectRegion = handler as Function1<*, *>
                val exportLauncher = target as c.l_2
                val exportState = state as MutableState<*>
                val scope = argument as LazyListScope
                // The regions item is emitted in every case, and all item keys in this branch are
                // distinct literals, as a lazy list rejects duplicate keys.
                scope.item(
                    key = "regions",
                    content = composableLambdaInstance(
                        1072464788,
                        true,
                        ThreeValueContent(stats, region, onSelectRegion, 5)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                // Loading wins only while there are no regions yet. For example, enabled true with
                // empty regions shows the loading item, but enabled true with regions present and
                // region null falls through to the empty item.
                if (enabled && stats.regions.isEmpty()) {
                    scope.item(key = "loading", content = AdminComposableSingletons.loadingItem)
                } else if (region == null) {
                    scope.item(key = "empty", content = AdminComposableSingletons.emptyStatsItem)
                } else {
                    // The sections follow in fixed order, and every RegionStatsSection gets the
                    // same region with a different second argument: 1 hero, 2 growth, 3 activity,
                    // 4 content, 5 time.
                    scope.item(
                        key = "hero",
                        content = composableLambdaInstance(-395593872, true, RegionStatsSection(region, 1)) as @Composable LazyItemScope.() -> Unit
                    )
                    // dau is the only section that also receives stats.
                    scope.item(
                        key = "dau",
                        content = composableLambdaInstance(711106713, true, TwoValueContent(3, stats, region)) as @Composable LazyItemScope.() -> Unit
                    )
                    scope.item(
                        key = "growth",
                        content = composableLambdaInstance(37039928, true, RegionStatsSection(region, 2)) as @Composable LazyItemScope.() -> Unit
                    )
                    scope.item(
                        key = "activity",
                        content = composableLambdaInstance(-637026857, true, RegionStatsSection(region, 3)) as @Composable LazyItemScope.() -> Unit
                    )
                    scope.item(
                        key = "content",
                        content = composableLambdaInstance(-1311093642, true, RegionStatsSection(region, 4)) as @Composable LazyItemScope.() -> Unit
                    )
                    scope.item(
                        key = "time",
                        content = composableLambdaInstance(-1985160427, true, RegionStatsSection(region, 5)) as @Composable LazyItemScope.() -> Unit
                    )
                    // Only this item receives the export launcher and export state; it and the
                    // footer appear only when a region is present.
                    scope.item(
                        key = "export",
                        content = composableLambdaInstance(
                            1635740084,
                            true,
                            RegionExportSection(region, stats, exportLauncher, exportState, 1)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                    scope.item(key = "footer", content = AdminComposableSingletons.footerItem)
                }
            }
            else -> {
                val textState = primary as k0.n0_2
                // Read before any write; it is assigned in the Selection and Cursor branches below
                // and left as is for any other mode.
                val visibilityState = textState.o
                val windowState = secondary as s2.t2
                val selectionController = handler as v0.n1_2
                val fieldValue = target as h3.z_2
                val fieldMapping = state as h3.s_2
                val positioned = argument as p2.x_2
                // The positioned object is stored on the text state and on its current layout
                // before the enabled check, so both receive it even when the field is disabled.
                textState.h = positioned
                val layoutState = textState.d()
                // textState.d() can be null, in which case only textState.h is updated here.
                if (layoutState != null) {
                    layoutState.b = positioned
                }
                if (enabled) {
                    // textState.a() is compared with Selection first and with Cursor second; in
                    // any other mode visibility is untouched, but k0.y_2.f below still runs.
                    if (textState.a() == k0.c0_2.Selection) {
                        // r() runs only when textState.l and the window state's a value are both
                        // true; otherwise o() runs.
                        if ((textState.l.value as Boolean) && ((windowState as s2.y1_2).a.value as Boolean)) {
                            selectionController.r()
                        } else {
                            selectionController.o()
                        }
                        // The same helper is called with true and then with false, and its results
                        // go to m and n; the Cursor branch makes only the true call.
                        val startVisible = v0.v0_2.w(selectionController, true)
                        textState.m.value = startVisible
                        val endVisible = v0.v0_2.w(selectionController, false)
                        textState.n.value = endVisible
                        // In Selection mode, visibilityState is derived from fieldValue.b rather
                        // than from the helper, as it is in Cursor mode.
                        visibilityState.value = c3.n0_2.c(fieldValue.b)
                    } else if (textState.a() == k0.c0_2.Cursor) {
                        visibilityState.value = v0.v0_2.w(selectionController, true)
                    }
                    // Runs in every enabled case after visibility is set; textState.d() is fetched
                    // again afterwards rather than reusing layoutState from above.
                    k0.y_2.f(textState, fieldValue, fieldMapping)
                    val currentLayout = textState.d()
                    if (currentLayout != null) {
                        val session = textState.e
                        // The session receives an update only when a session exists, textState.b()
                        // is true, the outer object is present with l() true, and the inner object
                        // is non-null; if any check fails, nothing is sent.
                        if (session != null && textState.b()) {
                            val outer = currentLayout.b
                            if (outer != null && outer.l()) {
                                val inner = currentLayout.c
                                if (inner != null) {
                                    val layoutResult = currentLayout.a
                                    val transform = k0.u0_2(outer, 0)
                                    // outerBounds is computed from outer alone, while innerBounds
                                    // comes from outer.x(inner, false); both are sent with the
                                    // layout result and the transform.
                                    val outerBounds = v0.v0_2.A(outer)
                                    val innerBounds = outer.x(inner, false)
                                    // Only the session that is still active receives the update.
                                    if ((session.a.b.get() as h3.f0_2?) == session) {
                                        session.b.a(fieldValue, fieldMapping, layoutResult, transform, outerBounds, innerBounds)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
