/*
 * Holds several unrelated suspend bodies in one class. The constructor that is called fixes kind
 * and decides which of the five capture slots are filled, and invoke casts those slots back to
 * their types and runs the matching branch with its argument. The branches do the following:
 * collect a flow over a back stack, look up a nearby person, play a game move, refresh saved
 * people, follow a text field's state, compute a rectangle for a text offset, move a transition
 * toward a target state, run a session around a node, collect a flow tied to a lifecycle, and
 * handle pointer gestures. Each branch reads only the slots its own constructor fills, so a kind
 * paired with captures of other types fails at the cast with ClassCastException.
 */
package app.vicinity.flows

import app.ui.compose.o4_2
import androidx.compose.runtime.h2_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.l3
import androidx.compose.runtime.r5_2
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.Lifecycle
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.NearbyViewModel
import app.vicinity.ui.SavedViewModel
import app.vicinity.ui.ScopeTask
import app.ui.compose2.w2_2
import c5.d_2
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.data.Person
import app.vicinity.flows.i_2
import h3.s_2
import h3.z_2
import java.util.concurrent.CancellationException
import textfield.e1_2
import textfield.n0_2
import textfield.r_2
import textfield.v0_2
import textfield.y_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import s2.p0_2
import t.o1_2
import t.w0
import v.l0_2
import v0.n1_2
import x.a3_2
import x.r1_2
import x.u2

/**
 * Coroutine bodies selected by [kind]; the captures hold the values each body works on.
 */
class SuspendBlock private constructor(
    @JvmField
    val kind: Int,
    @JvmField
    var firstCapture: Any?,
    @JvmField
    var secondCapture: Any?,
    @JvmField
    var thirdCapture: Any?,
    @JvmField
    var fourthCapture: Any?,
    @JvmField
    val fifthCapture: Any?
) : suspend (Any?) -> Unit {

    /**
     * Kind 1 puts the view model in the fourth slot and the id in the fifth. The completion
     * argument is not stored, and the same holds for every constructor.
     */
    constructor(viewModel: NearbyViewModel, id: String, completion: Continuation<*>?) :
        this(1, null, null, null, viewModel, id)

    /**
     * Kind 3 stores only the view model, in the fifth slot.
     */
    constructor(viewModel: SavedViewModel, completion: Continuation<*>?) :
        this(3, null, null, null, null, viewModel)

    /**
     * Takes kind explicitly and fills all five slots in the order given.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        kind: Int
    ) : this(kind, first, second, third, fourth, fifth)

    /**
     * Same as the constructor above, but the first slot stays null.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        kind: Int
    ) : this(kind, null, second, third, fourth, fifth)

    /**
     * Kind 4 stores value in the second slot and state in the third, which is the reverse of the
     * parameter order, and invoke reads them back that way.
     */
    constructor(
        fieldState: n0_2,
        state: r5_2<*>,
        value: h3.a0_2,
        node: n1_2,
        layout: h3.l_2,
        completion: Continuation<*>?
    ) : this(4, fieldState, value, state, node, layout)

    /**
     * Kind 9 has no branch of its own, so invoke runs it through the else branch.
     */
    constructor(
        pointerScope: l2.a0_2,
        onGesture: Function3<*, *, *, *>,
        onEvent: Function1<*, *>,
        gestureState: r1_2,
        completion: Continuation<*>?
    ) : this(9, null, pointerScope, onGesture, onEvent, gestureState)

    /**
     * Kind 6 stores the target in the first slot, the seek state in the fourth and the transition
     * in the fifth.
     */
    constructor(
        seekState: w0<Any?>,
        targetState: Any?,
        transition: o1_2<Any?>,
        completion: Continuation<*>?
    ) : this(6, targetState, null, null, seekState, transition)

    /**
     * p1 is a Flow for kind 0, a CoroutineScope for kinds 7 and 9, and an l3 for kind 8. The other
     * kinds ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val progress = fourthCapture as h2_2
                val inProgress = fifthCapture as k2_2<Boolean>
                val navigator = secondCapture as i_2
                val backStack = thirdCapture as r5_2<List<d_2>>
                // entry stays null when the stack has one entry or none, and the later uses of
                // entry!! sit behind the same size check.
                val entry: d_2?
                // With more than one entry, prepare the top two before following the events.
                if (backStack.value.size > 1) {
                    progress.floatValue = 0f
                    entry = backStack.value.lastOrNull()
                    navigator.g(entry!!)
                    navigator.g(backStack.value[backStack.value.size - 2])
                } else {
                    entry = null
                }
                // If collection finishes normally and more than one entry remains, the in-progress
                // flag is cleared and navigator.e receives the saved top entry. On cancellation
                // only the flag is cleared and the exception is not rethrown.
                try {
                    (p1 as Flow<Any?>).collect(c1.i_2(backStack, inProgress, progress, 1))
                    if (backStack.value.size > 1) {
                        inProgress.value = false
                        navigator.e(entry!!, false)
                    }
                } catch (e: CancellationException) {
                    if (backStack.value.size > 1) {
                        inProgress.value = false
                    }
                }
            }

            1 -> {
                val id = fifthCapture as String
                val viewModel = fourthCapture as NearbyViewModel
                val people = viewModel.people
                // A failed lookup is stored as null.
                people[id] = runCatching { viewModel.api.lookup(id) }.getOrNull()
                // The id leaves the pending set after its result is stored, whether the lookup
                // succeeded or not. Peers are then republished from the current nearby list.
                viewModel.pendingLookups.remove(id)
                NearbyViewModel.publishPeers(viewModel, viewModel.nearby.peers.value)
            }

            2 -> {
                val viewModel = firstCapture as GameViewModel
                val uiState = viewModel.uiState
                // The second, third and fourth slots are the strings passed to playMove. On
                // success the error is cleared, the selection is reset to 0, and then applyTable,
                // trackTable and afterMove run in that order.
                try {
                    val state = viewModel.api.playMove(
                        viewModel.profile.userId,
                        viewModel.tableId,
                        secondCapture as String,
                        thirdCapture as String,
                        fourthCapture as String
                    )
                    uiState.update { it.copy(table = state, error = null, selection = 0) }
                    viewModel.applyTable(state)
                    viewModel.trackTable(state)
                    viewModel.afterMove(state)
                } catch (e: Exception) {
                    // The fifth slot is the table state from before the move. If it has
                    // isSingleTap set, the message is the spot message; otherwise it is the move
                    // message. The table is then reloaded.
                    val previous = fifthCapture as GameTableState
                    uiState.update {
                        it.copy(
                            error = if (previous.isSingleTap) "That spot isn't playable." else "That move isn't legal.",
                            selection = 0
                        )
                    }
                    GameViewModel.reloadTable(viewModel)
                }
            }

            3 -> {
                val viewModel = fifthCapture as SavedViewModel
                val store = viewModel.store
                val uiState = viewModel.uiState
                // The stored list is shown, with loading switched off, before any server lookups
                // start.
                uiState.update { it.copy(loading = true) }
                val saved = store.loadSaved()
                uiState.update { it.copy(saved = saved, loading = false) }
                // Refresh ages from the server; entries whose profile no longer matches are dropped.
                val refreshed = ArrayList<Person>()
                for (person in saved) {
                    val latest = viewModel.api.lookup(person.id)
                    // A null lookup keeps the stored person unchanged. For example, if the server
                    // returns the same nickname, style and seed with age 30, the person is kept
                    // with age 30. If the nickname differs, the person is left out.
                    if (latest == null) {
                        refreshed.add(person)
                    } else if (latest.nickname == person.nickname &&
                        latest.avatarStyle == person.avatarStyle &&
                        latest.avatarSeed == person.avatarSeed
                    ) {
                        refreshed.add(person.copy(age = latest.age))
                    }
                }
                // The lists are compared element by element, so the store and the UI are rewritten
                // only when an age changed or an entry was dropped.
                if (refreshed != saved) {
                    store.replaceSaved(refreshed)
                    uiState.update { it.copy(saved = refreshed) }
                }
            }

            4 -> {
                val fieldState = firstCapture as n0_2
                // The finally block calls y_2.e on the field state whether collection ends
                // normally, throws or is cancelled.
                try {
                    val flow = snapshotFlow(w2_2(thirdCapture as r5_2<*>, 9))
                    flow.collect(
                        r_2(fieldState, secondCapture as h3.a0_2, fourthCapture as n1_2, fifthCapture as h3.l_2, 0)
                    )
                } finally {
                    y_2.e(fieldState)
                }
            }

            5 -> {
                val requester = firstCapture as h0.c_2
                val value = secondCapture as z_2
                val textState = (thirdCapture as n0_2).a
                val layout = (fourthCapture as e1_2).a
                val mapping = fifthCapture as s_2
                val offset = mapping.e(c3.n0_2.e(value.b))
                // An offset inside the text uses its own position, and an offset at or past the
                // end uses the character before it. For example, with length 5, offset 2 uses 2
                // and offset 5 uses 4. Offset 0 on empty text builds a rectangle from 0, 0, 1 and
                // the low 32 bits of the packed value, read as an int.
                val rect = if (offset < layout.a.a.i.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    val size = v0_2.b(textState.b, textState.g, textState.h)
                    x1.c_2(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
            }

            6 -> {
                val transition = fifthCapture as o1_2<Any?>
                val targetState: Any = firstCapture!!
                val seekState = fourthCapture as w0<Any?>
                val current = seekState.b.value
                // When the target differs from the current value, the seek state is reset, the
                // transition is set to the target at time 0, and the old value is recorded before
                // the target becomes current.
                if (targetState != current) {
                    w0.h(seekState)
                    seekState.q(0f)
                    transition.p(targetState)
                    transition.n(0L)
                    seekState.e(current)
                    seekState.b.value = targetState
                }
                // d is read while holding mutex j, and the finally block releases the lock even if
                // the read throws.
                val mutex = seekState.j
                mutex.lock()
                val locked = try {
                    seekState.d
                } finally {
                    mutex.unlock()
                }
                // While d is not the target, this waits one frame through o when l equals
                // Long.MIN_VALUE, and otherwise calls l, before w0.k runs.
                if (targetState != locked) {
                    if (seekState.l == Long.MIN_VALUE) {
                        withFrameNanos(seekState.o)
                    } else {
                        seekState.l()
                    }
                    w0.k(seekState)
                }
                // Returning here when c already holds the target skips all the animation setup
                // below.
                if (seekState.c.value == targetState) {
                    return
                }
                val fraction = seekState.h
                if (fraction.floatValue < 1f) {
                    var animation = seekState.n
                    // A new animation record is built only when the fraction is below 1 and there
                    // is either no record or a record whose spec b is set.
                    if (animation == null || animation.b != null) {
                        val spec = animation?.b
                        var velocity: t.l_2 = w0.r
                        if (animation != null && spec != null) {
                            velocity = spec.j(animation.a, animation.e, w0.s, animation.f ?: velocity) as t.l_2
                        } else if (animation != null && animation.a != 0L) {
                            // If g is Long.MIN_VALUE, f is used instead. A value of 500,000,000
                            // gives 0.5 seconds and a velocity of 2, while a non-positive time
                            // keeps the default w0.r.
                            val lastDuration = animation.g
                            val seconds = (if (lastDuration == Long.MIN_VALUE) seekState.f else lastDuration) / 1E9f
                            if (!(seconds <= 0f)) {
                                velocity = t.l_2(1f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = t.p0_2()
                        }
                        val start = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = fraction.floatValue
                        start.e(0, fraction.floatValue)
                        // Example: a fraction of 0.25 with a duration of 400,000,000 leaves h at
                        // 300,000,000.
                        val duration = seekState.f
                        animation.g = duration
                        animation.a = 0L
                        animation.f = velocity
                        // Remaining time is the unfinished part of the full duration.
                        animation.h = ((1.0 - fraction.floatValue) * duration).roundToLong()
                        seekState.n = animation
                    }
                }
                w0.i(seekState)
                seekState.e(targetState)
                w0.j(seekState)
                seekState.q(0f)
            }

            7 -> {
                val owner = fourthCapture as t0.b_2
                val node = secondCapture as p0_2
                val scope = p1 as CoroutineScope
                // The session is built from the node's h, a manager on that same h and the fifth
                // slot. The ScopeTask is launched in the receiver scope only when s0.d_2.a is
                // true.
                val view = node.h
                val manager = t0.l_2(view)
                val session = t0.s_2(node.h, t0.a_2(fifthCapture as t0.n_2), manager)
                if (s0.d_2.a) {
                    scope.launch(block = ScopeTask(owner, manager, null, 15))
                }
                (thirdCapture as ((t0.s_2) -> Any?)?)?.invoke(session)
                owner.c = session
                try {
                    node.a(session)
                } finally {
                    owner.c = null
                }
            }

            8 -> {
                val scope = p1 as l3<*>
                val lifecycle = secondCapture as Lifecycle
                val minActiveState = thirdCapture as Lifecycle.State
                // The block is built before the check, but an INITIALIZED state still throws
                // IllegalArgumentException with the message below.
                val block = l0_2(fourthCapture as CoroutineContext, fifthCapture as Flow<*>, scope, null, 2)
                require(minActiveState != Lifecycle.State.INITIALIZED) {
                    "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
                }
                // A destroyed lifecycle returns at once. Otherwise the call suspends inside
                // coroutineScope until the o4_2 body finishes.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    coroutineScope(o4_2(lifecycle, minActiveState, block, null, 2))
                }
            }

            else -> {
                // This branch runs for kind 9 and for any other value not matched above. It builds
                // a u2 from the receiver scope and three slots and hands it, together with the
                // pointer scope, to a3_2.e.
                val scope = p1 as CoroutineScope
                val pointerScope = secondCapture as l2.a0_2
                val gesture = u2(
                    scope,
                    thirdCapture as Function3<Any?, Any?, Any?, Any?>,
                    fourthCapture as Function1<Any?, Any?>,
                    fifthCapture as r1_2,
                    null
                )
                a3_2.e(pointerScope, gesture)
            }
        }
    }
}
