/*
 * Lays out the inner content of one chat bubble as a single column. When not compact, it shows the
 * sender's platform badge with a sender label. Voice messages get a player built from the
 * message's media id, and every other message shows its text. The send time is always drawn last,
 * right-aligned. All inputs are fixed at construction, and only the onClick callback reaches the
 * caller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.formatClockTime
import app.ui.components.ActionText
import app.ui.components.VoiceMessagePlayer
import app.ui.platform.PlatformBadge
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.Person

/**
 * Inner bubble content: the sender's platform badge (unless compact),
 * the voice player or the text, then the send time.
 */
internal class RoomMessageBubbleContent(
    private val isFromMe: Boolean,
    private val isCompact: Boolean,
    private val sender: Person?,
    private val message: ChatMessage,
    private val isSelectable: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Own messages get the large inner padding, others the small one.
        Column(modifier = Modifier.padding(if (isFromMe) Spacing.Large else Spacing.Small)) {
            if (!isCompact) {
                // A null sender still gets a badge, with "unknown" as the platform, and
                // SenderLabel receives the null sender unchanged.
                val platform = sender?.platform ?: "unknown"
                PlatformBadge(
                    platform = platform,
                    size = 12.dp,
                ) {
                    SenderLabel(sender)
                }
                Spacer(modifier = Modifier.height(Spacing.Small))
            }
            // Only type "voice" uses the player; any other type, unknown ones included, falls
            // through to text.
            when (message.type) {
                "voice" -> {
                    // Compact bubbles use the alternate waveform colour.
                    VoiceMessagePlayer(
                        url = Backend.mediaUrl(message.mediaId),
                        color = if (isCompact) AppColors.VoiceWaveAlt else AppColors.VoiceWave,
                    )
                }
                else -> {
                    // Only the ActionText branch receives onClick; plain Text ignores it.
                    if (isSelectable) {
                        ActionText(
                            text = message.text,
                            onClick = onClick,
                        )
                    } else {
                        Text(
                            text = message.text,
                            color = AppColors.TextPrimary,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(Spacing.Small))
            val ts = formatClockTime(message.createdAt)
            // Time sits at the column's end edge; other people's messages get medium horizontal
            // padding here, own messages none.
            Text(
                text = ts,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = if (isFromMe) 0.dp else Spacing.Medium),
                color = AppColors.TextTertiary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
