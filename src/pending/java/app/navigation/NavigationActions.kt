/*
 * Provides one function object that does one of several context-bound jobs, chosen by the kind
 * fixed at construction. These jobs are building the vicinity view model, sharing an admin monthly
 * report as plain text through a chooser, keeping the activity window's screen on, and rebuilding
 * a nav controller from a saved bundle. Any other kind passes the context and a Koin module to c.
 * The meaning and required type of the argument depend on the kind, and a mismatched argument
 * fails at its cast.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.admin.AdminComparator
import app.admin.formatMonthLabel
import app.di.AppContainer
import app.navhost.createNavController
import app.ui.compose.DisposeAction
import app.vicinity.ui.VicinityViewModel
import com.ixverix.vicinity.data.AdminMonthlyReport
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.koin.c
import org.koin.core.module.Module

/**
 * Kinds 0, 1, 2 and 3 have their own branches, and every other value, including negative ones,
 * reaches the Koin branch.
 */
internal class NavigationActions(private val context: Context, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // View model initializer; the creation extras are not used.
                return VicinityViewModel(AppContainer.api, AppContainer.profileStore, context)
            }
            1 -> {
                // Shares the monthly report as plain text.
                val report = arg as AdminMonthlyReport
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("text/plain")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Tel-a report, " + formatMonthLabel(report.month))
                val builder = StringBuilder()
                builder.append("VICINITY. MONTHLY REPORT \u00b7 " + formatMonthLabel(report.month))
                builder.append('\n')
                // Using Locale.US keeps the digits and layout independent of the device language.
                // The time is still rendered in the device's default time zone, and generatedAt is
                // read as epoch milliseconds.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                builder.append("Generated " + format.format(Date(report.generatedAt)))
                builder.append("\n\nPEOPLE\n")
                // The plus sign is literal text, so 12 new users prints as "  New users: +12".
                builder.append("  New users: +" + report.users.newUsers)
                builder.append('\n')
                builder.append("  Active users: " + report.users.activeUsers)
                builder.append('\n')
                builder.append("  Avg time online: " + report.users.avgOnlineMinutes + "m")
                builder.append('\n')
                builder.append("  Total hours online: " + report.users.totalOnlineHours + "h")
                builder.append('\n')
                builder.append("  Peak day: " + report.users.peakDau + " people")
                // The line before this one has no trailing newline, so the leading "\n\n" leaves
                // exactly one blank line before the heading.
                builder.append("\n\nACTIVITY\n")
                builder.append("  Direct messages: " + report.activity.dmMessages)
                builder.append('\n')
                builder.append("  Room messages: " + report.activity.roomMessages)
                builder.append('\n')
                builder.append("  Calls: " + report.activity.calls)
                builder.append('\n')
                builder.append("  Posts: " + report.activity.posts)
                builder.append('\n')
                builder.append("  Comments: " + report.activity.comments)
                builder.append('\n')
                builder.append("  New marketplace ads: " + report.activity.listings)
                builder.append('\n')
                builder.append("  Rooms created: " + report.activity.roomsCreated)
                builder.append('\n')
                builder.append("  Room joins: " + report.activity.roomJoins)
                builder.append('\n')
                builder.append("  Reports filed: " + report.activity.reports)
                builder.append('\n')
                builder.append("  Bans issued: " + report.activity.bans)
                builder.append("\n\nWHERE PEOPLE ARE\n")
                // An empty region list still gets its section heading, followed by a single
                // placeholder line.
                if (report.regions.isEmpty()) {
                    builder.append("  No location data this month.\n")
                } else {
                    // sortedWith returns a new list, so the order set by AdminComparator(2) does
                    // not change report.regions.
                    for (region in report.regions.sortedWith(AdminComparator(2))) {
                        builder.append("  " + region.name + ": " + region.activeUsers + " people \u00b7 " + region.onlineHours + "h online")
                        builder.append('\n')
                    }
                }
                // Each region line already ends with a newline, so this single leading "\n" makes
                // one blank line.
                builder.append("\nAPP TOTALS (as of today)\n")
                builder.append("  Total users: " + report.snapshot.totalUsers)
                builder.append('\n')
                builder.append("  Rooms: " + report.snapshot.totalRooms + " (" + report.snapshot.privateRooms + " private)")
                builder.append('\n')
                builder.append("  People in rooms: " + report.snapshot.groupMembers)
                builder.append('\n')
                builder.append("  Live ads: " + report.snapshot.totalListings + " from " + report.snapshot.marketplaceSellers + " sellers")
                builder.append('\n')
                builder.append("  Posts: " + report.snapshot.totalPosts)
                builder.append('\n')
                builder.append("  Moderators: " + report.snapshot.moderators)
                builder.append('\n')
                builder.append("  Banned users: " + report.snapshot.bannedUsers)
                builder.append('\n')
                builder.append("  Open reports: " + report.snapshot.openReports)
                builder.append('\n')
                // The daily section is written only when both lists are non-empty and the same
                // length, because entries are paired by index. For example, 3 days with 3 counts
                // give 3 lines, while 3 days with 2 counts skip the section entirely.
                if (report.dailyActive.isNotEmpty() && report.seriesDays.size == report.dailyActive.size) {
                    builder.append("\nDAILY ACTIVE USERS\n")
                    val dayFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    report.seriesDays.forEachIndexed { index, day ->
                        builder.append("  " + dayFormat.format(Date(day)) + ": " + report.dailyActive[index].toString())
                        builder.append('\n')
                    }
                }
                intent.putExtra(Intent.EXTRA_TEXT, builder.toString())
                // The chooser lets the user pick the app that receives the text; this branch
                // returns Unit.
                context.startActivity(Intent.createChooser(intent, "Share report"))
                return Unit
            }
            2 -> {
                // Keeps the screen on while the effect is active.
                val activity = if (context is Activity) context else null
                val window = activity?.window
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // The window, possibly null, goes to DisposeAction kind 4, whose result the caller
                // receives.
                return DisposeAction(window, 4)
            }
            3 -> {
                // Recreates the navigation controller from its saved state.
                val bundle = arg as Bundle?
                val navController = createNavController(context)
                navController.restoreState(bundle)
                return navController
            }
            else -> return c(context, arg as Module)
        }
    }
}
