package com.ixverix.vicinity.data

val avatarStyleList: List<String> = listOf(
    "adventurer", "avataaars", "big-ears", "bottts", "croodles", "fun-emoji", "lorelei", "micah", "notionists", "open-peeps", "personas", "thumbs"
)

/**
 * This style is not one of avatarStyleList; its image comes from ROGUEX_AVATAR_URL.
 */
const val ROGUEX_AVATAR_STYLE = "roguex"

val ROGUEX_AVATAR_URL: String
    // The URL is built through Backend again on each call, from a fixed media id.
    get() = Backend.mediaUrl("m_d8828f73-f89a-489e-b384-5722285f8ae1")
