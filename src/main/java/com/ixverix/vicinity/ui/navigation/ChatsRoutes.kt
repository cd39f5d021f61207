package com.ixverix.vicinity.ui.navigation

import com.ixverix.vicinity.data.ConversationItem
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.ui.viewmodels.ChatViewModel
import java.net.URLEncoder

// Route builders of the Chats and chat screens.

/** A conversation about a listing opens the market chat; any other the direct chat. */
internal fun conversationRoute(convo: ConversationItem): String {
    if (convo.listingId.isBlank()) return "chat/${encodePerson(convo.peer)}"
    val listing = ListingRef(
        id = convo.listingId,
        title = convo.listingTitle,
        price = convo.listingPrice,
        photo = convo.listingPhoto,
        sellerId = convo.listingSeller,
    )
    val encodedListing = URLEncoder.encode(json.encodeToString(ListingRef.serializer(), listing), "UTF-8")
    return "marketchat/${encodePerson(convo.peer)}/$encodedListing"
}

/** call/{conversation}/{name}/0/{1 for video}: a chat's call is never a private room's. */
internal fun chatCallRoute(vm: ChatViewModel, video: Boolean): String =
    "call/${encodeRouteArg(vm.convoId)}/${encodeRouteArg(vm.displayName)}/0/${if (video) 1 else 0}"

/** roomchat/… with the three optional segments left empty. */
internal fun roomChatRoute(roomId: String, roomName: String): String =
    "roomchat/$roomId/${encodeRouteArg(roomName)}/${encodeRouteArg("")}/${encodeRouteArg("")}/${encodeRouteArg("")}"
