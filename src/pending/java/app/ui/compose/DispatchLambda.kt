/*
 * Acts as one function object whose behaviour is picked by the integer `kind` given at
 * construction. `invoke` casts the stored target and the argument to the types that kind expects,
 * then runs a single action: drawing, returning dispose handles, filling inspector info, clearing
 * focus, resolving navigation, handling chat, room, onboarding and profile events, placing a seat,
 * or adding leaderboard rows. A target or argument of the wrong type fails with a
 * ClassCastException at the cast. Every kind not matched by a branch, including negative ones,
 * goes to the final `DiskLruCache.g` call.
 */
package app.ui.compose

import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.InspectorInfo
import androidx.lifecycle.viewModelScope
import app.services.profileStore
import app.ui.screens.KeySelector
import app.ui.screens.LeaderboardRow
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.OnboardingViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RoomsViewModel
import coil3.disk.DiskLruCache
import com.ixverix.vicinity.data.HandPlayer
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomItem
import com.ixverix.vicinity.data.TriviaScore
import com.ixverix.vicinity.data.TriviaState
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okio.ForwardingFileSystem

class DispatchLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * This constructor always selects kind 20 and drops `navOptions`.
     */
    constructor(navigator: c5.z_2, navOptions: c5.w_2?) : this(navigator, 20)

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val brush = target as Brush
            val scope = p as DrawScope

            // Fills the whole draw area with the brush.
            scope.drawRect(brush)
        }

        1 -> {
            val player = target as MediaPlayer

            // The player is only wrapped in a `DisposeAction` with code 0; nothing is done to it
            // here.
            DisposeAction(player, 0)
        }

        // Kinds 2 through 13 only cast the target and argument as shown, pass them to a static
        // helper and return its result.
        2 -> androidx.compose.runtime.f2_2.a(
            target as androidx.compose.runtime.f2_2,
            p as androidx.compose.runtime.g2_2?
        )

        3 -> androidx.compose.runtime.l2_2.a(
            target as androidx.compose.runtime.g2_2,
            p as androidx.compose.runtime.m2_2?
        )

        4 -> androidx.compose.runtime.w3_2.d(target as androidx.compose.runtime.v0_2, p)

        5 -> androidx.compose.runtime.w3_2.h(target as androidx.compose.runtime.w3_2, p as Throwable?)

        6 -> androidx.compose.runtime.z4_2.a(target as androidx.compose.runtime.z4_2, p as Float?)

        7 -> androidx.compose.runtime.a5_2.a(target as androidx.compose.runtime.a5_2, p as Int?)

        8 -> androidx.compose.runtime.b5_2.a(target as androidx.compose.runtime.b5_2, p as Long?)

        9 -> androidx.compose.runtime.c5_2.a(target as androidx.compose.runtime.c5_2, p)

        10 -> androidx.compose.runtime.`h5_2$b`.c(target as q.r0_2, p)

        11 -> androidx.compose.runtime.saveable.d_2.a(
            target as androidx.compose.runtime.saveable.n_2,
            p as androidx.compose.runtime.k2_2?
        )

        12 -> androidx.compose.runtime.saveable.g_2.c(target as androidx.compose.runtime.saveable.g_2, p)

        13 -> androidx.compose.runtime.snapshots.e0_2.c(target as androidx.compose.runtime.snapshots.e0_2, p)

        14 -> {
            @Suppress("UNCHECKED_CAST")
            val pending = target as MutableVector<p2.u0_2>

            // Calls `b()` on each pending element in order; an empty vector does nothing.
            pending.forEach { it.b() }
            Unit
        }

        15 -> {
            val paddingValues = target as PaddingValues
            val info = p as InspectorInfo

            // Records the modifier name and its values so inspection tools can show this padding.
            info.name = "padding"
            info.properties["paddingValues"] = paddingValues
            Unit
        }

        16 -> {
            val node = target as b1.d1_2
            val cacheScope = p as CacheDrawScope
            // The strip height in pixels is the density times `h` of the value read from
            // `node.s_3`.
            val stripHeight = cacheScope.density * (node.s_3.d() as o3.f_2).h

            val outlinePath = Path()
            // When `node.r` is null, the shape comes from the looked-up value instead.
            val shape = node.r ?: b1.n4_2.a(node.currentValueOf(b1.n4_2.a) as b1.m4_2, e1.l_2.d)
            // Every outline kind is turned into one path so the intersection below treats
            // rectangles, rounded shapes and generic shapes alike.
            when (val outline = shape.createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)) {
                is Outline.Rectangle -> outlinePath.addRect(outline.rect)
                is Outline.Rounded -> outlinePath.addRoundRect(outline.roundRect)
                is Outline.Generic -> outlinePath.addPath(outline.path)
            }

            // Strip along the bottom edge, clipped to the shape's outline
            val stripPath = Path()
            // With a height of 100 px and a strip of 8 px, the rectangle runs from y = 92 to y =
            // 100 across the full width.
            stripPath.addRect(
                Rect(
                    0f,
                    cacheScope.size.height - stripHeight,
                    cacheScope.size.width,
                    cacheScope.size.height
                )
            )
            val clipPath = Path()
            // The intersection keeps only the part of the strip inside the shape, so rounded
            // corners also round the strip.
            clipPath.op(stripPath, outlinePath, PathOperation.Intersect)

            // The path is built once per cache pass and reused by each draw until the cache is
            // invalidated.
            cacheScope.onDrawWithContent(DrawContentLambda(11, clipPath, node))
        }

        17 -> {
            val dialog = target as Dialog

            // The dialog is shown as soon as this runs, and the returned handle (code 1) is what
            // closes over it.
            dialog.show()
            DisposeAction(dialog, 1)
        }

        18 -> {
            val fileSystem = target as ForwardingFileSystem

            // Each path listed is reported with the operation name "listRecursively".
            fileSystem.onPathResult(p as okio.Path, "listRecursively")
        }

        // The target is wrapped without a cast, so any type is accepted here.
        19 -> DisposeAction(target, 3)

        20 -> {
            val navigator = target as c5.z_2
            val backStackEntry = p as c5.d_2
            val entryState = backStackEntry.o
            val destination = backStackEntry.i

            // This yields null when the entry has no destination or when `navigator.c` returns
            // null. It yields the same entry when the destination is unchanged, and otherwise a
            // new entry for the destination `c` returned.
            if (destination != null) {
                entryState.a()
                val navigated = navigator.c(destination)
                if (navigated != null) {
                    if (navigated == destination) {
                        backStackEntry
                    } else {
                        navigator.b().b(navigated, navigated.a(entryState.a()))
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }

        21 -> {
            val viewModel = target as ChatViewModel
            val uri = p as Uri?

            if (uri != null) {
                // A null URI, such as a cancelled pick, does nothing.
                val uiState = viewModel.uiState
                // A pick made while an upload is running is ignored.
                if (!uiState.value.isUploadingMedia) {
                    // Media can only be sent once both people have turned sharing on
                    if (!uiState.value.isMediaSharingEnabled) {
                        uiState.update {
                            it.copy(notice = "Photo & video sharing needs both people to turn it on.")
                        }
                    } else {
                        // The upload flag is set before the coroutine starts, so a second pick
                        // arriving in between is dropped by the check above.
                        uiState.update { it.copy(isUploadingMedia = true, notice = null) }
                        viewModel.viewModelScope.launch { viewModel.uploadMedia(uri) }
                    }
                }
            }
            Unit
        }

        22 -> {
            val focusManager = target as FocusManager

            focusManager.clearFocus()
        }

        23 -> {
            val viewModel = target as RoomsViewModel
            val item = p as RoomItem
            val id = item.id
            val store = viewModel.profileStore

            // After the toggle the whole pinned list is reloaded from the store, so the UI shows
            // what the store holds rather than a local guess.
            store.togglePinnedRoom(id)
            viewModel.uiState.update { it.copy(pinnedRooms = store.loadPinnedRooms()) }
            Unit
        }

        24 -> {
            @Suppress("UNCHECKED_CAST")
            val players = target as List<HandPlayer>
            val userId = p as String

            // Horizontal position of the player's seat as a fraction of the row
            val index = players.indexOfFirst { it.id == userId }
            // With 4 players and the user at index 1, the seat is at (1 + 0.5) / 4 = 0.375; a user
            // not in the list is placed at the centre, 0.5.
            if (index >= 0 && players.isNotEmpty()) (index + 0.5f) / players.size else 0.5f
        }

        25 -> {
            val viewModel = target as OnboardingViewModel
            val uiState = viewModel.uiState
            val current = uiState.value
            // Input "42" gives 42. An empty or non-numeric input gives null, and nothing happens.
            val number = current.input.toIntOrNull()

            // The `isSubmitting` guard stops a double tap from sending twice; `submit` receives
            // the snapshot taken before the flag was set.
            if (number != null && !current.isSubmitting) {
                uiState.update { it.copy(isSubmitting = true, error = null) }
                viewModel.viewModelScope.launch { viewModel.submit(current, number) }
            }
            Unit
        }

        26 -> {
            val viewModel = target as ProfileViewModel
            val uiState = viewModel.uiState
            // The new value is applied in three steps: UI state, then local store, then an
            // asynchronous sync that can finish after this returns.
            val ghostMode = !uiState.value.ghostMode

            uiState.update { it.copy(ghostMode = ghostMode) }
            viewModel.profileStore.setGhostMode(ghostMode)
            viewModel.viewModelScope.launch { viewModel.syncGhostMode(ghostMode) }
            Unit
        }

        27 -> {
            val person = target as Person
            val name = p as String

            // This writes through the top-level `profileStore`, not through a view model.
            profileStore.setPrivateName(person.id, name)
        }

        28 -> {
            val state = target as TriviaState
            val scope = p as LazyListScope
            val leaderboard: List<TriviaScore> = state.leaderboard

            // Each leaderboard entry becomes one lazy item keyed by `KeySelector(6)`, and every
            // row also receives the whole trivia state.
            scope.items(leaderboard, key = KeySelector(6)) { score ->
                LeaderboardRow(score, state)
            }
        }

        else -> DiskLruCache.g(target as DiskLruCache, p as IOException?)
    }
}
