/*
 * Composables for the Chats list and the chat timelines. The list rows share conversationPreview,
 * which picks the one-line summary, and UnreadBadge. The two invite cards share InviteCardFrame
 * and differ only in their text and in when their buttons are disabled. MessageBody renders a
 * message's content by type and is wrapped by MessageBubble for direct chats and by
 * RoomMessageBubble for rooms, which passes fixed media arguments. No state is remembered here:
 * every tap goes back to the caller through a callback.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ConversationItem
import com.ixverix.vicinity.data.CryptoBox
import com.ixverix.vicinity.data.GroupInvite
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.Reactions
import com.ixverix.vicinity.data.RoomWhisper
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.UiChatMessage

/** Small caps heading above a group of rows in the Chats list. */
@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = TelaColors.textFaint,
        style = MaterialTheme.typography.labelMedium,
        modifier = modifier.padding(vertical = 6.dp),
    )
}

/** What a conversation row shows under the name: the timer notice, a media label or the text. */
@Composable
private fun conversationPreview(convo: ConversationItem): String = when {
    // The checks run in order, so an active timer hides every other preview. For example, a
    // conversation with ttlSeconds 60 and lastType image shows the timer notice, not the photo
    // label.
    convo.ttlSeconds > 0 -> t("chats.disappearingOn")
    convo.lastType == "image" -> t("media.photo")
    convo.lastType == "video" -> t("media.video")
    convo.lastType == "voice" -> t("chat.recordVoice")
    convo.lastType == "call" -> t("chat.voiceCall")
    // System messages preview as a camera emoji rather than their text.
    convo.lastType == "system" -> "📸"
    // The stand-in only ever holds ciphertext of an encrypted chat; it is never shown.
    convo.lastText.startsWith(CryptoBox.PREFIX) -> "🔒 ${t("chat.encrypted")}"
    else -> convo.lastText
}

/** Unread count in a pill, capped at 99+. */
@Composable
private fun UnreadBadge(count: Int) {
    // Zero or negative counts compose nothing, so the rows need no guard of their own.
    if (count <= 0) return
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(TelaColors.violet)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Counts above 99 collapse: 5 shows "5", while 100 and 150 both show "99+".
        Text(if (count > 99) "99+" else count.toString(), color = TelaColors.OnViolet, style = MaterialTheme.typography.labelSmall)
    }
}

/** One direct conversation in the Chats list: avatar, name, last message and unread count. */
@Composable
fun ConversationRow(convo: ConversationItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clip comes before background and clickable, so the fill and the tap ripple follow the 16 dp
    // corners of the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(TelaColors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box {
            Avatar(convo.peer.avatarSeed, convo.peer.avatarStyle, 44.dp)
            // The online dot is drawn over the avatar's bottom-end corner inside the same Box.
            OnlineDot(convo.peer.online, Modifier.align(Alignment.BottomEnd))
        }
        Column(Modifier.weight(1f)) {
            // Unread conversations get a bold name and a brighter preview colour. Both key off
            // unread > 0, the same test UnreadBadge uses.
            Text(
                convo.peer.nickname,
                color = TelaColors.textPrimary,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = if (convo.unread > 0) FontWeight.Bold else FontWeight.Normal,
            )
            Text(
                conversationPreview(convo),
                color = if (convo.unread > 0) TelaColors.textSecondary else TelaColors.textFaint,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        UnreadBadge(convo.unread)
    }
}

/** A conversation about a listing: the listing's photo and title, the other party and unread count. */
@Composable
fun MarketConversationRow(convo: ConversationItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(TelaColors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(TelaColors.surfaceHigh),
            contentAlignment = Alignment.Center,
        ) {
            // A blank listing photo id shows a placeholder icon and requests no media URL.
            if (convo.listingPhoto.isNotBlank()) {
                AsyncImage(model = Backend.mediaUrl(convo.listingPhoto), contentDescription = null, modifier = Modifier.size(44.dp))
            } else {
                Icon(Icons.Filled.Image, contentDescription = null, tint = TelaColors.textFaint)
            }
        }
        Column(Modifier.weight(1f)) {
            // A blank listing title falls back to the generic market label.
            Text(
                convo.listingTitle.ifBlank { t("chats.marketConvo") },
                color = TelaColors.textPrimary,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Blank parts are dropped before joining. Price "12" with nickname "Ana" reads "12 ·
            // Ana", and a blank price leaves just "Ana" with no stray separator.
            Text(
                listOf(convo.listingPrice, convo.peer.nickname).filter { it.isNotBlank() }.joinToString(" · "),
                color = TelaColors.violetSoft,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                conversationPreview(convo),
                color = TelaColors.textFaint,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        UnreadBadge(convo.unread)
    }
}

/** Frame shared by the two invite cards. */
@Composable
private fun InviteCardFrame(
    title: String,
    body: String,
    busy: Boolean,
    primary: String,
    onPrimary: () -> Unit,
    secondary: String,
    onSecondary: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(TelaColors.surfaceHigh)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, color = TelaColors.textPrimary, style = MaterialTheme.typography.titleSmall)
        // A blank body is skipped, so no empty gap is left between the title and the buttons.
        if (body.isNotBlank()) Text(body, color = TelaColors.textSecondary, style = MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Both buttons are disabled while busy is true, so neither action can be tapped again
            // until the caller clears it.
            Button(
                onClick = onPrimary,
                enabled = !busy,
                colors = ButtonDefaults.buttonColors(containerColor = TelaColors.violet, contentColor = TelaColors.OnViolet),
            ) { Text(primary) }
            OutlinedButton(onClick = onSecondary, enabled = !busy) { Text(secondary, color = TelaColors.textSecondary) }
        }
    }
}

/** An approved invite waiting for this user: join the group or decline. */
@Composable
fun GroupInviteCard(
    invite: GroupInvite,
    busy: Boolean,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title template is filled first with the inviter's nickname, or the anonymous label when
    // inviter is null, and then with the room name.
    InviteCardFrame(
        title = t("group.invitedYou").format(invite.inviter?.nickname ?: t("common.anonymous"), invite.roomName),
        body = "${invite.members} ${t("rooms.members")}",
        busy = busy,
        primary = t("group.accept"),
        onPrimary = onAccept,
        secondary = t("group.decline"),
        onSecondary = onDecline,
        modifier = modifier,
    )
}

/** A pending invite the members vote on: approve or reject the newcomer. */
@Composable
fun GroupVoteCard(
    invite: GroupInvite,
    busy: Boolean,
    onApprove: () -> Unit,
    onReject: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The template takes the inviter, the invitee and the room name in that order, each person
    // falling back to the anonymous label. The tally passes approvals and then needed, e.g. 2 and
    // 3. Once youVoted is true, both buttons stay disabled, so a member cannot vote twice from
    // this card.
    InviteCardFrame(
        title = t("group.voteTitle").format(
            invite.inviter?.nickname ?: t("common.anonymous"),
            invite.invitee?.nickname ?: t("common.anonymous"),
            invite.roomName,
        ),
        body = t("group.votes").format(invite.approvals, invite.needed),
        busy = busy || invite.youVoted,
        primary = t("group.approve"),
        onPrimary = onApprove,
        secondary = t("group.reject"),
        onSecondary = onReject,
        modifier = modifier,
    )
}

/** A centred, faint line in the timeline, e.g. the screenshot notice. */
@Composable
fun SystemNotice(text: String, modifier: Modifier = Modifier) {
    // The pill is centred in a full-width box, so it sits mid-timeline whoever triggered it.
    Box(modifier.fillMaxWidth().padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
        Text(
            text,
            color = TelaColors.textFaint,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(TelaColors.surface)
                .padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }
}

/** A call message: who started it, and a tap to join. */
@Composable
fun CallInviteBubble(mine: Boolean, peerName: String, timestamp: Long, onJoin: () -> Unit, modifier: Modifier = Modifier) {
    // Own call messages align to the end and the peer's to the start. The whole pill is the join
    // target, including on the caller's own message.
    Box(modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(18.dp))
                .background(TelaColors.signalSoft)
                .clickable(onClick = onJoin)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Icon(Icons.Filled.Call, contentDescription = null, tint = TelaColors.signal)
            Column {
                Text(
                    if (mine) t("chat.youStartedCall") else t("chat.peerStartedCall").format(peerName),
                    color = TelaColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // timeLabel formats the time as 24-hour HH:mm in the device's default locale and
                // time zone, so the same timestamp can read differently on devices in different
                // zones.
                Text(t("chat.tapToJoin").format(timeLabel(timestamp)), color = TelaColors.signal, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/** Hour and minute of a message time. */
fun timeLabel(at: Long): String =
    java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(at))

/** The body of a message: text, photo, video or voice note, with the sensitive and media gates. */
@Composable
private fun MessageBody(
    item: UiChatMessage,
    mine: Boolean,
    sensitiveBlur: Boolean,
    onSensitiveUnblur: () -> Unit,
    mediaRevealed: Boolean,
    onRevealMedia: () -> Unit,
    onOpenImage: (String) -> Unit,
    onOpenVideo: (String) -> Unit,
) {
    // The media URL is built from mediaId up front and shared by the photo, video and voice
    // branches.
    val m = item.message
    val url = Backend.mediaUrl(m.mediaId)
    // Dispatch is on the type string. Any other type, including an unknown one, falls through to
    // the text branch, the only branch the sensitive blur applies to.
    when (m.type) {
        "image" -> if (mediaRevealed) {
            // Until mediaRevealed is true, the photo is replaced by a tappable hidden label, so no
            // image is loaded before the reveal. Once shown, a tap passes the same URL to
            // onOpenImage.
            AsyncImage(
                model = url,
                contentDescription = t("media.photo"),
                modifier = Modifier.size(200.dp).clip(RoundedCornerShape(12.dp)).clickable { onOpenImage(url) },
            )
        } else {
            Text("🖼 ${t("media.photoHidden")} · ${t("sensitive.tapReveal")}", color = TelaColors.textSecondary, modifier = Modifier.clickable(onClick = onRevealMedia))
        }
        "video" -> if (mediaRevealed) {
            // Video is never played inline; tapping the row hands the URL to onOpenVideo.
            Row(Modifier.clickable { onOpenVideo(url) }, verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.PlayArrow, contentDescription = t("sensitive.playVideo"), tint = TelaColors.textPrimary)
                Text(t("media.video"), color = TelaColors.textPrimary)
            }
        } else {
            Text("🎬 ${t("media.videoHidden")} · ${t("sensitive.tapReveal")}", color = TelaColors.textSecondary, modifier = Modifier.clickable(onClick = onRevealMedia))
        }
        "voice" -> VoiceNoteBubble(url, tint = if (mine) TelaColors.OnViolet else TelaColors.violetSoft)
        else -> if (sensitiveBlur) {
            // With sensitiveBlur set, the text goes through SensitiveTextGate, which gets
            // onSensitiveUnblur as its consent callback. Both branches show displayText, not the
            // raw message text.
            SensitiveTextGate(item.displayText, onConsent = onSensitiveUnblur)
        } else {
            Text(item.displayText, color = TelaColors.textPrimary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** One direct-chat message: the bubble, its translation switch, read mark and report action. */
@Composable
fun MessageBubble(
    vm: UiChatMessage,
    mine: Boolean,
    readByPeer: Boolean,
    sensitiveBlur: Boolean,
    onSensitiveUnblur: () -> Unit,
    mediaRevealed: Boolean,
    onRevealMedia: () -> Unit,
    onOpenImage: (String) -> Unit,
    onOpenVideo: (String) -> Unit,
    onReport: (() -> Unit)?,
    onToggleOriginal: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val m = vm.message
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 3.dp),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        // Bubbles are capped at 300 dp wide. Own messages get the violet fill and others the
        // raised surface.
        Box(
            Modifier
                .widthIn(max = 300.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(if (mine) TelaColors.violet else TelaColors.surfaceHigh)
                .padding(horizontal = 14.dp, vertical = 10.dp),
        ) {
            MessageBody(vm, mine, sensitiveBlur, onSensitiveUnblur, mediaRevealed, onRevealMedia, onOpenImage, onOpenVideo)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The disappearing mark shows whenever the message has an expiresAt, whatever the
            // conversation's timer setting.
            if (m.expiresAt != null) Text("⏱ ${t("chat.disappearingMark")}", color = TelaColors.textFaint, style = MaterialTheme.typography.labelSmall)
            if (vm.isTranslated) {
                // The label names the view a tap switches to: while the original shows it offers
                // the translation, and the other way round.
                Text(
                    if (vm.showOriginal) t("translate.showTranslation") else t("translate.showOriginal"),
                    color = TelaColors.violetSoft,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.clickable(onClick = onToggleOriginal),
                )
            }
            if (mine) {
                // Only own messages carry a status, and pending outranks read: an unsent message
                // reads as sending even when readByPeer is true.
                Text(
                    when {
                        vm.pending -> t("chat.sending")
                        readByPeer -> t("chat.read")
                        else -> t("chat.delivered")
                    },
                    color = TelaColors.textFaint,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A null onReport hides the flag icon entirely.
            if (onReport != null) {
                Icon(
                    Icons.Filled.Flag,
                    contentDescription = t("chat.reportMessage"),
                    tint = TelaColors.textFaint,
                    modifier = Modifier.size(14.dp).clickable(onClick = onReport),
                )
            }
        }
    }
}

/** One room message: sender, bubble and its reaction chips; a long press opens the reaction picker. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RoomMessageBubble(
    item: UiChatMessage,
    mine: Boolean,
    sender: Person?,
    reactions: Map<String, Set<String>>,
    isReactedByMe: (String) -> Boolean,
    onReact: (String) -> Unit,
    onLongPress: () -> Unit,
    sensitiveBlurred: Boolean,
    onRevealSensitive: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val m = item.message
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 3.dp),
        horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start,
    ) {
        if (!mine) {
            // When no Person is known, the avatar uses the message's sender id as its seed and
            // takes its style from avatarStyleForSeed.
            Avatar(sender?.avatarSeed ?: m.sender, sender?.avatarStyle ?: avatarStyleForSeed(m.sender), 32.dp)
            Spacer(Modifier.width(8.dp))
        }
        Column(horizontalAlignment = if (mine) Alignment.End else Alignment.Start) {
            // Only other people's messages show an avatar and a name. The name falls back to a
            // fixed English string rather than a looked-up key.
            if (!mine) Text(sender?.nickname ?: "Someone nearby", color = TelaColors.violetSoft, style = MaterialTheme.typography.labelSmall)
            // onClick is empty, so a plain tap does nothing; only a long press acts, through
            // onLongPress.
            Box(
                Modifier
                    .widthIn(max = 280.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(if (mine) TelaColors.violet else TelaColors.surfaceHigh)
                    .combinedClickable(onClick = {}, onLongClick = onLongPress)
                    .padding(horizontal = 14.dp, vertical = 10.dp),
            ) {
                // Rooms pass mediaRevealed as true with empty reveal and open callbacks. Photos
                // and videos therefore show at once and tapping them does nothing, while the
                // sensitive blur still applies to text.
                MessageBody(item, mine, sensitiveBlurred, onRevealSensitive, true, {}, {}, {})
            }
            if (reactions.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(top = 2.dp)) {
                    // Chips follow the map's iteration order, each showing the emoji and the size
                    // of its user set, so two users give that emoji and "2". A chip is highlighted
                    // when isReactedByMe holds, and a tap passes the emoji to onReact.
                    reactions.forEach { (emoji, users) ->
                        Text(
                            "$emoji ${users.size}",
                            style = MaterialTheme.typography.labelSmall,
                            color = TelaColors.textPrimary,
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(if (isReactedByMe(emoji)) TelaColors.violet.copy(alpha = 0.5f) else TelaColors.surface)
                                .clickable { onReact(emoji) }
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        )
                    }
                }
            }
            // Room bubbles show only the sending state, with no delivered or read mark.
            if (item.pending) Text(t("chat.sending"), color = TelaColors.textFaint, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** The palette of reactions for one message. */
@Composable
fun ReactionPicker(onPick: (String) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The picker offers exactly the entries of Reactions.PALETTE, in that order, and reports
        // the chosen one through onPick.
        Reactions.PALETTE.forEach { emoji ->
            Text(emoji, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.clickable { onPick(emoji) })
        }
    }
}

/** One whisper in the whisper sheet. */
@Composable
fun WhisperBubble(whisper: RoomWhisper, mine: Boolean, modifier: Modifier = Modifier) {
    // Own whispers align to the end on a translucent violet fill; others start-aligned on the glow
    // surface.
    Box(modifier.fillMaxWidth().padding(vertical = 3.dp), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        Text(
            whisper.text,
            color = TelaColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .widthIn(max = 280.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(if (mine) TelaColors.violet.copy(alpha = 0.6f) else TelaColors.surfaceGlow)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }
}

