/*
 * Renders a one-to-one chat screen from ChatViewModel's uiState and the allowed-callers flow in
 * AppGraph.profileStore, and turns taps into view-model calls such as sendText, sendMedia,
 * startCall, setTtl, report and block. Flags held with remember decide which trailing dialog is
 * drawn. The holders viewerImage, viewerVideo and reportTarget are handed to ChatItemContent so
 * message rows can open those dialogs. A lifecycle observer ties onResumed and onPaused to the
 * host lifecycle. The bottom area picks between a blocked notice, the recording bar and the input
 * bar. formatDuration and ttlLabel build the short timer and clock labels.
 */
package com.ixverix.vicinity.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.TimerOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.MicPermissionDialog
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.ChatViewModel

/** Timer choices of the disappearing-message picker, in seconds; 0 is off. */
internal val disappearingOptions = listOf(0, 30, 300, 3600, 86_400, 604_800)

/** "30s", "5m", "1h", "1d", "7d". */
internal fun formatDuration(seconds: Int): String = when {
    // Integer division truncates, so a value shows in its largest whole unit: 90 gives "1m", 5_400
    // gives "1h", 86_400 gives "1d" and 604_800 gives "7d".
    seconds < 60 -> "${seconds}s"
    seconds < 3600 -> "${seconds / 60}m"
    seconds < 86_400 -> "${seconds / 3600}h"
    else -> "${seconds / 86_400}d"
}

/** "Off", or the timer followed by " after read". */
internal fun ttlLabel(seconds: Int): String = if (seconds <= 0) "Off" else formatDuration(seconds) + " after read"

/** How long a call message keeps ringing in the chat. */
private const val RING_WINDOW_MS = 60_000L

/**
 * A one-to-one chat, direct or about a listing. The voice and video buttons send the call message
 * and then open the call through [onVoiceCall] / [onVideoCall]; joining a call the peer started
 * opens it through [onVoiceCall] without a new message. [onAddToGroup] is offered in the menu when
 * given (direct chats only).
 */
@Composable
fun ChatScreen(
    viewModel: ChatViewModel,
    onBack: () -> Unit,
    onVoiceCall: () -> Unit,
    onVideoCall: () -> Unit,
    onAddToGroup: (() -> Unit)? = null,
) {
    // Collected with the lifecycle, so updates pause while the host is below STARTED; every state
    // field read below comes from this snapshot.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Holds the conversation ids whose calls are accepted; whether convoId is in it sets
    // callsAllowed below.
    val allowedCallers by AppGraph.profileStore.allowedCallersFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The draft text of the input bar; it decides whether the mic or the send button shows, and it
    // is cleared after sending.
    var text by remember { mutableStateOf("") }
    var menuOpen by remember { mutableStateOf(false) }
    var showReport by remember { mutableStateOf(false) }
    var showBlock by remember { mutableStateOf(false) }
    var showTimer by remember { mutableStateOf(false) }
    var showPhotosOff by remember { mutableStateOf(false) }
    var showMicDialog by remember { mutableStateOf(false) }
    // Id of the single call message the user dismissed; only one id is kept, so a later call
    // message with a new id rings again.
    var ignoredCall by remember { mutableStateOf<String?>(null) }
    // Seeded once from the profile store when the screen enters composition and passed as a
    // MutableState to ChatItemContent, so every row shares one holder instead of reading the store
    // itself.
    val sensitiveConsent = remember { mutableStateOf(AppGraph.profileStore.hasSensitiveConsent(viewModel.convoId)) }
    val revealedMedia = remember { mutableStateOf(AppGraph.profileStore.revealedMedia()) }
    // A non-null url opens the image dialog at the end of this function; dismissing or tapping the
    // image sets it back to null.
    val viewerImage = remember { mutableStateOf<String?>(null) }
    val viewerVideo = remember { mutableStateOf<String?>(null) }
    // A non-null message opens the per-message report dialog; resetting it to null closes that
    // dialog.
    val reportTarget = remember { mutableStateOf<ChatMessage?>(null) }

    // On screen the chat sends read receipts and clears its notification; off screen it notifies.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the owner and the view model, so a new key removes the old observer and calls
    // onPaused on the old view model before registering again.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onResumed()
                Lifecycle.Event.ON_PAUSE -> viewModel.onPaused()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) viewModel.onResumed()
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Calling onPaused on disposal as well means removing the screen or changing a key
            // always ends the on-screen mode, even when no ON_PAUSE event arrives.
            viewModel.onPaused()
        }
    }

    // A null uri means the picker closed without a choice, so nothing is sent.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri != null) viewModel.sendMedia(uri)
    }
    // On denial the explanation dialog opens, and its retry relaunches this same launcher, so the
    // request can repeat until it is granted or dismissed.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.startVoiceRecording() else showMicDialog = true
    }

    val listState = rememberLazyListState()
    // Follows the newest message as it arrives.
    LaunchedEffect(state.messages.size, state.peerTyping) {
        // Counted from the state, not the layout, which still holds the items before this change.
        val last = state.messages.size - (if (state.peerTyping) 0 else 1)
        // With 5 messages the target is index 4; while the peer types, the typing row sits after
        // them at index 5 and becomes the target. With no messages and no typing, last is -1 and
        // nothing scrolls.
        if (last >= 0) listState.scrollToItem(last)
    }

    // The peer's newest message rings as a call while it is a recent call message.
    val ringing = state.messages.lastOrNull()?.message?.takeIf {
        // Only the last message is checked, so any newer message of any type ends the ring.
        // createdAt is compared with System.currentTimeMillis, so it is taken as epoch
        // milliseconds, and the 60 s window is measured whenever the screen recomposes.
        it.type == "call" && !viewModel.isMine(it) && it.id != ignoredCall &&
            System.currentTimeMillis() - it.createdAt < RING_WINDOW_MS
    }
    // True while this conversation may call. It hides the Once button in the banner, picks the
    // chat.join label over chat.always, and shows the menu item that revokes calls.
    val callsAllowed = viewModel.convoId in allowedCallers

    // statusBarsPadding keeps the top bar below the status bar, and imePadding lifts the input bar
    // above the keyboard.
    Column(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .statusBarsPadding()
            .imePadding(),
    ) {
        // Top bar: back, peer, status, calls and the menu.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, content = backIcon)
            Avatar(viewModel.peer.avatarSeed, viewModel.peer.avatarStyle, 36.dp)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                // With a listing, the peer name and the listing title are joined by a middle dot;
                // otherwise only the display name shows, cut to one line with an ellipsis.
                Text(
                    viewModel.listing?.let { "${viewModel.displayName} · ${it.title}" } ?: viewModel.displayName,
                    color = TelaColors.textPrimary,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    when {
                        // Typing beats the connection state, which beats the encrypted badge.
                        // While disconnected, any failed attempt switches chat.connecting to
                        // chat.offline. A connected, unencrypted chat shows nothing. The colour
                        // follows connected alone, so typing text shown while disconnected is
                        // faint.
                        state.peerTyping -> t("chat.isTyping").format(viewModel.displayName)
                        !state.connected -> if (state.failedAttempts > 0) t("chat.offline") else t("chat.connecting")
                        state.encrypted -> "🔒 ${t("chat.encrypted")}"
                        else -> ""
                    },
                    color = if (state.connected) TelaColors.signal else TelaColors.textFaint,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The call buttons are hidden for a blocked chat. Both run the same startCall before
            // navigating; only the navigation callback tells voice from video.
            if (!state.blocked) {
                IconButton(onClick = { viewModel.startCall(); onVoiceCall() }, content = voiceCallIcon)
                IconButton(onClick = { viewModel.startCall(); onVideoCall() }, content = videoCallIcon)
            }
            Box {
                IconButton(onClick = { menuOpen = true }, content = moreIcon)
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // The group item appears only when the caller passed a callback.
                    if (onAddToGroup != null) {
                        DropdownMenuItem(
                            text = { Text(t("chat.addToGroup")) },
                            onClick = { menuOpen = false; onAddToGroup() },
                            leadingIcon = { Icon(Icons.Filled.GroupAdd, contentDescription = null, tint = TelaColors.violetSoft) },
                        )
                    }
                    // The icon and tint switch on ttlSeconds > 0, matching ttlLabel, which reads
                    // any value of 0 or less as Off.
                    DropdownMenuItem(
                        text = disappearingText,
                        onClick = { menuOpen = false; showTimer = true },
                        leadingIcon = {
                            Icon(
                                if (state.ttlSeconds > 0) Icons.Filled.Timer else Icons.Filled.TimerOff,
                                contentDescription = null,
                                tint = if (state.ttlSeconds > 0) TelaColors.signal else TelaColors.textSecondary,
                            )
                        },
                        trailingIcon = { Text(ttlLabel(state.ttlSeconds), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall) },
                    )
                    // Shown only while this conversation may call us.
                    if (callsAllowed) {
                        DropdownMenuItem(
                            text = stopAllowingCallsText,
                            onClick = { menuOpen = false; AppGraph.profileStore.revokeCalls(viewModel.convoId) },
                            leadingIcon = phoneDisabledIcon,
                        )
                    }
                    // Turning photos off uses sendMediaOff, the same call as declining the peer's
                    // media request below.
                    if (state.mediaEnabled) {
                        DropdownMenuItem(
                            text = turnOffPhotosText,
                            onClick = { menuOpen = false; viewModel.sendMediaOff() },
                            leadingIcon = lockIconSecondary,
                        )
                    }
                    DropdownMenuItem(text = reportLabel, onClick = { menuOpen = false; showReport = true }, leadingIcon = flagIconAlt)
                    DropdownMenuItem(text = blockLabelDanger, onClick = { menuOpen = false; showBlock = true }, leadingIcon = blockIcon)
                }
            }
        }

        // The in-chat incoming-call banner: ignore, answer once, or always allow and answer.
        if (ringing != null) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(TelaColors.surfaceHigh)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    t("chat.isCalling").format(viewModel.displayName),
                    color = TelaColors.signal,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f),
                )
                // Ignore only records the id, which hides the banner for this message; no
                // view-model call is made.
                TextButton(onClick = { ignoredCall = ringing.id }, content = ignoreLabel)
                // Once answers without allowing future calls, so it is offered only while calls
                // are not yet allowed.
                if (!callsAllowed) TextButton(onClick = { ignoredCall = ringing.id; onVoiceCall() }, content = onceLabel)
                // allowCalls runs even when calls are already allowed, and the button then reads
                // as Join. Every answer path opens the voice call, whatever kind of call the peer
                // started.
                TextButton(onClick = {
                    ignoredCall = ringing.id
                    AppGraph.profileStore.allowCalls(viewModel.convoId)
                    onVoiceCall()
                }) { Text(if (callsAllowed) t("chat.join") else t("chat.always"), color = TelaColors.signal) }
            }
        }

        // Messages.
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // The empty-state item waits until loading is done, so a chat still fetching shows a
            // blank list rather than "no messages".
            if (!state.loading && state.messages.isEmpty()) {
                item {
                    Column(Modifier.fillMaxWidth().padding(vertical = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(t("chat.noMessages"), color = TelaColors.textPrimary, style = MaterialTheme.typography.titleMedium)
                        Text(t("chat.sayHi"), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                        viewModel.listing?.let {
                            Text("${t("chat.marketListing")}: ${it.title}", color = TelaColors.violetSoft, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            val items = state.messages
            // ChatItemContent is built once per list pass and then called per index with the item
            // scope. The shared holders let rows open the viewer and report dialogs drawn further
            // down.
            val row = ChatItemContent(items, viewModel, onVoiceCall, sensitiveConsent, revealedMedia, viewerImage, viewerVideo, reportTarget)
            // Keys are message ids, which keep scroll position and row state stable as messages
            // arrive; LazyColumn requires the keys to be unique.
            items(count = items.size, key = { items[it].message.id }) { index -> row(this, index) }
            // The typing row comes after the messages, which is why the auto-scroll target moves
            // one further while peerTyping is set.
            if (state.peerTyping) {
                item {
                    Text(t("chat.isTyping").format(viewModel.displayName), color = TelaColors.textFaint, style = MaterialTheme.typography.labelSmall)
                }
            }
        }

        // Notices above the input: media consent, progress, errors, a closed conversation.
        when {
            // A when picks one branch, so the peer's pending request takes precedence over our own
            // and only one consent notice shows.
            state.mediaRequestByPeer -> Row(
                Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(t("chat.wantsMedia").format(viewModel.displayName), color = TelaColors.textPrimary, style = MaterialTheme.typography.bodySmall)
                    Text(t("chat.wantsMediaDesc"), color = TelaColors.textFaint, style = MaterialTheme.typography.labelSmall)
                }
                // Declining the peer's request makes the same sendMediaOff call as the menu item.
                TextButton(onClick = { viewModel.sendMediaOff() }, content = mediaRequestNotNowLabel)
                TextButton(onClick = { viewModel.acceptMedia() }, content = allowButtonLabel)
            }
            state.mediaRequestByMe -> Notice(t("chat.mediaRequestSent").format(viewModel.displayName))
        }
        // These notices are independent of each other and can stack under the consent row.
        if (state.sendingMedia) Notice(t("chat.sendingMedia"))
        if (state.reported) Notice(t("chat.reportThanks"))
        state.error?.let { Notice(it, TelaColors.danger) }

        // Blocked wins over recording and input, so a blocked chat shows only the notice and
        // offers no way to type.
        if (state.blocked) {
            Notice(t("chat.cannotMessage"))
        } else if (state.recording) {
            // Recording bar: cancel or send the voice note.
            var now by remember { mutableStateOf(System.currentTimeMillis()) }
            // Keyed on the start time, so a new recording restarts the ticker. The endless loop
            // stops when this branch leaves composition, because its coroutine is cancelled then.
            LaunchedEffect(state.recordingStartedAt) {
                while (true) {
                    // Ticking every 500 ms keeps the shown seconds within half a second of the
                    // true elapsed time.
                    now = System.currentTimeMillis()
                    delay(500)
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { viewModel.cancelVoiceRecording() }, content = deleteIcon)
                // Elapsed milliseconds are divided by 1000 and truncated: a recording started
                // 75_400 ms ago gives 75, which formatDuration shows as "1m". The label stays at
                // 1m from 60 s to 119 s.
                Text(
                    t("chat.recording").format(formatDuration(((now - state.recordingStartedAt) / 1000).toInt())),
                    color = TelaColors.danger,
                    modifier = Modifier.weight(1f),
                )
                SendCircle(onClick = { viewModel.finishVoiceRecording() }, content = sendVoiceIcon)
            }
        } else {
            // Input bar: attach, text, voice note, send.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With media turned off the picker is not launched; the photos-off dialog instead
                // offers to ask the peer through requestMedia.
                IconButton(onClick = {
                    if (state.mediaEnabled) {
                        // ImageAndVideo lets the system picker return either kind of media to
                        // sendMedia.
                        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    } else {
                        showPhotosOff = true
                    }
                }) {
                    Icon(Icons.Filled.AddPhotoAlternate, contentDescription = t("media.photo"), tint = TelaColors.violetSoft)
                }
                // notifyTyping is called on every non-blank edit, so each keystroke triggers it;
                // an edit that leaves the field blank calls nothing.
                TextField(
                    value = text,
                    onValueChange = {
                        text = it
                        if (it.isNotBlank()) viewModel.notifyTyping()
                    },
                    placeholder = placeholderText,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(22.dp),
                    colors = chatFieldColors(),
                )
                // Blank text, including whitespace only, swaps the send button for the mic, so a
                // whitespace-only draft cannot be sent from here.
                if (text.isBlank()) {
                    // RECORD_AUDIO is checked first so recording starts at once when already
                    // granted; otherwise the launcher asks, and its callback decides what happens.
                    IconButton(onClick = {
                        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED
                        if (granted) viewModel.startVoiceRecording() else micPermission.launch(Manifest.permission.RECORD_AUDIO)
                    }, content = micIcon)
                } else {
                    // The text goes to sendText untrimmed, and the field is cleared afterwards.
                    SendCircle(onClick = {
                        viewModel.sendText(text)
                        text = ""
                    }, content = sendIcon)
                }
            }
        }
    }

    if (showReport) {
        AlertDialog(
            onDismissRequest = { showReport = false },
            title = { Text(t("person.reportTitle").format(viewModel.displayName), color = TelaColors.textPrimary) },
            text = {
                ReportReasons { reason ->
                    viewModel.report(reason)
                    // The dialog closes right after the report call, whatever its outcome; the
                    // thanks notice appears when state.reported becomes true.
                    showReport = false
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { showReport = false }, content = cancelLabelInDialog) },
            containerColor = TelaColors.surface,
        )
    }
    // The message is captured from reportTarget, so the chosen reason is sent with that exact
    // message even though the holder is cleared right after.
    reportTarget.value?.let { message ->
        AlertDialog(
            onDismissRequest = { reportTarget.value = null },
            icon = flagIcon,
            title = reportMessageText,
            text = {
                Column {
                    Text(t("chat.reportMessageWhy"), color = TelaColors.textSecondary)
                    ReportReasons { reason ->
                        viewModel.reportMessage(message, reason)
                        reportTarget.value = null
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { reportTarget.value = null }, content = cancelLabelInDialog) },
            containerColor = TelaColors.surface,
        )
    }
    // The dialog closes first, and then onBack is handed to block, so leaving the screen is left
    // to the view model.
    if (showBlock) {
        AlertDialog(
            onDismissRequest = { showBlock = false },
            title = { Text(t("person.blockConfirm").format(viewModel.displayName), color = TelaColors.textPrimary) },
            text = blockExplainText,
            confirmButton = {
                TextButton(onClick = {
                    showBlock = false
                    viewModel.block(onBack)
                }, content = blockButtonLabel)
            },
            dismissButton = { TextButton(onClick = { showBlock = false }, content = cancelButtonLabel) },
            containerColor = TelaColors.surface,
        )
    }
    if (showTimer) {
        AlertDialog(
            onDismissRequest = { showTimer = false },
            title = disappearingTextPrimary,
            text = {
                Column {
                    Text(t("chat.disappearingHint"), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                    Spacer(Modifier.height(10.dp))
                    // The rows come from disappearingOptions, so a ttlSeconds value outside that
                    // list leaves every row unchecked.
                    disappearingOptions.forEach { option ->
                        val selected = option == state.ttlSeconds
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable {
                                    // Picking a row applies the timer at once and closes the
                                    // dialog; Done only closes it.
                                    viewModel.setTtl(option)
                                    showTimer = false
                                }
                                .padding(horizontal = 10.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                ttlLabel(option),
                                color = if (selected) TelaColors.violetSoft else TelaColors.textPrimary,
                                modifier = Modifier.weight(1f),
                            )
                            if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = TelaColors.violetSoft, modifier = Modifier.size(18.dp))
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showTimer = false }, content = doneLabel) },
            containerColor = TelaColors.surface,
        )
    }
    // Reached only from the attach button while media is off; confirming closes the dialog and
    // calls requestMedia.
    if (showPhotosOff) {
        AlertDialog(
            onDismissRequest = { showPhotosOff = false },
            icon = lockIcon,
            title = photosOffText,
            text = { Text(t("chat.photosOffDesc").format(viewModel.displayName), color = TelaColors.textSecondary) },
            confirmButton = {
                TextButton(onClick = {
                    showPhotosOff = false
                    viewModel.requestMedia()
                }, content = sendRequestLabel)
            },
            dismissButton = { TextButton(onClick = { showPhotosOff = false }, content = notNowLabel) },
            containerColor = TelaColors.surface,
        )
    }
    if (showMicDialog) {
        // permanentlyDenied is always false here, so the dialog's retry goes back through the same
        // permission launcher.
        MicPermissionDialog(
            permanentlyDenied = false,
            onRetry = {
                showMicDialog = false
                micPermission.launch(Manifest.permission.RECORD_AUDIO)
            },
            onDismiss = { showMicDialog = false },
        )
    }
    viewerImage.value?.let { url ->
        Dialog(onDismissRequest = { viewerImage.value = null }) {
            // Tapping the image or outside it clears viewerImage, which removes the dialog.
            AsyncImage(model = url, contentDescription = t("media.photo"), modifier = Modifier.fillMaxWidth().clickable { viewerImage.value = null })
        }
    }
    viewerVideo.value?.let { url ->
        Dialog(onDismissRequest = { viewerVideo.value = null }) {
            // factory creates the VideoView once and starts playback as soon as it is prepared;
            // dismissing clears viewerVideo, and the view goes away with the dialog.
            AndroidView(
                factory = { ctx ->
                    VideoView(ctx).apply {
                        setVideoURI(Uri.parse(url))
                        setOnPreparedListener { it.start() }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(320.dp),
            )
        }
    }
}

/** A one-line notice above the input bar. */
@Composable
private fun Notice(text: String, color: androidx.compose.ui.graphics.Color = TelaColors.textFaint) {
    // The notice fills the width with 16 dp side padding; errors pass TelaColors.danger, and
    // everything else uses the faint default.
    Text(text, color = color, style = MaterialTheme.typography.labelMedium, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp))
}

/** The round accent send button of the input bars. */
@Composable
internal fun SendCircle(onClick: () -> Unit, content: @Composable () -> Unit) {
    // Clipping before clickable keeps the touch ripple inside the 44 dp circle.
    Box(
        Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(TelaColors.violetSoft)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/**
 * The report reasons. The first value of each pair is the fixed English reason handed on, the
 * second only the shown label, so the locale never changes what gets reported.
 */
@Composable
private fun ReportReasons(onPick: (String) -> Unit) {
    // Each reason row is clickable across the full width and hands onPick the fixed first value of
    // its pair.
    Column(verticalArrangement = Arrangement.Top) {
        listOf(
            "Spam" to t("report.spam"),
            "Harassment" to t("report.harassment"),
            "Inappropriate content" to t("report.inappropriate"),
            "Something else" to t("report.other"),
        ).forEach { (raw, label) ->
            Text(
                label,
                color = TelaColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().clickable { onPick(raw) }.padding(vertical = 10.dp),
            )
        }
    }
}
