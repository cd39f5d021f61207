package com.ixverix.vicinity.data

/**
 * Fixed set of conversation prompts. Each room gets a stable, rotating slice of them.
 */
object Icebreakers {
    val prompts = listOf(
        "What's one spot nearby everyone should try?",
        "What brought you to this area?",
        "Best coffee or late-night food around here?",
        "What are you up to this weekend?",
        "Two truths and a lie, go.",
        "What's a local hidden gem more people should know?",
        "What's something you're learning right now?",
        "Rate your day so far, 1-10, and why?",
        "What's the best thing that happened to you this week?",
        "Looking for recommendations: what should I watch, read, or hear?",
        "If you had a free afternoon here, how would you spend it?",
        "What's your unpopular opinion about this town?",
    )

    /** A stable, room-specific slice of [count] prompts (same room -> same prompts). */
    fun forRoom(roomId: String, count: Int = 3): List<String> {
        // Keeps the modulo below from dividing by zero.
        if (prompts.isEmpty()) return emptyList()
        // String.hashCode is deterministic, so a room always starts at the same prompt.
        val start = (roomId.hashCode().let { kotlin.math.abs(it % prompts.size) })
        // Capped at the list size so no prompt repeats; indices wrap, e.g. start 10, count 3 gives
        // prompts 10, 11, 0.
        return List(count.coerceAtMost(prompts.size)) { i ->
            prompts[(start + i) % prompts.size]
        }
    }

    fun random(): String = prompts.random()
}
