/*
 * Runs one of many small UI actions, picked by the integer kind given at construction, using four
 * untyped values that the caller captured. Each branch casts its four slots to the types it
 * expects, then changes Compose state, launches coroutines, builds and shares text, or navigates.
 * Nothing is shared between branches, and there is no required order between calls, since each
 * call reads only its own captured values. Kinds 0 to 17 each have their own branch, and every
 * other kind falls through to the animation-target branch at the end.
 */
package androidx.compose.runtime

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import app.navigation.encodeRouteArg
import app.services.AppServices
import app.tasks.BackgroundTask
import app.tasks.ScopeTask
import app.ui.screens.CallAction
import app.ui.screens.CallScreenUi
import app.ui.screens.ScreenComponents
import app.ui.screens.locationPermissions
import app.ui.screens.shareText
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.UiChatMessage
import com.ixverix.vicinity.data.AdminRegionStats
import com.ixverix.vicinity.data.AdminStatsResponse
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.DeviceFacts
import com.ixverix.vicinity.data.LocationStatus
import com.ixverix.vicinity.data.Person
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared callback holding four captured values; [kind] selects which action [invoke] runs.
 */
class u_2(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Dispatch on kind; if a slot holds a value of another type than the branch casts to, the
        // cast throws ClassCastException before any work is done.
        when (kind) {
            // All four slots are passed straight to w_2.d, and its result is returned.
            0 -> return w_2.d(
                p0 as w_2,
                p1 as androidx.compose.runtime.changelist.a_2,
                p2 as n4_2,
                p3 as g2_2
            )
            1 -> {
                val self   = p0 as b1.w4_2
                val init1  = p1 as t.z0
                val init2  = p2 as t.z0
                val init3  = p3 as t.z0
                // The three captured t.z0 values are written into fields e, f and c of self, in
                // that order, and nothing else changes.
                self.e = init1
                self.f = init2
                self.c = init3
                return
            }
            2 -> {
                val self = p0 as b1.w4_2
                val scope = p1 as CoroutineScope
                val tSpec = p2 as t.c_2
                val onDone = p3 as () -> Unit
                // Only when the value read from self.d.g is Expanded and the map from self.d.d()
                // has a PartiallyExpanded key does it launch two coroutines: a ScopeTask with
                // tSpec, then f2_2 with mode 0. In every other case it launches f2_2 with mode 1.
                if (self.d.g.value == b1.x4_2.Expanded) {
                    val currentValue = self.d.d()
                    if (currentValue.a.containsKey(b1.x4_2.PartiallyExpanded)) {
                        scope.launch(block = ScopeTask(3, null, tSpec))
                        scope.launch(block = b1.f2_2(self, null, 0))
                        return
                    }
                }
                // This is the only path that attaches onDone, through d2_2, as the completion
                // handler of the launched job, so onDone does not run on the two-coroutine path
                // above.
                scope.launch(block = b1.f2_2(self, null, 1))
                    .invokeOnCompletion(b1.d2_2(onDone, 0))
                return
            }
            3 -> {
                val nickname = p0 as String
                val nav = p1 as c5.t_2
                val nodeId = p2 as String
                val label = p3 as String
                // The route ends with a flag that is "1" when the nickname has any non-blank
                // character and "0" otherwise, followed by a fixed "/0".
                val me = if (!nickname.isBlank()) "1" else "0"
                // Example: nickname "Ann", nodeId "n1", blank label gives "call/" + encoded "n1" +
                // "/" + encoded "Local room" + "/1/0". Both free-text parts go through
                // encodeRouteArg, so slashes inside them cannot add route segments.
                c5.t_2.b(
                    nav,
                    "call/" +
                        encodeRouteArg(nodeId) +
                        "/" +
                        encodeRouteArg(if (label.isBlank()) "Local room" else label) +
                        "/" +
                        me + "/0"
                )
                return
            }
            4 -> {
                val onSend = p0 as (String, Boolean, Int) -> Unit
                val draft = p1 as MutableState<String>
                val replyToJson = p2 as MutableState<Boolean>
                val cb = p3 as MutableIntState
                // Only surrounding whitespace is trimmed, so an all-space draft reaches onSend as
                // an empty string. The draft is not cleared here.
                val trimmed = draft.value.trim()
                val reply = replyToJson.value
                val cid = cb.intValue
                onSend.invoke(trimmed, reply, cid)
                return
            }
            5 -> {
                val info = p0 as DeviceFacts
                val stateVal = p1 as State<AdminUiState>
                val state = p2 as s2.g1_2
                val config = p3 as Context
                val snap = stateVal.value
                // Builds a plain-text report from the current admin state snapshot and this
                // install's facts, then hands it to shareText.
                val sb = StringBuilder().apply {
                    append("Beacon system report\n")
                    append("Generated: ${Date()}\n\n")
                    append("Web app: https://webapp.example\n")
                    append("Brand domain: https://brand.example\n")
                    append("Backend: ${Backend.baseUrl}\n")
                    append("Branded API: ${if (Backend.isBrandedHost()) "yes" else "no"}\n\n")
                    val ping = snap.ping
                    val overview = snap.overview
                    val platform = snap.devices
                    // If no ping result is present, one "not checked" line replaces the five ping
                    // lines. Blank push, translate or voice statuses are shown as "unknown".
                    if (ping != null) {
                        val push = ping.push
                        val translate = ping.translate
                        val voice = ping.voice
                        append("Backend reachable: ${if (ping.ok) "yes" else "no"} (${snap.pingMillis}ms)\n")
                        append("Push: ").append(if (push.isBlank()) "unknown" else push).append('\n')
                        append("Translate: ").append(if (translate.isBlank()) "unknown" else translate).append('\n')
                        append("Voice: ").append(if (voice.isBlank()) "unknown" else voice).append('\n')
                        append("Server clock: ${ping.now}\n")
                    } else {
                        append("Backend reachable: not checked\n")
                    }
                    append('\n')
                    append("Users: ${overview.totalUsers} (online ${overview.onlineNow})\n")
                    val platforms = platform.platforms
                    // Users with no known device are clamped at zero. Example: totalUsers 10 and
                    // knownDevices 12 gives 0, not -2.
                    val unreported = (platform.totalUsers - platform.knownDevices).coerceAtLeast(0)
                    // A platform missing from the list counts as 0. If a name appears twice, only
                    // its first entry is used.
                    val webCount = platforms.firstOrNull { it.name == "web" }?.users ?: 0
                    val androidCount = platforms.firstOrNull { it.name == "android" }?.users ?: 0
                    val iosCount = platforms.firstOrNull { it.name == "ios" }?.users ?: 0
                    append("Platforms: web $webCount, android $androidCount, ios $iosCount, unreported $unreported\n")
                    append("Posts: ${overview.posts}, comments: ${overview.comments}\n")
                    append("Ads: ${overview.listings}, rooms: ${overview.rooms}\n")
                    append("Reports open: ${overview.openReports}, banned: ${overview.bannedUsers}\n\n")
                    append("This install: ${info.appVersion} on ${info.deviceModel} (${info.osVersion})\n")
                }
                shareText(state, config, "System report", sb.toString())
                return
            }
            6 -> {
                val w = p0 as AdminRegionStats
                val stats = p1 as AdminStatsResponse
                val launcher = p2 as ActivityResultLauncher<String>
                val stateVal = p3 as MutableState<String>
                // SimpleDateFormat uses the device's default time zone, so a timestamp near
                // midnight can fall on another calendar day than on the server.
                val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val sb = StringBuilder().apply {
                    append("Beacon usage export\n")
                    appendLine("Market," + w.name)
                    appendLine("Generated," + day.format(Date(stats.generatedAt)))
                    appendLine(); appendLine("Metric,Value")
                    appendLine("Total users,${w.users}")
                    appendLine("Online now,${w.onlineNow}")
                    appendLine("New today,${w.newToday}")
                    appendLine("New this week,${w.newThisWeek}")
                    appendLine("Active 24h,${w.activeToday}")
                    appendLine("Ghost mode,${w.ghosts}")
                    appendLine("Banned,${w.banned}")
                    appendLine("Posts,${w.posts}")
                    appendLine("Comments,${w.comments}")
                    appendLine("Ads,${w.listings}")
                    appendLine("Avg time on app (minutes),${w.avgOnlineMinutes}")
                    appendLine("Total online hours,${w.totalOnlineHours}")
                    // The daily series is written only when it is non-empty and has exactly as
                    // many points as seriesDays, because values are paired with dates by index.
                    if (w.dailyActive.isNotEmpty() && stats.seriesDays.size == w.dailyActive.size) {
                        appendLine(); appendLine("Date,Daily active users")
                        for (idx in stats.seriesDays.indices)
                            appendLine(day.format(Date(stats.seriesDays[idx])) + "," + w.dailyActive[idx])
                    }
                }
                // The CSV text is stored in stateVal before the launcher starts, so it is already
                // set when the launcher runs.
                stateVal.value = sb.toString()
                val nowMs = stats.generatedAt
                val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // The file-name date falls back to the current time when generatedAt is zero or
                // negative. The "Generated" row above uses generatedAt as it stands.
                val stamp = fmt.format(Date(if (nowMs > 0L) nowMs else System.currentTimeMillis()))
                // Example: "New York!" becomes "new york!", then "new-york-", then "new-york"
                // after trimming. Each run of characters outside a-z and 0-9 collapses to one
                // dash.
                val safeName = Pattern.compile("[^a-z0-9]+")
                    .matcher(w.name.lowercase(Locale.US))
                    .replaceAll("-")
                val slug = safeName.trim('-')
                launcher.launch("vicinity-stats-$slug-$stamp.csv")
                return
            }
            7 -> {
                val path = p0 as String
                val label = p1 as String
                val cb = p2 as s2.g1_2
                val config = p3 as Context
                // Shares the fixed web-app base address with label appended, with path as the
                // other text argument of shareText.
                shareText(cb, config, path, "https://webapp.example" + label)
                return
            }
            8 -> {
                val st = p0 as Context
                val intent = p1 as ActivityResultLauncher<String>
                val voice = p2 as CallViewModel
                val state = p3 as MutableState<Boolean>
                // Passes all four captured values unchanged to the shared call-action handler,
                // with the Accept action.
                CallScreenUi.onCallAction(st, intent, voice, state, CallAction.Accept)
                return
            }
            9 -> {
                val tid = p0 as ChatViewModel
                val stateVal = p1 as MutableState<Boolean>
                val saved = p2 as MutableState<String>
                val isSaved = p3 as MutableState<Boolean>
                val store = AppServices.profileStore
                // toggleSaved returns the new saved state for this chat. When the chat is no
                // longer saved, the saved text is also cleared, and isSaved is made to match.
                stateVal.value = store.toggleSaved(tid.chatId)
                if (!stateVal.value) {
                    saved.value = ""
                }
                isSaved.value = stateVal.value
                return
            }
            10 -> {
                val peerId = p0 as ChatViewModel
                val uiMsg = p1 as UiChatMessage
                val onDismiss = p2 as () -> Unit
                val stateVal = p3 as MutableState<String?>
                val store = AppServices.profileStore
                // Calls are allowed for the peer first, then the message id is recorded, and only
                // then is onDismiss run.
                store.allowCalls(peerId.peerId)
                stateVal.value = uiMsg.message.id
                onDismiss.invoke()
                return
            }
            11 -> {
                val self = p0 as ChatViewModel
                val victim = p1 as ChatMessage
                val reason = p2 as String
                val renderSnapshot = p3 as MutableState<Any?>
                // The background task (kind 9) is only launched, not awaited, so renderSnapshot is
                // cleared right away, whether or not the task later succeeds.
                self.viewModelScope.launch(block = BackgroundTask(self, victim, reason, null, 9))
                renderSnapshot.value = null
                return
            }
            12 -> {
                val item = p0 as ClassifiedListing
                val menuForId = p1 as MutableState<Any?>
                val menuPanel = p2 as MutableState<Any?>
                val menuVisible = p3 as MutableState<Boolean>
                // The menu target is cleared, the panel is pointed at the listing's id, and the
                // visibility flag is turned on, in that order.
                menuForId.value = null
                menuPanel.value = item.id
                ScreenComponents.setFlag(menuVisible, true)
                return
            }
            13 -> {
                val status = p0 as LocationStatus
                val intent = p1 as ActivityResultLauncher<Array<String>>
                val stateVal = p2 as () -> Unit
                val st = p3 as Context
                // A missing permission starts the permission request. Location services being off
                // opens the settings screen, and runCatching discards any failure, for example
                // when no activity can handle the intent. Every other status runs the callback.
                when (status) {
                    LocationStatus.NO_PERMISSION -> intent.launch(locationPermissions)
                    LocationStatus.SERVICES_OFF -> runCatching {
                        st.startActivity(AppServices.location.settingsIntent(status))
                    }
                    else -> stateVal.invoke()
                }
                return
            }
            14 -> {
                val vm = p0 as FeedViewModel
                val stateVal = p1 as MutableState<String>
                val imageUrl = p2 as MutableState<String>
                val linkUrl = p3 as MutableState<String>
                val img = stateVal.value
                val link = imageUrl.value
                val tag = linkUrl.value
                val state = vm.state
                // The post body comes from stateVal, while the second and third task arguments are
                // read from imageUrl and linkUrl, in that order.
                val cleanBody = img.trim()
                if (cleanBody.length != 0) {
                    // An empty trimmed body or a post already in progress starts nothing, which
                    // keeps a second tap from posting twice.
                    if (!state.value.posting) {
                        // Compare-and-set loop: it re-reads the state and retries if another
                        // writer changed it in between, so setting posting and clearing error
                        // never overwrites a concurrent update.
                        do {
                            val currentState = state.value
                            val patched = currentState.copy(posting = true, error = null)
                        } while (!state.compareAndSet(currentState, patched))
                        vm.viewModelScope.launch(block = BackgroundTask(vm, cleanBody, link, tag, null, 11))
                    }
                }
                // The body and linkUrl fields are cleared whether or not a post was started.
                // imageUrl keeps its value.
                stateVal.value = ""
                linkUrl.value = ""
                return
            }
            15 -> {
                val scope = p0 as CoroutineScope
                val dialogOpen = p1 as MutableState<Boolean>
                val act = p2 as () -> Unit
                val r = p3 as Person
                // The dialog is closed first, and then the coroutine that runs act for the person
                // is launched.
                dialogOpen.value = false
                scope.launch(block = BackgroundTask(act, r, null, 3))
                return
            }
            16 -> {
                val viewRef = p0 as MutableState<WebView?>
                val pageUrl = p1 as String
                val loading = p2 as MutableState<Boolean>
                val error = p3 as MutableState<Boolean>
                // Loading is turned off and the error flag set, and then pageUrl is reloaded into
                // the held WebView. If no view is held, only the flags change.
                loading.value = false
                error.value = true
                val wv = viewRef.value
                wv?.loadUrl(pageUrl)
                return
            }
            17 -> {
                val st = p0 as Context
                val label = p1 as String
                val text = p2 as String
                val flag = p3 as MutableState<Boolean>
                // Puts text on the system clipboard under the given label, then sets flag to true.
                val cm = st.getSystemService("clipboard") as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText(label, text))
                flag.value = true
                return
            }
            else -> {
                val newTarget = p0 as Float
                val animSet = p1 as t.b0_2
                val newVelocity = p2 as Float
                val spec = p3 as t.a0_2
                // The animation is rebuilt only when the target or the velocity differs from the
                // stored h and i. Example: stored 1f and 0f, called with 1f and 0f, does nothing.
                // A NaN value never compares equal, so it always rebuilds.
                if (newTarget != animSet.h || newVelocity != animSet.i) {
                    animSet.h = newTarget
                    animSet.i = newVelocity
                    animSet.k = t.g1_2(
                        spec,
                        t.d_2.j,
                        newTarget,
                        newVelocity,
                        null
                    )
                    // After k is replaced, o.b is set to true, l to false and m to true.
                    animSet.o.b.value = true
                    animSet.l = false
                    animSet.m = true
                }
                return
            }
        }
    }
}
