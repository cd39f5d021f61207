/*
 * Runs one of three routines picked by kind, each reading current values from Compose State
 * objects on every call. Kind 0 draws a square rounded box and then a three-point line trimmed to
 * a progress fraction. The box is one fill when two colours match, or an inner fill plus an
 * outline when they differ. Kind 1 fills a chat LazyListScope with an optional typing row, the
 * message rows and a trailing intro row. Kind 2 fills a discover list and may add an invite
 * prompt. Each secondary constructor fixes one kind and the parameter types that invoke casts back
 * to.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.AnimatedValueState
import app.ui.ComposableLambdaFactory
import app.ui.FillStyle
import app.ui.ListUtils2
import app.ui.MathUtils
import app.ui.OffsetState
import app.ui.PackedColor
import app.ui.ScreenContentKtDrawScopeLambda
import app.ui.StringUtils
import app.ui.compose.CallbackSwitch
import app.ui.compose.ListItemGetterLambda
import app.ui.screens.ChatComposables2
import app.ui.screens.ChatItems
import app.ui.screens.ChatMessageItem
import app.ui.screens.ComposableLambdaHolder4
import app.ui.screens.IdMapper
import app.ui.screens.IndexCallback
import app.vicinity.ui.ChatUiState
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.ClassifiedsUiState
import app.vicinity.ui.DiscoverViewModel
import kotlin.math.max

// Packs two floats into one long: first in the high 32 bits, second in the low 32 bits.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

/**
 * state is read in every kind, but its value type differs: a PackedColor for kind 0, ChatUiState
 * for kind 1 and ClassifiedsUiState for kind 2.
 */
class ScreenContentLambda private constructor(
    val kind: Int,
    val state: State<*>,
    val source: Any?,
    val brush: Any?,
    val progress: Any?,
    val fraction: State<*>,
    val offset: Any?,
    val lineState: Any?,
    val layout: Any?
) : (Any?) -> Any? {

    constructor(
        state: State<*>,
        source: State<*>,
        offset: OffsetState,
        brush: State<*>,
        progress: AnimatedValueState,
        fraction: AnimatedValueState,
        lineState: OffsetState,
        layout: DiscoverViewModelLayout
    ) : this(0, state, source, brush, progress, fraction, offset, lineState, layout)

    constructor(
        state: State<*>,
        source: ChatViewModel,
        brush: () -> Any?,
        progress: MutableState<*>,
        fraction: MutableState<*>,
        offset: MutableState<*>,
        lineState: MutableState<*>,
        layout: MutableState<*>
    ) : this(1, state, source, brush, progress, fraction, offset, lineState, layout)

    constructor(
        source: List<*>,
        brush: MutableState<*>,
        progress: (Any?, Any?) -> Any?,
        fraction: MutableState<*>,
        offset: MutableState<*>,
        lineState: DiscoverViewModel,
        state: State<*>,
        layout: MutableState<*>
    ) : this(2, state, source, brush, progress, fraction, offset, lineState, layout)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val innerColorState = source as State<*>
                val stroke = offset as OffsetState
                val checkColorState = brush as State<*>
                val progressState = progress as State<*>
                val checkStroke = lineState as OffsetState
                val line = layout as DiscoverViewModelLayout
                val scope = p1 as ScreenContentKtDrawScopeLambda
                val c1 = (state.value as PackedColor).value
                val c2 = (innerColorState.value as PackedColor).value
                // The corner radius is converted from dp to pixels on each draw, so it follows the
                // scope's density.
                val radius = scope.dpToPx(Path2.boxCornerRadius)
                val strokeWidth = stroke.width
                val halfStroke = strokeWidth / 2.0f
                // the width is kept in the high 32 bits of the packed size
                val boxSize = Float.fromBits((scope.size shr 32).toInt())
                // The width is used for both sides, so the box is treated as square. Example with
                // differing colours, box 48, stroke 4 and radius 8: the inner fill sits at 4 with
                // size 40 and radius 4. The outline is centred at 2 with size 44 and radius 6, so
                // its outer edge spans 0 to 48.
                if (PackedColor.valuesEqual(c1, c2)) {
                    ScreenContentKtDrawScopeLambda.drawRoundedRect(
                        scope, c1, 0L, packFloats(boxSize, boxSize), packFloats(radius, radius), FillStyle, 226
                    )
                } else {
                    val innerSize = boxSize - 2 * strokeWidth
                    // Clamping keeps the inner radius from going negative when the stroke is wider
                    // than the corner. For example, radius 3 with stroke 4 gives 0 instead of -1.
                    val innerRadius = max(0.0f, radius - strokeWidth)
                    ScreenContentKtDrawScopeLambda.drawRoundedRect(
                        scope, c1, packFloats(strokeWidth, strokeWidth), packFloats(innerSize, innerSize),
                        packFloats(innerRadius, innerRadius), FillStyle, 224
                    )
                    val outerSize = boxSize - strokeWidth
                    val outerRadius = radius - halfStroke
                    ScreenContentKtDrawScopeLambda.drawRoundedRect(
                        scope, c2, packFloats(halfStroke, halfStroke), packFloats(outerSize, outerSize),
                        packFloats(outerRadius, outerRadius), stroke, 224
                    )
                }
                val borderColor = (checkColorState.value as PackedColor).value
                val p = (progressState.value as Number).toFloat()
                val c = (fraction.value as Number).toFloat()
                // All line coordinates are fractions of the box width, so the line scales with the
                // box.
                val border = Float.fromBits((scope.size shr 32).toInt())
                val x1 = MathUtils.lerp(0.4f, 0.5f, c)
                val x2 = MathUtils.lerp(0.7f, 0.5f, c)
                // Both endpoints here are 0.5, so the starting point's y stays at half the width
                // for any c. The other points move with c.
                val x3 = MathUtils.lerp(0.5f, 0.5f, c)
                val x4 = MathUtils.lerp(0.3f, 0.5f, c)
                // The path object is reused across draws; without reset, each call would append
                // more segments to the old ones.
                line.path.reset()
                val path = line.path
                path.moveTo(0.2f * border, x3 * border)
                path.lineTo(x1 * border, x2 * border)
                path.lineTo(0.8f * border, border * x4)
                val measure = line.measure
                // The measure is pointed at the freshly rebuilt path with forceClosed false, so
                // its length covers only the two drawn segments and not a closing edge.
                measure.androidMeasure.setPath(path?.androidPath, false)
                val segment = line.segment
                // The segment is cleared so that getSegment writes only the current slice.
                segment.reset()
                // only the part of the line up to the current progress is drawn
                measure.getSegment(0.0f, measure.androidMeasure.length * p, segment)
                ScreenContentKtDrawScopeLambda.drawPathShape(scope, line.segment, borderColor, 0.0f, checkStroke, 52)
            }
            1 -> {
                val model = source as ChatViewModel
                val onClick = brush as () -> Any?
                val progressState = progress as MutableState<*>
                val fractionState = fraction as MutableState<*>
                val offsetState = offset as MutableState<*>
                val lineValue = lineState as MutableState<*>
                val layoutValue = layout as MutableState<*>
                val scope = p1 as LazyListScope
                // The typing row is emitted before the messages under the fixed key "typing". That
                // key must not equal any message key.
                if ((state.value as ChatUiState).isTyping) {
                    scope.item(
                        key = "typing",
                        content = ComposableLambdaFactory.composableLambdaInstance(-622331679, true, ChatItems(model, 0))
                    )
                }
                // The converted list feeds the count, the keys, the content type and the content,
                // so they all index the same elements.
                val vmlis = ListUtils2.toDisplayList((state.value as ChatUiState).messages)
                val mapped = IdMapper(5)
                scope.items(
                    vmlis.size,
                    CallbackSwitch(14, mapped, vmlis),
                    IndexCallback(vmlis, 0),
                    ComposableLambdaFactory.composableLambdaInstance(
                        802480018, true,
                        ChatMessageItem(vmlis, model, onClick, progressState, fractionState, offsetState, lineValue, layoutValue)
                    )
                )
                // The intro row is always emitted last, after every message.
                scope.item(
                    key = "intro",
                    content = ComposableLambdaFactory.composableLambdaInstance(-935548346, true, ChatItems(model, 1))
                )
            }
            else -> {
                val topItems = source as List<*>
                val brushState = brush as MutableState<*>
                val onClick = progress as (Any?, Any?) -> Any?
                val fractionState = fraction as MutableState<*>
                val offsetState = offset as MutableState<*>
                val model = lineState as DiscoverViewModel
                val query: State<*> = layout as MutableState<*>
                val scope = p1 as LazyListScope
                // Each item row shares the brush, fraction and offset states, the click callback
                // and the view model.
                val mapped = IdMapper(11)
                scope.items(
                    topItems.size,
                    CallbackSwitch(19, mapped, topItems),
                    ListItemGetterLambda(topItems, 12),
                    ComposableLambdaFactory.composableLambdaInstance(
                        802480018, true,
                        ComposableLambdaHolder4(topItems, brushState, onClick, fractionState, offsetState, model)
                    )
                )
                // The prompt appears only when all three hold. For example, 3 items, no selection
                // and a blank query add it; 5 items or a typed query do not.
                if (topItems.size < 5 && (state.value as ClassifiedsUiState).selection == null &&
                    StringUtils.isBlank(query.value as String)
                ) {
                    scope.item(key = "invitePrompt", content = ChatComposables2.invitePrompt)
                }
                // The return here ends kind 2 early; the result is still Unit.
                return Unit
            }
        }
        return Unit
    }
}
