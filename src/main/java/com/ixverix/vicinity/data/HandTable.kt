/*
 * Describes the state of one table as an immutable value that kotlinx.serialization can encode and
 * decode, with every property except id given a default so that encoded input leaving a property
 * out decodes to that default instead of failing.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding: a missing phase becomes lobby, missing lists and maps become
 * empty, numbers become zero except minPlayers 2 and maxPlayers 4, and ends becomes null. Every
 * property is a val, so changes go through copy.
 */
@Serializable
data class HandTable(
    val id: String,
    val kind: String = "",
    val hostId: String = "",
    val isHost: Boolean = false,
    val vsBot: Boolean = false,
    val botAt: Long = 0,
    val phase: String = "lobby",
    val joined: Boolean = false,
    val seated: Boolean = false,
    val players: List<HandPlayer> = emptyList(),
    val canStart: Boolean = false,
    val minPlayers: Int = 2,
    val maxPlayers: Int = 4,
    val ring: List<String> = emptyList(),
    val canSit: Boolean = false,
    val seats: List<String> = emptyList(),
    val counts: Map<String, Int> = emptyMap(),
    val scores: Map<String, Int> = emptyMap(),
    val turn: String = "",
    val winner: String = "",
    val you: List<String> = emptyList(),
    val legal: List<Int> = emptyList(),
    val log: List<HandLogEntry> = emptyList(),
    val layout: List<String> = emptyList(),
    val ends: HandEnds? = null,
    val boneyard: Int = 0,
    val mustOpen: String = "",
    val moves: List<HandMove> = emptyList(),
    val canDraw: Boolean = false,
    val canPass: Boolean = false,
    val top: String = "",
    val suit: String = "",
    val stock: Int = 0,
    val stage: String = "",
    val trick: List<TrickPlay> = emptyList(),
    val leadSuit: String = "",
    val broken: Boolean = false,
    val tricksWon: Map<String, Int> = emptyMap(),
    val bids: Map<String, Int> = emptyMap(),
    val bags: Map<String, Int> = emptyMap(),
    val passing: List<String> = emptyList(),
    val passDir: Int = 0,
    val waitingToPass: Int = 0,
    val handNo: Int = 0,
    val target: Int = 0,
    val partner: String = "",
)
