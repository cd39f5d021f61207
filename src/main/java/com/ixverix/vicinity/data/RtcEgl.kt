package com.ixverix.vicinity.data

import org.webrtc.EglBase

/**
 * One shared, lazily-initialised [EglBase]. It is created on first use and
 * never released.
 */
object RtcEgl {
    private var instance: EglBase? = null

    /**
     * Synchronized so concurrent first callers share one EglBase rather than each creating one.
     */
    @Synchronized
    private fun base(): EglBase =
        instance ?: EglBase.create().also { instance = it }

    val context: EglBase.Context get() = base().eglBaseContext
}
