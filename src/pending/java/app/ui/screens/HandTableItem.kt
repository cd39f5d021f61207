/*
 * Draws one lazy-list card that offers to open a table for the hand in meta: a title, the hand's
 * label, a seats-needed line and a full-width button in the hand's accent colour. When
 * showBotOption is set, it adds a second bot button and a caption. Both buttons pass clicks to
 * onSeatClick through CallbackAction wrappers, and both are disabled together when isFull is true.
 * Every shown string is looked up through t from a translation key.
 */
package app.ui.screens

import actions.CallbackAction
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.t
import icons.BotIcon
import theme.AppColors

/** List item offering to open a table, optionally with a "play against a bot" option. */
class HandTableItem(
    val meta: HandMeta,
    val isFull: Boolean,
    val onSeatClick: (Boolean) -> Unit,
    val showBotOption: Boolean
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The accent colour is read once and reused three ways: as the primary button fill, for
        // the seats line at 85% alpha and for the bot button border at 50% alpha.
        val accent = meta.accent
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(AppColors.cardBackground)
                .border(1.dp, AppColors.border, RoundedCornerShape(18.dp))
                .padding(16.dp)
        ) {
            Text(t("party.openTable"), color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
            Text(
                t(meta.labelKey),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColors.textSecondary,
                fontSize = 12.sp
            )
            // The translated template must hold a placeholder for the count. For example, a
            // template "%s more" with seatsNeeded 3 gives "3 more". String.format uses the default
            // locale.
            Text(
                String.format(t("hand.seatsNeeded"), meta.seatsNeeded),
                modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                color = accent.copy(alpha = 0.85f),
                fontSize = 12.sp
            )
            // The primary button wraps onSeatClick as CallbackAction with code 8. remember is
            // keyed on onSeatClick, so the wrapper is rebuilt only when a different callback
            // arrives. When isFull is true the click is disabled, but the button still draws in
            // full accent.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(accent)
                    .clickable(enabled = !isFull, onClick = remember(onSeatClick) { CallbackAction(8, onSeatClick) })
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(t("party.openTableBtn"), color = AppColors.onAccent, fontWeight = FontWeight.SemiBold)
            }
            // The gap, the bot button and its caption appear only when showBotOption is true.
            if (showBotOption) {
                Spacer(Modifier.height(8.dp))
                // This button wraps the same onSeatClick but with code 9, and it is also disabled
                // by isFull.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(AppColors.onAccent.copy(alpha = 0.5f))
                        .border(1.dp, accent.copy(alpha = 0.5f), RoundedCornerShape(14.dp))
                        .clickable(enabled = !isFull, onClick = remember(onSeatClick) { CallbackAction(9, onSeatClick) })
                        .padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null contentDescription makes accessibility services skip the icon and
                        // read only the text beside it.
                        Icon(
                            BotIcon,
                            contentDescription = null,
                            modifier = Modifier.size(17.dp),
                            tint = meta.accent
                        )
                        Spacer(Modifier.width(7.dp))
                        Text(t("game.playBot"), color = meta.accent, fontWeight = FontWeight.Bold)
                    }
                }
                Text(
                    t("game.playBotDesc"),
                    modifier = Modifier.padding(top = 6.dp),
                    color = AppColors.textSecondary,
                    fontSize = 11.sp
                )
            }
        }
    }
}
