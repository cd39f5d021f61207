/*
 * Shows a WebRTC video track by passing a renderer factory and an update callback into a
 * composable host.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.webrtc.EglBase
import org.webrtc.VideoTrack

/** Shows [track] in a SurfaceViewRenderer attached to [eglContext]. */
@Composable
fun VideoRenderer(
    track: VideoTrack,
    eglContext: EglBase.Context,
    modifier: Modifier,
    mirror: Boolean = false,
    mediaOverlay: Boolean = false,
) {
    // The remember keys rebuild the factory only when mediaOverlay or eglContext changes, and the
    // update callback only when track or mirror changes.
    r3.k_2.b(
        remember(mediaOverlay, eglContext) { RendererLambda(mediaOverlay, eglContext, 0) },
        modifier,
        remember { SceneLambda(9) },
        remember(track, mirror) { RendererLambda(track, mirror, 1) },
    )
}
