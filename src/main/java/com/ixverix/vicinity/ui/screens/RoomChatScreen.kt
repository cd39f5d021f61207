/*
 * Draws a room's chat screen with Jetpack Compose. It reads the view model's UI state in a
 * lifecycle-aware way, and each recomposition builds the top bar, message list, status lines and
 * input row from that one snapshot. Remembered local flags (menu, roster, whisper peer,
 * add-to-group, mic dialog, reaction target) decide which dialogs appear over the column, and each
 * dialog's own dismiss handler clears its flag. User actions go to the view model, while
 * AddToGroupSheet calls the API directly from a coroutine scoped to its composition.
 * chatFieldColors gives both text fields the same flat look.
 */
package com.ixverix.vicinity.ui.screens

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.NotifyBus
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.MicPermissionDialog
import com.ixverix.vicinity.ui.components.ReactionPicker
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.RoomChatViewModel
import kotlinx.coroutines.launch

/**
 * A room's group chat: messages with reactions, typing, who is here (tap one to whisper), voice
 * notes, mute, add someone to the group, and the room call, which [onCall] opens after the call
 * message has gone out.
 */
@Composable
fun RoomChatScreen(viewModel: RoomChatViewModel, onBack: () -> Unit, onCall: () -> Unit) {
    // The State object is kept as well as its value because it is passed to RoomMessageItem below;
    // state is the snapshot the rest of this composition reads.
    val stateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val state = stateHolder.value
    val context = LocalContext.current
    // Read on each composition. It filters the viewer out of the roster and is passed to
    // WhisperItem and AddToGroupSheet.
    val myId = AppGraph.profileStore.userId

    // The unsent draft. Whether it is blank decides if the input row shows the mic button or the
    // send button.
    var text by remember { mutableStateOf("") }
    var menuOpen by remember { mutableStateOf(false) }
    var showRoster by remember { mutableStateOf(false) }
    // A non-null id opens the whisper dialog for that person; tapping a roster row sets it.
    var whisperPeer by remember { mutableStateOf<String?>(null) }
    var showAddToGroup by remember { mutableStateOf(false) }
    var showMicDialog by remember { mutableStateOf(false) }
    // Kept as a MutableState holder rather than a delegated var so that the same holder can be
    // passed to RoomMessageItem; a non-null message id opens the reaction dialog.
    val reactingTo = remember { mutableStateOf<String?>(null) }
    // The remember has no key, so the profile store is asked only on first composition, with the
    // key "room:" plus the room id. The holder is then passed to RoomMessageItem.
    val sensitiveConsent = remember { mutableStateOf(AppGraph.profileStore.hasSensitiveConsent("room:${viewModel.roomId}")) }

    // This room is the active one while it is on screen, so its notifications stay quiet; leaving
    // stops our typing indicator.
    DisposableEffect(viewModel) {
        // The effect is keyed on viewModel, so a different view model disposes the old effect and
        // sets the new room id here.
        NotifyBus.activeRoomId = viewModel.roomId
        // Both disposables are created when the effect starts, and onDispose runs them in a fixed
        // order: the room one first, then the typing one.
        val clearRoom = ClearActiveRoomDisposable(viewModel)
        val stopTyping = StopTypingDisposable(viewModel)
        onDispose {
            clearRoom.dispose()
            stopTyping.dispose()
        }
    }

    // A grant starts recording straight away. A denial opens MicPermissionDialog, whose retry
    // launches this same request again.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.startVoice() else showMicDialog = true
    }

    val listState = rememberLazyListState()
    // Keyed on the message count, so reactions or edits to existing messages do not scroll. With 3
    // messages it scrolls to index 3, the newest; with none it scrolls to index 0, the header.
    LaunchedEffect(state.messages.size) {
        // The welcome header is item 0, so the newest message is item messages.size.
        listState.scrollToItem(state.messages.size)
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .statusBarsPadding()
            .imePadding(),
    ) {
        // Top bar: back, name and who is here, room code, call, menu.
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
            })
            // Tapping the name or the count opens the roster dialog.
            Column(Modifier.weight(1f).clickable { showRoster = true }) {
                Text(viewModel.roomName, color = TelaColors.textPrimary, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // hereCount is formatted into the label, and " · " plus the connecting label is
                // appended only while state.connected is false.
                Text(
                    t("room.hereCount").format(state.presence.hereCount) + if (state.connected) "" else " · ${t("chat.connecting")}",
                    color = TelaColors.signal,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The share button exists only when the room has a non-blank code.
            if (viewModel.roomCode.isNotBlank()) {
                val codeLabel = t("chat.roomCode")
                // Shares plain text of the form "label: code" through a chooser with no title; the
                // new-task flag lets startActivity run even when this context is not an activity.
                IconButton(onClick = {
                    val send = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, "$codeLabel: ${viewModel.roomCode}")
                    }
                    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }, content = {
                    Icon(Icons.Filled.Share, contentDescription = t("chat.shareRoomCode"), modifier = Modifier.size(18.dp), tint = TelaColors.signal)
                })
            }
            // startCall runs before onCall navigates away.
            IconButton(onClick = { viewModel.startCall(); onCall() }) {
                Icon(Icons.Filled.Call, contentDescription = t("chat.joinVoice"), tint = TelaColors.signal)
            }
            Box {
                IconButton(onClick = { menuOpen = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = t("common.more"), tint = TelaColors.textSecondary)
                }
                // Each menu item closes the menu before it acts.
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // The label and icon show the action a tap will take: while muted, it offers
                    // unmute with the Notifications icon.
                    DropdownMenuItem(
                        text = { Text(if (state.muted) t("room.unmute") else t("room.mute")) },
                        onClick = { menuOpen = false; viewModel.toggleMuted() },
                        leadingIcon = {
                            Icon(
                                if (state.muted) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
                                contentDescription = null,
                                tint = TelaColors.violetSoft,
                            )
                        },
                    )
                    // Only raises the flag; AddToGroupSheet is drawn at the end of RoomChatScreen.
                    DropdownMenuItem(
                        text = { Text(t("chat.addToGroup")) },
                        onClick = { menuOpen = false; showAddToGroup = true },
                        leadingIcon = { Icon(Icons.Filled.GroupAdd, contentDescription = null, tint = TelaColors.violetSoft) },
                    )
                }
            }
        }

        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // The header has no key and always comes first, which keeps the message indices offset
            // by one.
            item {
                Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The room name is formatted into the welcome text; the topic line is drawn
                    // only when the topic is non-blank.
                    Text(t("chat.welcomeRoom").format(viewModel.roomName), color = TelaColors.textPrimary, style = MaterialTheme.typography.titleMedium)
                    if (viewModel.roomTopic.isNotBlank()) Text(viewModel.roomTopic, color = TelaColors.violetSoft, style = MaterialTheme.typography.bodySmall)
                    Text(t("chat.welcomeRoomDesc"), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                }
            }
            // One captured list serves the count, the key lambda and the row factory, so all three
            // index the same snapshot.
            val items = state.messages
            // Built once per composition of the list content, then called with the item scope and
            // the index for each visible row.
            val row = RoomMessageItem(items, viewModel, stateHolder, reactingTo, sensitiveConsent)
            // Rows are keyed by message id, so they keep their identity when new messages arrive.
            // Ids must be unique within the list, because LazyColumn rejects duplicate keys.
            items(count = items.size, key = { items[it].message.id }) { index -> row(this, index) }
        }

        // Who is typing, by name from the roster.
        val typists = state.typing.map { viewModel.typistName(it) }
        if (typists.isNotEmpty()) {
            Text(
                when (typists.size) {
                    1 -> t("chat.isTyping").format(typists[0])
                    2 -> t("chat.twoTyping").format(typists[0], typists[1])
                    else -> t("chat.manyTyping")
                },
                color = TelaColors.textFaint,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        // Shown while the viewer watches the room without having joined it.
        if (!state.joined) {
            Text(t("chat.observing"), color = TelaColors.textFaint, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 16.dp))
        }
        if (state.sendingMedia) {
            Text(t("chat.sendingVoice"), color = TelaColors.textFaint, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 16.dp))
        }
        // Tapping the error text calls clearError.
        state.error?.let {
            Text(it, color = TelaColors.danger, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(horizontal = 16.dp).clickable { viewModel.clearError() })
        }

        // While recording, this row replaces the text input entirely.
        if (state.recording) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // cancelVoice ends the recording without sending it.
                IconButton(onClick = { viewModel.cancelVoice() }, content = {
                    Icon(Icons.Filled.Delete, contentDescription = t("chat.cancelRecording"), tint = TelaColors.textSecondary)
                })
                // The elapsed time is whole seconds, truncated. For example, 75,400 ms since
                // recordingStartedAt becomes 75, which is passed to formatDuration.
                Text(
                    t("chat.recording").format(formatDuration(((System.currentTimeMillis() - state.recordingStartedAt) / 1000).toInt())),
                    color = TelaColors.danger,
                    modifier = Modifier.weight(1f),
                )
                // finishVoice ends the recording and sends it.
                SendCircle(onClick = { viewModel.finishVoice() }, content = {
                    // Same fixed tint as the text send icon.
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = t("chat.sendVoice"), modifier = Modifier.size(20.dp), tint = Color(0xFF1C0C05))
                })
            }
        } else {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // Every change to non-blank text calls notifyTyping, and clearing the field to
                // blank calls stopTyping. Typing "hi" and then deleting both letters calls
                // notifyTyping three times, then stopTyping once.
                TextField(
                    value = text,
                    onValueChange = {
                        text = it
                        if (it.isNotBlank()) viewModel.notifyTyping() else viewModel.stopTyping()
                    },
                    placeholder = { Text(t("chat.sayToRoom"), color = TelaColors.textFaint) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(22.dp),
                    colors = chatFieldColors(),
                )
                Spacer(Modifier.width(6.dp))
                // The draft is blank here when it is empty or only whitespace, so "   " shows the
                // mic rather than the send button.
                if (text.isBlank()) {
                    // If the permission is already granted, recording starts directly; otherwise
                    // it is requested through micPermission, whose callback decides what follows.
                    IconButton(onClick = {
                        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED
                        if (granted) viewModel.startVoice() else micPermission.launch(Manifest.permission.RECORD_AUDIO)
                    }, content = {
                        Icon(Icons.Filled.Mic, contentDescription = t("chat.recordVoice"), modifier = Modifier.size(22.dp), tint = TelaColors.violetSoft)
                    })
                } else {
                    // The draft is sent as typed, with no trimming here. Setting text to "" does
                    // not go through onValueChange, so stopTyping is not called from this path.
                    SendCircle(onClick = {
                        viewModel.sendText(text)
                        text = ""
                    }, content = {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = t("common.send"), modifier = Modifier.size(20.dp), tint = Color(0xFF1C0C05))
                    })
                }
            }
        }
    }

    // Reaction picker for a long-pressed message.
    reactingTo.value?.let { messageId ->
        AlertDialog(
            onDismissRequest = { reactingTo.value = null },
            title = { Text(t("chat.reactTitle"), color = TelaColors.textPrimary) },
            text = {
                ReactionPicker(onPick = { emoji ->
                    viewModel.toggleReaction(messageId, emoji)
                    reactingTo.value = null
                })
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { reactingTo.value = null }, content = cancelLabelInDialog) },
            containerColor = TelaColors.surface,
        )
    }

    // Who is here: tap someone to whisper them.
    if (showRoster) {
        // The viewer's own id is left out, so a roster holding only the viewer counts as empty.
        val others = state.presence.others(myId)
        AlertDialog(
            onDismissRequest = { showRoster = false },
            title = { Text(t("room.whoIsHere"), color = TelaColors.textPrimary) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // With nobody else present, a short empty note is shown instead of rows.
                    if (others.isEmpty()) {
                        Text(t("room.rosterEmpty"), color = TelaColors.textSecondary)
                        Text(t("room.rosterEmptyNote"), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                    } else {
                        // This note explains the rows that follow, which can be tapped.
                        Text(t("room.rosterNote"), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                        others.forEach { member ->
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable {
                                        // Closing the roster and setting whisperPeer in the same
                                        // click swaps the roster dialog for the whisper dialog.
                                        showRoster = false
                                        whisperPeer = member.id
                                    }
                                    .padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The sender may be unknown. In that case the avatar uses the
                                // member id as its seed and "adventurer" as its style.
                                val sender = state.senders[member.id]
                                Avatar(sender?.avatarSeed ?: member.id, sender?.avatarStyle ?: "adventurer", 32.dp)
                                Spacer(Modifier.width(10.dp))
                                Text(member.name, color = TelaColors.textPrimary)
                            }
                        }
                    }
                    // Quiet members are counted but not listed; the line appears only when the
                    // count is above zero, whether or not the list is empty.
                    if (state.presence.quiet > 0) {
                        Text(t("room.quietCount").format(state.presence.quiet), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showRoster = false }) { Text(t("common.close"), color = TelaColors.violet) } },
            containerColor = TelaColors.surface,
        )
    }

    // The whisper sheet with one person.
    whisperPeer?.let { peerId ->
        var whisperText by remember(peerId) { mutableStateOf("") }
        // whisperText above is keyed on peerId, so switching peers starts with an empty draft.
        val name = viewModel.typistName(peerId)
        // Re-read on each state update, so if the peer leaves, the input and the send button
        // disappear and the closed note takes their place.
        val here = state.presence.isHere(peerId)
        // Both the outside dismiss and the close button clear whisperPeer and whisperError
        // together.
        AlertDialog(
            onDismissRequest = { whisperPeer = null; viewModel.clearWhisperError() },
            title = { Text("${t("whisper.title")} · $name", color = TelaColors.textPrimary) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Shown above every thread, empty or not.
                    Text(t("whisper.notice"), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                    // A peer with no entry gets an empty list, which shows the start prompt.
                    val thread = state.whispers[peerId].orEmpty()
                    if (thread.isEmpty()) Text(t("whisper.start").format(name), color = TelaColors.textSecondary, style = MaterialTheme.typography.bodySmall)
                    // The height is capped at 240 dp, so a long thread scrolls inside the dialog.
                    LazyColumn(Modifier.heightIn(max = 240.dp)) {
                        val item = WhisperItem(thread, myId)
                        // Whispers are keyed by their id, in the same way as the room messages.
                        items(count = thread.size, key = { thread[it].id }) { index -> item(this, index) }
                    }
                    // The whisper error is shown in the dialog; closing the dialog clears it.
                    state.whisperError?.let { Text(it, color = TelaColors.danger, style = MaterialTheme.typography.labelMedium) }
                    // Only a peer who is present can be written to.
                    if (here) {
                        TextField(
                            value = whisperText,
                            onValueChange = { whisperText = it },
                            placeholder = { Text(t("whisper.placeholder"), color = TelaColors.textFaint) },
                            modifier = Modifier.fillMaxWidth(),
                            colors = chatFieldColors(),
                        )
                    } else {
                        // The peer's name is formatted into the closed note.
                        Text(t("whisper.closed").format(name), color = TelaColors.textFaint, style = MaterialTheme.typography.bodySmall)
                    }
                }
            },
            confirmButton = {
                if (here) {
                    // Sends the draft as it is and then clears it; blank drafts are not checked
                    // here.
                    TextButton(onClick = {
                        viewModel.sendWhisper(peerId, whisperText)
                        whisperText = ""
                    }) { Text(t("whisper.send"), color = TelaColors.violet) }
                }
            },
            dismissButton = { TextButton(onClick = { whisperPeer = null; viewModel.clearWhisperError() }) { Text(t("common.close"), color = TelaColors.textSecondary) } },
            containerColor = TelaColors.surface,
        )
    }

    // The sheet receives the room id and the viewer's id; its own Done button and outside dismiss
    // both reset the flag.
    if (showAddToGroup) {
        AddToGroupSheet(viewModel.roomId, myId, onDismiss = { showAddToGroup = false })
    }
    if (showMicDialog) {
        // permanentlyDenied is always false from this screen, and retry hides the dialog before
        // requesting the permission again.
        MicPermissionDialog(
            permanentlyDenied = false,
            onRetry = {
                showMicDialog = false
                micPermission.launch(Manifest.permission.RECORD_AUDIO)
            },
            onDismiss = { showMicDialog = false },
        )
    }
}

/**
 * Picks someone to invite into this room's group from the people this user has saved; the members
 * then vote, and the invite reaches them once enough agree.
 */
@Composable
private fun AddToGroupSheet(roomId: String, selfId: String, onDismiss: () -> Unit) {
    // The list updates live as saved people change in the profile store.
    val saved by AppGraph.profileStore.savedFlow.collectAsStateWithLifecycle()
    // The viewer is removed so that they cannot invite themselves.
    val people = saved.filter { it.id != selfId }
    // The scope follows this sheet's composition, so dismissing the sheet cancels an invite that
    // is still in flight.
    val scope = rememberCoroutineScope()
    // Holds the result of the last invite, success or failure, until the next one replaces it.
    var notice by remember { mutableStateOf("") }
    // A non-blank value means a request is pending, and it disables every row.
    var selected by remember { mutableStateOf("") }
    // Both texts are read during composition so the coroutine can use them without calling t.
    val invitedText = t("group.invited")
    val failedText = t("group.inviteFailed")
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(t("group.pickTitle"), color = TelaColors.textPrimary) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(t("group.voteBody"), color = TelaColors.textSecondary, style = MaterialTheme.typography.bodySmall)
                if (notice.isNotBlank()) Text(notice, color = TelaColors.signal, style = MaterialTheme.typography.bodySmall)
                if (people.isEmpty()) Text(t("group.pickEmpty"), color = TelaColors.textFaint)
                people.forEach { person ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(TelaColors.surfaceHigh)
                            // One invite at a time: the rows wait while a request is in flight.
                            .clickable(enabled = selected.isBlank()) {
                                // Setting the id before launching blocks a second tap before the
                                // coroutine starts.
                                selected = person.id
                                scope.launch {
                                    // The return value of inviteToGroup is not used; finishing
                                    // without an exception counts as success, and its text has the
                                    // person's nickname formatted in.
                                    notice = try {
                                        AppGraph.api.inviteToGroup(roomId, selfId, person.id)
                                        invitedText.format(person.nickname)
                                    } catch (e: Exception) {
                                        // Every failure shows the same text, without the person's
                                        // name.
                                        failedText
                                    }
                                    // Runs after success and after failure alike, which enables
                                    // the rows again.
                                    selected = ""
                                }
                            }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Avatar(person.avatarSeed, person.avatarStyle, 36.dp)
                        Spacer(Modifier.width(10.dp))
                        Text(person.nickname, color = TelaColors.textPrimary, modifier = Modifier.weight(1f))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(t("common.done"), color = TelaColors.violet) } },
        containerColor = TelaColors.surface,
    )
}

/**
 * The container and indicator share surfaceHigh, so the underline blends into the field. The room
 * input and the whisper field both use these colors, and internal visibility lets other files in
 * the module use them too.
 */
@Composable
internal fun chatFieldColors() = TextFieldDefaults.colors(
    focusedContainerColor = TelaColors.surfaceHigh,
    unfocusedContainerColor = TelaColors.surfaceHigh,
    focusedIndicatorColor = TelaColors.surfaceHigh,
    unfocusedIndicatorColor = TelaColors.surfaceHigh,
    focusedTextColor = TelaColors.textPrimary,
    unfocusedTextColor = TelaColors.textPrimary,
)
