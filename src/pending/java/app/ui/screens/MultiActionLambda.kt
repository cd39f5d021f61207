/*
 * Packs many small zero-argument callbacks into one class. The tag chosen at construction selects
 * a branch in invoke, which casts target and argument to the types that branch expects. The branch
 * then either performs a side effect and returns Unit, or returns the result of a call. Callers
 * must pair each tag with values of the matching types, because a mismatch only fails with a
 * ClassCastException when invoke runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.vicinity.ui.PartyViewModel
import app.vicinity.ui.ProfileUiState
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RoomViewModel
import coil3.ComponentRegistry
import coil3.fetch.Fetcher
import coil3.network.DeDupeConcurrentRequestStrategy
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.PartyActRequest
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomMember
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

// Runs one of several captured actions, selected by tag, on the two captured values.
internal class MultiActionLambda(private val tag: Int, private val target: Any?, private val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Branches that end without their own return fall through to the final return Unit.
        when (tag) {
            0 -> {
                (argument as MutableState<AppLanguage>).value = target as AppLanguage
            }
            // Clears the table and the loading flag, starts a refresh in the view model scope,
            // then runs the callback at once without waiting for the refresh to finish.
            1 -> {
                val p = target as PartyViewModel
                val m = argument as () -> Unit
                p.uiState.update { it.copy(table = null, loading = false) }
                p.viewModelScope.launch { p.refreshParty() }
                m()
            }
            // The guess is trimmed before it is submitted, and the field is emptied afterward, so
            // "  cat " is sent as "cat".
            2 -> {
                val p = target as PartyViewModel
                val g = argument as MutableState<String>
                p.submitGuess(g.value.trim())
                g.value = ""
            }
            // Sends a "pick" action carrying the chosen word, together with the view model's user
            // id and party id.
            3 -> {
                val p = target as PartyViewModel
                val w = argument as String
                p.sendAction(PartyActRequest(p.api.userId, p.partyId, "pick", word = w))
            }
            4 -> (target as (Person) -> Unit).invoke(argument as Person)
            5 -> (argument as (AppLanguage) -> Unit).invoke(target as AppLanguage)
            // Counts taps in the shared int state. On the seventh tap the count resets to 0 and
            // the action fires, so taps 7 and 14 trigger it and the others only count.
            6 -> {
                val action = target as () -> Unit
                val tapCount = argument as MutableIntState
                tapCount.intValue += 1
                if (tapCount.intValue >= 7) {
                    tapCount.intValue = 0
                    action()
                }
            }
            // Opens the dialog only while location is not already turned off.
            7 -> {
                val uiState = target as State<ProfileUiState>
                val showDialog = argument as MutableState<Boolean>
                if (!uiState.value.locationOff) showDialog.value = true
            }
            // Hides the dialog first, then turns location off through the profile view model.
            8 -> {
                val p = target as ProfileViewModel
                val show = argument as MutableState<Boolean>
                show.value = false
                p.setLocationOff(true)
            }
            // Resets the held value to null and clears the room view model's error.
            9 -> {
                val p = target as RoomViewModel
                val s = argument as MutableState<Any?>
                s.value = null
                p.clearError()
            }
            10 -> (target as (RoomMember) -> Unit).invoke(argument as RoomMember)
            11 -> return ComponentRegistry.Builder.d(target as Fetcher.Factory<*>, argument as KClass<*>)
            12 -> return DeDupeConcurrentRequestStrategy.a(target as DeDupeConcurrentRequestStrategy, argument as String)
            13 -> {
                (target as ItemHandler).handle(argument as ItemRecord, false)
            }
            // Reads the state's current value and the owner's range value, combines them, and
            // returns a new Holder. Tag 16 follows the same steps with the second set of types.
            14 -> {
                val u = target as State<*>
                val dv = argument as OwnerStub
                val uv = u.value as HolderContent
                val dr = dv.position.range.value
                val c = Combined(dr, uv)
                return Holder(dv, uv, c)
            }
            // Builds Holder1 with an empty map placed between the two captured values.
            15 -> {
                val sc = target as androidx.compose.runtime.saveable.j
                val holder1 = argument as androidx.compose.runtime.saveable.f_2
                return Holder1(sc, emptyMap(), holder1)
            }
            16 -> {
                val u = target as State<*>
                val dv = argument as OwnerStub2
                val uv = u.value as Holder2Content
                val dr = dv.position.range.value
                val c = Combined(dr, uv)
                return Holder2(dv, uv, c)
            }
            // Returns whatever find yields for the pattern in the given text.
            17 -> return (target as TextPattern).find(argument as CharSequence)
            18 -> return OkHttpEngineKt.a(target as CoroutineContext, argument as OutgoingContent)
            19 -> return Url.b(target as List<String>, argument as Url)
            20 -> return WebSocketExtensionsConfig.b(target as WebSocketExtensionFactory<*, *>, argument as (Any?) -> Unit)
            21 -> return ScopedInstanceFactory.a(target as ScopedInstanceFactory<*>, argument as ResolutionContext)
            22 -> return SingleInstanceFactory.a(target as SingleInstanceFactory<*>, argument as ResolutionContext)
            // Writes the new range only when its span differs according to Spans.areEqual or its
            // subSpan differs by !=. An equal range therefore leaves the state untouched.
            23 -> {
                val newRange = target as Range
                val range = argument as MutableState<Range>
                val oldValue = range.value
                if (!Spans.areEqual(newRange.span, oldValue.span) || newRange.subSpan != oldValue.subSpan) {
                    range.value = newRange
                }
                return Unit
            }
            24 -> return SealedClassSerializer.b(target as String, argument as SealedClassSerializer<*>)
            25 -> return EnumSerializer.a(target as EnumSerializer<*>, argument as String)
            26 -> return ObjectSerializer.a(target as String, argument as ObjectSerializer<*>)
            27 -> return JsonNamesMapKt.a(target as SerialDescriptor, argument as Json)
            28 -> return JsonNamesMapKt.b(target as SerialDescriptor, argument as JsonNamingStrategy)
            else -> return Http2Connection.ReaderRunnable.c(target as Http2Connection, argument as Http2Stream)
        }
        return Unit
    }

    /**
     * Builds a language callback from (callback, language) in that order, but stores the language
     * as target and the callback as argument, under tag 5.
     */
    constructor(callback: (AppLanguage) -> Unit, language: AppLanguage): this(5, language, callback)
}
