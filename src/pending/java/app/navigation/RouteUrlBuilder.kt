/*
 * Builds and opens routes from two callback arguments, casting each one to the type its kind
 * expects. Kinds 0 to 2 join two strings, without encoding, into gametable, party or hand routes,
 * and kind 3 opens a room chat. Any other kind opens a marketplace chat whose listing is
 * serialized as URL-encoded JSON, the same shape NavRouteHandler builds for conversations that
 * carry a listing.
 */
package app.navigation

import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.Person
import java.net.URLEncoder
import navkit.NavController

/** Two-argument navigation handlers; [kind] selects the route that is built and opened. */
class RouteUrlBuilder(val navigator: NavController, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val tableId = first as String
                val game = second as String
                // This is the same gametable/<tableId>/<game> shape that GameTableFactory pops up
                // to.
                navigator.navigate("gametable/$tableId/$game")
            }
            1 -> {
                val kind = first as String
                val tableId = second as String
                // The local kind shadows the handler's kind field and is used only as a route
                // segment.
                navigator.navigate("party/$kind/$tableId")
            }
            2 -> {
                val kind = first as String
                val tableId = second as String
                navigator.navigate("hand/$kind/$tableId")
            }
            // Only the room name is known here; topic, starter and join code stay empty.
            3 -> {
                val roomId = first as String
                val roomName = second as String
                navigator.navigate(
                    "roomchat/" + roomId + "/" +
                        encodeRouteArg(roomName) + "/" + encodeRouteArg("") + "/" + encodeRouteArg("") + "/" + encodeRouteArg(""))
            }
            else -> {
                val person = first as Person
                val listing = second as ListingRef
                val peerSlug = encodePerson(person)
                val listingJson = URLEncoder.encode(
                    profileJson.encodeToString(ListingRef.serializer(), listing), "UTF-8")
                navigator.navigate("marketchat/$peerSlug/$listingJson")
            }
        }
    }
}
