/*
 * Renders one row of an admin analytics list for a single AdminAnalyticsPeriod, with the row
 * chosen by section. Sections 0 to 4 each draw a Row of StatTile widgets that read count fields
 * from the same period object, and every other section shows an AdminCard. One instance covers one
 * section, so a list needs one instance per row, all sharing the same period. The whole class
 * renders from its two constructor values and keeps no state of its own.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.ixverix.vicinity.data.AdminAnalyticsPeriod
import com.ixverix.vicinity.data.GeneralUtils

// Items of the admin pulse tab; [section] selects which row of stat tiles (or the card) is shown.
internal class PulseTabItems(private val period: AdminAnalyticsPeriod, private val section: Int) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (section) {
            // Every tile gets weight(1f, true), so the tiles in a row split its width evenly after
            // the 10.dp gaps. With two tiles, each takes half of what is left.
            0 -> Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                StatTile(color = AppColors.muted, label = "Active users", value = period.activeUsers.toString(), modifier = Modifier.weight(1f, true))
                // The new-user count goes through GeneralUtils.appendInt with a "+" argument,
                // while the other tiles use a plain toString.
                StatTile(color = AppColors.muted, label = "New users", value = GeneralUtils.appendInt(period.newUsers, "+"), modifier = Modifier.weight(1f, true))
            }
            1 -> Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // This row uses PAYLOAD_MULTIPLIER as its tile color. Average minutes go through
                // formatMinutes, and total hours only get an "h" suffix, so 12 shows as "12h".
                StatTile(color = PAYLOAD_MULTIPLIER, label = "Avg time online", value = formatMinutes(period.avgOnlineMinutes), modifier = Modifier.weight(1f, true))
                StatTile(color = PAYLOAD_MULTIPLIER, label = "Total hours", value = "${period.totalOnlineHours}h", modifier = Modifier.weight(1f, true))
            }
            2 -> Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                StatTile(color = AppColors.secondary, label = "Messages", value = period.dmMessages.toString(), modifier = Modifier.weight(1f, true))
                StatTile(color = AppColors.secondary, label = "Room msgs", value = period.roomMessages.toString(), modifier = Modifier.weight(1f, true))
                StatTile(color = AppColors.secondary, label = "Calls", value = period.calls.toString(), modifier = Modifier.weight(1f, true))
            }
            3 -> Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                StatTile(color = AppColors.secondary, label = "Posts", value = period.posts.toString(), modifier = Modifier.weight(1f, true))
                StatTile(color = AppColors.secondary, label = "Comments", value = period.comments.toString(), modifier = Modifier.weight(1f, true))
                StatTile(color = AppColors.secondary, label = "New ads", value = period.listings.toString(), modifier = Modifier.weight(1f, true))
            }
            // This is the only row with four tiles, so each takes about a quarter of the width.
            // Reports and Bans use their own colors instead of AppColors.secondary.
            4 -> Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                StatTile(color = AppColors.secondary, label = "Rooms made", value = period.roomsCreated.toString(), modifier = Modifier.weight(1f, true))
                StatTile(color = AppColors.secondary, label = "Room joins", value = period.roomJoins.toString(), modifier = Modifier.weight(1f, true))
                StatTile(color = PAYLOAD_MULTIPLIER, label = "Reports", value = period.reports.toString(), modifier = Modifier.weight(1f, true))
                StatTile(color = PAYLOAD_MULTIPLIER_OFFSET, label = "Bans", value = period.bans.toString(), modifier = Modifier.weight(1f, true))
            }
            else -> AdminCard {
                // Any section outside 0..4, including a negative one, lands here and passes the
                // period with 11 to AdminCardContent.
                AdminCardContent(period, 11)
            }
        }
    }
}
