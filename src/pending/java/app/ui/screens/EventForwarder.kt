/*
 * Routes one callback to one of seven handlers chosen by kind, casting both the stored receiver
 * and the argument to the types that branch expects. Kind 0 applies a picked letter to a pending
 * color choice, and kind 1 records and submits a trivia answer. Kind 2 turns a key event into a
 * text-input command or a key command, combining dead keys across events, and returns whether the
 * event was consumed. Kinds 3 to 5 forward an error, an offset or a listener to the receiver. Any
 * other kind reacts to a focus change by launching coroutines for the receiver's stored entries
 * and then resetting them.
 */
package app.ui.screens

import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.vicinity.tasks.PreparedSelectionAction
import app.vicinity.ui.ColorPickViewModel
import app.vicinity.ui.PickColorTask
import app.vicinity.ui.TriviaViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every constructor argument except kind is handed to the superclass; kind alone selects the
 * branch in invoke.
 */
class EventForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.q_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any {

    override fun invoke(sx: Any?): Any {
        when (kind) {
            0 -> {
                val letter = sx as String
                val thisRefValue = receiver as ColorPickViewModel
                val flow = thisRefValue.uiState
                val picking = flow.value.pickingColorFor
                // A negative pickingColorFor means no pick is pending; resetting it to -1 before
                // launching makes a second letter arriving before the task ends do nothing.
                if (picking >= 0) {
                    flow.update { it.copy(pickingColorFor = -1) }
                    thisRefValue.runWithLoading(PickColorTask(thisRefValue, picking, letter, null))
                }
                return Unit
            }
            1 -> {
                val answer = (sx as Number).toInt()
                val viewModel = receiver as TriviaViewModel
                val flow = viewModel.uiState
                val trivia = flow.value.trivia
                // An answer is only accepted once, while a question is open.
                if (trivia != null && trivia.phase == "question" && trivia.yourAnswer < 0) {
                    // Storing the answer first makes yourAnswer non-negative, so the guard above
                    // rejects any repeat before the submit task has run.
                    flow.update { it.copy(trivia = trivia.copy(yourAnswer = answer)) }
                    viewModel.viewModelScope.launch(block = SubmitTriviaAnswerTask(viewModel, answer, null, 2))
                }
                return Unit
            }
            2 -> {
                val event = (sx as j2.b_2).a
                val input = receiver as k0.w0
                val selectionState = input.f
                val editable = input.d
                var handled = true
                val command: h3.a_2?
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeys = input.i
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Remember the dead key so that it combines with the next character.
                        deadKeys.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val pending = deadKeys.a
                        if (pending != null) {
                            deadKeys.a = null
                            // getDeadChar returns 0 when the pending accent cannot combine with
                            // this character, and then the plain character is inserted on its own
                            // and the accent is dropped.
                            val combined = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            codePoint = if (combined != 0) combined else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        h3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                if (command != null) {
                    // A read-only field leaves the character unused and reports the event as
                    // unhandled, so it can travel on to other handlers.
                    if (editable) {
                        input.a(listOf(command))
                        selectionState.a = null
                    } else {
                        handled = false
                    }
                } else if (j2.c_2.c(event) == 2) {
                    val keyCommand = input.j.a(event)
                    // A command whose h flag is set changes the text and so runs only when the
                    // field is editable; others, such as plain cursor moves, also run when it is
                    // not.
                    if (keyCommand != null && (!keyCommand.h || editable)) {
                        // consumed starts as true and the action may clear it; its final value
                        // becomes the returned result.
                        val consumed = kotlin.jvm.internal.c0_2()
                        consumed.h = true
                        val action = PreparedSelectionAction(keyCommand, input, consumed, 25)
                        val value = input.c
                        val selection = v0.g1_2(value, input.g, input.a.d(), selectionState)
                        action.invoke(selection)
                        // The new value is pushed through input.k only when the selection or the
                        // text differs from the current value, which avoids a redundant update.
                        if (!c3.n0_2.b(selection.f, value.b) || selection.g != value.a) {
                            input.k.invoke(h3.z_2.a(value, selection.g, selection.f, 4))
                        }
                        val inputState = input.h
                        if (inputState != null) {
                            inputState.e = true
                        }
                        handled = consumed.h
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            3 -> {
                val error = sx as Throwable
                (receiver as k8.i1_2).k(error)
                return Unit
            }
            4 -> {
                val offset = (sx as x1.b_2).a
                val node = receiver as q0.g_2
                // Nothing is launched when no target is found for the node.
                val target = r2.l_2.h(node, r0.f_2.a) as r0.e_2?
                if (target != null) {
                    val callback = q0.f_2(node, offset)
                    node.coroutineScope.launch(block = f0.y_2(node, offset, target, callback, null))
                }
                return Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = sx as (Any?) -> Any?
                (receiver as m0.a_2).b.g(listener)
                return Unit
            }
            else -> {
                val focused = sx as Boolean
                val node = receiver as v.g_2
                val interactions = node.w
                if (focused) {
                    node.A0()
                } else {
                    // Launches happen only when node.j is set, but the reset steps after this
                    // block run in every case.
                    if (node.j != null) {
                        val values = interactions.c
                        val metadata = interactions.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Skip groups in which no slot is full.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group before the last checks all 8 slots, while the
                                    // last checks 7: for group == lastIndex the inverted
                                    // difference is -1, and -1 ushr 31 is 1.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // A control byte below 128 marks a full slot, so only full
                                        // slots launch a coroutine.
                                        if ((slots and 0xffL) < 128L) {
                                            // Slot values are stored 8 per group, so group 2 slot
                                            // 3 reads index 19.
                                            val interaction = values[(group shl 3) + slot] as z.n_2
                                            node.coroutineScope.launch(block = v.e_2(node, interaction, null, 0))
                                        }
                                        slots = slots shr 8
                                    }
                                    // Only the last group has fewer than 8 slots, so the scan
                                    // stops after it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        // The entry held in node.y is launched after the stored ones, with the
                        // other mode value.
                        val current = node.y
                        if (current != null) {
                            node.coroutineScope.launch(block = v.e_2(node, current, null, 1))
                        }
                    }
                    interactions.a()
                    // Clearing y keeps the same entry from being launched again on the next loss
                    // of focus.
                    node.y = null
                    node.B0()
                }
                return Unit
            }
        }
    }
}
