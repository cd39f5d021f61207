/*
 * Renders one rogue-table row in a lazy list. The instance holds the table list and a join
 * callback, and invoke picks the item at the given index. From that item's phase, free seats and
 * mine flag it derives whether the table is open. That result drives the border colour, whether
 * the row is clickable, the action label and its colour. Tapping an enabled row passes the whole
 * summary to onJoin.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixverix.vicinity.data.RogueTableSummary
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.PlatformBadge
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * invoke indexes into this list, so the index it receives must be within items or the lookup
 * throws.
 */
internal class RogueTableItemContent(
    private val items: List<RogueTableSummary>,
    private val onJoin: ((RogueTableSummary) -> Unit)
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
                val table = items[index]
                // A table can be joined only while it is still in the lobby with free seats
                val open = table.phase == "lobby" && table.seatsFree > 0
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(TelaColors.surface)
                        .border(1.dp, if (open) TelaColors.cardPink.copy(alpha = 0.40f) else TelaColors.outline, RoundedCornerShape(16.dp))
                        .clickable(enabled = open || table.mine) { onJoin(table) }
                        .padding(14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Avatar(table.hostAvatarSeed, table.hostAvatarStyle, 40.dp)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(table.hostName, color = TelaColors.textPrimary, fontWeight = FontWeight.SemiBold)
                            Spacer(Modifier.width(5.dp))
                            PlatformBadge(table.hostPlatform)
                        }
                        // Any phase other than "lobby" is shown as in progress.
                        val state = if (table.phase == "lobby") t("rogue.waitingToStart") else t("rogue.inProgress")
                        // The translated playersSeated text is used as the format pattern and
                        // receives the player count, so its placeholder must accept that value.
                        Text("$state · ${String.format(t("rogue.playersSeated"), table.players)}", color = TelaColors.textFaint, fontSize = 12.sp)
                    }
                    // mine is checked first, so an own table in the lobby with free seats still
                    // shows resume rather than take seat.
                    val label = when {
                        table.mine -> t("rogue.resume")
                        open -> t("rogue.takeSeat")
                        else -> t("rogue.tableBusy")
                    }
                    // The colour uses the same open-or-mine test as clickable, so highlighted
                    // labels mark the rows that can be tapped.
                    Text(label, color = if (open || table.mine) TelaColors.cardPink else TelaColors.textFaint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
    }
}
