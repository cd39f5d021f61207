/*
 * Renders one of three small pieces of the discover screen, selected by variant: the join button
 * label, the empty-results message, or the create button label. The two labels read inputText and
 * isJoining to choose their wording and to take an accent color only when the input is long enough
 * and no join is in progress. The empty message reuses isJoining as its switch: when true it shows
 * a centered block with an icon and two translated texts, otherwise a single line naming the
 * category taken from inputText.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import com.ixverix.vicinity.data.t
import app.ui.compose.CounterBadge
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

class DiscoverContent(
    private val isJoining: Boolean,
    private val inputText: MutableState<String>,
    private val variant: Int
) {
    // 0: empty rooms list, 1: join button label, anything else: create button label
    @Composable
    operator fun invoke(p1: Any?) {
        if (variant == 1) {
            // The length is checked without trimming, so "ab c" has four characters, counting the
            // space, and turns AccentSecondary, while "abc" stays muted; while joining, it stays
            // muted at any length.
            Text(
                text = if (isJoining) "Joining…" else "Join",
                color = if (inputText.value.length >= 4 && !isJoining) AppColors.AccentSecondary else AppColors.TextMuted
            )
            return
        }
        if (variant == 0) {
            // isJoining chooses between the centered no-match layout and the one-line
            // empty-category message.
            if (isJoining) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = CounterBadge.noResultsIcon(),
                        contentDescription = null,
                        tint = AppColors.TextMuted,
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(Modifier.height(14.dp))
                    Text(
                        text = t("discover.noMatch"),
                        color = AppColors.TextPrimary,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = t("discover.noMatchHint"),
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Only one leading # is dropped, so "#music" becomes "music" and "##music" becomes
                // "#music"; the translated template is formatted with exactly this one argument.
                Text(
                    text = String.format(t("discover.noRoomsInCategory"), inputText.value.removePrefix("#")),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppDimens.SectionPadding),
                    color = AppColors.TextMuted,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
            }
            return
        }

        // Reached for every variant other than 0 and 1. Unlike the join label, the length check
        // trims first, so "  ab  " counts as 2 and stays muted, while "abc" turns Accent unless a
        // join is in progress.
        Text(
            text = if (isJoining) "Creating…" else "Create",
            color = if (inputText.value.trim().length >= 3 && !isJoining) AppColors.Accent else AppColors.TextMuted
        )
    }
}
