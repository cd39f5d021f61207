/*
 * Holds fixed pieces of admin UI as composable lambdas stored in fields of one object, so each
 * lambda is created once and the same instance is handed out on every use. The entries fall into a
 * few kinds: icons, short button labels, explanatory dialog text, placeholders, centered loading
 * spinners and empty-list notes. Their receiver types decide where they fit: LazyItemScope entries
 * go in lazy-list item content, RowScope entries in Row-based slots such as button content, and
 * receiverless ones in plain slots. None of them read state or take parameters, so they render the
 * same output every time they are called.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Every field is a val set during object initialization, so callers get the same lambda reference
 * each time. That lets a slot argument compare equal from one recomposition to the next.
 */
object ComposableSingletonsAdminScreenKt {

  /**
   * Uses the auto-mirrored arrow, which flips automatically in right-to-left layouts, so no manual
   * direction handling is needed.
   */
  internal val backIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = TelaColors.textSecondary) }

  internal val adminKeyText: @Composable () -> Unit = { Text("Admin key", color = TelaColors.textFaint) }

  /**
   * Renders the same icon, description and tint as backIcon. It is a separate field, so editing
   * one leaves the other unchanged.
   */
  internal val backArrowIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = TelaColors.textSecondary) }

  internal val refreshIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Refresh, contentDescription = "Refresh", tint = TelaColors.textSecondary) }

  /**
   * Tinted with GodRedSoft rather than the secondary text color used by the neighbouring icons. It
   * carries a content description because it is an icon-only action.
   */
  internal val exitGodModeIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Lock, contentDescription = "Exit God Mode", tint = GodRedSoft) }

  /**
   * Adds 60dp of vertical padding, so the spinner sits in a 120dp-tall band plus its own size,
   * centered across the full list width. The stats, flags, pulse and rooms loading items repeat
   * this exact layout, so a visual change needs all five.
   */
  internal val devicesLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = GodRed, strokeWidth = 3.dp) }
  }

  /**
   * EmptyNote is given only a text argument here; any styling beyond the wording comes from that
   * function.
   */
  internal val noDeviceDataItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "No device data yet.") }

  internal val statsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = GodRed, strokeWidth = 3.dp) }
  }

  internal val noStatisticsItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "No statistics yet.") }

  /**
   * Uses labelSmall with the faint color so the note reads as a footnote under the list rather
   * than as a data row.
   */
  internal val timeOnAppNoteItem: @Composable LazyItemScope.() -> Unit = { Text("Time on app counts active sessions only. Markets are estimated from last known coarse location.", style = MaterialTheme.typography.labelSmall, color = TelaColors.textFaint) }

  /**
   * Rendered in a lazy item, so it scrolls with the flagged entries instead of staying pinned.
   */
  internal val autoFlaggedNoteItem: @Composable LazyItemScope.() -> Unit = { Text("Auto-flagged profiles: posting bursts far above the community norm or unusually high report volume. Nobody is banned automatically — you decide.", style = MaterialTheme.typography.labelSmall, color = TelaColors.textFaint) }

  internal val flagsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = GodRed, strokeWidth = 3.dp) }
  }

  internal val allClearItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "All clear — no unusual activity right now.") }

  internal val noOpenReportsItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "No open reports. All clear.") }

  /**
   * RowScope receiver because button content is laid out in a Row. Uses the signal color, setting
   * it apart from the red destructive labels further down.
   */
  internal val dismissAllText: @Composable RowScope.() -> Unit = { Text("Dismiss all", color = TelaColors.signal) }

  internal val cancelDismissReportsText: @Composable RowScope.() -> Unit = { Text("Cancel", color = TelaColors.textSecondary) }

  /**
   * Body copy for the dismiss confirmation. It pairs with dismissAllText and
   * cancelDismissReportsText as confirm, cancel and explanation.
   */
  internal val dismissExplanationText: @Composable () -> Unit = { Text("They're cleared from the queue without any action against the reported users.", style = MaterialTheme.typography.bodySmall, color = TelaColors.textSecondary) }

  internal val searchPlaceholderText: @Composable () -> Unit = { Text("Search nickname or exact ID", color = TelaColors.textFaint) }

  internal val noUsersItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "No users found.") }

  internal val noPostsItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "No posts yet.") }

  internal val deletePostsText: @Composable RowScope.() -> Unit = { Text("Delete", color = GodRed) }

  internal val cancelDeletePostsText: @Composable RowScope.() -> Unit = { Text("Cancel", color = TelaColors.textSecondary) }

  /**
   * The content description is null because the icon is decorative; screen readers skip it and
   * rely on the dialog text.
   */
  internal val deletePostsIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Delete, contentDescription = null, tint = GodRed) }

  internal val deletePostExplanationText: @Composable () -> Unit = { Text("They disappear from the feed for everyone, along with all their replies. This can't be undone.", style = MaterialTheme.typography.bodySmall, color = TelaColors.textSecondary) }

  internal val noListingsItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "No marketplace listings.") }

  internal val deleteListingsText: @Composable RowScope.() -> Unit = { Text("Delete", color = GodRed) }

  internal val cancelDeleteListingsText: @Composable RowScope.() -> Unit = { Text("Cancel", color = TelaColors.textSecondary) }

  internal val deleteListingsIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Delete, contentDescription = null, tint = GodRed) }

  internal val deleteListingExplanationText: @Composable () -> Unit = { Text("They disappear from the marketplace for everyone, photos included. This can't be undone.", style = MaterialTheme.typography.bodySmall, color = TelaColors.textSecondary) }

  internal val cancelBanText: @Composable RowScope.() -> Unit = { Text("Cancel", color = TelaColors.textSecondary) }

  internal val blockIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Block, contentDescription = null, tint = GodRed) }

  /**
   * Marks the field as optional only in wording; this lambda enforces nothing about the input.
   */
  internal val reasonPlaceholderText: @Composable () -> Unit = { Text("Reason (optional)", color = TelaColors.textFaint) }

  internal val pulseLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = GodRed, strokeWidth = 3.dp) }
  }

  internal val timeOnlineNoteItem: @Composable LazyItemScope.() -> Unit = { Text("Time online counts active sessions only. Areas are estimated from coarse location — never exact positions.", style = MaterialTheme.typography.labelSmall, color = TelaColors.textFaint) }

  /**
   * The previous and next month icons mirror each other. Both carry descriptions because they are
   * icon-only controls.
   */
  internal val previousMonthIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Previous month", tint = TelaColors.textSecondary) }

  internal val nextMonthIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Next month", tint = TelaColors.textSecondary) }

  /**
   * No color is passed, so Text falls back to its style and the surrounding content color,
   * following whatever button hosts it.
   */
  internal val generateReportText: @Composable RowScope.() -> Unit = { Text("Generate report") }

  /**
   * Children lay out left to right in the Row: an 18dp icon, an 8dp gap, then the label, so the
   * text starts 26dp after the icon's leading edge. The icon has no description, which leaves the
   * label as the spoken name.
   */
  internal val shareFullReportContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Share, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("Share full report")
  }

  internal val roomsLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = GodRed, strokeWidth = 3.dp) }
  }

  internal val noRoomsItem: @Composable LazyItemScope.() -> Unit = { EmptyNote(text = "No rooms yet.") }

  /**
   * Gold instead of red marks resetting a room as a lesser action than deleting it; the paired
   * icon and cancel text follow the same scheme.
   */
  internal val resetRoomText: @Composable RowScope.() -> Unit = { Text("Reset room", color = GodGold) }

  internal val cancelResetRoomText: @Composable RowScope.() -> Unit = { Text("Cancel", color = TelaColors.textSecondary) }

  internal val resetRoomIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.RestartAlt, contentDescription = null, tint = GodGold) }

  /**
   * Spells out what survives a reset (room, members, settings) so the dialog can be told apart
   * from the delete-forever one below.
   */
  internal val resetRoomExplanationText: @Composable () -> Unit = { Text("Every message in this room is permanently deleted. The room itself, its members, and its settings stay.", style = MaterialTheme.typography.bodySmall, color = TelaColors.textSecondary) }

  internal val deleteForeverText: @Composable RowScope.() -> Unit = { Text("Delete forever", color = GodRed) }

  internal val cancelDeleteRoomText: @Composable RowScope.() -> Unit = { Text("Cancel", color = TelaColors.textSecondary) }

  internal val deleteForeverIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Delete, contentDescription = null, tint = GodRed) }

  /**
   * States that the member list is deleted too, which is the difference from
   * resetRoomExplanationText.
   */
  internal val deleteRoomExplanationText: @Composable () -> Unit = { Text("The room, all of its messages, and its member list are permanently deleted for everyone.", style = MaterialTheme.typography.bodySmall, color = TelaColors.textSecondary) }

  internal val backToRoomsIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back to rooms", tint = TelaColors.textSecondary) }

  /**
   * Unlike the dialog delete icons, this one has a content description, so it can stand alone as
   * an icon-only button.
   */
  internal val deleteMessageIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Delete, contentDescription = "Delete message", tint = GodRed) }
}
