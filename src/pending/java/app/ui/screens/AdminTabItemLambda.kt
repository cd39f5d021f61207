/*
 * Renders one lazy-list item of the admin screen, with the content picked by the fixed mode
 * integer. Mode 0 feeds the ping fields of the shared AdminUiState into OverviewItem and passes
 * the view model's checkHealth as the retry action. Any other mode draws three pill chips that
 * read analyticsWindow and write a new value back through setAnalyticsWindow. Reading
 * uiState.value during composition makes the item recompose when that state changes, so a new
 * selection redraws the chips.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.AdminViewModel

/**
 * Lazy `item` content of the admin tabs: mode 0 shows the service health
 * card, any other mode the pulse time-window picker.
 */
internal class AdminTabItemLambda(
    private val viewModel: AdminViewModel,
    private val uiState: State<AdminUiState>,
    private val mode: Int,
) {

    /**
     * Called as item content with its LazyItemScope; what it draws depends only on mode and the
     * current uiState value.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> OverviewItem(
                availability = uiState.value.ping,
                pingMillis = uiState.value.pingMillis,
                loading = uiState.value.pingLoading,
                error = uiState.value.pingError,
                onRetry = viewModel::checkHealth,
            )
            else -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each pair maps the key stored in analyticsWindow to its visible label; when
                    // analyticsWindow is "week", only the "7 days" chip is selected, and a value
                    // outside these three keys selects none.
                    listOf("day" to "Today", "week" to "7 days", "month" to "30 days")
                        .forEach { (key, label) ->
                            val selected = uiState.value.analyticsWindow == key
                            // Remembering the click lambda keyed on viewModel and key keeps the
                            // same instance across recompositions; it is rebuilt only if either
                            // key changes.
                            val onSelect = remember(viewModel, key) { { viewModel.setAnalyticsWindow(key) } }
                            // Clip comes before background and clickable, so the fill and the
                            // click ripple stay inside the circle, and the final padding falls
                            // inside the clickable area; the selected chip uses the accent at 0.16
                            // alpha for fill and 0.65 for border.
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(
                                        if (selected) AdminAccent.copy(alpha = 0.16f) else AppColors.SurfaceMuted
                                    )
                                    .border(
                                        1.dp,
                                        if (selected) AdminAccent.copy(alpha = 0.65f) else AppColors.Outline,
                                        CircleShape,
                                    )
                                    .clickable(onClick = onSelect)
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Label colour follows the same selection test as the fill and
                                // border.
                                Text(
                                    text = label,
                                    color = if (selected) AdminAccent else AppColors.TextSecondary,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                }
            }
        }
    }
}
