/*
 * Packs five bodies into one Function3, with the selector choosing which one runs and how the four
 * untyped fields are cast. Selectors 0, 1, 2 and 4 are composable bodies returning Unit: a
 * copy-report button, a stats card, the local "You" video tile and a context-menu item. Selector 3
 * builds and returns a Modifier. Each body takes the Composer and change flags from its second and
 * third arguments, caches callbacks through rememberedValue and updateRememberedValue, and emits
 * trace events only while tracing is active.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.compose.ComposeLambda
import app.ui.compose.ComposeSuspendLambda
import app.vicinity.ui.CallUiState
import app.vicinity.ui.CallViewModel
import com.ixverix.vicinity.data.AdminRegionStats
import com.ixverix.vicinity.data.AdminStatsResponse
import com.ixverix.vicinity.data.DeviceFacts
import kotlinx.coroutines.CoroutineScope
import org.webrtc.VideoTrack

/**
 * Each branch recasts fixLabel, latencyMs, isKick and gate to its own types, so callers must
 * supply them in the order and types that branch expects.
 */
@Suppress("UNCHECKED_CAST")
internal class SwitchedComposableLambda(
    val fixLabel: Any?,
    val latencyMs: Any?,
    val isKick: Any?,
    val gate: Any?,
    private val selector: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fills the four fields in order and fixes the selector at 4, the context-menu item branch.
     */
    constructor(
        label: Function2<Composer, Int, String>,
        menuItem: w.d_2,
        leadingIcon: Function3<*, *, *, *>,
        onClick: () -> Any?,
    ) : this(label, menuItem, leadingIcon, onClick, 4)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (selector) {
            // Selector 0 casts the fields to an s2.g1_2, a Context, a State and DeviceFacts.
            0 -> {
                val cb = fixLabel as s2.g1_2
                val context = latencyMs as Context
                val isFixing = isKick as State<*>
                val gate = gate as DeviceFacts
                val root = p1 as d0.d_2
                val composer = p2 as Composer
                val flags = p3 as Int
                // Same skip rule as the other branches: flags 16 mask to 16 and let the composer
                // skip, while any other masked value runs the body.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1614694966,
                            flags,
                            -1,
                            "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:936)",
                        )
                    }
                    val icon = t3.a_2.r()
                    // Uses non-short-circuit or so every changed and changedInstance call runs and
                    // records its input, even after one has already reported a change.
                    // changedInstance compares by identity, changed by equality.
                    val invalid =
                        composer.changedInstance(cb) or
                            composer.changedInstance(context) or
                            composer.changed(isFixing) or
                            composer.changed(gate)
                    var copyAction = composer.rememberedValue()
                    // The copy action is built on first composition (Composer.Empty) or when any
                    // input changed; otherwise the cached instance is reused, so ghostButton gets
                    // the same callback object.
                    if (invalid || copyAction === Composer.Empty) {
                        val action = androidx.compose.runtime.u_2(gate, isFixing, cb, context, 5)
                        composer.updateRememberedValue(action)
                        copyAction = action
                    }
                    AppUiPrimitives.ghostButton("Copy full system report", icon, copyAction as () -> Unit, null, composer, 6, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Selector 1 casts the fields to AdminRegionStats, AdminStatsResponse, c.l_2 and a
            // MutableState; the locals reuse field names for different values.
            1 -> {
                val region = fixLabel as AdminRegionStats
                val peerCnt = latencyMs as AdminStatsResponse
                val latencyMs = isKick as c.l_2
                val isKick = gate as MutableState<*>
                val root = p1 as d0.d_2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1635740084,
                            flags,
                            -1,
                            "com.ixverix.vicinity.ui.screens.StatsTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:1471)",
                        )
                    }
                    val invalid =
                        composer.changedInstance(region) or
                            composer.changedInstance(peerCnt) or
                            composer.changedInstance(latencyMs)
                    var expandAction = composer.rememberedValue()
                    // The expand action is cached and rebuilt only when the region, the response
                    // or the c.l_2 value changes identity.
                    if (invalid || expandAction === Composer.Empty) {
                        val action = androidx.compose.runtime.u_2(region, peerCnt, latencyMs, isKick, 6)
                        composer.updateRememberedValue(action)
                        expandAction = action
                    }
                    // CardColor is passed to b1.x_2.a twice, once at 14% alpha and once at full
                    // alpha.
                    val accent = AppUiPrimitives.CardColor
                    // The content lambda built from region is kept across recompositions by
                    // rememberComposableLambda.
                    b1.a4_2.b(
                        expandAction as () -> Unit,
                        androidx.compose.foundation.layout.b_2.e(Modifier, 1.0f),
                        false,
                        j0.e_2.b(16),
                        b1.x_2.a(accent.copy(alpha = 0.14f), accent, 0L, 0L, composer, 54, 12),
                        null,
                        null,
                        rememberComposableLambda(-918241340, true, AdminStatsContentLambda(region, 0), composer, 54),
                        composer,
                        805306416,
                        484,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val ui = fixLabel as CallViewModel
                val configState = latencyMs as CallUiState
                val localVideoTrack = isKick as State<*>
                val localWantVideo = gate as State<*>
                val prefs = p1 as e0.i_2
                val state = p2 as Composer
                val changedInstanceCount = p3 as Int
                // changedInstanceCount holds the change flags and follows the same 0x11/16 skip
                // rule.
                if (state.shouldExecute((changedInstanceCount and 0x11) != 16, changedInstanceCount and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -907372193,
                            changedInstanceCount,
                            -1,
                            "com.ixverix.vicinity.ui.screens.GroupVideoStage.<anonymous>.<anonymous>.<anonymous> (CallScreen.kt:448)",
                        )
                    }
                    // The local tile is labelled "You". The video track is passed only while
                    // cameraOn is true and is null otherwise; the mute flag and the want-video
                    // state are passed either way.
                    CallTiles.groupVideoTile(
                        "You",
                        ui.avatarStyle,
                        ui.avatarSeed,
                        configState.muted,
                        if (configState.cameraOn) localVideoTrack.value as VideoTrack? else null,
                        localWantVideo.value as Boolean?,
                        ui.engine.eglContext,
                        null,
                        rememberComposableLambda(-798437472, true, ComposeLambda(7, configState, ui), state, 54),
                        state,
                        100663302,
                        128,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    state.skipToGroupEnd()
                }
                Unit
            }
            // Selector 3 returns a Modifier rather than Unit. It opens a replace group here that
            // the endReplaceGroup just before the result closes, and the two must stay paired on
            // every path.
            3 -> {
                val out = fixLabel as y1.w0
                val con = latencyMs as k0.n0_2
                val kicking = isKick as h3.z_2
                val chatDao = kicking.b
                val mx = gate as h3.s_2
                val localPeakRef = p1 as Modifier
                val pauseA = p2 as Composer
                val flags = p3 as Int
                pauseA.startReplaceGroup(-84507373)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -84507373,
                        flags,
                        -1,
                        "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:46)",
                    )
                }
                // Reads a Boolean composition local and caches a t0.h_2 built from it, rebuilding
                // it only when that Boolean changes.
                val animated = pauseA.consume(s2.l1_2.w) as Boolean
                val animatedChanged = pauseA.changed(animated)
                var ref = pauseA.rememberedValue()
                if (animatedChanged || ref === Composer.Empty) {
                    ref = t0.h_2(animated)
                    pauseA.updateRememberedValue(ref)
                }
                val empty = ref as t0.h_2
                // cb is 0 exactly when out.a equals 16L, and a zero cb leaves the result as the
                // plain Modifier.
                val cb = if (out.a == 16L) 0 else 1
                var result: Modifier = Modifier
                // Only decorate the modifier when every condition holds; otherwise the empty modifier is returned.
                if ((pauseA.consume(s2.l1_2.t) as s2.y1_2).a.value as Boolean && con.b() && c3.n0_2.c(chatDao) && cb != 0) {
                    // Each branch opens a replace group with its own key, so switching between the
                    // decorated and plain paths replaces slots instead of reusing them.
                    pauseA.startReplaceGroup(-707487962)
                    val connection = kicking.a
                    val listener = c3.n0_2(chatDao)
                    val empowering = pauseA.changedInstance(empty)
                    var lastLimit = pauseA.rememberedValue()
                    // The suspend block is rebuilt only when the cached t0.h_2 instance changes.
                    if (empowering || lastLimit === Composer.Empty) {
                        lastLimit = ComposeSuspendLambda(empty, null, 8)
                        pauseA.updateRememberedValue(lastLimit)
                    }
                    // LaunchedEffect restarts its coroutine whenever connection or listener
                    // changes, and cancels it when this branch leaves the composition.
                    LaunchedEffect(connection, listener, lastLimit as suspend CoroutineScope.() -> Unit, pauseA, 0)
                    // All five inputs are recorded on every pass. The draw lambda is rebuilt when
                    // any of them changes: by identity for empty, mx and con, and by equality for
                    // kicking and out.
                    val empowering2 =
                        pauseA.changedInstance(empty) or
                            pauseA.changedInstance(mx) or
                            pauseA.changed(kicking) or
                            pauseA.changedInstance(con) or
                            pauseA.changed(out)
                    var lastLimit2 = pauseA.rememberedValue()
                    if (empowering2 || lastLimit2 === Composer.Empty) {
                        val draw = c.b_2(empty, mx, kicking, con, out, 6)
                        pauseA.updateRememberedValue(draw)
                        lastLimit2 = draw
                    }
                    // The cached lambda and the incoming modifier are passed to v1.h_2.g, and its
                    // result replaces the plain Modifier.
                    result = v1.h_2.g(localPeakRef, lastLimit2 as Function1<Any?, Unit>)
                    pauseA.endReplaceGroup()
                } else {
                    pauseA.startReplaceGroup(-705473241)
                    pauseA.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                pauseA.endReplaceGroup()
                result
            }
            else -> {
                val label2 = fixLabel as Function2<Composer, Int, String>
                val setupConfig = latencyMs as w.d_2
                val simulatorMode2 = isKick as Function3<*, *, *, *>
                val onKickAction = gate as () -> Any?
                val destroyListener = p1 as w.c_2
                val onPermissionsComplete = p2 as Composer
                var flags = p3 as Int
                // When the caller left the bits for p1 unset (flags and 6 is 0), the composer is
                // asked instead: 4 if destroyListener changed, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or (if (onPermissionsComplete.changed(destroyListener)) 4 else 2)
                }
                // For example, incoming flags 16 with an unchanged destroyListener become 18,
                // which masks to 18, so the composer may skip. A changed one gives 20, which masks
                // to 16, so the body runs.
                if (onPermissionsComplete.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1789283891,
                            flags,
                            -1,
                            "androidx.compose.foundation.contextmenu.ContextMenuScope.item.<anonymous> (ContextMenuUi.kt:297)",
                        )
                    }
                    // The label lambda is invoked within this composition with flags 0 to get the
                    // text; a blank result is passed to a0.b_2.c with the message below.
                    val mainObserver = label2.invoke(onPermissionsComplete, 0)
                    if (mainObserver.isBlank()) {
                        a0.b_2.c("Label must not be blank")
                    }
                    // The last argument moves the p1 change bits (1–3) up to bits 10–12, the slot
                    // for the fourth argument, destroyListener. For example, flags 4 becomes
                    // 0x800.
                    setupConfig.a.invoke(
                        Modifier,
                        mainObserver,
                        true,
                        destroyListener,
                        simulatorMode2,
                        onKickAction,
                        onPermissionsComplete,
                        (flags shl 9) and 0x1c00,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    onPermissionsComplete.skipToGroupEnd()
                }
                Unit
            }
        }
}
