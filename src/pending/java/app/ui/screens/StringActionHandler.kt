/*
 * Adapts a two-string callback into a one-string one by pairing each value with the slug of the
 * captured game type. Kind only decides the order of the two strings.
 */
package app.ui.screens

import app.vicinity.ui.GameType
import app.vicinity.ui.GameTypes

internal class StringActionHandler(private val callback: (String, String) -> Unit, private val source: GameType, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kinds 1, 3 and 5 put the value first, while 0, 2, 4, 6 and any other kind put the slug
        // first. For example, kind 1 with value "x" calls callback("x", slug).
        when (kind) {
            0 -> callback(GameTypes.slugOf(source), value)
            1 -> callback(value, GameTypes.slugOf(source))
            2 -> callback(GameTypes.slugOf(source), value)
            3 -> callback(value, GameTypes.slugOf(source))
            4 -> callback(GameTypes.slugOf(source), value)
            5 -> callback(value, GameTypes.slugOf(source))
            6 -> callback(GameTypes.slugOf(source), value)
            else -> callback(GameTypes.slugOf(source), value)
        }
    }
}
