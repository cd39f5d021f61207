package com.ixverix.vicinity.ui.components

/**
 * Card codes: the first character is the suit, the rest is the value.
 */
object RogueCard {
    /**
     * Each suit must stay one character, because suit() takes only the first one. For "p7", suit
     * gives "p", value gives "7", and isNumber is true; for "t10" it is false.
     */
    const val TEAL = "t"
    const val PINK = "p"
    const val ORANGE = "o"
    const val VIOLET = "v"
    const val WILD = "w"

    /** The four non-wild suits. */
    val SUITS = listOf(TEAL, PINK, ORANGE, VIOLET)

    /** The suit part of a card code. */
    fun suit(code: String): String = code.take(1)

    /** The value part of a card code. */
    fun value(code: String): String = code.drop(1)

    /** True for a card of the [WILD] suit. */
    fun isWild(code: String): Boolean = suit(code) == WILD

    /** True when the value is a single digit. */
    fun isNumber(code: String): Boolean = value(code).length == 1 && value(code)[0].isDigit()
}
