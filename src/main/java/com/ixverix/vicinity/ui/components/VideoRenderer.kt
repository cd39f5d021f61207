/*
 * Hosts a WebRTC video track in Compose through a SurfaceViewRenderer. The factory creates and
 * initialises the renderer once with the given EGL context, update runs on each recomposition and
 * moves the sink when the track changes, and onRelease detaches and releases the renderer. The
 * view's tag records which track is currently attached, and failing renderer or track calls are
 * caught by runCatching.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * Hosts a WebRTC [VideoTrack] via SurfaceViewRenderer.
 */
@Composable
fun VideoRenderer(
    track: VideoTrack,
    eglContext: EglBase.Context,
    modifier: Modifier = Modifier,
    mirror: Boolean = false,
    overlay: Boolean = false,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            SurfaceViewRenderer(context).apply {
                // Z-order on a SurfaceView has to be set before it is attached to a window, which
                // is why this is done in the factory rather than in update.
                if (overlay) {
                    setZOrderMediaOverlay(true)
                }
                runCatching {
                    init(eglContext, null)
                    setEnableHardwareScaler(true)
                    setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                }
            }
        },
        update = { renderer ->
            val previous = renderer.tag as? VideoTrack
            if (previous !== track) {
                // Detaching the old track first keeps the renderer from receiving frames from two
                // tracks at once.
                runCatching { previous?.removeSink(renderer) }
                val attached = runCatching {
                    track.addSink(renderer)
                }.isSuccess
                // The tag is set only when addSink succeeded; after a failure it stays null, which
                // differs from the track, so the next update tries to attach again.
                renderer.tag = if (attached) track else null
            }
            runCatching { renderer.setMirror(mirror) }
        },
        onRelease = { renderer ->
            runCatching {
                (renderer.tag as? VideoTrack)?.removeSink(renderer)
            }
            renderer.tag = null
            runCatching { renderer.release() }
        },
    )
}
