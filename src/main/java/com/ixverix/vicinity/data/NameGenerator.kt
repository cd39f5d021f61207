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

/** Random two-word handles for new and rerolled identities, e.g. "QuietOtter". */
object NameGenerator {
    private val adjectives = listOf(
        "Quiet", "Brave", "Sunny", "Lucky", "Mellow", "Swift", "Gentle", "Witty", "Cosmic", "Velvet",
        "Amber", "Misty", "Bold", "Calm", "Nimble", "Silver", "Golden", "Rusty", "Breezy", "Clever",
    )
    private val nouns = listOf(
        "Otter", "Fox", "Heron", "Lynx", "Panda", "Falcon", "Badger", "Koala", "Raven", "Dolphin",
        "Comet", "Maple", "Pebble", "Harbor", "Willow", "Tiger", "Owl", "Meadow", "Ember", "Cedar",
    )

    fun generate(random: kotlin.random.Random): String =
        adjectives[random.nextInt(adjectives.size)] + nouns[random.nextInt(nouns.size)]
}
