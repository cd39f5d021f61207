/*
 * Routes a single-argument callback to one of several behaviours chosen by kind, using target and
 * source as data captured at construction. Most kinds treat the argument as an index, read that
 * element from source and return target applied to it. Kind 1 reacts to a key event through an
 * InputState and a Boolean MutableState. Kinds 3, 5 and 7 toggle admin selections. Kind 23
 * forwards a comment and a string. Kind 25 removes a feed post and then starts a follow-up
 * coroutine. Because every branch casts target and source without checking, a mismatched kind
 * fails with ClassCastException at invocation, not at construction.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.lifecycle.viewModelScope
import app.ui.input.InputState
import app.ui.lists.ItemList
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.FeedViewModel
import com.ixverix.vicinity.data.AdminListing
import com.ixverix.vicinity.data.AdminPost
import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.data.CommentItem
import com.ixverix.vicinity.data.FeedPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * kind selects the branch, and target and source have no fixed type. Each branch gives them
 * meaning only through its casts, so the same instance is reused with lists, view models, states
 * and callbacks.
 */
class CallbackSwitch(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // toInt truncates any Number. An index outside source throws
                // IndexOutOfBoundsException. With p1 = 2 and a three-item list, the third item is
                // passed to target and target's result is returned.
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            1 -> {
                // Only the argument's type is checked; nothing in the event itself is read.
                p1 as KeyEvent
                // The flag is cleared only when the InputState reports it has not handled the
                // input, and the branch returns false in either case.
                if (!(target as InputState).isHandled()) {
                    (source as MutableState<Boolean>).value = false
                }
                return false
            }
            2 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            3 -> {
                (target as AdminViewModel).toggleListingSelected((source as AdminListing).id)
                return Unit
            }
            4 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            5 -> {
                (target as AdminViewModel).togglePostSelected((source as AdminPost).id)
                return Unit
            }
            6 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            7 -> {
                (target as AdminViewModel).toggleReportSelected((source as AdminReport).id)
                return Unit
            }
            8 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            9 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            10 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            11 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            12 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            13 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            14 -> {
                val idx = (p1 as Number).toInt()
                // This kind indexes through ItemList's own get operator rather than List, and
                // kinds 15 and 16 require an ArrayList. Any other source type throws at the cast.
                val item = (source as ItemList<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            15 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as ArrayList<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            16 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as ArrayList<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            17 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            18 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            19 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            20 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            21 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            22 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            23 -> {
                // The string argument is paired with the captured CommentItem and handed to a
                // two-argument callback. Whatever that callback returns is discarded.
                val text = p1 as String
                (target as (CommentItem, String) -> Any?)(source as CommentItem, text)
                return Unit
            }
            24 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            25 -> {
                val reason = p1 as String
                val vm = target as FeedViewModel
                val post = source as FeedPost
                // Drop the post from the cached list and from the UI state, then launch the follow-up coroutine
                vm.posts = vm.posts.filterNot { it.id == post.id }
                // The StateFlow update extension retries until its compare-and-set succeeds, so a
                // concurrent state change is not lost. Filtering both lists keeps the cached posts
                // and the emitted state in step.
                vm._uiState.update { s -> s.copy(posts = s.posts.filterNot { it.id == post.id }) }
                // The post is already gone from both lists before this launch, so the UI drops it
                // whatever the coroutine does. viewModelScope cancels the coroutine when the
                // ViewModel is cleared.
                vm.viewModelScope.launch(
                    block = ViewModelCoroutine(vm, post, reason, null, 13) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            26 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            27 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            28 -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
            else -> {
                val idx = (p1 as Number).toInt()
                val item = (source as List<*>)[idx]
                return (target as (Any?) -> Any?)(item)
            }
        }
    }
}
