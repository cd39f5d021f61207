package com.ixverix.vicinity.data

/**
 * Pure-Kotlin helpers for the reaction model on poker messages.
 */
object Reactions {

    /** Allowed reaction emoji, in display order. */
    val PALETTE: List<String> = listOf("👍", "💜", "😂", "😮", "😢", "🔥")

    /** Per-user-per-message cap. */
    const val MAX_PER_USER = 3

    /**
     * Group a flat reaction ledger into the in-memory shape
     * messageId → emoji → Set<userId>. Reactions with emoji
     * outside the palette are dropped.
     */
    fun group(rows: List<ReactionRow>): Map<String, Map<String, Set<String>>> {
        val out = mutableMapOf<String, MutableMap<String, MutableSet<String>>>()
        for (r in rows) {
            if (r.emoji !in PALETTE) continue
            // Duplicate ledger rows for the same user and emoji collapse into one set entry.
            out.getOrPut(r.messageId) { mutableMapOf() }
                .getOrPut(r.emoji) { mutableSetOf() }
                .add(r.userId)
        }
        // Order each per-message dict by PALETTE order.
        return out.mapValues { (_, byEmoji) ->
            PALETTE.mapNotNull { emoji -> byEmoji[emoji]?.takeIf { it.isNotEmpty() }?.let { emoji to it.toSet() } }.toMap()
        }
    }

    /**
     * Apply a single optimistic toggle. Pure function over the
     * messageId → emoji → Set<userId> shape. The MAX_PER_USER cap is
     * not enforced here; the caller is responsible for it.
     */
    fun apply(
        current: Map<String, Map<String, Set<String>>>,
        messageId: String,
        emoji: String,
        userId: String,
        on: Boolean,
    ): Map<String, Map<String, Set<String>>> {
        // An emoji outside the palette returns the same current map, untouched.
        if (emoji !in PALETTE) return current
        // Every level is copied before editing, so current is never mutated.
        val messageState = (current[messageId] ?: emptyMap()).toMutableMap()
        val users = (messageState[emoji] ?: emptySet()).toMutableSet()
        if (on) users.add(userId) else users.remove(userId)
        // Empty sets are removed, so no emoji key is left with zero users.
        if (users.isEmpty()) messageState.remove(emoji) else messageState[emoji] = users

        val next = current.toMutableMap()
        if (messageState.isEmpty()) {
            // A message with no reactions left loses its key, matching the shape group produces.
            next.remove(messageId)
        } else {
            // Rebuilding in PALETTE order keeps a newly added emoji in its palette slot instead of
            // at the end of the map.
            val ordered = PALETTE.mapNotNull { e -> messageState[e]?.let { e to it } }.toMap()
            next[messageId] = ordered
        }
        return next
    }
}
