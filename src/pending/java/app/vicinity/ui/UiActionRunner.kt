/*
 * Runs one of four suspending UI actions chosen by variant, casting owner, input and onDone to the
 * types that action needs. The actions open a hand table through the API, animate a sweep's
 * progress, end a pending press, or emit a press after a delay. The expanded flag means something
 * different in each action.
 */
package app.vicinity.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import motion.SweepCallback
import sweep.SweepFrame
import sweep.SweepState

/** Suspended UI actions, picked by [variant]. */
internal class UiActionRunner(
    private val variant: Int,
    private val expanded: Boolean,
    private val owner: Any?,
    private val input: Any?,
    private val onDone: Any?
) {
    suspend fun run() {
        when (variant) {
            0 -> runRemoteOpen()
            1 -> runAnimation()
            2 -> runSetValue()
            else -> runDelayedUpdate()
        }
    }

    private suspend fun runRemoteOpen() {
        val table = owner as TableViewModel
        val label = input as String
        val onDone = onDone as (String) -> Unit
        try {
            // On success, creating is cleared before onDone gets the new table id. On any
            // exception, the error message is set instead.
            val handTable = table.getApi().createHandTable(table.getStore().getUserId(), label, expanded)
            table.getStateFlow().update { it.copy(creating = false) }
            onDone.invoke(handTable.id)
        } catch (e: Exception) {
            table.getStateFlow().update {
                it.copy(creating = false, error = "Couldn't open a table. Try again.")
            }
        }
    }

    private suspend fun runAnimation() {
        val pc = owner as SweepState
        val busy = pc.busy
        try {
            if (expanded) {
                // When expanded, progress restarts from 0 instead of continuing from its current
                // value.
                pc.progress.snapTo(0f)
            }
            pc.progress.animateTo(
                targetValue = 1f,
                animationSpec = input as AnimationSpec<Float>,
                block = SweepFrame(onDone as SweepCallback, pc, 0)
            )
        } finally {
            // Busy is reset in finally so it clears even if the animation is cancelled.
            busy.value = false
        }
    }

    private suspend fun runSetValue() {
        // Ends the pending press, if there is one, and forgets it.
        val stateHolder = input as MutableState<PressInteraction.Press?>
        val value = stateHolder.value ?: return
        val listener = onDone as MutableInteractionSource?

        val event = if (expanded) PressInteraction.Release(value) else PressInteraction.Cancel(value)
        listener?.emit(event)
        stateHolder.value = null
    }

    private suspend fun runDelayedUpdate() {
        val animation = onDone as v.g_2
        val removed = input as PressInteraction.Press
        delay(v.z_2.a)
        (owner as MutableInteractionSource).emit(removed)
        // After emitting, the press is kept in y when expanded, otherwise in u.
        if (expanded) animation.y = removed else animation.u = removed
    }
}
