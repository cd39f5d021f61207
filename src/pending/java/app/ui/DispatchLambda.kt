/*
 * Implements one callback type whose kind chooses among nine behaviors: registering an
 * activity-result launcher, filling grid or list content for the call, discover and room-chat
 * states, building a WebView, re-adding back-stack entries, drawing a text cursor, filling an
 * input session, and draining drag events. Each constructor only places its arguments into the
 * five untyped slots, and invoke casts them back by kind. A slot's meaning therefore depends
 * entirely on the kind fixed at construction, and a mismatch fails with ClassCastException only
 * when invoke runs. Several kinds write captured states or Ref holders, which is how results reach
 * the caller.
 */
package app.ui

import activity.ResultCallbackLambda
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import channels.EventChannel
import chatui.TypingContent
import collections.ListOps
import contracts.ResultContract
import drag.DragEventQueue
import geometry.Bounds
import gestures.DragDelta
import gestures.FloatChecks
import gestures.ScrollLogic
import graphics.GraphicsUtils
import graphics.PaintSource
import grid.GridContent
import grid.GridInterval
import input.FieldValue
import input.InputOptions
import input.OffsetMapper
import kotlin.jvm.internal.Ref
import list.ListContent
import navhost.NavigationHost
import navigation.BackStackEntry
import node.NodeDrawScope
import node.NodeLocals
import platform.InputService
import platform.LinkOpener
import platform.LocalInputService
import results.ResultRegistry
import roomui.IntroContent
import runtimeinternal.composableLambdaInstance
import screens.DiscoverSingletons
import screens.GridHeaderContent
import app.ui.screens.IdMapper
import screens.ListItemContent
import screens.MessageItemContent
import screens.MessageKey
import screens.MessageKeyLambda
import screens.MessageTypeLambda
import screens.PageClient
import screens.ScreenColors
import app.ui.screens.ShareBridge
import app.ui.screens.TableItemRenderer
import text.TextRanges
import textcore.CursorDefaults
import textcore.LayoutStateHolder
import textinput.CursorState
import textinput.InputSession
import textinput.NodeRef
import ui.ContentTypeLambda
import app.ui.compose.DisposeAction
import ui.IndexedKeyLambda
import ui.ItemContentLambda
import ui.TextInputHandler
import app.vicinity.ui.CallUiState
import vicinity.CallViewModel
import app.vicinity.ui.DiscoverUiState
import app.vicinity.ui.RoomChatUiState
import vicinity.RoomChatViewModel

/**
 * Several single-argument callbacks sharing one class; [kind] selects which
 * one runs and the five captured values are read according to it.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind 4 callback, reordering the arguments so that uiState lands in fifth, the slot
     * kind 4 reads as the State holding RoomChatUiState.
     */
    constructor(
        uiState: State<*>,
        viewModel: RoomChatViewModel,
        callback: Function0<*>,
        editState: MutableState<*>,
        dialogState: MutableState<*>,
    ) : this(viewModel, callback, editState, dialogState, uiState, 4)

    /**
     * Argument order differs from the slot order: the third parameter is stored in fifth, the
     * fourth in third and the fifth in fourth. Kinds 1 and 2 read fifth and third as States.
     * Because those two parameters are State-typed, this overload is chosen over the primary one
     * when States are passed.
     */
    constructor(
        first: Any?,
        second: Any?,
        fifth: State<*>,
        third: State<*>,
        fourth: Any?,
        kind: Int,
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * Builds a kind 3 WebView factory, with url in third and the three states in first, fourth and
     * fifth.
     */
    constructor(
        url: String,
        webViewState: MutableState<*>,
        linkOpener: LinkOpener,
        pageState: MutableState<*>,
        statusState: MutableState<*>,
    ) : this(webViewState, linkOpener, url, pageState, statusState, 3)

    /**
     * Kinds 1, 2 and 4 through 7 return Unit. Kind 0 returns a DisposeAction, kind 3 returns the
     * new WebView, and the default branch returns a Boolean.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The callback argument is ignored here.
                val holder = first as LauncherHolder
                val registry = second as ResultRegistry
                val key = third as String
                val contract = fourth as ResultContract
                val onResult = fifth as State<*>
                // The registered launcher replaces whatever the holder held before, and the
                // returned DisposeAction is built around that same holder.
                holder.launcher = registry.register(key, contract, ResultCallbackLambda(onResult, 1))
                DisposeAction(holder, 2)
            }
            1 -> {
                val uiState = first as CallUiState
                val viewModel = second as CallViewModel
                val primaryState = fifth as State<*>
                val secondaryState = third as State<*>
                val itemState = fourth as State<*>
                val scope = arg as GridContent
                // The header goes in first as a single item, so it comes before every row.
                GridContent.item(
                    scope,
                    composableLambdaInstance(
                        -907372193, true,
                        GridHeaderContent(viewModel, uiState, primaryState, secondaryState, 2)
                    )
                )
                val items = uiState.items
                val idMapper = IdMapper(3)
                val size = items.size
                // The key and content-type lambdas both index the same items list that supplies
                // the interval size, so index i always refers to one item.
                val key = IndexedKeyLambda(13, idMapper, items)
                val contentType = ContentTypeLambda(items, 9)
                val content = composableLambdaInstance(-1117249557, true, TableItemRenderer(items, viewModel, itemState))
                // All rows are added as one interval of size items using the default span.
                scope.intervals.addInterval(size, GridInterval(key, GridContent.DefaultSpan, contentType, content))
                Unit
            }
            2 -> {
                val liveRooms = first as Collection<*>
                val onRoomClick = second as Function1<*, *>
                val roomState = fifth as State<*>
                val uiState = third as State<*>
                val onItemClick = fourth as Function1<*, *>
                val scope = arg as ListContent
                // The live-rooms row is emitted only when there is at least one room, under the
                // fixed key liveRooms.
                if (!liveRooms.isEmpty()) {
                    ListContent.item(
                        scope, "liveRooms",
                        composableLambdaInstance(2024993770, true, ItemContentLambda(liveRooms, onRoomClick, roomState, 6)),
                        2
                    )
                }
                // uiState.value is read here and again at the size check below, so each read sees
                // whatever the State holds at that moment.
                val items = (uiState.value as DiscoverUiState).items
                val idMapper = IdMapper(12)
                scope.items(
                    items.size,
                    IndexedKeyLambda(21, idMapper, items),
                    ContentTypeLambda(items, 14),
                    composableLambdaInstance(802480018, true, ListItemContent(items, onItemClick, 0))
                )
                // The invite prompt is appended after the list when it has fewer than five items.
                // With 0 or 3 items it appears; with 5 or more it does not.
                if ((uiState.value as DiscoverUiState).items.size < 5) {
                    ListContent.item(scope, "invitePrompt", DiscoverSingletons.invitePrompt, 2)
                }
                Unit
            }
            3 -> {
                val url = third as String
                val webViewState = first as MutableState<Any?>
                val linkOpener = second as LinkOpener
                val pageState = fourth as MutableState<*>
                val statusState = fifth as MutableState<*>
                val context = arg as Context
                val view = WebView(context)
                // -1 in both dimensions is MATCH_PARENT, so the view fills its parent.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view.setBackgroundColor(GraphicsUtils.toArgb(ScreenColors.background))
                val settings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                // Scripts on the loaded page reach ShareBridge through the JavaScript object named
                // TelaShare.
                view.addJavascriptInterface(ShareBridge(context), "TelaShare")
                // Navigation and load callbacks go to PageClient, which receives the link opener
                // and the page and status states.
                view.webViewClient = PageClient(linkOpener, pageState, statusState)
                view.loadUrl(url)
                // The view is stored in webViewState only after loading has begun, and the same
                // view is then returned.
                webViewState.value = view
                view
            }
            4 -> {
                val uiState = fifth as State<*>
                val viewModel = first as RoomChatViewModel
                val callback = second as Function0<*>
                val editState = third as MutableState<*>
                val dialogState = fourth as MutableState<*>
                val scope = arg as ListContent
                // A typing row comes first, only while the typing collection is non-empty.
                if (!(uiState.value as RoomChatUiState).typing.isEmpty()) {
                    ListContent.item(
                        scope, "typing",
                        composableLambdaInstance(670325630, true, TypingContent(14, uiState, viewModel)),
                        2
                    )
                }
                // Messages are converted to a list once, so the size, key lambda, type lambda and
                // item content all index the same list.
                val messages = ListOps.toItemList((uiState.value as RoomChatUiState).messages)
                val messageKey = MessageKey(4)
                scope.items(
                    messages.size,
                    MessageKeyLambda(6, messageKey, messages),
                    MessageTypeLambda(messages, 1),
                    composableLambdaInstance(
                        802480018, true,
                        MessageItemContent(messages, viewModel, callback, uiState, editState, dialogState)
                    )
                )
                // The intro row is always added after the messages, under the fixed key intro.
                ListContent.item(scope, "intro", composableLambdaInstance(1418674659, true, IntroContent(viewModel, 4)), 2)
                Unit
            }
            5 -> {
                val navigated = first as Ref.BooleanRef
                val entries = second as ArrayList<Any?>
                val lastIndex = third as Ref.IntRef
                val host = fourth as NavigationHost
                val bundle = fifth as Bundle
                val entry = arg as BackStackEntry
                // navigated is set before the lookup, so it becomes true even when the entry is
                // not found in entries.
                navigated.element = true
                val indexOf = entries.indexOf(entry)
                val restored: List<*>
                // Each found entry takes the slice from lastIndex through itself, and lastIndex
                // moves past it. For entries [A,B,C,D] with lastIndex 0, B gives [A,B] and
                // lastIndex 2; then D gives [C,D] and lastIndex 4. A missing entry gives an empty
                // list and leaves lastIndex unchanged.
                if (indexOf != -1) {
                    val start = lastIndex.element
                    val end = indexOf + 1
                    // Entries must arrive in list order. If indexOf falls below lastIndex, subList
                    // gets a start greater than its end and throws.
                    restored = entries.subList(start, end)
                    lastIndex.element = end
                } else {
                    restored = emptyList<Any?>()
                }
                // Every entry is added, with either the slice or an empty list.
                host.addEntryToBackStack(entry.destination, bundle, entry, restored)
                Unit
            }
            6 -> {
                // Draws the text cursor as a vertical line.
                val cursor = first as CursorState
                val offsetMapper = second as OffsetMapper
                val fieldValue = third as FieldValue
                val layoutState = fourth as LayoutStateHolder
                val brush = fifth as PaintSource
                val drawScope = arg as NodeDrawScope
                // The field content is drawn first so the cursor line sits on top of it. When
                // alpha is 0, only the content is drawn.
                drawScope.drawContent()
                val canvasScope = drawScope.canvasScope
                val alpha = cursor.alpha.floatValue
                if (alpha != 0.0f) {
                    val selection = fieldValue.selection
                    val rangeFlags = TextRanges.stable
                    // The upper 32 bits of the packed selection give an offset that is mapped into
                    // transformed text before the layout is asked for its cursor rectangle.
                    val cursorOffset = offsetMapper.originalToTransformed((selection shr 32).toInt())
                    val layoutResult = layoutState.layoutResult()
                    val bounds = if (layoutResult != null) {
                        layoutResult.result.cursorRect(cursorOffset)
                    } else {
                        // Without a layout result the bounds are all zero, so the line runs from
                        // top 0 to bottom 0.
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The thickness is the default cursor thickness in whole pixels, and never
                    // less than 1.
                    var thickness = Math.floor(drawScope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    if (thickness < 1.0f) {
                        thickness = 1.0f
                    }
                    val left = bounds.left
                    var halfWidth = thickness / 2
                    var x = left + halfWidth
                    // The upper 32 bits of the packed size hold the float bits of the width. x is
                    // clamped to the range from thickness/2 to width minus thickness/2 so the
                    // whole stroke stays on the canvas, and the clamped value ends up in
                    // halfWidth.
                    val maxX = Float.fromBits((canvasScope.getSize() shr 32).toInt()) - halfWidth
                    if (x > maxX) {
                        x = maxX
                    }
                    if (!(x < halfWidth)) {
                        halfWidth = x
                    }
                    // Odd thicknesses are centred on a pixel middle and even ones on a pixel edge.
                    // For thickness 3, left 10.2 and width 100, x is 11.7 and the line x is 11.5.
                    // For thickness 2 and left 10.2, x is 11.2 and the line x is 11.
                    val lineX = if (thickness.toInt() % 2 == 1) {
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    val top = bounds.top
                    // Start and end each pack x into the high 32 bits and y into the low 32 bits,
                    // both as raw float bits.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = bounds.bottom
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.drawParams.canvas
                    // The stroke paint is cached on the canvas scope and created only once; later
                    // draws reuse it.
                    var paint = canvasScope.strokePaint
                    if (paint == null) {
                        paint = GraphicsUtils.newPaint()
                        paint.setStyle(1)
                        canvasScope.strokePaint = paint
                    }
                    val nativePaint = paint.nativePaint as Paint
                    // The brush is applied with the cursor alpha and the canvas size before the
                    // remaining properties are set.
                    brush.applyTo(alpha, canvasScope.getSize(), paint)
                    // Each property below is written only when it differs from the wanted value.
                    // State left on the shared paint by earlier draws is reset without redundant
                    // setter calls.
                    if (paint.currentColorFilter != null) {
                        paint.setColorFilter(null)
                    }
                    if (paint.currentBlendMode != 3) {
                        paint.setBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != thickness) {
                        paint.setStrokeWidth(thickness)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0)
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.setFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                Unit
            }
            7 -> {
                val value = first as FieldValue
                val nodeRef = second as NodeRef
                val options = third as InputOptions
                val handler = fourth as TextInputHandler
                val onValueChange = fifth as Function1<*, *>
                val session = arg as InputSession
                // Every session field is overwritten on each call. When nodeRef holds no node,
                // textState, selectionState and inputService all become null.
                val node = nodeRef.node
                session.value = value
                session.options = options
                session.handler = handler
                session.onValueChange = onValueChange
                session.textState = node?.textState
                session.selectionState = node?.selectionState
                session.inputService = if (node != null) {
                    // The input service is read from the node's composition locals through
                    // LocalInputService.
                    NodeLocals.currentValueOf(node, LocalInputService) as InputService
                } else {
                    null
                }
                Unit
            }
            else -> {
                val events = first as DragEventQueue
                val total = second as Ref.ObjectRef<Any?>
                val delta = third as Ref.FloatRef
                val logic = fourth as ScrollLogic
                val moved = fifth as Ref.BooleanRef
                val available = arg as Float
                // At most one event is taken per call, and the Boolean result reports whether one
                // was found. It is false once the queue is empty, in which case none of the Refs
                // change.
                val event = DragEventQueue.poll(events.channel as EventChannel)
                if (event != null) {
                    events.consume(event)
                    // Events accumulate into total, and delta becomes the combined offset passed
                    // through reverseIfNeeded and converted to a float.
                    val combined = (total.element as DragDelta).plus(event)
                    total.element = combined
                    delta.element = logic.toFloat(logic.reverseIfNeeded(combined.offset))
                    // moved records whether the new delta differs from available, as judged by
                    // FloatChecks.isZero on their difference.
                    moved.element = !FloatChecks.isZero(delta.element - available)
                }
                event != null
            }
        }
    }
}
