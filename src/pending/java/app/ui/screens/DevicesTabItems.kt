/*
 * Renders one item of a device statistics list from an AdminDevicesResponse, with section choosing
 * which part is drawn. Section 0 draws three stat tiles side by side, and sections 1 to 5 each
 * draw a BreakdownCard over one bucket list of the response. Any other section value draws a note
 * about installs without device data. Each call emits only one of these and returns, so a list
 * builds the whole screen by creating one instance per section.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.AdminDevicesResponse
import theme.AppColors

class DevicesTabItems(val response: AdminDevicesResponse, val section: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        _argument: Int,
    ) {
        if (section == 0) {
            val response = response
            // Each tile gets weight 1f, so the three split the row width evenly, with 10 dp
            // between them.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                StatTile(
                    title = "Installs",
                    v = response.totalUsers.toString(),
                    tint = AppColors.accent,
                    modifier = Modifier.weight(1f),
                )

                StatTile(
                    title = "Active 30d",
                    v = response.activeUsers.toString(),
                    tint = AppColors.success,
                    modifier = Modifier.weight(1f),
                )

                StatTile(
                    title = "Reporting",
                    v = response.knownDevices.toString(),
                    tint = AdminSecondaryColor,
                    modifier = Modifier.weight(1f),
                )
            }

            return
        }
        if (section == 1) {
            val platforms = response.platforms
            // Platform and form factor buckets are labelled by their key, while the version and
            // model cards below use each bucket's label.
            BreakdownCard(title = "PLATFORM", buckets = platforms, label = { it.key }, vc = AppColors.success)
            return
        }
        if (section == 2) {
            val deviceClasses = response.deviceClasses
            BreakdownCard(title = "FORM FACTOR", buckets = deviceClasses, label = { it.key }, vc = AdminSecondaryColor)
            return
        }
        if (section == 3) {
            val appVersions = response.appVersions
            BreakdownCard(title = "APP VERSION", buckets = appVersions, label = { bucket -> bucket.label }, vc = AdminTertiaryColor)
            return
        }
        if (section == 4) {
            val osVersions = response.osVersions
            BreakdownCard(
                title = "OS VERSION",
                buckets = osVersions,
                label = { bucket -> bucket.label },
                vc = AppColors.neighbourhood,
            )
            return
        }
        // Reached for any section other than 0 to 5. The count is installs minus reporting
        // devices: with totalUsers 120 and knownDevices 95 the text starts "25 installs joined".
        if (section != 5) {
            Text(
                text = "${response.totalUsers - response.knownDevices} installs joined before device reporting existed. They show as unknown until they next open the app.",
                color = AppColors.textTertiary,
                style = MaterialTheme.typography.labelSmall,
            )
            return
        }
        // Only section 5 gets here; it shares the neighbourhood colour with the OS version card.
        val models = response.models
        BreakdownCard(
            title = "DEVICE MODEL",
            buckets = models,
            label = { bucket -> bucket.label },
            vc = AppColors.neighbourhood,
        )
    }
}
