/*
 * Handles single-argument navigation callbacks. Each kind casts its argument to the type it
 * expects, then either navigates to a route built from that value or fills in a navigate-options
 * builder. Free-text fields pass through encodeRouteArg and people pass through encodePerson
 * before they are joined with slashes. Kind 3 and the fallback branch run the same options code,
 * which pops back to a back-stack entry picked through a filter, saving and restoring state.
 */
package app.navigation

import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.ConversationItem
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomItem
import container.AppContainer
import java.net.URLEncoder
import navkit.NavController
import navkit.NavEntry
import navkit.NavOptionsBuilder
import navkit.PopUpOptions
import seqkit.SequenceUtils
import textkit.KindFilter

/** Navigation handlers for row taps and navigate-option blocks; [kind] selects the handler. */
class NavRouteHandler(val navigator: NavController, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // A wrong argument type throws ClassCastException at the cast, so each caller must pass
        // the type its kind expects.
        when (kind) {
            0 -> { // RoomItem
                val room = arg as RoomItem
                if (room.isOfficial) {
                    navigator.navigate("gameroom") // official rooms open the game room
                } else {
                    // The id goes in unencoded, while the name, topic, starter and join code go
                    // through encodeRouteArg. They keep this fixed order, which is also used for
                    // the room chat opened by RouteUrlBuilder kind 3.
                    navigator.navigate(
                        "roomchat/" + room.id + "/" + encodeRouteArg(room.name) + "/" +
                            encodeRouteArg(room.topic) + "/" + encodeRouteArg(room.starter) + "/" + encodeRouteArg(room.joinCode))
                }
            }
            1 -> { // trivia session id
                val sessionId = arg as String
                navigator.navigate("trivia/$sessionId")
            }
            2 -> { // rogue table id
                val tableId = arg as String
                navigator.navigate("rogue/$tableId")
            }
            3 -> { // navigate options: pop up to the matching back-stack entry, saving and restoring state
                val options = arg as NavOptionsBuilder
                // pickOne takes one entry from those that KindFilter(21) accepts. The cast assumes
                // that entry is a NavEntry, and its destination id becomes the pop target.
                val startEntry = SequenceUtils.pickOne(SequenceUtils.filtered(navigator.backStack.entries(), KindFilter(21))) as NavEntry
                options.popUpToId = startEntry.destination.id
                options.inclusive = false
                val popUpTo = PopUpOptions()
                popUpTo.saveState = true
                // Copies inclusive and saveState from the PopUpOptions just built, so the final
                // inclusive value is whatever PopUpOptions starts with, and saveState ends up
                // true.
                options.inclusive = popUpTo.inclusive
                options.saveState = popUpTo.saveState
                options.launchSingleTop = true
                options.restoreState = true
            }
            4 -> { // ConversationItem
                val convo = arg as ConversationItem
                // A blank listing id, whether empty or whitespace-only, means no listing. For
                // example, listingId "  " opens chat/<peer>, while "L1" builds a ListingRef from
                // the five listing fields.
                val post = if (convo.listingId.isBlank()) {
                    null
                } else {
                    ListingRef(convo.listingId, convo.listingTitle, convo.listingPrice, convo.listingPhoto, convo.listingSeller)
                }
                if (post == null) {
                    // No listing attached: open the plain peer chat.
                    navigator.navigate("chat/${encodePerson(convo.peer)}")
                } else {
                    val peer = encodePerson(convo.peer)
                    // The listing travels inside the route as profileJson JSON, URL-encoded as
                    // UTF-8, so its quotes, braces and slashes stay within one path segment.
                    val listing = URLEncoder.encode(profileJson.encodeToString(ListingRef.serializer(), post), "UTF-8")
                    navigator.navigate("marketchat/$peer/$listing")
                }
            }
            5 -> { // Person
                val target = arg as Person
                navigator.navigate("chat/${encodePerson(target)}", NavBuilderLambda(7))
            }
            6 -> { // AppLanguage
                val language = arg as AppLanguage
                // The language is stored first, so the legal screen opens only after the choice is
                // saved to the profile store.
                AppContainer.profileStore.setAppLanguage(language)
                navigator.navigate("legal", NavBuilderLambda(11))
            }
            else -> { // navigate options, same as kind 3
                val options = arg as NavOptionsBuilder
                val startEntry = SequenceUtils.pickOne(SequenceUtils.filtered(navigator.backStack.entries(), KindFilter(21))) as NavEntry
                options.popUpToId = startEntry.destination.id
                options.inclusive = false
                val popUpTo = PopUpOptions()
                popUpTo.saveState = true
                options.inclusive = popUpTo.inclusive
                options.saveState = popUpTo.saveState
                options.launchSingleTop = true
                options.restoreState = true
            }
        }
    }
}
