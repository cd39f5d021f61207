/*
 * Renders an in-call screen for both one-to-one calls and rooms, driven by the CallUiState
 * collected from a CallViewModel. CallScreen asks for the microphone before starting the call,
 * keeps the screen on while it is shown, and picks either an avatar grid or a video stage from
 * videoActive. Each camera-dependent action goes through requestCameraThenAct, which runs
 * handleCallAction at once or parks the action in a MutableState until the camera permission
 * launcher answers. handleCallAction changes the view model's state flow and engine directly, so
 * the screen shows its effects on the next collection. Smaller composables draw the tiles, the
 * control buttons and the duration text.
 */
package app.ui.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.compose.Avatar
import app.ui.components.renderVideo
import app.ui.dialogs.MicPermissionDialog
import app.ui.theme.AppColors
import app.vicinity.ui.CallUiState
import app.vicinity.ui.CallViewModel
import com.ixverix.vicinity.data.t
import kotlinx.coroutines.flow.update
import org.webrtc.EglBase
import org.webrtc.VideoTrack

/**
 * Draws a round 58 dp icon button with its label underneath; active only switches the background
 * between the active and surface colors, and the label also serves as the icon's content
 * description.
 */
@Composable
fun CallControlButton(icon: ImageVector, label: String, active: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(onClick, Modifier.size(58.dp).clip(CircleShape).background(if (active) AppColors.ActiveControl else AppColors.Surface)) { Icon(icon, label) }
        Spacer(Modifier.height(6.dp)); Text(label, color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Hosts the whole call UI. vm.start is reached only after RECORD_AUDIO is granted, either from the
 * first check or from micLauncher's callback, so until then started stays false and the status
 * line asks for microphone access. The back gesture minimizes the screen rather than hanging up.
 */
@Composable
fun CallScreen(vm: CallViewModel, onMinimize: () -> Unit, onHangUp: () -> Unit) {
    val isRoom = vm.isRoom
    val s by vm.uiState.collectAsState(); val context = LocalContext.current
    // Microphone permission was refused: shows the retry / hang up dialog.
    var showMicDenied by remember { mutableStateOf(false) }
    // Set from the launcher result and passed as MicPermissionDialog's first argument; a context
    // that is not an Activity leaves it false.
    var micPermanentlyDenied by remember { mutableStateOf(false) }
    // Action to run once the camera permission has been granted.
    val pendingCameraAction = remember { mutableStateOf<CallAction?>(null) }
    // Confirmation shown before a one-to-one video request; only the video button sets it, and
    // only while no request is pending.
    var showCameraPrompt by remember { mutableStateOf(false) }
    // Registered during composition, so it exists before the LaunchedEffect below launches it.
    val micLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            vm.start(context)
        } else {
            // After a refusal, a false rationale answer is read as a permanent denial.
            micPermanentlyDenied = (context as? Activity)?.let {
                !ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.RECORD_AUDIO)
            } ?: false
            showMicDenied = true
        }
    }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val action = pendingCameraAction.value
        // Clearing the parked action before acting means a later grant cannot replay it; a refused
        // camera drops the action without running it.
        pendingCameraAction.value = null
        if (granted && action != null) handleCallAction(vm, action)
    }
    // Runs once while the screen stays composed: starts the call at once if the microphone is
    // already granted, otherwise launches the request whose callback starts it.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) vm.start(context)
        else micLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
    // Limits the automatic camera start to once per screen instance, even if participants drop and
    // reconnect and the effect key flips back to true.
    var autoVideoStarted by remember { mutableStateOf(false) }
    // True as soon as any participant is connected; it also switches the status line to the
    // elapsed timer.
    val participantsConnected = s.participants.any { it.connected }
    // Once somebody has joined, a call that was started with video turns the camera on.
    LaunchedEffect(participantsConnected) {
        // Example: a room started with video and with no video active yet; when the first
        // participant connects, StartGroupCamera goes through the camera permission check. The
        // effect reads s from the composition in which the key changed.
        if (participantsConnected && !autoVideoStarted && vm.startWithVideo && !s.videoActive) {
            autoVideoStarted = true
            requestCameraThenAct(context, cameraLauncher, vm, pendingCameraAction, if (isRoom) CallAction.StartGroupCamera else CallAction.StartVideo)
        }
    }
    // Adds FLAG_KEEP_SCREEN_ON to the hosting activity's window and clears it on dispose, so the
    // flag lasts exactly as long as the screen is composed; a context that is not an Activity
    // skips both.
    DisposableEffect(Unit) {
        val window = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
    BackHandler { onMinimize() }
    Column(
        Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFF171009), AppColors.Background, AppColors.Background))).statusBarsPadding().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(Modifier.fillMaxWidth().padding(start = 4.dp, top = 8.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onMinimize) { Icon(Icons.Filled.KeyboardArrowDown, "Minimize", tint = AppColors.TextPrimary) }
            Text(t("call.keepBrowsing"), color = AppColors.TextMuted, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
        Spacer(Modifier.height(4.dp))
        Text(vm.title, Modifier.padding(horizontal = 24.dp), color = AppColors.TextPrimary, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(6.dp))
        // Branch order sets priority: an error wins over a video note, which wins over microphone
        // and signaling progress and the pending video request. Once someone is connected and
        // nothing else applies, the timer shows, for example 75 seconds as "1:15"; otherwise rooms
        // and one-to-one calls get different waiting texts.
        val status = when {
            s.error != null -> s.error ?: ""; s.videoNote != null -> s.videoNote ?: ""
            !s.started -> "Waiting for microphone access\u2026"; !s.signalingConnected -> "Connecting\u2026"
            s.awaitingVideoAnswer -> "Video requested. Waiting for them to allow\u2026"; participantsConnected -> "\uD83D\uDD12 Encrypted \u00b7 " + formatDuration(s.elapsedSeconds)
            isRoom -> "\uD83D\uDD12 Encrypted \u00b7 waiting for others to join"
            else -> "\uD83D\uDD12 Encrypted \u00b7 ringing\u2026"
        }
        // Red only while error is set; a video note uses the positive color like the normal
        // status.
        Text(status, Modifier.padding(horizontal = 24.dp), color = if (s.error != null) AppColors.Danger else AppColors.Positive, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
        if (s.videoActive) {
            // Both stages take the height left between the header and the controls through
            // weight(1f).
            if (isRoom) GroupVideoStage(vm, s, Modifier.weight(1f).fillMaxWidth()) else VideoStage(vm, s, Modifier.weight(1f).fillMaxWidth())
        } else {
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Two columns for zero or one participant, three from two up; the surrounding Box
                // centers the grid vertically, and a missing avatarSeed falls back to the
                // nickname.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (s.participants.size >= 2) 3 else 2),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    items(s.participants) { p -> ParticipantTile(p.nickname, p.avatarStyle, p.avatarSeed ?: p.nickname, p.connected, p.muted) }
                }
            }
        }
        Row(Modifier.padding(bottom = 40.dp), horizontalArrangement = Arrangement.spacedBy(22.dp), verticalAlignment = Alignment.CenterVertically) {
            if (vm.canVideo) {
                // In rooms the button follows whether this user has started their own camera; in
                // one-to-one calls it follows the shared video session.
                val videoOn = if (isRoom) s.groupCameraStarted else s.videoActive
                // Label cases: no video while a request is pending gives "Asking…", no video
                // otherwise "Video", video with the camera on "Camera", and video with the camera
                // off "Cam off".
                val label = if (!videoOn && s.awaitingVideoAnswer) "Asking\u2026" else if (!videoOn) "Video" else if (s.cameraOn) "Camera" else "Cam off"
                CallControlButton(if (videoOn && !s.cameraOn) Icons.Filled.VideocamOff else Icons.Filled.Videocam, label, videoOn && s.cameraOn, {
                    // With video running a tap only toggles the camera; in a room it starts the
                    // group camera after the permission check; in a one-to-one call it opens the
                    // confirmation, and it does nothing while a request is already pending.
                    when {
                        videoOn -> vm.toggleCamera()
                        isRoom -> requestCameraThenAct(context, cameraLauncher, vm, pendingCameraAction, CallAction.StartGroupCamera)
                        !s.awaitingVideoAnswer -> showCameraPrompt = true
                    }
                })
            }
            // The muted state gets the active background, so the highlighted button means the
            // microphone is off.
            CallControlButton(if (s.muted) Icons.Filled.MicOff else Icons.Filled.Mic, if (s.muted) "Unmute" else "Mute", s.muted, vm::toggleMute)
            IconButton(onHangUp, Modifier.size(72.dp).clip(CircleShape).background(AppColors.Danger)) { Icon(Icons.Filled.CallEnd, "Hang up", tint = Color.White) }
            CallControlButton(if (s.speakerOn) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff, "Speaker", s.speakerOn, vm::toggleSpeaker)
        }
    }
    // videoRequestFrom holds a participant id, and the name falls back to "They" when that id is
    // not in the list. Dismissing counts as declining; Allow goes through the camera permission
    // path, and the dialog stays up as long as videoRequestFrom remains set.
    s.videoRequestFrom?.let { requestFrom ->
        val name = s.participants.firstOrNull { it.id == requestFrom }?.nickname ?: "They"
        AlertDialog(
            onDismissRequest = vm::declineVideo,
            confirmButton = { TextButton({ requestCameraThenAct(context, cameraLauncher, vm, pendingCameraAction, CallAction.AcceptVideoRequest) }) { Text("Allow") } },
            dismissButton = { TextButton(vm::declineVideo) { Text("Not now") } },
            title = { Text("Video request") },
            text = { Text("$name wants to switch to video.") }
        )
    }
    // The prompt closes before the permission request so it cannot show again behind the system
    // dialog.
    if (showCameraPrompt) AlertDialog(
        onDismissRequest = { showCameraPrompt = false },
        confirmButton = { TextButton({ showCameraPrompt = false; requestCameraThenAct(context, cameraLauncher, vm, pendingCameraAction, CallAction.StartVideo) }) { Text("Ask") } },
        dismissButton = { TextButton({ showCameraPrompt = false }) { Text("Cancel") } },
        title = { Text("Turn on video?") },
        text = { Text("They will be asked to allow video first.") }
    )
    // Retry relaunches the microphone request; the other choice closes the dialog and leaves
    // through onHangUp.
    if (showMicDenied) MicPermissionDialog(
        micPermanentlyDenied,
        { showMicDenied = false; micLauncher.launch(Manifest.permission.RECORD_AUDIO) },
        { showMicDenied = false; onHangUp() }
    )
}

/**
 * Applies a camera-dependent action once the camera permission is known to be granted. StartVideo
 * sends a request only when no video is active and none is pending, then sets awaitingVideoAnswer
 * so a repeated tap or a late callback sends nothing more. StartGroupCamera acts only in a room
 * that allows video and whose camera has not started; on success it also forces the speaker on and
 * sets video, camera and groupCameraStarted in one update, and on failure it reports through
 * showError.
 */
fun handleCallAction(vm: CallViewModel, action: CallAction) { when (action) { CallAction.StartVideo -> {if (!vm.mutableUiState.value.videoActive && !vm.mutableUiState.value.awaitingVideoAnswer) { vm.engine.requestVideo(); vm.mutableUiState.update { it.copy(awaitingVideoAnswer = true) } }}; CallAction.AcceptVideoRequest -> {vm.acceptVideoRequest()}; CallAction.StartGroupCamera -> { val engine = vm.engine; val us = vm.mutableUiState
    if (vm.isRoom && vm.canVideo && !us.value.groupCameraStarted) { if (engine.startGroupVideo()) { engine.setSpeaker(true); us.update { it.copy(speakerOn = true, videoActive = true, cameraOn = true, groupCameraStarted = true) } } else vm.showError("Couldn't start your camera") } } } }

/**
 * Runs the action at once if CAMERA is already granted; otherwise it stores the action in
 * requestState and launches the request, whose callback in CallScreen reads and clears it. Only
 * one action is held, so a second request before the answer replaces the first.
 */
fun requestCameraThenAct(context: Context, launcher: ActivityResultLauncher<String>, vm: CallViewModel, requestState: MutableState<CallAction?>, action: CallAction) { if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) handleCallAction(vm, action) else { requestState.value = action; launcher.launch(Manifest.permission.CAMERA) } }

/**
 * Two-column grid of tiles. The own tile comes first and only after the group camera has started;
 * it shows the local track only while cameraOn, mirrored by frontCamera, with the switch button as
 * its overlay. Each participant tile uses the remote track under that participant's id only while
 * their videoOn is set, and is never mirrored.
 */
@Composable fun GroupVideoStage(vm: CallViewModel, s: CallUiState, modifier: Modifier) { val remoteTracks by vm.remoteVideoTracks.collectAsState(); val localTrack by vm.localVideoTrack.collectAsState(); val frontCam by vm.frontCamera.collectAsState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        if (s.groupCameraStarted) item {
            GroupVideoTile(vm.ownNickname, vm.ownAvatarStyle, vm.ownAvatarSeed, s.muted, if (s.cameraOn) localTrack else null, frontCam, vm.engine.eglContext) {
                IconButton(vm::switchCamera, Modifier.size(32.dp)) { Icon(Icons.Filled.Cameraswitch, "Switch camera", tint = Color.White) }
            }
        }
        items(s.participants) { p -> GroupVideoTile(p.nickname, p.avatarStyle, p.avatarSeed ?: p.nickname, p.muted, if (p.videoOn) remoteTracks[p.id] else null, false, vm.engine.eglContext) }
    }
}

/**
 * Shows the video when a track is given, otherwise the 64 dp avatar at a 0.75 aspect ratio; the
 * name pill and overlay are composed after the content in the same Box, so they draw on top of it.
 */
@Composable fun GroupVideoTile(name: String, avatarStyle: String, avatarSeed: String, muted: Boolean, track: VideoTrack?, mirror: Boolean, eglContext: EglBase.Context, modifier: Modifier = Modifier, overlay: @Composable () -> Unit = {}) {
    Box(modifier.aspectRatio(0.75f).clip(RoundedCornerShape(18.dp)).background(AppColors.Surface)) {
        if (track != null) renderVideo(track, eglContext, Modifier.fillMaxSize(), mirror) else Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Avatar(avatarSeed, avatarStyle, 64.dp) }
        // Name label with an optional muted marker.
        Row(Modifier.align(Alignment.BottomStart).padding(8.dp).clip(RoundedCornerShape(percent = 50)).background(Color.Black.copy(alpha = 0.45f)).padding(horizontal = 8.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
            if (muted) Icon(Icons.Filled.MicOff, t("call.muted"), Modifier.size(12.dp), tint = AppColors.Danger)
            Text(name, color = Color.White, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
        Box(Modifier.align(Alignment.TopEnd).padding(8.dp)) { overlay() }
    }
}

@Composable fun ParticipantTile(name: String, avatarStyle: String, avatarSeed: String, connected: Boolean, muted: Boolean, modifier: Modifier = Modifier) {
    // One infinite transition moves the scale between 1 and 1.08, taking 1100 ms each way; it runs
    // for every tile, but only connected tiles apply it.
    val pulse by rememberInfiniteTransition(label = "call-pulse").animateFloat(
        initialValue = 1f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(tween(1100, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "call-ring"
    )
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            // Ring around the avatar; it pulses while the participant is connected.
            val scale = if (connected) pulse else 1f
            Box(Modifier.size(84.dp).scale(scale, scale).clip(CircleShape).border(2.dp, if (connected) AppColors.ConnectedRing else AppColors.RingIdle, CircleShape))
            Avatar(avatarSeed, avatarStyle, 72.dp)
            // Muted badge sits over the avatar's bottom-end corner, inside the 84 dp ring.
            if (muted) Box(Modifier.align(Alignment.BottomEnd).size(26.dp).clip(CircleShape).background(AppColors.Surface), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.MicOff, t("call.muted"), Modifier.size(15.dp), tint = AppColors.Danger)
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(name, color = AppColors.TextPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelMedium)
        Text(if (connected) "connected" else "connecting\u2026", color = if (connected) AppColors.Positive else AppColors.TextMuted, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Treats the first participant as the peer. The remote view shows only when that peer has videoOn
 * and a track under its id; otherwise it shows an avatar with "Waiting…" when there is no peer, or
 * a camera-off note naming the peer, using fixed fallback avatar values when no peer exists.
 */
@Composable fun VideoStage(vm: CallViewModel, s: CallUiState, modifier: Modifier) {
    val remoteTracks by vm.remoteVideoTracks.collectAsState(); val localTrack by vm.localVideoTrack.collectAsState(); val frontCam by vm.frontCamera.collectAsState()
    val peer = s.participants.firstOrNull(); val videoTrack = peer?.let { remoteTracks[it.id] }
    Box(modifier.padding(horizontal = 16.dp, vertical = 12.dp).clip(RoundedCornerShape(24.dp)).background(AppColors.Surface)) {
        if (peer != null && peer.videoOn && videoTrack != null) renderVideo(videoTrack, vm.engine.eglContext, Modifier.fillMaxSize()) else Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) { Avatar(peer?.avatarSeed ?: "someone", peer?.avatarStyle ?: "adventurer", 84.dp); Spacer(Modifier.height(10.dp)); Text(if (peer == null) "Waiting\u2026" else peer.nickname + "'s camera is off", color = AppColors.TextSecondary, style = MaterialTheme.typography.labelMedium) }
        // Own camera preview with the camera switch below it.
        Column(Modifier.align(Alignment.TopEnd).padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // localTrack is copied into a local val because a delegated property cannot be
            // smart-cast after the null check; the preview mirrors when frontCam is true and
            // otherwise shows a camera-off icon.
            Box(Modifier.width(104.dp).height(148.dp).clip(RoundedCornerShape(16.dp)).background(AppColors.Background)) { val local = localTrack; if (s.cameraOn && local != null) renderVideo(local, vm.engine.eglContext, Modifier.fillMaxSize(), frontCam, true) else Icon(Icons.Filled.VideocamOff, t("call.cameraOff"), Modifier.align(Alignment.Center), tint = AppColors.TextMuted) }
            Spacer(Modifier.height(6.dp))
            IconButton(onClick = vm::switchCamera, modifier = Modifier.size(36.dp).clip(CircleShape).background(AppColors.Surface)) { Icon(Icons.Filled.Cameraswitch, "Switch camera", tint = Color.White) }
        }
    }
}

/**
 * Splits seconds into hours, minutes and seconds, and shows hours only when they are nonzero.
 * Example: 3725 gives 1 hour, 2 minutes, 5 seconds, written "1:02:05"; 75 gives "1:15".
 */
fun formatDuration(seconds: Long): String { val h = seconds / 3600; val m = (seconds % 3600) / 60; val s = seconds % 60; return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s) }
