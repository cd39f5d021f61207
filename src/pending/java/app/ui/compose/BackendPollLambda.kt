package app.ui.compose

import com.ixverix.vicinity.data.Backend
import app.vicinity.ui.BackendStatusViewModel
import app.vicinity.ui.CooldownTimer
import app.vicinity.ui.ListViewModel
import app.vicinity.ui.SessionTimer
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies of several screens.
 *
 * Variant -> work:
 *  0 counts the whole seconds left until [time] into a [MutableIntState] (-1 if no deadline)
 *  1 pings the backend and stores the answer, the latency or an error message
 *  2, 3 wait until [time] plus 90 ms, then finish a timer
 *  4 reloads a list, keeping the refresh state for at least 400 ms
 *  5 fails a pending pointer wait after [time] milliseconds
 *  6 hands [time] to a dispatcher
 *  7 animates towards the value packed in [time]
 */
class BackendPollLambda(
	val time: Long,
	val target: Any?,
	val variant: Int,
) : suspend (CoroutineScope) -> Unit
{
	// No deadline is involved, so time is 0.
	constructor(viewModel: ViewModel, variant: Int) : this(0L, viewModel, variant)

	constructor(target: Any?, time: Long, variant: Int) : this(time, target, variant)

	override suspend fun invoke(scope: CoroutineScope)
	{
		when (variant)
		{
			0 ->
			{
				val secondsLeft = target as MutableIntState
				// A deadline of 0 or less means there is none. The state is set to -1 and no
				// countdown runs.
				if (time <= 0L)
				{
					secondsLeft.intValue = -1
					return
				}
				while (true)
				{
					// Adding 999 rounds up, so the count reaches 0 only at the deadline. For
					// example, 1500 ms left gives (1500+999)/1000 = 2.
					val s = (time - System.currentTimeMillis() + 999L) / 1000L
					// Once past the deadline s can go negative, so it is clamped to 0 and the loop
					// stops.
					secondsLeft.intValue = (if (s < 0L) 0L else s).toInt()
					if (s <= 0L) break
					delay(1000L)
				}
			}

			1 ->
			{
				val viewModel = target as BackendStatusViewModel
				val state = viewModel.state
				val start = System.currentTimeMillis()
				try
				{
					val ping = viewModel.api.ping()
					state.update {
						// Latency is measured only on success and includes the whole ping call.
						it.copy(ping = ping, pinging = false, pingLatencyMs = System.currentTimeMillis() - start)
					}
				}
				catch (e: CancellationException)
				{
					throw e
				}
				catch (e: Exception)
				{
					state.update {
						it.copy(pinging = false, pingLatencyMs = 0L, pingError = "No answer from ${Backend.activeHost}.")
					}
				}
			}

			2 ->
			{
				val wait = time - System.currentTimeMillis()
				// A deadline already past still waits the extra 90 ms before finishing.
				delay((if (wait >= 0L) wait else 0L) + 90L)
				(target as SessionTimer).expire()
			}

			3 ->
			{
				val wait = time - System.currentTimeMillis()
				delay((if (wait >= 0L) wait else 0L) + 90L)
				(target as CooldownTimer).finish()
			}

			4 ->
			{
				val viewModel = target as ListViewModel
				val start = System.currentTimeMillis()
				viewModel.reload()
				val elapsed = System.currentTimeMillis() - start
				// keep the refresh state visible for at least 400 ms
				if (elapsed < 400L)
				{
					// For example, a reload of 150 ms waits another 250 ms.
					delay(400L - elapsed)
				}
				viewModel.state.update { it.copy(isRefreshing = false) }
			}

			5 ->
			{
				delay(time - 8L)
				delay(8L)
				(target as l2.n0_2).j?.resumeWith(Result.failure(l2.p(time)))
			}

			6 -> (target as r3.i_2).h.b(time)

			else -> (target as t.c_2).c(x1.b_2(time), v0.q0_2.d)
		}
	}
}
