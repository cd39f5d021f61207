/*
 * Keeps text states in a chain of linked t0.l_2 entries with the newest in current, merges
 * consecutive states that have the same text, and cuts the oldest entry once the summed length
 * passes 100000.
 */
package textfield

class EditHistory {
  var current: t0.l_2? = null
  var previous: t0.l_2? = null

  var textLength: Int = 0
  var lastTimestamp: Long? = null
  var dirty = false

  fun record(state: h3.z_2) {
    val text = state.a
    dirty = false
    if (state != (current?.j_2 as h3.z_2?)) {
      val head = current
      // When the text matches the head's text, the head's state is replaced and no new entry is
      // added.
      if (text.i == (if (head != null) (head.j_2 as h3.z_2).a.i else null)) {
        current?.j_2 = state
      } else {
        current = t0.l_2(15, current, state)
        previous = null

        textLength += text.i.length
        // Over 100000 characters: drop the oldest entry.
        if (textLength > 100000) {
          var last = current
          if ((last?.i as t0.l_2?) != null) {
            while (((last?.i as t0.l_2?)?.i as t0.l_2?) != null) {
              last = last?.i as t0.l_2?
            }

            last?.i = null
          }
        }
      }
    }
  }
}
