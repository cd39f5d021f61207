/*
 * Builds the admin stats view for one region scope from a single AdminRegionStats value.
 * StatsTabItems returns a lambda with a LazyListScope receiver, so it runs inside a lazy list's
 * content block and adds five items: a gradient header card with the scope name, total users and
 * an online-now pill, then four rows of StatTile cards. The rows hold new sign-ups, activity
 * states, content counts and time online. ExportCsvButtonContent returns a RowScope lambda for a
 * button's content: a download icon, a gap and a label that includes the scope name. Both read
 * only their stats argument plus shared colours and helpers, and keep no state of their own.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.AdminRegionStats
import theme.AppColors

// Stat rows shown for the selected scope in the admin stats tab.
internal fun StatsTabItems(stats: AdminRegionStats): LazyListScope.() -> Unit = {
        item {
            // Header band — accent gradient with a matching border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        Brush.linearGradient(listOf(accentColor.copy(alpha = 0.18f), AppColors.surfaceTint))
                    )
                    .border(1.dp, accentColor.copy(alpha = 0.35f), RoundedCornerShape(20.dp))
                    .padding(18.dp)
            ) {
                // The scope name is uppercased at render time, so the stored name keeps its own
                // casing.
                Text(
                    stats.name.uppercase(),
                    color = primaryTextColor,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.height(6.dp))
                // Bottom alignment lines up the bottoms of the large count and the small label,
                // and the label's 6.dp bottom padding lifts it slightly off that shared edge.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        "${stats.users}",
                        color = AppColors.secondary,
                        style = MaterialTheme.typography.displaySmall
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "total users",
                        modifier = Modifier.padding(bottom = 6.dp),
                        color = AppColors.muted,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The weighted spacer takes all width left over in the row, which pushes the
                    // online pill to the far right whatever the lengths of the count and label.
                    Spacer(Modifier.weight(1f))
                    // Live indicator
                    Row(
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .clip(CircleShape)
                            .background(AppColors.info.copy(alpha = 0.14f))
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Clip comes before background, so the 7.dp dot is painted as a circle;
                        // with the order reversed it would paint a square.
                        Box(
                            modifier = Modifier
                                .size(7.dp)
                                .clip(CircleShape)
                                .background(AppColors.info)
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            "${stats.onlineNow} online now",
                            color = AppColors.info,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
        item {
            // New today / this week
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each tile carries weight(1f), so tiles in a row split the width left after the
                // 10.dp gaps equally; in a 350.dp row, two tiles get 170.dp each. The "+" is a
                // literal prefix, so a zero count shows as "+0".
                StatTile("New today", "+${stats.newToday}", AppColors.info, Modifier.weight(1f))
                StatTile("New this week", "+${stats.newThisWeek}", AppColors.info, Modifier.weight(1f))
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // With three tiles and two 10.dp gaps, a 350.dp row gives each tile 110.dp.
                StatTile("Active 24h", "${stats.activeToday}", AppColors.secondary, Modifier.weight(1f))
                StatTile("Ghost mode", "${stats.ghosts}", AppColors.muted, Modifier.weight(1f))
                // Banned is the only tile in this row tinted with accentColor, the colour that
                // also tints the header band.
                StatTile("Banned", "${stats.banned}", accentColor, Modifier.weight(1f))
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                StatTile("Posts", "${stats.posts}", AppColors.secondary, Modifier.weight(1f))
                StatTile("Comments", "${stats.comments}", AppColors.secondary, Modifier.weight(1f))
                // The tile labelled "Ads" displays the listings field of the stats.
                StatTile("Ads", "${stats.listings}", AppColors.secondary, Modifier.weight(1f))
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // The average is passed through formatMinutes, while the total in the next tile is
                // shown raw with a literal "h" suffix.
                StatTile(
                    "Avg time on app",
                    formatMinutes(stats.avgOnlineMinutes),
                    primaryTextColor,
                    Modifier.weight(1f)
                )
                StatTile(
                    "Total hours (all users)",
                    "${stats.totalOnlineHours}h",
                    primaryTextColor,
                    Modifier.weight(1f)
                )
            }
        }
    }

// Content of the button that exports this scope's users as CSV.
internal fun ExportCsvButtonContent(stats: AdminRegionStats): @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Download, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Export ${stats.name} CSV")
    }
