/*
 * A function object whose kind is fixed by the constructor used, with the same four generic fields
 * holding different things per kind. Kind 0 builds ScreenContent; kind 1 fills a LazyListScope
 * with a header, an optional empty-state item and one keyed row per list element; kind 2 forwards
 * to CallEngine.sendAnswerDescription; any other kind draws the content and then, if a condition
 * holds, a brushed path. Invoke casts the fields back to the types that kind's constructor took.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import app.ui.compose.ListItemGetterLambda
import app.ui.screens.HeaderItemLambda
import app.ui.screens.ItemKeyLambda
import app.ui.screens.ItemRowLambda
import app.ui.screens.ListComposables
import app.ui.screens.ListKeyLambda
import com.ixverix.vicinity.data.CallEngine
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class CallLambda : (Any?) -> Any? {
    /**
     * Chosen only by the constructor and never changed, so each instance always runs the same
     * invoke branch.
     */
    val kind: Int
    val items: Any?
    val enabled: Boolean
    val primary: Any?
    val secondary: Any?

    constructor(items: List<*>, enabled: Boolean, primary: () -> Any?, secondary: (Any?) -> Any?) {
        kind = 1
        this.items = items
        this.enabled = enabled
        this.primary = primary
        this.secondary = secondary
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The casts are unchecked, so a field of the wrong type fails here at call time, not at
        // construction.
        when (kind) {
            // For kind 0 the argument must be a ScreenValue, while primary, items and secondary
            // are the lambdas passed to the four-argument (Boolean first) constructor.
            0 -> return ScreenContent(enabled, primary as () -> Any?, items as () -> Any?, p1 as ScreenValue, secondary as (Any?) -> Any?)
            1 -> {
                val list = items as List<Any?>
                val scope = p1 as LazyListScope
                scope.item(content = composableLambdaInstance(-1951518222, true, HeaderItemLambda(enabled, 1, primary as () -> Any?)))
                // An empty list gets one extra empty item below the header; the rows call below
                // then adds zero rows.
                if (list.isEmpty()) {
                    scope.item(content = ListComposables.emptyItem)
                }
                val key = ItemKeyLambda(20)
                // Rows are keyed through ListKeyLambda over the same list, so the key and item
                // getters index the list captured at construction.
                scope.items(list.size, ListKeyLambda(1, key, list), ListItemGetterLambda(list, 22),
                    composableLambdaInstance(802480018, true, ItemRowLambda(list, secondary as (Any?) -> Any?, 3)))
                return Unit
            }
            // The argument must be the SessionDescription; the peer connection, engine, flag and
            // string come from the kind 2 constructor.
            2 -> return CallEngine.sendAnswerDescription(primary as PeerConnection, items as CallEngine, enabled, secondary as String, p1 as SessionDescription)
            else -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                // Content is always drawn first, so the path is layered on top, and only when the
                // primary lambda returns true at draw time.
                if ((primary as () -> Boolean).invoke()) {
                    if (enabled) {
                        // Mirrors the path horizontally around the center of the drawing area.
                        scope.scale(-1.0f, 1.0f) {
                            drawPath(items as Path, secondary as Brush)
                        }
                    } else {
                        scope.drawPath(items as Path, secondary as Brush)
                    }
                }
                return Unit
            }
        }
    }

    constructor(primary: PeerConnection, items: CallEngine, enabled: Boolean, secondary: String) {
        kind = 2
        this.primary = primary
        this.items = items
        this.enabled = enabled
        this.secondary = secondary
    }

    constructor(primary: () -> Any?, enabled: Boolean, items: Path, secondary: Brush) {
        kind = 3
        this.primary = primary
        this.enabled = enabled
        this.items = items
        this.secondary = secondary
    }

    /**
     * Because of the Boolean-first parameter order, this signature is distinct from the kind 1
     * constructor, which takes a List first.
     */
    constructor(enabled: Boolean, primary: () -> Any?, items: () -> Any?, secondary: (Any?) -> Any?) {
        kind = 0
        this.enabled = enabled
        this.primary = primary
        this.items = items
        this.secondary = secondary
    }
}
