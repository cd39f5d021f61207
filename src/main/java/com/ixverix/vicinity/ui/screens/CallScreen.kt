/*
 * Runs the in-call screen. It starts the call only after the microphone permission is granted,
 * puts each video action behind the camera permission, and draws either an audio participant grid
 * or one of two video stages from the CallViewModel's state. CallScreen collects uiState and
 * passes that snapshot to GroupVideoStage or VideoStage, and each stage also collects the local,
 * remote and front-camera video flows itself. Each camera action goes through
 * withCameraPermission, which runs a VideoAction at once or keeps it in pendingVideoAction until
 * the permission result arrives. The dialogs for an incoming video request, the group camera
 * confirmation and a denied microphone are drawn after the main column, so they sit above it, and
 * formatCallDuration turns the elapsed seconds into the clock in the status line.
 */
package com.ixverix.vicinity.ui.screens

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.MicPermissionDialog
import com.ixverix.vicinity.ui.components.VideoRenderer
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallUiState
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import org.webrtc.EglBase
import org.webrtc.VideoTrack

/** What a granted camera permission should do next. */
private enum class VideoAction { Request, Accept, Group }

/**
 * Maps a VideoAction to its view model call, so the immediate path and the permission callback
 * both dispatch through this one function. The when covers all three enum values, so adding a
 * value forces a new branch here.
 */
private fun CallViewModel.runVideoAction(action: VideoAction) = when (action) {
    VideoAction.Request -> requestVideo()
    VideoAction.Accept -> acceptVideo()
    VideoAction.Group -> startGroupVideo()
}

/**
 * The in-call screen: a header with a minimize button, the call title and status line,
 * the participant grid or the video stage, and the call controls.
 *
 * The microphone is requested on entry; the camera only when video is turned on.
 * The screen stays awake while it is shown.
 */
@Composable
fun CallScreen(
    viewModel: CallViewModel,
    onMinimize: () -> Unit,
    onHangUp: () -> Unit,
) {
    // Lifecycle-aware collection pauses while the screen is below STARTED. Every read of state
    // below recomposes when the view model emits.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // These flags use remember, not rememberSaveable, so they reset when the screen leaves
    // composition or the activity is recreated.
    var showMicDialog by remember { mutableStateOf(false) }
    var micPermanentlyDenied by remember { mutableStateOf(false) }
    // The permission callback only reports whether access was granted. This field holds the action
    // the camera request was launched for: it is set just before the launch and read back in
    // cameraLauncher.
    var pendingVideoAction by remember { mutableStateOf<VideoAction?>(null) }
    var showGroupVideoConfirm by remember { mutableStateOf(false) }

    // Microphone result: a grant starts the call, and a denial opens MicPermissionDialog instead.
    // Neither this callback nor the LaunchedEffect below calls viewModel.start() without
    // RECORD_AUDIO.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel.start()
        } else {
            // If the context is not an Activity, the rationale check can't run, and the denial is
            // treated as not permanent.
            val activity = context as? Activity
            // No rationale to show after a denial means "don't ask again" was chosen.
            micPermanentlyDenied = activity != null &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)
            showMicDialog = true
        }
    }

    // The pending action is read and cleared before branching, so a later result can't replay an
    // old action. On a denial, the view model learns whether the refused request answered the
    // peer's video request (Accept) or was started here.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val action = pendingVideoAction
        pendingVideoAction = null
        if (granted) {
            if (action != null) {
                viewModel.runVideoAction(action)
            }
        } else {
            viewModel.videoPermissionDenied(action == VideoAction.Accept)
        }
    }

    // Runs the action at once when CAMERA is already granted. Otherwise it stores the action and
    // asks, and cameraLauncher completes it. A second call before the result arrives overwrites
    // the stored action, so only the last one runs.
    fun withCameraPermission(action: VideoAction) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.runVideoAction(action)
            return
        }
        pendingVideoAction = action
        cameraLauncher.launch(Manifest.permission.CAMERA)
    }

    // Keyed on Unit, so the microphone check runs once each time the screen enters composition,
    // not on every recomposition. It ends in viewModel.start() on the same condition as the
    // launcher callback.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            viewModel.start()
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    // Makes the automatic request fire at most once while this composition lives, even if
    // peerConnected drops to false and comes back.
    var autoVideoRequested by remember { mutableStateOf(false) }
    // True when at least one participant is connected. The effect below restarts only when this
    // value flips.
    val peerConnected = state.participants.any { it.connected }
    // Ask for video once, as soon as someone has joined, when the call was started as a video call.
    LaunchedEffect(peerConnected) {
        // Skipped when video is already active or a request is already waiting for an answer, so
        // an automatic request never stacks on a manual one. Example: a peer connects with
        // autoVideo true and no video, so the flag is set and Request is dispatched. If the peer
        // drops and reconnects, the flag is already true and nothing happens.
        if (viewModel.autoVideo && peerConnected && !autoVideoRequested &&
            !state.videoActive && !state.awaitingVideoAnswer
        ) {
            autoVideoRequested = true
            withCameraPermission(VideoAction.Request)
        }
    }

    // Adds FLAG_KEEP_SCREEN_ON to the host Activity's window when the screen appears, and
    // onDispose clears it when the screen leaves. The flag therefore lasts exactly as long as this
    // composable. With a non-Activity context, window is null and nothing is set.
    DisposableEffect(Unit) {
        val window: Window? = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Back minimizes rather than hanging up. Only the red button and the microphone dialog's
    // second action call onHangUp.
    BackHandler { onMinimize() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF171009), TelaColors.ink, TelaColors.ink)))
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onMinimize) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = t("call.minimize"), tint = TelaColors.textPrimary)
            }
            Text(
                t("call.keepBrowsing"),
                style = MaterialTheme.typography.labelSmall,
                color = TelaColors.textFaint,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            viewModel.title,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.headlineSmall,
            color = TelaColors.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(6.dp))
        val connectedCount = state.participants.count { it.connected }
        // The first matching branch wins: an error hides everything, then a video note, then the
        // setup stages. Example: started, signaling connected, no video request pending, one
        // connected participant and elapsedSeconds 127 gives "🔒 Encrypted · 2:07". With nobody
        // connected, a room call says it is waiting for others and a one-to-one call says ringing.
        val status = when {
            // The elvis fallback is needed because a property read twice can't be smart-cast. This
            // branch is only entered when error is non-null.
            state.error != null -> state.error ?: ""
            state.videoNote != null -> state.videoNote ?: ""
            !state.started -> "Waiting for microphone access…"
            !state.signalingConnected -> "Connecting…"
            state.awaitingVideoAnswer -> "Video requested — waiting for them to allow…"
            connectedCount > 0 -> "🔒 Encrypted · " + formatCallDuration(state.elapsedSeconds)
            viewModel.isRoomCall -> "🔒 Encrypted · waiting for others to join"
            else -> "🔒 Encrypted · ringing…"
        }
        // Red is used only for an error. A video note keeps the normal signal colour.
        Text(
            status,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.labelMedium,
            color = if (state.error != null) TelaColors.danger else TelaColors.signal,
            textAlign = TextAlign.Center,
        )

        // The video layout depends on the call type: room calls get the tile grid and one-to-one
        // calls get the full stage. Every branch takes weight(1f), which keeps the controls row
        // pinned at the bottom.
        if (state.videoActive) {
            if (viewModel.isRoomCall) {
                GroupVideoStage(viewModel, state, Modifier.weight(1f).fillMaxWidth())
            } else {
                VideoStage(viewModel, state, Modifier.weight(1f).fillMaxWidth())
            }
        } else {
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Two columns for zero or one participants, three from two participants up. With
                // the self tile, that gives 2 tiles in 2 columns for a one-to-one call and 3 tiles
                // in one row for three people.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (state.participants.size >= 2) 3 else 2),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                ) {
                    // The fixed key "self" keeps the local tile stable. Participant ids must be
                    // unique and must not equal "self", because lazy grids reject duplicate keys.
                    item(key = "self") {
                        // The local tile's connected state follows signaling, not a peer link.
                        ParticipantTile(
                            nickname = "You",
                            avatarStyle = viewModel.myAvatarStyle,
                            avatarSeed = viewModel.myAvatarSeed,
                            connected = state.signalingConnected,
                            muted = state.muted,
                        )
                    }
                    items(state.participants, key = { it.id }) { participant ->
                        ParticipantTile(
                            nickname = participant.nickname,
                            avatarStyle = participant.avatarStyle,
                            avatarSeed = participant.avatarSeed,
                            connected = participant.connected,
                            muted = participant.muted,
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier.padding(bottom = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(22.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (viewModel.videoAllowed) {
                // "Started" means different things here: in a room call it is the local group
                // camera, and in a one-to-one call it is the shared video session.
                val cameraStarted = if (viewModel.isRoomCall) state.groupCameraStarted else state.videoActive
                CallControlButton(
                    icon = if (cameraStarted && !state.cameraOn) Icons.Filled.VideocamOff else Icons.Filled.Videocam,
                    label = when {
                        !cameraStarted && state.awaitingVideoAnswer -> "Asking…"
                        !cameraStarted -> "Video"
                        state.cameraOn -> "Camera"
                        else -> "Cam off"
                    },
                    active = cameraStarted && state.cameraOn,
                    onClick = {
                        if (cameraStarted) {
                            // Once started, the button only toggles the camera. Before that, a
                            // room call first asks for confirmation through a dialog, a one-to-one
                            // call requests video through the permission check, and a tap while a
                            // request is pending does nothing.
                            viewModel.toggleCamera()
                        } else if (viewModel.isRoomCall) {
                            showGroupVideoConfirm = true
                        } else if (!state.awaitingVideoAnswer) {
                            withCameraPermission(VideoAction.Request)
                        }
                    },
                )
            }
            // The mute button is highlighted while muted. The camera button, by contrast, is
            // highlighted while the camera is on.
            CallControlButton(
                icon = if (state.muted) Icons.Filled.MicOff else Icons.Filled.Mic,
                label = if (state.muted) "Unmute" else "Mute",
                active = state.muted,
                onClick = viewModel::toggleMute,
            )
            // A plain IconButton rather than CallControlButton, so the hang-up button has no label
            // text. It hands control to the caller through onHangUp.
            IconButton(
                onClick = onHangUp,
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(TelaColors.danger),
            ) {
                Icon(Icons.Filled.CallEnd, contentDescription = t("call.end"), tint = Color.White)
            }
            CallControlButton(
                icon = if (state.speakerOn) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                label = "Speaker",
                active = state.speakerOn,
                onClick = viewModel::toggleSpeaker,
            )
        }
    }

    // The local copy lets the nullable property be smart-cast for the lookup and the null check.
    val videoRequestFrom = state.videoRequestFrom
    if (videoRequestFrom != null) {
        // Falls back to "They" when the requester's id is not among the current participants.
        val nickname = state.participants.firstOrNull { it.id == videoRequestFrom }?.nickname ?: "They"
        // Dismissing the dialog with back or an outside tap counts as declining. Allow goes
        // through the camera check with Accept, so a refused camera permission reaches
        // videoPermissionDenied(true).
        AlertDialog(
            onDismissRequest = viewModel::declineVideo,
            confirmButton = {
                TextButton(onClick = { withCameraPermission(VideoAction.Accept) }) {
                    Text("Allow")
                }
            },
            dismissButton = {
                TextButton(onClick = viewModel::declineVideo) {
                    Text("Not now")
                }
            },
            title = { Text("Switch to video?") },
            text = {
                Text("$nickname wants to switch to video. Your camera turns on only if you allow it — you can turn it off anytime.")
            },
        )
    }

    if (showGroupVideoConfirm) {
        // The group camera needs this confirmation before any permission prompt. The flag is
        // cleared before withCameraPermission, so the dialog closes whether or not a system prompt
        // follows.
        AlertDialog(
            onDismissRequest = { showGroupVideoConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showGroupVideoConfirm = false
                    withCameraPermission(VideoAction.Group)
                }) {
                    Text("Turn on")
                }
            },
            dismissButton = {
                TextButton(onClick = { showGroupVideoConfirm = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Turn on your camera?") },
            text = { Text("Everyone in the call will see your camera.") },
        )
    }

    // The first action hides the dialog and asks for the microphone again, which leads back into
    // the same permission callback. The second action hides it and hangs up. After "don't ask
    // again", Android usually returns a denial without showing a prompt, and micPermanentlyDenied
    // tells the dialog which case it is in.
    if (showMicDialog) {
        MicPermissionDialog(
            micPermanentlyDenied,
            {
                showMicDialog = false
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            },
            {
                showMicDialog = false
                onHangUp()
            },
        )
    }
}

/**
 * The group video tile grid: your own tile first, then one per participant.
 * Your tile renders the local camera track; the others render their incoming track.
 */
@Composable
private fun GroupVideoStage(
    viewModel: CallViewModel,
    state: CallUiState,
    modifier: Modifier = Modifier,
) {
    // The stage collects the video flows itself, so they are only subscribed while the group stage
    // is composed.
    val remoteTracks by viewModel.remoteVideoTracks.collectAsStateWithLifecycle()
    val localVideoTrack by viewModel.localVideoTrack.collectAsStateWithLifecycle()
    val isFrontCamera by viewModel.frontCamera.collectAsStateWithLifecycle()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Your own tile shows the local track only while cameraOn is true and the avatar
        // otherwise. It is mirrored when the front camera is in use.
        item(key = "self") {
            GroupVideoTile(
                nickname = "You",
                avatarStyle = viewModel.myAvatarStyle,
                avatarSeed = viewModel.myAvatarSeed,
                muted = state.muted,
                track = if (state.cameraOn) localVideoTrack else null,
                mirror = isFrontCamera,
                eglContext = viewModel.eglContext,
                corner = {
                    if (state.cameraOn) {
                        // This corner button appears only while the camera is on, and it calls
                        // switchCamera.
                        IconButton(
                            onClick = viewModel::switchCamera,
                            modifier = Modifier
                                .size(30.dp)
                                .clip(CircleShape)
                                .background(Color.Black.copy(alpha = 0.45f)),
                        ) {
                            Icon(Icons.Filled.VideocamOff, "")
                        }
                    }
                },
            )
        }
        // A participant with no entry in remoteTracks gets null and shows the avatar. This stage
        // decides on the presence of a track alone, while VideoStage also checks videoOn.
        items(state.participants, key = { it.id }) { participant ->
            GroupVideoTile(
                nickname = participant.nickname,
                avatarStyle = participant.avatarStyle,
                avatarSeed = participant.avatarSeed,
                muted = participant.muted,
                track = remoteTracks[participant.id],
                mirror = false,
                eglContext = viewModel.eglContext,
            )
        }
    }
}

/**
 * One tile in the group video grid — live video if there's a track to render,
 * otherwise the avatar, with the nickname and mute icon pinned to the bottom-left
 * corner and an optional action in the top-right corner.
 */
@Suppress("LongParameterList")
@Composable
private fun GroupVideoTile(
    nickname: String,
    avatarStyle: String,
    avatarSeed: String,
    muted: Boolean,
    track: VideoTrack?,
    mirror: Boolean,
    eglContext: EglBase.Context,
    modifier: Modifier = Modifier,
    corner: @Composable () -> Unit = {},
) {
    // Box children draw in order, so the video or avatar is at the bottom and the name chip and
    // corner slot are drawn over it. The 3:4 aspect ratio sets each tile's height from its column
    // width.
    Box(
        modifier = modifier
            .aspectRatio(3f / 4f)
            .clip(RoundedCornerShape(18.dp))
            .background(TelaColors.surfaceGlow),
    ) {
        if (track != null) {
            VideoRenderer(
                track = track,
                eglContext = eglContext,
                modifier = Modifier.fillMaxSize(),
                mirror = mirror,
            )
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Avatar(seed = avatarSeed, style = avatarStyle, size = 64.dp)
            }
        }
        // The outer 8dp padding keeps the chip off the tile edge. The padding after the background
        // becomes the pill's inner inset around the icon and name.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(8.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.Black.copy(alpha = 0.45f))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            if (muted) {
                Icon(
                    Icons.Filled.MicOff,
                    t("call.muted"),
                    modifier = Modifier.size(12.dp),
                    tint = TelaColors.danger,
                )
            }
            Text(
                nickname,
                style = MaterialTheme.typography.labelSmall,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // corner defaults to an empty lambda, so this slot stays empty on participant tiles.
        Box(modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            corner()
        }
    }
}

/**
 * The video stage of a one-to-one call: the other party's camera fills the stage when
 * they're on camera, otherwise their avatar does. The local camera is a small preview
 * in the corner, with a button below it to flip between front and back cameras.
 */
@Composable
private fun VideoStage(
    viewModel: CallViewModel,
    state: CallUiState,
    modifier: Modifier = Modifier,
) {
    val remoteTracks by viewModel.remoteVideoTracks.collectAsStateWithLifecycle()
    val localVideoTrack by viewModel.localVideoTrack.collectAsStateWithLifecycle()
    val isFrontCamera by viewModel.frontCamera.collectAsStateWithLifecycle()
    // Takes the first participant as the other party. With an empty list, the stage shows the
    // "Waiting…" fallback.
    val other = state.participants.firstOrNull()
    val remoteTrack = other?.let { remoteTracks[it.id] }
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(TelaColors.surfaceGlow),
    ) {
        // Remote video needs both the participant's videoOn flag and a track for their id. If
        // either is missing, the avatar and the camera-off text are shown.
        if (other?.videoOn == true && remoteTrack != null) {
            VideoRenderer(
                track = remoteTrack,
                eglContext = viewModel.eglContext,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // These fallback seed and style values are used only while no participant exists
                // yet.
                Avatar(
                    seed = other?.avatarSeed ?: "someone",
                    style = other?.avatarStyle ?: "adventurer",
                    size = 84.dp,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    if (other == null) "Waiting…" else "${other.nickname}'s camera is off",
                    style = MaterialTheme.typography.labelMedium,
                    color = TelaColors.textSecondary,
                )
            }
        }

        // Local self-view preview.
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .width(104.dp)
                    .height(148.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(TelaColors.ink),
            ) {
                // The local copy lets the delegated property be smart-cast. The preview appears
                // only when cameraOn is true and a track exists; otherwise a camera-off icon is
                // shown.
                val localTrack = localVideoTrack
                if (state.cameraOn && localTrack != null) {
                    VideoRenderer(
                        track = localTrack,
                        eglContext = viewModel.eglContext,
                        modifier = Modifier.fillMaxSize(),
                        mirror = isFrontCamera,
                        overlay = true,
                    )
                } else {
                    Icon(
                        Icons.Filled.VideocamOff,
                        contentDescription = t("call.cameraOff"),
                        modifier = Modifier.align(Alignment.Center),
                        tint = TelaColors.textFaint,
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // In the one-to-one stage, the switch button is shown whether or not the camera is on.
            IconButton(
                onClick = viewModel::switchCamera,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(TelaColors.surfaceGlow),
            ) {
                Icon(Icons.Filled.Videocam, "")
            }
        }
    }
}

/**
 * Audio-mode tile: a ring, the avatar and the mute badge stacked in one centered Box, then the
 * name and connection text. The 84dp ring around the 72dp avatar leaves a 6dp gap on each side.
 * While connected, the ring scales between 1.0 and 1.08 (about 84 to 91dp) over 1100ms each way.
 */
@Composable
private fun ParticipantTile(
    nickname: String,
    avatarStyle: String,
    avatarSeed: String,
    connected: Boolean,
    muted: Boolean,
    modifier: Modifier = Modifier,
) {
    // A gentle pulse on connected participants — a live-call heartbeat.
    val pulse by rememberInfiniteTransition(label = "call-pulse").animateFloat(
        initialValue = 1f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(tween(1100, easing = LinearEasing), RepeatMode.Reverse),
        label = "call-ring",
    )
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            // scale comes before clip and border, so the whole ring pulses. The transition runs
            // for every tile but is applied only when connected. The ring has no content and is
            // drawn behind the avatar.
            Box(
                modifier = Modifier
                    .size(84.dp)
                    .scale(if (connected) pulse else 1f)
                    .clip(CircleShape)
                    .border(
                        width = 2.dp,
                        color = if (connected) TelaColors.violet else TelaColors.outline,
                        shape = CircleShape,
                    ),
            )
            Avatar(seed = avatarSeed, style = avatarStyle, size = 72.dp)
            if (muted) {
                // Aligned to the Box's bottom-end corner, whose bounds come from the 84dp ring, so
                // the badge overlaps the ring's lower right.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(26.dp)
                        .clip(CircleShape)
                        .background(TelaColors.surfaceGlow),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.MicOff, t("call.muted"), Modifier.size(15.dp), TelaColors.danger)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(nickname, style = MaterialTheme.typography.labelMedium, color = TelaColors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(
            if (connected) "connected" else "connecting…",
            style = MaterialTheme.typography.labelSmall,
            color = if (connected) TelaColors.signal else TelaColors.textFaint,
        )
    }
}

/**
 * Round labelled control. active switches the background to violetSoft and the icon tint to a dark
 * colour. The label is used both as visible text and as the icon's content description.
 */
@Composable
private fun CallControlButton(
    icon: ImageVector,
    label: String,
    active: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(58.dp)
                .clip(CircleShape)
                .background(if (active) TelaColors.violetSoft else TelaColors.surfaceGlow),
        ) {
            Icon(icon, label, Modifier.size(26.dp), if (active) Color(0xFF241300) else TelaColors.textPrimary)
        }
        Spacer(Modifier.height(6.dp))
        Text(label, style = MaterialTheme.typography.labelSmall, color = TelaColors.textSecondary)
    }
}

/** "2:07" / "1:02:40" — m:ss under an hour, h:mm:ss at or beyond. */
fun formatCallDuration(totalSeconds: Long): String {
    // Integer division splits the total into hours, minutes and seconds. Example: 3760 gives 1
    // hour, (160)/60 = 2 minutes and 40 seconds, so "1:02:40". For 127, hours is 0, so "2:07".
    // Minutes are never zero-padded in the short form. String.format uses the default locale.
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}
