/*
 * Draws one row of the poker table list for an index: the host's avatar, the host's name with a
 * platform badge, seat and bench counts, and an action label. A room test (seated plus waiting
 * below seats plus two) sets the border tint, whether clicks are enabled, and the label colour.
 * The host's own tables stay clickable even when full. Clicks run a PokerTableClickAction
 * remembered per onJoin and table, so recomposition reuses it. Invocation forwards the scope,
 * index, composer and change flags unchanged to the stored composable.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.PokerTableSummary
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.PlatformBadge
import com.ixverix.vicinity.ui.theme.TelaColors

class PokerTableListItemContent(
  private val items: List<PokerTableSummary>,
  private val onJoin: (PokerTableSummary) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  /**
   * The index must lie within items, or the lookup throws during composition. Example: maxSeats 6,
   * seated 6 and standby 1 give 7 < 8, so the bench still has room.
   */
  private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
    val table = items[index]
    // Besides the seats, up to two players fit on the waiting bench.
    val hasRoom = table.seated + table.standby < table.maxSeats + 2
    val clickable =
        hasRoom || table.mine
    val onClick = remember(onJoin, table) { PokerTableClickAction(onJoin, table) }
    Row(
        modifier =
        Modifier
          .fillMaxWidth()
          .clip(shape = RoundedCornerShape(16.dp))
          .background(color = TelaColors.surface)
          .border(
              width = 1.dp,
              color =
              if (hasRoom) POKER_TINT.copy(alpha = 0.4f)
              else TelaColors.outline,
              shape = RoundedCornerShape(16.dp),
          )
          .clickable(enabled = clickable, onClick = onClick)
          .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Avatar(table.hostAvatarSeed, table.hostAvatarStyle, 40.dp)
      Spacer(modifier = Modifier.width(12.dp))
      Column(
          modifier = Modifier.weight(1f)
      ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text(
              text = table.hostName,
              color = TelaColors.textPrimary,
              fontWeight = FontWeight.SemiBold,
          )
          Spacer(modifier = Modifier.width(5.dp))
          PlatformBadge(table.hostPlatform)
        }
        // With 4 seated of 6 and 2 waiting, the seats phrase gets 4 and 6, then a dot and the
        // bench phrase with 2; the bench part is left out when nobody waits.
        val seatsText = buildString {
          append(t("poker.seatsTaken").format(table.seated, table.maxSeats))
          if (table.standby > 0) {
            append(" · ")
            append(t("poker.waitingBench").format(table.standby))
          }
        }
        Text(
            text = seatsText,
            color = TelaColors.textFaint,
            fontSize = 12.sp,
        )
      }
      // Ownership is checked first, so the host sees resume even on a full table; otherwise a free
      // seat outranks the bench.
      val label =
          if (table.mine) {
            t("poker.resume")
          } else if (table.seated < table.maxSeats) {
            t("poker.takeSeat")
          } else if (hasRoom) {
            t("poker.joinBench")
          } else {
            t("poker.tableFull")
          }
      // Uses the same test as clickability, so faint text marks rows that ignore clicks.
      Text(
          text = label,
          color = if (hasRoom || table.mine) POKER_TINT else TelaColors.textFaint,
          fontWeight = FontWeight.SemiBold,
          fontSize = 13.sp,
      )
    }
  }

  /**
   * The call is unchecked, so content must keep its LazyItemScope receiver and single Int
   * parameter for this call to line up. A cast to a function type would check the first arity the
   * composable lambda takes (2) and fail, so it goes to the lambda's own type.
   */
  override fun invoke(
    scope: LazyItemScope,
    it: Int,
    composer: Composer,
    changed: Int,
  ) {
    // A composable lambda takes the composer and its change flags as trailing arguments.
    (content as ComposableLambda).invoke(scope, it, composer, changed)
  }
}
