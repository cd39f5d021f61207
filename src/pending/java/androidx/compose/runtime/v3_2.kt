/*
 * A single function object runs one of twelve behaviors, chosen by the integer kind fixed at
 * construction, on up to four captured values plus the invoke argument. The branches build
 * lazy-list items for admin analytics and reports, react to microphone permission results, draw
 * sketch strokes, sum measured item extents, create a call view model, push a navigation
 * back-stack entry, start a text input session, clamp a float animation, advance an animation
 * group by one frame, and apply fling scroll deltas. Each branch casts the fields to the types it
 * expects, so a caller must pair each kind with values in the matching slots; a mismatch fails
 * with a ClassCastException when invoke runs.
 */
package androidx.compose.runtime

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.core.app.ActivityCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import animation.AnimatableState
import animation.AnimationFunctions
import animation.AnimationGroup
import animation.AnimationSpecs
import animation.FloatAnimation
import com.ixverix.vicinity.data.AdminAnalyticsPeriod
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.SketchStroke
import com.ixverix.vicinity.data.VicinityApi
import app.ui.compose.CallbackLambda
import app.ui.compose.CallbackSwitch
import app.ui.compose.ListItemGetterLambda
import app.ui.compose.ScreenLambda
import conditions.StopCondition
import fling.FlingScroller
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lambdas.ItemKeyLambda
import app.core.MultiHandler
import measure.LayoutInfo
import app.ui.screens.AdminTabItemLambda
import app.ui.screens.ItemsLambda
import app.ui.screens.PulseTabItems
import app.ui.screens.RoomsTabSingletons
import screens.drawStroke
import screens.palette
import scroll.ScrollMath
import scroll.ScrollTarget
import textfield.EditingState
import textfield.EmptyDisposeResult
import textinput.EditValue
import textinput.ImeSettings
import textinput.InputConnector
import textinput.InputHandle
import app.vicinity.ui.ActiveCallInfo
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.RoomViewModel

/**
 * Acts as a one-argument lambda whose body is picked by kind, so a single class can serve many
 * call sites that each capture four values.
 */
class v3_2 : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 to 11 are matched explicitly, and any other value falls
     * through to the fling-scroll branch.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of this and the next three slots depends on kind; they are nullable because, for
     * example, kind 8 accepts a null Bundle in the fourth slot.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixed to kind 6. The measured count goes into first and the sizes list into second, which is
     * the reverse of the parameter order; the kind 6 branch reads them that way. The ignored
     * parameter is not stored.
     */
    constructor(sizes: ArrayList<Int>, measuredCount: Ref.IntRef, states: List<Any?>, ignored: Int, refreshRequested: MultiHandler) {
        kind = 6
        second = sizes
        first = measuredCount
        third = states
        fourth = refreshRequested
    }

    /**
     * The type of p1 depends on kind. Most branches return Unit, kind 7 returns the new
     * CallViewModel, kind 9 returns an EmptyDisposeResult and kind 0 returns whatever w3_2.c
     * yields.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> w3_2.c(
                first as w3_2, second as List<Any?>, third as List<Any?>, fourth as k3_2, p1 as Long
            )
            1 -> {
                val vm = first as AdminViewModel
                val posted = second as State<AdminUiState>
                val showTerms = third as AdminAnalyticsPeriod
                val requestedAdmin = fourth as Context
                val routeUser = p1 as LazyListScope
                // Every item gets a fixed string key, so the lazy list keeps each section's
                // identity when the loading branch switches the middle items.
                routeUser.item(key = "windows", content = composableLambdaInstance(1759868064, true,
                    AdminTabItemLambda(vm, posted, 1)))
                // The loading placeholder appears only while loading and while generatedAt is
                // still 0L. A refresh that runs after a result with a nonzero generatedAt keeps
                // the six sections on screen instead of blanking them.
                if ((posted.value).analyticsLoading && (posted.value).analytics.generatedAt == 0L) {
                    routeUser.item(key = "loading", content = RoomsTabSingletons.analyticsLoading)
                } else {
                    // The six sections share the same period value and differ only in the index 0
                    // to 5 passed to PulseTabItems.
                    routeUser.item(key = "people", content = composableLambdaInstance(1658647364, true,
                        PulseTabItems(showTerms, 0)))
                    routeUser.item(key = "time", content = composableLambdaInstance(-1440568965, true,
                        PulseTabItems(showTerms, 1)))
                    routeUser.item(key = "messages", content = composableLambdaInstance(-2143164804, true,
                        PulseTabItems(showTerms, 2)))
                    routeUser.item(key = "content", content = composableLambdaInstance(1449206653, true,
                        PulseTabItems(showTerms, 3)))
                    routeUser.item(key = "groups", content = composableLambdaInstance(746610814, true,
                        PulseTabItems(showTerms, 4)))
                    routeUser.item(key = "areas", content = composableLambdaInstance(44014975, true,
                        PulseTabItems(showTerms, 5)))
                }
                routeUser.item(key = "report", content = composableLambdaInstance(1604604375, true,
                    ScreenLambda(vm, posted, requestedAdmin, 4)))
                routeUser.item(key = "footer", content = RoomsTabSingletons.analyticsFooter)
                kotlin.Unit
            }
            2 -> {
                val posted = first as State<AdminUiState>
                val vm = second as AdminViewModel
                val showError = third as MutableState<Any?>
                val details = fourth as MutableState<Any?>
                val routeAdmin = p1 as LazyListScope
                // The checks run in order. Loading with no reports shows the placeholder, an empty
                // list that is not loading shows the empty item, and any non-empty list is shown
                // even while a reload is in progress.
                if ((posted.value).reportsLoading && (posted.value).reports.isEmpty()) {
                    routeAdmin.item(key = "loading", content = RoomsTabSingletons.reportsLoading)
                } else if ((posted.value).reports.isEmpty()) {
                    routeAdmin.item(key = "empty", content = RoomsTabSingletons.reportsEmpty)
                } else {
                    // The list is read once into r so that the count, key, content-type and item
                    // lambdas all see the same list.
                    val r = (posted.value).reports
                    val itemKeys = ItemKeyLambda(24)
                    routeAdmin.items(r.size, CallbackSwitch(10, itemKeys, r), ListItemGetterLambda(r, 6),
                        composableLambdaInstance(802480018, true,
                            ItemsLambda(r, vm, posted, showError, details)))
                }
                kotlin.Unit
            }
            3 -> {
                val vm = first as ChatViewModel
                val requestCalleeProfile = second as Context
                val peerName = third as MutableState<Boolean>
                val deleting = fourth as MutableState<Boolean>
                // p1 is the permission result. A grant toggles voice directly; a denial falls
                // through to the rationale check.
                if (p1 as Boolean) {
                    vm.toggleVoice()
                } else {
                    val activity = requestCalleeProfile as? android.app.Activity
                    // This becomes true only when the context is an Activity and the system
                    // reports that no rationale should be shown. Any other context yields false
                    // because the safe call gives null.
                    peerName.value = activity?.let { !(ActivityCompat.shouldShowRequestPermissionRationale(it, "android.permission.RECORD_AUDIO")) } == true
                    // This is set to true on every denial, whatever the rationale check returned.
                    deleting.value = true
                }
                kotlin.Unit
            }
            4 -> {
                val requestCalleeProfile = first as SnapshotStateList<SketchStroke>
                val currentPoints = second as SnapshotStateList<Int>
                val drawError = third as MutableIntState
                val strokeWidth = fourth as MutableIntState
                val drawScope = p1 as DrawScope
                val pal = palette
                // Stroke points are stored in a 1000 x 640 space and scaled to the canvas
                val cw = drawScope.size.width / 1000f
                val ch = drawScope.size.height / 640f
                for (st in requestCalleeProfile) {
                    // A stroke whose colour index lies outside the palette, such as -1 or
                    // pal.size, is drawn with pal[0].
                    drawStroke(cw, ch, drawScope, st.p, if (st.c in 0 until pal.size) pal[st.c] else pal[0], st.w)
                }
                // The stroke in progress is drawn after the stored strokes, so it appears on top
                // of them.
                if (currentPoints.isNotEmpty()) {
                    // The points are copied into a plain list before drawing, and the same palette
                    // fallback applies to the current colour index.
                    val points = currentPoints.toList()
                    val colorIndex = drawError.intValue
                    drawStroke(cw, ch, drawScope, points, if (colorIndex in 0 until pal.size) pal[colorIndex] else pal[0], strokeWidth.intValue)
                }
                kotlin.Unit
            }
            5 -> {
                val vm = first as RoomViewModel
                val action = second as Context
                val voiceError = third as MutableState<Boolean>
                val micGranted = fourth as MutableState<Boolean>
                // This mirrors kind 3 for rooms: a grant starts voice, and a denial sets the two
                // flags the same way.
                if (p1 as Boolean) {
                    vm.startVoice()
                } else {
                    val a = action as? android.app.Activity
                    voiceError.value = a?.let { !(ActivityCompat.shouldShowRequestPermissionRationale((it), "android.permission.RECORD_AUDIO")) } == true
                    micGranted.value = true
                }
                kotlin.Unit
            }
            6 -> {
                val sizes = second as ArrayList<Int>?
                val measuredCount = first as Ref.IntRef
                val states = third as List<Any?>
                val refreshRequested = fourth as MultiHandler
                val layoutInfo = p1 as LayoutInfo
                // Sums the item extents along the main axis (height when vertical, width otherwise)
                val sum = let {
                    var acc = 0
                    val count = layoutInfo.itemSizes?.count() ?: 0
                    for (i in 0 until count) {
                        // Each size is a packed Long. A vertical list adds the low 32 bits and a
                        // horizontal one adds the high 32 bits. For example, (200 shl 32) or 50
                        // adds 50 when vertical and 200 when horizontal. A null itemSizes gives a
                        // count of 0 and a sum of 0.
                        acc += (if (refreshRequested.orientation == Orientation.Vertical) {
                            (layoutInfo.itemSizes?.sizeAt(i) ?: 0L) and 4294967295L
                        } else {
                            (layoutInfo.itemSizes?.sizeAt(i) ?: 0L) shr 32
                        }).toInt()
                    }
                    acc
                }
                // When sizes is null the sum is discarded, but the counter below still advances.
                sizes?.add(sum)
                // The counter increments on each call until it equals states.size. With three
                // states it goes 0→1→2→3 and then holds at 3.
                if (measuredCount.element != states.size) measuredCount.element++
                kotlin.Unit
            }
            7 -> {
                val api = first as VicinityApi
                val profile = second as ProfileStore
                val callKind = third as Context
                val title = fourth as ActiveCallInfo
                // This builds a CallViewModel from the injected api, the profile store, the
                // context and the active call's fields, and returns it as the result.
                CallViewModel(
                    api, profile,
                    callKind, title.callId, title.title,
                    title.privateRoom, title.autoVideo
                )
            }
            8 -> {
                val states = first as Ref.BooleanRef
                val sizes = second as NavController
                val backEntry = third as NavDestination
                val roomState = fourth as Bundle?
                val currentDestination = p1 as NavBackStackEntry
                // The flag is set before the entry is added, so the caller can tell that this
                // callback ran.
                states.element = true
                sizes.addEntryToBackStack(backEntry, roomState, currentDestination, emptyList())
                kotlin.Unit
            }
            9 -> {
                val editingState = first as EditingState
                val act = second as InputConnector
                val facing = third as EditValue
                val screenCode = fourth as ImeSettings
                // Without focus no input session starts, and only the dispose result is returned.
                if (editingState.hasFocus()) {
                    val scideJsCode = editingState.processor
                    val roomCode = editingState.onValueChange
                    val wide = editingState.onImeAction
                    // The ref is passed to the callback while it is still empty and is filled
                    // after the handle exists. This lets the callback reach the session that is
                    // created after startInput.
                    val onDownloads = Ref.ObjectRef<InputHandle>()
                    val dispatchRoom = CallbackLambda(scideJsCode, roomCode, onDownloads, 24)
                    val respondRoom = act.platformService
                    respondRoom.startInput(facing, screenCode, dispatchRoom, wide)
                    val adminHostNext = InputHandle(act, respondRoom)
                    // The same handle is stored in the connector's current session, in the ref and
                    // in the editing state, in that order.
                    act.currentSession.set(adminHostNext)
                    onDownloads.element = adminHostNext
                    editingState.inputSession = adminHostNext
                }
                EmptyDisposeResult()
            }
            10 -> {
                val user = first as FloatAnimation
                val states = second as AnimationSpecs
                val reports = third as ((FloatAnimation) -> Unit)?
                val driven = fourth as Ref.BooleanRef
                val animationScope = p1 as AnimatableState
                // The animation's internal state is synced from the running scope before its value
                // is read.
                AnimationFunctions.updateState(animationScope, user.internalState)
                val value2 = animationScope.valueState
                val result = FloatAnimation.clampToBounds(user, value2.value)
                // A clamped result that differs from the raw value means the value went past a
                // bound. If clampToBounds turns 105 into 100, both value states get 100, the
                // listener is notified, the animation is cancelled and driven is set to true.
                if (result != value2.value) {
                    user.internalState.valueState.value = result
                    states.valueState.value = result
                    reports?.invoke(user)
                    animationScope.cancel()
                    driven.element = true
                } else {
                    // Within bounds, the listener is still notified on every frame.
                    reports?.invoke(user)
                }
                kotlin.Unit
            }
            11 -> {
                val frameTime = first as MutableState<State<Long>?>
                val lastFrameNanos = second as AnimationGroup
                val deltaSeconds = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val result = p1 as Long
                // When a frame-time state is present, its value replaces the frame time passed in
                // p1.
                val frameMillis = frameTime.value?.value ?: result
                val animations = lastFrameNanos.animations
                // Restart timing on the first frame or when the duration scale changed
                if (lastFrameNanos.startTimeNanos == Long.MIN_VALUE || deltaSeconds.element != AnimationFunctions.durationScale(scope.coroutineContext)) {
                    lastFrameNanos.startTimeNanos = result
                    animations.forEach { it.startOnNextFrame = true }
                    deltaSeconds.element = AnimationFunctions.durationScale(scope.coroutineContext)
                }
                val scale = deltaSeconds.element
                // With a scale of 0, every animation jumps straight to its target and is flagged
                // to restart timing. isRunning is not updated in this branch.
                if (scale == 0f) {
                    animations.forEach { current ->
                        val value = current.animation.targetValue
                        current.valueState.value = value
                        current.startOnNextFrame = true
                    }
                } else {
                    // Elapsed time is divided by the duration scale. For example, 32,000,000 ns
                    // elapsed at scale 2 gives a play time of 16,000,000 ns.
                    val playTimeNanos = ((frameMillis - lastFrameNanos.startTimeNanos) / scale).toLong()
                    var allFinished = true
                    animations.forEach { child ->
                        if (!child.isFinished) {
                            child.group.refreshNeeded.value = false
                            // A child that starts on this frame records the current play time as
                            // its offset, so its own play time begins at 0.
                            if (child.startOnNextFrame) {
                                child.startOnNextFrame = false
                                (child.playTimeOffset) =
                                    playTimeNanos
                            }
                            val playTime = playTimeNanos - child.playTimeOffset
                            val value = child.animation.valueAtNanos(playTime)
                            child.valueState.value = value
                            child.isFinished = child.animation.isFinishedAtNanos(playTime)
                        }
                        // Children that were already finished, or that just finished, do not keep
                        // the group running.
                        if (!child.isFinished) allFinished = false
                    }
                    (lastFrameNanos).isRunning.value = !allFinished
                }
                kotlin.Unit
            }
            else -> {
                val origin = first as Ref.FloatRef
                val proper = second as FlingScroller
                val scrollTarget = third as ScrollTarget
                val reqViewModel = fourth as StopCondition
                val animationScope = p1 as AnimatableState
                // This is the gap between the animated value and the position already applied to
                // the scroller.
                var offendingMethod = (animationScope.valueState.value as Number).toFloat() - origin.element
                return if (!ScrollMath.isNegligible(offendingMethod)) {
                    // rejected is the part of the delta that scrollBy did not consume. For a delta
                    // of 30 with 20 consumed, rejected is 10, so the fling cancels and origin is
                    // not advanced.
                    val rejected = offendingMethod - proper.scrollBy(scrollTarget, offendingMethod)
                    if (!ScrollMath.isNegligible(rejected)) {
                        animationScope.cancel()
                        return kotlin.Unit
                    }
                    // origin advances by the full delta only when the scroller consumed it, and
                    // the stop condition is checked after that.
                    origin.element += offendingMethod
                    if (reqViewModel.invoke(origin.element) as Boolean) {
                        animationScope.cancel()
                    }
                    kotlin.Unit
                } else if (reqViewModel.invoke(origin.element) as Boolean) {
                    animationScope.cancel()
                    kotlin.Unit
                } else {
                    kotlin.Unit
                }
            }
        }
    }
}
