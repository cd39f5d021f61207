/*
 * Draws one admin report as a card in a lazy list, taking the report at the given index from the
 * held list and styling it by whether its id is in the selected set. In selection mode, the card
 * and a checkbox both toggle selection through the view model, and the action row is hidden.
 * Otherwise the row shows ban, unban and dismiss buttons, which call the ban callback or the view
 * model.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.timeAgo
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

// One report card of the admin reports list; the card itself is only tappable in selection mode.
class ReportsListItemContent(
    private val items: List<AdminReport>,
    private val selectedIds: Set<String>,
    private val selectionMode: Boolean,
    private val viewModel: AdminViewModel,
    private val isGod: Boolean,
    private val busyIds: Set<String>,
    private val onRequestBan: (String, String) -> Unit
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // The index must lie within items; an index out of range throws here.
    val r = items[index]
    val isSelected = selectedIds.contains(r.id)
    // The tone is fixed to GodRed, so a selected card always shows a faint red fill at alpha 0.08
    // and a red border at alpha 0.65.
    val tone = GodRed
    // Clipping comes before background so the fill follows the 18dp corners. Padding comes last,
    // so the tap area and the border cover the whole card, padding included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(
                color = if (isSelected) tone.copy(alpha = 0.08f) else TelaColors.surface,
            )
            .border(
                width = 1.dp,
                color = if (isSelected) tone.copy(alpha = 0.65f) else TelaColors.outline,
                shape = RoundedCornerShape(18.dp),
            )
            .clickable(
                enabled = selectionMode,
                onClick = { viewModel.toggleReportSelected(r.id) },
            )
            .padding(14.dp),
    ) {
      Row(
          verticalAlignment = Alignment.CenterVertically,
      ) {
        if (selectionMode) {
          // The checkbox and the card tap call the same toggle, so either one flips the selection
          // once.
          Checkbox(
              checked = isSelected,
              onCheckedChange = { viewModel.toggleReportSelected(r.id) },
              colors = CheckboxDefaults.colors(
                  checkedColor = GodRed,
                  uncheckedColor = TelaColors.textFaint,
              ),
          )
          Spacer(Modifier.width(4.dp))
        }
        Avatar(seed = r.targetAvatarSeed, style = r.targetAvatarStyle, size = 38.dp)
        Spacer(Modifier.width(10.dp))
        // Weight 1f gives the text column the row width left over after the checkbox, the avatar
        // and the spacers.
        Column(
            modifier = Modifier.weight(1f),
        ) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = r.targetNickname,
                style = MaterialTheme.typography.titleSmall,
                color = TelaColors.textPrimary,
            )
            Spacer(Modifier.width(8.dp))
            if (r.targetBanned) {
              BannedBadge()
            }
          }
          Text(
              text = "reported by ${r.reporterNickname} · ${timeAgo(r.createdAt)}",
              style = MaterialTheme.typography.labelSmall,
              color = TelaColors.textFaint,
          )
        }
      }
      // A blank reason, whether empty or whitespace only, skips the spacer too, so no empty gap is
      // left.
      if (r.reason.isNotBlank()) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = r.reason,
            style = MaterialTheme.typography.bodySmall,
            color = TelaColors.textSecondary,
        )
      }
      if (r.messageText.isNotBlank()) {
        Spacer(Modifier.height(8.dp))
        // The message is shown in quotes and cut to four lines with an ellipsis, so a long message
        // cannot stretch the card.
        Text(
            text = "“${r.messageText}”",
            style = MaterialTheme.typography.bodySmall,
            color = GodGold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(TelaColors.surfaceHigh)
                .padding(10.dp),
        )
      }
      // Per-report actions are hidden while selecting, so only the selection toggles act on the
      // card in that mode.
      if (!selectionMode) {
        Spacer(Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
          // An unbanned target always gets a Ban button. A banned target gets Unban only when
          // isGod is true; otherwise only Dismiss remains.
          if (!r.targetBanned) {
            // Busy is looked up by target id, so every card reporting the same target shows busy
            // together while a ban is pending.
            ActionButton(
                label = "Ban ${r.targetNickname}",
                tint = GodRed,
                busy = r.target in busyIds,
                onClick = { onRequestBan(r.target, r.targetNickname) },
            )
          } else {
            if (isGod) {
              ActionButton(
                  label = "Unban",
                  tint = TelaColors.signal,
                  busy = r.target in busyIds,
                  onClick = { viewModel.unban(r.target) },
              )
            }
          }
          // Dismiss is shown on every card outside selection mode, and its busy state is keyed by
          // the report id rather than the target.
          ActionButton(
              label = "Dismiss",
              tint = TelaColors.textSecondary,
              busy = r.id in busyIds,
              onClick = { viewModel.dismissReport(r.id) },
          )
        }
      }
    }
  }
}
