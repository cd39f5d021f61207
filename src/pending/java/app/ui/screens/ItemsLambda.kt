/*
 * Draws one row of a lazy list, or one navigation destination, chosen by the case index: 0 is an
 * admin room card, 1 is a feed post card, 2 is a saved person card, and any other value is a
 * back-stack entry's content inside an animated transition. Each branch casts the untyped
 * constructor captures to the types it needs. Each also reads the current value of a State during
 * composition, so the row recomposes when that state changes.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.ui.compose.CallbackSwitch
import app.ui.navigation.ScaffoldContentLambda
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.FeedUiState
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.HomeViewModel2
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.Person

class ItemsLambda(private val caseIndex: Int, private val items: Any, private val state: Any, private val handler: Any, private val secondary: Any, private val tertiary: Any) : Function4<Any?, Any?, Any?, Any?, Unit>  {

    @Composable
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        when (caseIndex) {
            0 -> run {
                val scope = o as LazyItemScope
                val index = o1 as Int
                val viewModel = handler as AdminViewModel
                val room = (items as List<AdminRoom>)[index]
                // A room is shown as busy while its id is in the admin state's busy set.
                val busyIds = ((state as State<*>).value as AdminUiState).busyIds
                RoomCard(
                    room = room,
                    busy = busyIds.contains(room.id),
                    onFlag = ActionThunk(4, viewModel, room),
                    onDelete = SetAdminRoomAction(room, secondary, 0),
                    onViewMessages = SetAdminRoomAction(room, tertiary, 1)
                )
            }

            1 -> run {
                val scope = o as LazyItemScope
                val index = o1 as Int
                val context = tertiary as Context
                val label = secondary as String
                val viewModel = handler as FeedViewModel
                val post = (items as List<FeedPost>)[index]
                // The new and updated flags come from separate id sets, so one post can carry both
                // flags.
                val now = (state as State<*>).value as FeedUiState
                ScreenComponents.PostCard(
                    post = post,
                    isNew = now.newPostIds.contains(post.id),
                    isUpdated = now.updatedPostIds.contains(post.id),
                    onClick = FeedPostActions(viewModel, post, 0),
                    onAuthorClick = FeedPostActions(viewModel, post, 1),
                    onLike = FeedPostActions(viewModel, post, 2),
                    onShare = SharePostAction(post, context, label, 1),
                    onRsvp = CallbackSwitch(25, viewModel, post),
                    onDelete = FeedPostActions(viewModel, post, 3),
                    modifier = null
                )
            }

            2 -> run {
                val scope = o as LazyItemScope
                val index = o1 as Int
                val viewModel = handler as Function1<*, *>
                val homeViewModel = tertiary as HomeViewModel2
                val person = (items as List<Person>)[index]
                // A person with no entry in the comments map, or with a null entry, gets an empty
                // comment string.
                val comments = ((state as State<*>).value as Map<*, *>)[person.id] as String? ?: ""
                ScreenComponents.SavedCard(
                    person = person,
                    comment = comments,
                    onProfile = ItemClickHandler(viewModel, person, 2),
                    onMessage = ActionThunk(20, person, secondary),
                    onUnsave = ActionThunk(21, homeViewModel, person),
                    modifier = null
                )
            }

            else -> run {
                val scope = o as AnimatedContentScope
                var entry: NavBackStackEntry? = o1 as NavBackStackEntry
                val saveableStateHolder = tertiary as SaveableStateHolder
                val transitionState = items as t.w0
                // True when the c value of the captured transition state equals the handler entry.
                val current = transitionState.c.value == (handler as NavBackStackEntry)
                val showOverlay = (secondary as State<*>).value as Boolean
                // Otherwise the entry is only shown while it is still in the list of entries; if it is gone nothing is shown
                if (!showOverlay && !current) {
                    // This lookup runs only when the overlay flag is false and the entry is not
                    // current. In every other case the passed entry is drawn even if it has left
                    // the list.
                    entry = ((state as State<*>).value as List<NavBackStackEntry>).lastOrNull { it == entry }
                }
                entry?.let { shown ->
                    shown.LocalOwnersProvider(saveableStateHolder = saveableStateHolder) {
                        ScaffoldContentLambda(9, shown, scope)
                    }
                }
            }
        }
    }
}
