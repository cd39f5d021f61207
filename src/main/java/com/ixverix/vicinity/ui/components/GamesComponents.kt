/*
 * Building blocks for the game screens. Table chat is split between a header button that shows an
 * unread count and a panel that keeps only the draft text itself. The panel reads its lines from
 * TableChatState and hands sent text back through onSend. The poker header maps CallUiState onto a
 * single voice toggle. The remaining pieces are a background, drawing modifiers for cards and
 * felt, and an outlined button, which the tables combine freely.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vicinity.ui.TableChatState
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallUiState

// Small composables the game tables call and that stand nowhere else, written from their callers:
// the table chat button and panel, and the poker table's call strip, background and card finish.

/** The header's chat button, with the count of lines that came in while the panel was closed. */
@Composable
fun TableChatButton(unread: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Box {
            Icon(Icons.Filled.ChatBubble, contentDescription = t("table.chatTitle"), tint = TelaColors.violetSoft)
            // The badge appears only above zero and caps at 99+, so 150 unread reads "99+". It is
            // aligned to the icon's top-end corner inside the shared Box.
            if (unread > 0) {
                Text(
                    if (unread > 99) "99+" else "$unread",
                    modifier = Modifier.align(Alignment.TopEnd).clip(CircleShape).background(TelaColors.danger)
                        .padding(horizontal = 4.dp),
                    color = TelaColors.textPrimary,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/** The table's chat: the latest lines, a field and a send button. */
@Composable
fun TableChatPanel(
    state: TableChatState,
    onSend: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The draft lives in remembered state local to the panel. It survives recomposition but is
    // lost when the panel leaves composition.
    var draft by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // The newest line stays in view as lines arrive.
    LaunchedEffect(state.messages.size) {
        // The effect is keyed on the line count, so it reruns only when that count changes. It
        // jumps without animation to the last index, e.g. index 11 with 12 lines. A line replaced
        // without changing the count causes no scroll.
        if (state.messages.isNotEmpty()) listState.scrollToItem(state.messages.size - 1)
    }
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(TelaColors.surface)
            .border(1.dp, TelaColors.outline, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .navigationBarsPadding()
            .padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.ChatBubble, contentDescription = null, modifier = Modifier.size(16.dp), tint = TelaColors.violetSoft)
            Spacer(Modifier.width(8.dp))
            Text(t("table.chatTitle"), color = TelaColors.textPrimary, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = t("common.close"), tint = TelaColors.textFaint)
            }
        }
        // With no lines yet, a hint replaces the list; the same hint also serves as the field's
        // placeholder.
        if (state.messages.isEmpty()) {
            Text(t("table.chatHint"), color = TelaColors.textFaint, fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
        } else {
            // The list is capped at 220 dp tall and scrolls inside that height. Item keys are
            // message ids, which must be unique because LazyColumn rejects duplicate keys.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 220.dp), state = listState) {
                items(state.messages, key = { it.id }) { m ->
                    Row(Modifier.padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                        Avatar(m.avatarSeed, m.avatarStyle, 22.dp)
                        Spacer(Modifier.width(6.dp))
                        Text(m.nickname, color = TelaColors.violetSoft, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.width(6.dp))
                        Text(m.text, color = TelaColors.textPrimary, fontSize = 13.sp)
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = draft,
                onValueChange = { draft = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(t("table.chatHint"), fontSize = 13.sp) },
                singleLine = true,
            )
            // Send is enabled only for non-blank text. The draft goes to onSend untrimmed and is
            // cleared right after, whatever the caller does with it.
            IconButton(
                onClick = {
                    onSend(draft)
                    draft = ""
                },
                enabled = draft.isNotBlank(),
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = t("table.chatSend"), tint = TelaColors.violetSoft)
            }
        }
    }
}

/** The poker table's top strip: back, and the table's voice (join, mute, leave). */
@Composable
fun CallStrip(call: CallUiState, onBack: () -> Unit, onJoin: () -> Unit, onLeave: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
        }
        Text(
            t("game.poker"),
            color = TelaColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f),
        )
        // One button toggles the call: it calls onLeave once the call has started and onJoin
        // otherwise. peers counts every entry in participants.
        VoiceButton(
            connected = call.signalingConnected,
            muted = call.muted,
            peers = call.participants.size,
            onToggle = if (call.started) onLeave else onJoin,
        )
    }
}

/** The full-screen ink background with a faint glow of the table's accent at the top. */
@Composable
fun ScreenBackground(accent: Color, content: @Composable BoxScope.() -> Unit) {
    // Two backgrounds stack: solid ink first, then an accent gradient at 12% alpha that fades to
    // transparent from top to bottom.
    Box(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .background(Brush.verticalGradient(listOf(accent.copy(alpha = 0.12f), Color.Transparent))),
        content = content,
    )
}

/** A soft drop shadow under a card. */
fun Modifier.cardShadow(shape: Shape): Modifier = shadow(4.dp, shape, clip = false)

/** The felt's grain: a faint darkening toward the bottom. */
fun Modifier.feltTexture(): Modifier = drawWithContent {
    // Content is drawn first, so the overlay darkens it, fading from clear at the top to 12% black
    // at the bottom.
    drawContent()
    drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.12f))))
}

/** A light sheen across the top of a card, [strength] from 0 to 1. */
fun Modifier.sheen(strength: Float): Modifier = drawWithContent {
    // The top alpha is 0.18 times strength, so 1 gives 0.18 and 0.5 gives 0.09, fading to clear at
    // the bottom. The sheen is drawn over the content.
    drawContent()
    drawRect(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.18f * strength), Color.Transparent)))
}

/** A tappable outlined button used on the game screens. */
@Composable
fun GameButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, accent: Color = TelaColors.violetSoft) {
    // Enabled and disabled states differ only in alpha and text colour. The fill is 0.16 versus
    // 0.06 and the border 0.6 versus 0.2, and a disabled label uses the faint text colour.
    // Disabling also switches off clickable.
    Box(
        modifier
            .clip(RoundedCornerShape(14.dp))
            .background(accent.copy(alpha = if (enabled) 0.16f else 0.06f))
            .border(1.dp, accent.copy(alpha = if (enabled) 0.6f else 0.2f), RoundedCornerShape(14.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (enabled) accent else TelaColors.textFaint, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
    }
}
