/*
 * Routes UI events into one MutableState, with an integer fixed at construction deciding how the
 * incoming value is cast, clipped or checked before it is stored. Most text branches keep only the
 * first n characters through take(n), while branches 1, 26 and 27 reject text that is too long and
 * keep the previous value. Branches 7 and 11 and the else branch use the argument as a context or
 * scope instead of storing it: 7 reads a URI string from the state and returns a started
 * VideoView, 11 emits lazy list items, and else returns a DisposeAction. The casts are not checked
 * against kind, so a caller must pass the type its kind expects or a ClassCastException is thrown.
 */
package app.ui.compose

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.core.AppContainer
import app.ui.screens.IdMapper
import app.ui.screens.KeyedItem
import app.ui.screens.LazyItemContent
import app.ui.screens.LoopingPlayerListener
import app.ui.screens.NewImageItem
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.AppLanguage
import p2.x_2
import java.util.Locale

// Shared state callback; [kind] selects which form field behaviour applies.
internal class FormStateSetter(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind never changes after construction, so each instance always takes the same branch.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> { val text = value as String
                // take(24) on a 30-character string keeps its first 24 characters, and shorter
                // input is stored unchanged.
                state.value = text.take(24)
            }
            1 -> { val text = value as String
                // This branch does not clip: input of 301 characters is dropped entirely, and the
                // field keeps its last accepted value.
                if (text.length <= 300) { state.value = text }
            }
            2 -> state.value = value as x_2?
            3 -> { val email = value as String
                state.value = email
            }
            4 -> { val text = value as String
                state.value = text.take(300)
            }
            5 -> state.value = value as Boolean
            6 -> { val adminRoom = value as AdminRoom
                state.value = adminRoom
            }
            7 -> { val context = value as Context
                val videoView = VideoView(context)
                // Here the state must already hold a URI string, because this branch reads the
                // state rather than writing it.
                videoView.setVideoURI(Uri.parse(state.value as String))
                val mediaController = MediaController(context)
                // The controller is anchored to the view before it is attached. Playback then
                // starts at once, and the view is returned for the caller to host.
                mediaController.setAnchorView(videoView)
                videoView.setMediaController(mediaController)
                videoView.setOnPreparedListener(LoopingPlayerListener())
                videoView.start()
                return videoView
            }
            8 -> { val text = value as String
                state.value = text.take(80)
            }
            9 -> { val text = value as String
                state.value = text.take(40)
            }
            10 -> { val text = value as String
                state.value = text.take(1000)
            }
            11 -> { val lazyListScope = value as LazyListScope
                // The state must hold a List here. One snapshot of it feeds the item count, the
                // key and type callbacks and the item content.
                val items = state.value as List<Any?>
                lazyListScope.items(
                    items.size, CallbackSwitch(20, IdMapper(10), items),
                    ListItemGetterLambda(items, 13),
                    composableLambdaInstance(802480018, true, LazyItemContent(items, state, 0)) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            12 -> { val name = value as String
                state.value = name
            }
            13 -> { val selectedImages = value as List<*>
                // An empty selection leaves the state untouched.
                if (selectedImages.isNotEmpty()) {
                    val newItems = (selectedImages as List<Uri>).map { NewImageItem(uri = it) }
                    val combined = (state.value as List<Any?>) + newItems
                    // New images are appended after the existing items. distinctBy keeps the first
                    // item with each key, so an image that is already listed keeps its place and
                    // its duplicate is dropped.
                    state.value = j7.q_2.m1(combined.distinctBy { (it as KeyedItem).key }, 6)
                }
            }
            14 -> { val id = value as String
                state.value = id
            }
            15 -> { val screen = value as String
                state.value = screen
            }
            16 -> { val text = value as String
                state.value = text.take(40)
            }
            17 -> { val text = value as String
                state.value = text.take(120)
            }
            18 -> { val text = value as String
                state.value = text.take(70)
            }
            19 -> { val text = value as String
                state.value = text.take(140)
            }
            20 -> { val input = value as String
                // Filtering runs before take(8), so separators never use up the limit. For
                // example, "ab-1 c2" becomes "ab1c2" and is stored as "AB1C2".
                val filtered = input.filterTo(StringBuilder()) { it.isLetterOrDigit() }
                // Locale.ROOT keeps the uppercasing independent of the device locale.
                state.value = filtered.toString().take(8).uppercase(Locale.ROOT)
            }
            21 -> { val text = value as String
                state.value = text.take(300)
            }
            22 -> { val id = value as String
                state.value = id
            }
            23 -> { val text = value as String
                state.value = text.take(500)
            }
            24 -> { val id = value as String
                state.value = id
            }
            25 -> { val text = value as String
                state.value = text.take(80)
            }
            26 -> { val text = value as String
                if (text.length <= 24) { state.value = text }
            }
            27 -> { val text = value as String
                if (text.length <= 60) { state.value = text }
            }
            28 -> { val language = value as AppLanguage
                // The language is persisted first, and only then is the state set to false.
                AppContainer.profileStore.setAppLanguage(language)
                state.value = false
            }
            else -> {
                // The cast only checks the argument's type. The returned action is bound to this
                // same state with kind 5.
                value as DisposableEffectScope
                return DisposeAction(state = state, kind = 5)
            }
        }
        return Unit
    }
}
