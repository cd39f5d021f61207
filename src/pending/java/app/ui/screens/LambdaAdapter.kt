/*
 * Routes one function object to one of many bodies chosen by the integer kind, casting the two
 * captured values and the single argument to whatever that body expects. The app bodies build lazy
 * list content, update Compose state, send chat, typing and whisper messages through the view
 * models, and manage listeners and lifecycle observers. The remaining bodies forward the same
 * three values to library helpers in a fixed order. Each cast assumes the creator paired the kind
 * with matching captured types, so a wrong pairing throws ClassCastException when invoked, not
 * when constructed.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.AppServices
import app.vicinity.ui.CallListener
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.FinderUiState
import app.vicinity.ui.MyPostsUiState
import app.vicinity.ui.PartyViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.TableListViewModel
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomMember
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.data.VicinityApi
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.network.sockets.CIOReaderKt
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.UUID
import okhttp3.internal.cache.DiskLruCache
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform

// Several single-argument lambdas share this one class: [kind] selects the body,
// [captured1] and [captured2] hold the values it captured.
internal class LambdaAdapter(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
) : (Any?) -> Any? {
    /**
     * Generic casts such as State<FinderUiState> are erased at runtime, so only the raw class is
     * checked; a wrong element type fails later, where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Cards are keyed by post.key so each card keeps its Compose state when the results
        // reorder, and these keys must be unique within the list; a tap passes the post's stable
        // id to the captured callback.
        0 -> {
            val state = captured1 as State<FinderUiState>
            val onTogglePost = captured2 as (Any?) -> Any?
            val scope = arg as LazyListScope
            scope.items(state.value.results, key = { post -> post.key }) { post ->
                PostCard(post, { onTogglePost(post.stableId()) })
            }
            Unit
        }
        // Listing ids, post ids and the fixed string keys all share one lazy list, so none of them
        // may collide; each empty placeholder appears only when its list is empty.
        1 -> {
            val data = captured1 as State<MyPostsUiState>
            val editing = captured2 as TableListViewModel
            val scope = arg as LazyListScope
            if (data.value.error != null) {
                scope.item(key = "error") { ErrorBanner(data) }
            }
            scope.item(key = "market-header") { MarketHeader() }
            if (data.value.listings.isEmpty()) {
                scope.item(key = "market-empty") { MarketEmpty() }
            }
            scope.items(data.value.listings, key = { listing -> listing.id }) { listing ->
                ListingCard(listing, editing, data)
            }
            scope.item(key = "feed-header") { FeedHeader() }
            if (data.value.posts.isEmpty()) {
                scope.item(key = "feed-empty") { FeedEmpty() }
            }
            scope.items(data.value.posts, key = { post -> post.id }) { post ->
                FeedPostCard(post, editing, data)
            }
            scope.item(key = "bottom-space") { BottomSpace() }
            Unit
        }
        // A blank draft is left untouched; otherwise the trimmed text is sent, so "  hi " goes out
        // as "hi", and the draft is then cleared.
        2 -> {
            val model = captured1 as PartyViewModel
            val draft = captured2 as MutableState<String>
            if (!draft.value.isBlank()) {
                model.sendChat(draft.value.trim())
                draft.value = ""
            }
            Unit
        }
        // After this body the point list holds exactly the two values returned by resolveTap for
        // this tap's offset.
        3 -> {
            val points = captured1 as SnapshotStateList<Any?>
            val coordinates = captured2 as l2.a0_2
            val offset = arg as x1.b_2
            points.clear()
            val (first, second) = resolveTap(offset.a, a8.a_2.g0((coordinates as l2.o0_2).r))
            points.add(first)
            points.add(second)
            Unit
        }
        // The shown name is read back from the store instead of taken from arg, so it shows what
        // the store kept; a null read shows as an empty string.
        4 -> {
            val person = captured1 as Person
            val privateName = captured2 as MutableState<String>
            val name = arg as String
            AppServices.profileStore.setPrivateName(person.id, name)
            privateName.value = AppServices.profileStore.privateName(person.id) ?: ""
            Unit
        }
        // Only true hides the profile at once; false leaves visibility alone and just raises the
        // confirmation flag.
        5 -> {
            val profile = captured1 as ProfileViewModel
            val confirming = captured2 as MutableState<Boolean>
            if (arg as Boolean) {
                profile.setVisible(false)
            } else {
                confirming.value = true
            }
            Unit
        }
        6 -> {
            val feedback = captured1 as g2.a_2
            val onPick = captured2 as (Any?) -> Any?
            val index = arg as Int
            feedback.a(0)
            onPick(index)
            Unit
        }
        // The draft is stored on every change, and typing notices go out only through this body.
        7 -> {
            val room = captured1 as RoomViewModel
            val draft = captured2 as MutableState<String>
            val next = arg as String
            draft.value = next
            if (next.isBlank()) {
                if (room.typing) {
                    room.typing = false
                    // Resetting to zero means the next non-blank keystroke sends a typing notice
                    // at once, since now minus zero passes the 3000 ms check.
                    room.lastFrameAt = 0L
                    room.sendTyping(false)
                }
            } else {
                // For example, with the last notice at 1000 ms, a keystroke at 2500 sends nothing
                // (1500 < 3000), while one at 4100 sends and moves lastFrameAt to 4100.
                val now = System.currentTimeMillis()
                // Typing notices go out at most every 3 seconds.
                if (now - room.lastFrameAt >= 3000L) {
                    room.lastFrameAt = now
                    room.typing = true
                    room.sendTyping(true)
                }
            }
            Unit
        }
        8 -> {
            val menuOpen = captured1 as MutableState<Boolean>
            val selected = captured2 as MutableState<RoomMember?>
            val member = arg as RoomMember
            menuOpen.value = false
            selected.value = member
            Unit
        }
        // Empty text and whispers to one's own id are dropped without any message; a missing
        // socket sets the offline error at once.
        9 -> {
            val room = captured1 as RoomViewModel
            val target = captured2 as RoomMember
            val peerId = target.id
            val text = (arg as String).trim()
            if (text.isNotEmpty() && peerId != room.userId) {
                val sock = room.socket
                if (sock == null) {
                    room.uiState.update {
                        it.copy(whisperError = Strings.get(room.api.appLanguage, "whisper.failOffline"))
                    }
                } else {
                    // A fresh clientRef goes with each send, so two identical texts still make two
                    // distinct payloads.
                    val payload = buildJsonObject {
                        put("action", "whisper"); put("to", peerId); put("text", text)
                        put("clientRef", UUID.randomUUID().toString())
                    }
                    // A failed send shows the offline message in the UI state.
                    room.viewModelScope.launch {
                        // A successful send leaves any earlier whisperError in place; only a
                        // failure sets it.
                        sock.runCatching { sendSerialized(payload) }.onFailure {
                            room.uiState.update {
                                it.copy(whisperError = Strings.get(room.api.appLanguage, "whisper.failOffline"))
                            }
                        }
                    }
                }
            }
            Unit
        }
        // Returns the result of toggleReaction rather than Unit.
        10 -> {
            val room = captured1 as RoomViewModel
            val messageId = captured2 as String
            val emoji = arg as String
            room.toggleReaction(messageId, emoji)
        }
        // Used as a disposable effect body: it adds nothing itself and only removes the listener
        // when the effect is disposed.
        11 -> {
            val call = captured1 as CallViewModel
            val listener = captured2 as CallListener
            (arg as DisposableEffectScope).onDispose { call.removeListener(listener) }
        }
        // Applies the socket request settings for the captured string to the request builder and
        // returns their result.
        12 -> {
            val req = arg as HttpRequestBuilder
            (captured1 as VicinityApi).socketRequestConfig(captured2 as String, req)
        }
        // The argument is ignored; both captured values go to b0.m2_2 with selector 6, as kind 25
        // does with selector 8.
        13 -> b0.m2_2(6, captured1, captured2)
        // The observer moves only when the owner changes, so it is never added twice to the same
        // owner; on the first call impl.n is null and removal is skipped.
        14 -> {
            val controller = captured1 as c5.t_2
            val owner = captured2 as LifecycleOwner
            val impl = controller.b
            val observer = impl.r
            if (owner != impl.n) {
                impl.n?.lifecycle?.removeObserver(observer)
                impl.n = owner
                owner.lifecycle.addObserver(observer)
            }
            d5.t_2()
        }
        // Builds one pair per span with a running start offset; for example, spans 2, 1 and 3
        // starting at index 10 give index 10 with measure.a(0, 2), 11 with measure.a(2, 1) and 12
        // with measure.a(3, 3).
        15 -> {
            val spans = captured1 as e0.r_2
            val measure = captured2 as e0.k_2
            val line = spans.b(arg as Int)
            var itemIndex = line.a
            val lineSpans = line.b
            val result = ArrayList<Pair<Int, o3.a_2>>(lineSpans.size)
            var start = 0
            for (k in 0 until lineSpans.size) {
                val span = (lineSpans[k] as e0.b_2).a.toInt()
                result.add(Pair(itemIndex, o3.a_2(measure.a(start, span))))
                itemIndex++
                start += span
            }
            result
        }
        // The span for this index is measured from offset zero and passed to provider.h along with
        // the index.
        16 -> {
            val measure = captured1 as e0.k_2
            val provider = captured2 as e0.j
            val index = arg as Int
            val spans = measure.e
            spans.i
            val span = spans.e(index)
            provider.h(index, 0, span, measure.a(0, span), provider.d)
        }
        // Both fields are cleared after use, so a second call finds them null and does nothing.
        17 -> {
            val item = captured1 as f0.d_2
            val request = captured2 as f0.e_2
            item.h?.b()
            item.h = null
            request.b?.B(Unit)
            request.b = null
            Unit
        }
        // The captured value is first handed to holder.j.i and then forwarded with selector 7.
        18 -> {
            val holder = captured1 as f0.i1_2
            holder.j.i(captured2)
            b0.m2_2(7, holder, captured2)
        }
        // Returns a new f0.i1_2 built from the captured values and the map passed in.
        19 -> f0.i1_2(
            captured1 as androidx.compose.runtime.saveable.j,
            arg as Map<*, *>,
            captured2 as androidx.compose.runtime.saveable.f_2,
        )
        // This kind and kinds 22, 23, 27 and 28 pass the captured values and the argument
        // unchanged to library helpers and return what those return.
        20 -> HttpAuthHeader.Parameterized.a(
            captured1 as HttpAuthHeader.Parameterized,
            captured2 as HeaderValueEncoding,
            arg as HeaderValueParam,
        )
        // The target's h flag is true only while the block runs and is reset afterwards.
        21 -> {
            val state = captured1 as MutableState<*>
            val target = arg as p2.j1_2
            val block = g0.q_2(captured2 as ArrayList<*>, 0)
            target.h = true
            block.invoke(target)
            target.h = false
            state.value
            Unit
        }
        22 -> BuildersKt.r(captured1 as Int, captured2 as (Any?) -> Any?, arg as HttpRequestBuilder)
        23 -> CIOReaderKt.a(captured1 as kotlin.jvm.internal.e0_2, captured2 as ReadableByteChannel, arg as ByteBuffer)
        // drawScope.a() runs on every draw; the brush is drawn only when either of the two state
        // flags is true.
        24 -> {
            val fieldState = captured1 as k0.n0_2
            val brush = captured2 as y1.p
            val drawScope = arg as r2.g0_2
            drawScope.a()
            if (fieldState.s.value as Boolean || fieldState.t.value as Boolean) {
                a2.g_2.K(drawScope, brush, 0L, 0L, 0.0f, null, 126)
            }
            Unit
        }
        25 -> b0.m2_2(8, captured1, captured2)
        // Removes pending callbacks for the captured object from the handler h.
        26 -> {
            val handlerContext = captured1 as l8.d_2
            handlerContext.h.removeCallbacks(captured2 as b.d_2)
            Unit
        }
        27 -> KoinPlatform.a(captured1 as Level, captured2 as List<*>, arg as KoinApplication)
        28 -> DiskLruCache.Editor.a(captured1 as DiskLruCache, captured2 as DiskLruCache.Editor, arg as IOException)
        else -> {
            // Every kind outside 0 to 28, negatives included, lands here: the entry is added, the
            // flag set to true, and both forwarded with selector 11.
            val transition = captured1 as t.d0_2
            transition.a.add(captured2 as t.b0_2)
            transition.b.value = true
            b0.m2_2(11, transition, captured2)
        }
    }
}
