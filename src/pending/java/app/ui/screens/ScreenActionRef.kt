/*
 * Runs one of many no-argument actions through a single function-reference class. The constructor
 * fixes a receiver and an actionId, and invoke casts the receiver to the type that id expects
 * before running its body. Profile, home, room and trivia view model actions mostly update a state
 * flow by retrying compareAndSet, and some then launch a coroutine in the view model's scope.
 * Other ids request focus, obtain a provided value, set up content capture for a view, or dispatch
 * pending focus events to tracked nodes. A receiver of the wrong type for its id fails the cast.
 */
package app.ui.screens

import android.os.Build
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.viewModelScope
import app.ui.compose.AdminActionCoroutine
import app.util.CoroutineLauncher
import app.vicinity.ui.AppCoroutine
import app.vicinity.ui.GameActionCoroutine
import app.vicinity.ui.HomeViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RogueActionSuspend
import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.TriviaActionContinuation
import app.vicinity.ui.TriviaViewModel
import capture.ContentCaptureAccess
import checks.StateChecks
import com.ixverix.vicinity.data.avatarStyleList
import compat.ContentCaptureFlags
import focus.FocusEventReceiver
import focus.FocusInvalidationTracker
import focus.FocusStateKind
import focus.FocusTarget
import foundation.FocusableModifierState
import functions.ClickAction
import modifier.ModifierNode
import state.ValueProvider
import uinode.NodeLookup

/** Function reference to a view model or view action; [actionId] selects which body [invoke] runs. */
class ScreenActionRef(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : kotlin.jvm.internal.q_2(arity, flags, owner, receiver, name, signature), ClickAction {
    /**
     * Id 1 names rerollAvatar and any other id names save, matching bodies 1 and 0 of invoke.
     */
    constructor(r: ProfileViewModel, id: Int) : this(
        0, r, ProfileViewModel::class.java, if (id == 1) "rerollAvatar" else "save", if (id == 1) "rerollAvatar()V" else "save()V", 0, id
    )

    /**
     * Ids 8 to 11 name their room methods. Any other id is named clearWhisperError, which body 7
     * calls.
     */
    constructor(r: RoomViewModel, id: Int) : this(
        0, r, RoomViewModel::class.java,
        when (id) { 11 -> "finishVoice"; 10 -> "cancelVoice"; 9 -> "joinNow"; 8 -> "toggleMuted"; else -> "clearWhisperError" },
        when (id) { 11 -> "finishVoice()V"; 10 -> "cancelVoice()V"; 9 -> "joinNow()V"; 8 -> "toggleMuted()V"; else -> "clearWhisperError()V" },
        0, id
    )

    override fun invoke(): Any? = when (actionId) {
        // Saving starts only when there is a stored profile, the form is valid and no save is
        // running. The loop retries compareAndSet until it installs saving = true on the latest
        // value. The coroutine receives cur, which is the state read before that update.
        0 -> { val r = receiver as ProfileViewModel; val s = r.uiState; val cur = s.value; val p = r.store.loadProfile(); if (p != null && cur.isValid() && !cur.saving) { while (true) { val o = s.value; if (s.compareAndSet(o, o.copy(saving = true, error = null))) break }; CoroutineLauncher.launch(r.viewModelScope, null, AdminActionCoroutine(p, cur, r, null, 14), 3) }; Unit }
        // The seed joins the current time with a random number from 0 to 99999, and the style
        // comes from a random index into avatarStyleList. Saved is reset to false.
        1 -> { val r = receiver as ProfileViewModel; val rng = io.sentry.config.a_2.e(System.currentTimeMillis()); val seed = "vicinity-${System.currentTimeMillis()}-${rng.nextInt(0, 100000)}"; val style = avatarStyleList[rng.nextInt(0, avatarStyleList.size)]; val s = r.uiState; while (true) { val o = s.value; if (s.compareAndSet(o, o.copy(avatarStyle = style, avatarSeed = seed, saved = false))) break }; Unit }
        // Ids 2 to 5 run a RogueActionSuspend through runWithLoading with variants 0, 1, 2 and 0,
        // so ids 2 and 5 start the same work.
        2 -> { val r = receiver as HomeViewModel; r.runWithLoading(RogueActionSuspend(0, r, null)); Unit }
        3 -> { val r = receiver as HomeViewModel; r.runWithLoading(RogueActionSuspend(1, r, null)); Unit }
        4 -> { val r = receiver as HomeViewModel; r.runWithLoading(RogueActionSuspend(2, r, null)); Unit }
        5 -> { val r = receiver as HomeViewModel; r.runWithLoading(RogueActionSuspend(0, r, null)); Unit }
        6 -> { val s = (receiver as HomeViewModel).uiState; while (true) { val o = s.value; if (s.compareAndSet(o, o.copy(pickingColorFor = -1))) break }; Unit }
        7 -> { (receiver as RoomViewModel).clearWhisperError(); Unit }
        // The store toggles the room's muted flag and returns the new value. That value is copied
        // into state before the coroutine receives it.
        8 -> { val r = receiver as RoomViewModel; val muted = r.store.toggleMutedRoom(r.roomId); val s = r.state; while (true) { val o = s.value; if (s.compareAndSet(o, o.copy(muted = muted))) break }; CoroutineLauncher.launch(r.viewModelScope, null, GameActionCoroutine(r, muted, null, 2), 3); Unit }
        9 -> { (receiver as RoomViewModel).joinNow(); Unit }
        10 -> { val r = receiver as RoomViewModel; r.voiceRecorder.cancel(); val s = r.state; while (true) { val o = s.value; if (s.compareAndSet(o, o.copy(recording = false, recordingStartedAt = 0L))) break }; Unit }
        // Recording flags are cleared however stop ends. A null result sets an error. Otherwise
        // the room is joined and the recorded PCM is passed to a coroutine.
        11 -> { val r = receiver as RoomViewModel; val pcm = r.voiceRecorder.stop(); val s = r.state; while (true) { val o = s.value; if (s.compareAndSet(o, o.copy(recording = false, recordingStartedAt = 0L))) break }; if (pcm == null) { while (true) { val o = s.value; if (s.compareAndSet(o, o.copy(error = "Voice note was too short."))) break } } else { r.joinNow(); CoroutineLauncher.launch(r.viewModelScope, null, AppCoroutine(r, pcm, null, 0), 3) }; Unit }
        12 -> { val r = receiver as TriviaViewModel; CoroutineLauncher.launch(r.viewModelScope, null, TriviaActionContinuation(r, null, 1), 3); Unit }
        13 -> { val r = receiver as TriviaViewModel; CoroutineLauncher.launch(r.viewModelScope, null, TriviaActionContinuation(r, null, 1), 3); Unit }
        14 -> (receiver as ValueProvider).provide()
        // The result is null below API 29 or when no capture session exists. On API 30 and up, the
        // view is also marked important first.
        15 -> { val z = receiver as View; if (Build.VERSION.SDK_INT >= 30) ContentCaptureFlags.markImportant(z); if (Build.VERSION.SDK_INT >= 29) { val s = ContentCaptureAccess.getSession(z); if (s != null) io.sentry.internal.debugmeta.c_2(27, s, z) else null } else null }
        16 -> FocusTarget.performRequestFocus((receiver as FocusableModifierState).focusTargetNode)
        else -> { val tracker = receiver as FocusInvalidationTracker
            val fh = tracker.targetNodes
            val ts = tracker.eventNodes
            val owner = tracker.owner
            val ownerNode = owner.activeFocusTarget()
            if (ownerNode == null) {
                // No active focus target: every tracked event node becomes inactive
                val g = ts.elements; val cc = ts.metadata
                // Each metadata word covers eight slots, one byte per slot, and slot i*8+s is
                // occupied when its byte is below 128. With metadata size 4, stop is 2. Words 0
                // and 1 each scan 8 slots and word 2 scans 7, because bits is 7 only when i equals
                // stop.
                val stop = cc.size - 2
                if (stop >= 0) { var i = 0
                    while (true) {
                        var w = cc[i]; val spec = w.inv() shl 7
                        if ((spec and w and (-9187201950435737472L)) != (-9187201950435737472L)) {
                            val bits = 8 - (((i - stop).inv() ushr 31))
                            for (s3 in 0 until bits) {
                                if ((w and 255L) < 128L) (g[(i shl 3) + s3] as FocusEventReceiver).onFocusEvent(FocusStateKind.Inactive)
                                w = w shr 8
                            }
                            if (bits != 8) break
                        }
                        if (i == stop) break
                        i++
                    }
                }
            } else {
                // A detached active target gets no events, but the sets are still cleared below.
                when (ownerNode.isAttached) {
                    false -> { }
                    else -> {
                        // The target is invalidated only if it was queued. Its current state is
                        // then the state sent to the nearest receivers.
                        if (fh.contains(ownerNode)) ownerNode.invalidateFocus()
                        val s = ownerNode.currentFocusState()
                        if (!ownerNode.node.isAttached) StateChecks.throwIllegalState("visitAncestors called on an unattached node")
                        // Walks from the target up through its own modifier chain, then through
                        // each ancestor layout node starting from its tail. Layout nodes whose
                        // aggregate kind set shares no bit with 5120 are skipped.
                        var remaining: ModifierNode? = ownerNode.node
                        var r: LayoutNode? = NodeLookup.requireLayoutNode(ownerNode)
                        var j = 0
                        while (r != null) {
                            if ((r.nodes.head.aggregateChildKindSet and 5120) != 0) {
                                while (remaining != null) {
                                    val n = remaining
                                    if (((n.kindSet and 5120) != 0)) {
                                        // J counts the nodes with the 1024 bit passed so far,
                                        // including the target itself. Receivers met while j is at
                                        // most 1 get s. Receivers met after a second such node get
                                        // ActiveParent.
                                        if ((n.kindSet and 1024) != 0) j++
                                        if (n is FocusEventReceiver && ts.contains(n)) {
                                            if (j <= 1) { n.onFocusEvent(s) } else { n.onFocusEvent(FocusStateKind.ActiveParent) }
                                            // Removing notified receivers leaves only the
                                            // unreached ones for the Inactive sweep below.
                                            ts.remove(n)
                                        }
                                    }
                                    remaining = n.parent
                                }
                            }
                            r = r.parent
                            remaining = if (r != null) r.nodes?.tail else null
                        }
                        // Event nodes not reached from the active target become inactive
                        val g = ts.elements; val cc = ts.metadata
                        val stop = cc.size - 2
                        if (stop >= 0) { var i = 0
                            while (true) {
                                var w = cc[i]; val spec = w.inv() shl 7
                                if ((spec and w and (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    val bits = 8 - (((i - stop).inv() ushr 31))
                                    for (s4 in 0 until bits) {
                                        if ((w and 255L) < 128L) (g[(i shl 3) + s4] as FocusEventReceiver).onFocusEvent(FocusStateKind.Inactive)
                                        w = w shr 8
                                    }
                                    if (bits != 8) break
                                }
                                if (i == stop) break
                                i++
                            }
                        }
                    }
                }
            }
            // Owner focus is cleared when no target is active or the root is inactive. This check
            // runs after all events have been sent.
            if (owner.activeFocusTarget() == null || owner.rootFocusTarget.currentFocusState() == FocusStateKind.Inactive) owner.clearOwnerFocus()
            fh.clear()
            ts.clear()
            // Both sets are emptied and scheduled is reset on every path, so the next run starts
            // with nothing pending.
            tracker.scheduled = false
            Unit
        }
    }
}
