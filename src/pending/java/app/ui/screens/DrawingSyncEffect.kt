/*
 * Implements a suspend callback whose job is picked by mode. Mode 0 keeps the local drawing
 * buffers in step with the game. It compares a round/drawer key and the game's stroke count
 * against the values held in round and drawerState. It then resets, truncates or appends strokes,
 * and mirrors the count into listingState.round. Any other mode returns unless currentState equals
 * the target, hands each message in round.value to navigator, and then walks pixelMap's packed
 * word array, removing entries whose key differs from the target's m.
 */
package app.ui.screens

import com.ixverix.vicinity.data.PartyGame
import app.vicinity.ui.PartyViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

@Suppress("EffectKeys")

class DrawingSyncEffect(
    private val game: Any,
    private val listingState: Any,
    private val strokeBuffer: Any,
    private val pixelMap: Any,
    private val round: State<*>,
    private val drawerState: Any,
    private val mode: Int,
) : suspend (k8.b0_2) -> Unit {
    override suspend fun invoke(scope: k8.b0_2) {
        // The constructor takes untyped values and casts them here according to mode, so passing a
        // value of the wrong type for the chosen mode throws ClassCastException.
        when (mode) {
            0 -> {
                val game = game as PartyGame
                val listingState = listingState as PartyViewModel
                val strokeBuffer = strokeBuffer as SnapshotStateList<Any?>
                val round = round as MutableState<String>
                val drawerState = drawerState as MutableIntState
                // For example, round 3 and drawer x give "3:x". A new round or a new drawer
                // changes the key and triggers the full reset below.
                val drawRoundKey =
                    "${game.round}:${game.drawer}"

                // The full reset zeroes both counters and clears strokeBuffer and pixelMap, so
                // nothing from the previous round survives.
                if (drawRoundKey != round.value) {
                    round.value = drawRoundKey
                    drawerState.intValue = 0
                    listingState.round = 0
                    strokeBuffer.clear()
                    (pixelMap as SnapshotStateList<*>).clear()
                } else if (game.strokeCount < drawerState.intValue) {
                    // The stroke count went down, for example from a recorded 5 to a reported 3.
                    // The count becomes 3 and strokeBuffer is cleared, while pixelMap is kept.
                    drawerState.intValue = game.strokeCount
                    listingState.round = game.strokeCount
                    strokeBuffer.clear()
                } else if (game.strokeCount > drawerState.intValue && game.strokes.isNotEmpty()) {
                    // When strokes is empty the recorded count is left unchanged, so a later call
                    // with strokes present still takes this branch.
                    strokeBuffer.addAll(game.strokes)
                    drawerState.intValue = game.strokeCount
                    listingState.round = game.strokeCount
                }
            }
            else -> {
                val transition = game as t.o1_2
                val currentState = transition.a.b()
                val targetState = transition.d
                val controller = listingState as c5.t_2
                val entry = strokeBuffer as c5.d_2
                // Returns early unless the current state equals the target value. It also returns
                // when controller.b.f.e() is non-null and the target is not entry.
                if (currentState != targetState.value ||
                    (controller.b.f.e() != null && targetState.value != entry)
                ) {
                    return
                }

                val navigator: c5.z_2 = drawerState as d5.i_2
                (round.value as List<c5.d_2>).forEach { message ->
                    navigator.b().c(message)
                }

                // Drops every entry whose key differs from the target entry's id.
                val dirtyBuffer = pixelMap as q.h0_2
                val zeroBlock = 0x8080808080808080uL.toLong()
                val replicatedEmpty = -9187201950435737472L

                var group = 0
                // Words 0 through size-2 are scanned as groups. For example, for an array of size
                // 3 only words 0 and 1 are scanned.
                val lastGroup = dirtyBuffer.a.size - 2

                while (group <= lastGroup) {
                    var currentGroup = dirtyBuffer.a[group]
                    // The expression (~w shl 7) and w keeps a byte's top bit only when that bit is
                    // set and the byte's lowest bit is clear. When the masked result matches
                    // replicatedEmpty, the whole word is skipped.
                    val shiftedBits = (((currentGroup.inv() shl 7)) and currentGroup and zeroBlock)
                    if (shiftedBits == replicatedEmpty) {
                        group++
                        continue
                    }

                    // On the last group, (0).inv() ushr 31 is 1, so only 7 slots are visited.
                    // Every earlier group visits all 8.
                    val lane = if (group == lastGroup) 8 - ((group - lastGroup).inv() ushr 31) else 8

                    for (slot in 0 until lane) {
                        // The low byte of currentGroup is this slot's control byte, and only
                        // values under 128 are examined. The word shifts right by 8 after each
                        // slot.
                        val controlByte = currentGroup and 0xFFL
                        if (controlByte < 128L) {
                            // The entry index is group*8 + slot; for example, group 2, slot 5
                            // gives index 21.
                            val entryIndex = (group shl 3) + slot
                            val entryKey = dirtyBuffer.b[entryIndex] as String
                            val entryValue = dirtyBuffer.c[entryIndex]
                            val targetRound = targetState.value as c5.d_2

                            if (entryKey != targetRound.m) {
                                // The counter e drops by one for each removed entry.
                                dirtyBuffer.e -= 1
                                val stateWords = dirtyBuffer.a
                                val capacity = dirtyBuffer.d
                                // For entryIndex 21, the byte offset is (21 and 7) shl 3 = 40 and
                                // the word index is 2.
                                val byteOffset = (entryIndex and 7) shl 3
                                val wordIndex = (entryIndex shr 3)
                                // Example with capacity 15 and entryIndex 3: (-4 and 15) = 12,
                                // plus 7 gives 19, and 19 shr 3 = 2. Word 2 is therefore written
                                // as well as word 0.
                                val mirrorIndex = (((entryIndex - 7) and capacity) + (capacity and 7)) shr 3
                                // Only the target byte is replaced, with 0xFE, and the other seven
                                // bytes are kept. Because 0xFE is at least 128, later scans skip
                                // this slot.
                                val packedValue = (stateWords[wordIndex] and (0xFFL shl byteOffset).inv()) or (0xFEL shl byteOffset)

                                stateWords[wordIndex] = packedValue
                                // The same packed word goes to both indexes so they stay equal.
                                stateWords[mirrorIndex] = packedValue
                                // Only the key is nulled; the entry in c is left in place.
                                dirtyBuffer.b[entryIndex] = null
                            }
                        }
                        currentGroup = currentGroup shr 8
                    }

                    // Only the last group has a lane other than 8, so the loop ends after it.
                    if (lane != 8) {
                        break
                    }

                    if (group != lastGroup) {
                        group++
                    } else {
                        break
                    }
                }
            }
        }
    }
}
