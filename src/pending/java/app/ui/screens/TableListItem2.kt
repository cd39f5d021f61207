/*
 * Draws a card for opening a table of one game type. It shows an optional board-size picker, the
 * clock rule, an open-table button and, for classic games only, a play-against-bot button. The
 * chosen size lives in the caller's MutableState: chip taps write it and both buttons read it when
 * clicked. Each button calls onToggle with that size, or null when sizes are hidden, plus a flag
 * that is false for opening a table and true for the bot. While isOpen is true both buttons ignore
 * clicks.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ChoiceChip
import icons.BotIcons
import icons.ClockIcons
import app.vicinity.ui.GameType
import app.vicinity.ui.GameTypes
import theme.AppColors
import com.ixverix.vicinity.data.t

class TableListItem2(val table: GameType, val showBoardSize: Boolean, val isOpen: Boolean, val onToggle: (Int?, Boolean)->Unit, val selectedSize: MutableState<Int>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val sizeState = selectedSize
        // The clip comes before the background, so the RectangleShape fill is cut to the same 18dp
        // rounded corners that the border follows.
        Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(AppColors.board, RectangleShape).border(1.dp, AppColors.cardBorder, RoundedCornerShape(18.dp)).padding(16.dp)) {
            Text(t("game.openGameTable").format(t(GameTypes.title(table))), color = AppColors.title, fontWeight = FontWeight.SemiBold)
            // When the chips are hidden, the stored size stays untouched but both buttons send
            // null instead of it.
            if (showBoardSize) {
                Text(t("game.boardSize"), modifier = Modifier.padding(top = 10.dp, bottom = 6.dp), color = AppColors.muted, fontSize = 12.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip is drawn per supported size. A chip is highlighted only when the
                    // stored value equals its size, so a stored value that is not in the list
                    // highlights none.
                    GameTypes.supportedSizes.forEach { size2 ->
                        val selected2 = sizeState.value == size2
                        // Writing the shared state recomposes the card and moves the highlight. A
                        // size of 9 gives the label "9×9", and later button clicks pass 9.
                        ChoiceChip(text = "${size2}×$size2", selected = selected2, onClick = { sizeState.value = size2 }, enabled = true)
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(ClockIcons.clock(), contentDescription = null, modifier = Modifier.size(14.dp), tint = AppColors.highlight)
                Spacer(Modifier.width(6.dp))
                Text(t("game.clockRule"), color = AppColors.muted, fontSize = 12.sp)
            }
            Spacer(Modifier.height(12.dp))
            // The size is read when the click happens, not when the card is composed, so the
            // latest chip choice is sent.
            Box(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.buttonBackground).clickable(enabled = !isOpen) { onToggle(if (showBoardSize) sizeState.value else null, false) }.padding(vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // While a table is opening, a small spinner replaces the label in the same box, so
                // the button keeps its height.
                if (isOpen) CircularProgressIndicator(modifier = Modifier.size(18.dp), color = AppColors.accent, strokeWidth = 2.dp) else Text(t("game.openTable"), color = AppColors.accent, fontWeight = FontWeight.Bold)
            }
            // Only classic game types offer the bot option and its description.
            if (GameTypes.isClassic(table)) {
                Spacer(Modifier.height(8.dp))
                // This button uses the same disabled rule and size logic as the open button but
                // passes true. It is drawn as a half-transparent surface with a faint highlight
                // border, so it reads as the secondary choice.
                Box(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.surface.copy(alpha = 0.5f), RectangleShape).border(1.dp, AppColors.highlight.copy(alpha = 0.45f), RoundedCornerShape(14.dp)).clickable(enabled = !isOpen) { onToggle(if (showBoardSize) sizeState.value else null, true) }.padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(BotIcons.bot(), contentDescription = null, modifier = Modifier.size(17.dp), tint = AppColors.highlightText)
                        Spacer(Modifier.width(7.dp))
                        Text(t("game.playBot"), color = AppColors.highlightText, fontWeight = FontWeight.SemiBold)
                    }
                }
                // The explanatory line sits under the bot button and appears only in this classic
                // branch.
                Text(t("game.playBotDesc"), modifier = Modifier.padding(top = 6.dp), color = AppColors.muted, fontSize = 11.sp)
            }
        }
    }
}
