/*
 * Composes one of two UI pieces, chosen by variant, from MutableState holders owned by the caller.
 * Variant 0 draws a banner row with a favourite icon, a naming link and a close button; any other
 * variant draws a pair of dropdown menu items. The handlers built here write back into
 * visibleState, nameState and selectedNickMenuState through TwoStateAction, DelayedResetEffect and
 * a plain lambda. The enclosing screen then recomposes from those values.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.t
import theme.AppColors
import theme.AppDimens

/**
 * Variant 0 draws the "favorited" banner of the chat screen (receiver: AnimatedVisibilityScope);
 * any other variant draws the dropdown items of the person detail screen (receiver: ColumnScope).
 */
class ScreenContentLambda2(
    val visibleState: MutableState<Boolean>,
    val nameState: MutableState<String>,
    val selectedNickMenuState: MutableState<Boolean>,
    val variant: Int
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                val value = visibleState.value
                // The effect is keyed on the current visibleState value, so each flip of the flag
                // cancels the running DelayedResetEffect and starts it again. The block is
                // remembered without keys, so one instance is reused across restarts.
                LaunchedEffect(value, remember { DelayedResetEffect(visibleState, null, 0) })
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.favorite.copy(alpha = 0.1f))
                        .padding(start = AppDimens.horizontalPadding, top = 6.dp, end = 4.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.Favorite,
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = AppColors.favorite
                    )
                    Spacer(Modifier.width(AppDimens.iconSpacing))
                    Text(
                        t("chat.favorited"),
                        color = AppColors.favoriteText,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(10.dp))
                    // isBlank treats empty or whitespace-only names as unset, so "" or "  " shows
                    // the nameThem prompt and any other name shows edit. Clicking runs
                    // TwoStateAction code 0 over visibleState and selectedNickMenuState.
                    Text(
                        if (nameState.value.isBlank()) t("name.nameThem") else t("name.edit"),
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(onClick = remember { TwoStateAction(visibleState, selectedNickMenuState, 0) })
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = AppColors.link,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // The weighted spacer takes all remaining row width, which pushes the close
                    // button to the trailing edge.
                    Spacer(Modifier.weight(1f))
                    // Closing only sets visibleState to false. Because the effect above is keyed
                    // on that value, closing also restarts the delayed effect.
                    IconButton(
                        onClick = remember { { visibleState.value = false } },
                        modifier = Modifier.size(32.dp),
                        content = ChatScreenSingletons.bannerIconButtonContent
                    )
                }
            }
            else -> {
                // Both items share visibleState: the first pairs it with nameState under code 6,
                // and the second pairs it with selectedNickMenuState under code 7. The actions are
                // remembered without keys, so each keeps the state holders it captured on first
                // composition at this call site.
                DropdownMenuItem(
                    text = PersonDetailSingletons.firstItemText,
                    onClick = remember { TwoStateAction(visibleState, nameState, 6) },
                    leadingIcon = PersonDetailSingletons.firstItemIcon
                )
                DropdownMenuItem(
                    text = PersonDetailSingletons.secondItemText,
                    onClick = remember { TwoStateAction(visibleState, selectedNickMenuState, 7) },
                    leadingIcon = PersonDetailSingletons.secondItemIcon
                )
            }
        }
    }
}
