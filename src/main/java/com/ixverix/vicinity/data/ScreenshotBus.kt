package com.ixverix.vicinity.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Reports go in through _events, and collectors read them from events.
 */
object ScreenshotBus {

    private val _events = MutableSharedFlow<Long>(extraBufferCapacity = 4)

    val events: SharedFlow<Long> = _events.asSharedFlow()

    fun report() {
        // Each report emits the current wall-clock time in milliseconds.
        _events.tryEmit(System.currentTimeMillis())
    }
}
