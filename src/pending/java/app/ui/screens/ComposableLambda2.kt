/*
 * Draws one of a fixed set of small composable bodies chosen by an integer index: plain and
 * translated text labels, centered loading boxes, empty-state notes, section headers, an invite
 * card, and icon-plus-text button contents. Each instance keeps its index in an immutable variant,
 * and invoke switches on it at every composition, so one instance always draws the same body. The
 * lower indices use literal English strings, while the higher ones look text up through t with
 * dotted keys.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.y3_2
import com.ixverix.vicinity.data.t
import components.EmptyNote
import icons.DeleteIcon
import icons.EditIcon
import io.sentry.config.a_2
import theme.AppColors
import theme.AppDimens

/**
 * Small composable bodies (button labels, list items) used by the admin, call,
 * chat, chats and classifieds screens; [variant] picks which one is drawn.
 */
class ComposableLambda2(@JvmField val variant: Int) {
    /**
     * Emits its content straight into the caller's layout, so the caller's Row or Column arranges
     * the branches that emit several children (26, 28 and else).
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (variant) {
            // Variants 0 and 9 draw the same secondary-colored literal Cancel, just as 16, 23 and
            // 24 draw the same translated common.cancel.
            0 -> {
                Text("Cancel", color = AppColors.textSecondary)
            }
            // The 60dp vertical padding on a full-width centered box reserves room around the
            // y3_2.a call that receives AdminLambdas.loadingContent.
            1 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 60.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Compiled component called with its composer and flags passed explicitly
                    y3_2.a(null, AdminLambdas.loadingContent, 3, 0L, 0, 0f, currentComposer, 432, 57)
                }
            }
            // Variants 2 and 5 to 7 each show one fixed English message through EmptyNote.
            2 -> {
                EmptyNote("No device data yet.")
            }
            3 -> {
                Text(
                    "Health reflects the moment you last ran a check. Nothing on this screen leaves the device unless you copy or share it.",
                    color = AppColors.textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Uses the same box and call arguments as variant 1, so indices 1 and 4 draw identical
            // content.
            4 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 60.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    y3_2.a(null, AdminLambdas.loadingContent, 3, 0L, 0, 0f, currentComposer, 432, 57)
                }
            }
            5 -> {
                EmptyNote("All clear, no unusual activity right now.")
            }
            6 -> {
                EmptyNote("No statistics yet.")
            }
            7 -> {
                EmptyNote("No open reports. All clear.")
            }
            8 -> {
                Text("Dismiss all", color = AppColors.highlight)
            }
            9 -> {
                Text("Cancel", color = AppColors.textSecondary)
            }
            // The label comes from whatever t returns for the key when this is composed; 10 to 13
            // set no color, so Text uses the surrounding content color.
            10 -> {
                Text(t("call.allowVideo"))
            }
            11 -> {
                Text(t("call.keepVoiceOnly"))
            }
            12 -> {
                Text(t("call.turnOnCamera"))
            }
            13 -> {
                Text(t("common.cancel"))
            }
            // The danger color marks Block apart from the neutral secondary-colored cancel labels.
            14 -> {
                Text(t("common.block"), color = AppColors.danger)
            }
            15 -> {
                Text(t("chat.sendRequest"), color = AppColors.accent)
            }
            16 -> {
                Text(t("common.cancel"), color = AppColors.textSecondary)
            }
            17 -> {
                Text(t("common.done"), color = AppColors.accent)
            }
            18 -> {
                Text(t("chat.ignore"), color = AppColors.textSecondary)
            }
            19 -> {
                Text(t("chat.once"), color = AppColors.highlight)
            }
            20 -> {
                Text(t("common.notNow"), color = AppColors.textSecondary)
            }
            21 -> {
                // This is the only single-label branch that sets a typography style rather than a
                // color.
                Text(t("common.allow"), style = MaterialTheme.typography.labelLarge)
            }
            22 -> {
                Text(t("common.notNow"), color = AppColors.textSecondary)
            }
            23 -> {
                Text(t("common.cancel"), color = AppColors.textSecondary)
            }
            24 -> {
                Text(t("common.cancel"), color = AppColors.textSecondary)
            }
            25 -> {
                // Both section headers pass null as SectionLabel's second argument.
                SectionLabel(t("chats.marketplace"), null)
            }
            26 -> {
                // The 6dp vertical gap separates the people header from whatever sits above it in
                // a column.
                Spacer(modifier = Modifier.height(6.dp))
                SectionLabel(t("chats.people"), null)
            }
            27 -> {
                // Both strings are resolved first; a_2.c then receives desc before title, plus a
                // top padding of AppDimens.sectionSpacing.
                val title = t("invite.sparse.market")
                val desc = t("invite.caption.market")
                // Invite card, called with its composer and flags passed explicitly
                a_2.c(48, 0, currentComposer, desc, title, Modifier.padding(top = AppDimens.sectionSpacing))
            }
            28 -> {
                // A 16dp icon, a 6dp horizontal gap, then labelLarge text; the else branch repeats
                // this layout with the delete icon and label.
                Icon(EditIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(modifier = Modifier.width(6.dp))
                Text(t("common.edit"), style = MaterialTheme.typography.labelLarge)
            }
            else -> {
                // Every variant outside 0 to 28, negatives included, lands here and draws the
                // delete content.
                Icon(DeleteIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(modifier = Modifier.width(6.dp))
                Text(t("common.delete"), style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
