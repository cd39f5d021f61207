/*
 * Renders the inside of a button row, choosing the layout by variant and the label or content by
 * typeIsRich. Variants 0 and 1 each pick a translation key with the flag, then draw the translated
 * text in an app color. Variant 2 and every other unlisted variant draw the same join or always
 * label. Variant 3 switches between a spinner and an icon with a label. Only the two constructor
 * fields steer the output.
 */
package app.ui.compose

import app.closing.ResourceHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Button labels of several screens.
 *
 * Variant -> screen:
 *  0 microphone permission dialog : open settings / allow
 *  1 update banner                : get update / restart
 *  2 incoming call overlay        : join / always
 *  3 admin unlock gate            : progress indicator / "Enter God Mode"
 *  else incoming call banner      : join / always
 */
class ComposeActionLambda(val typeIsRich: Boolean, val variant: Int) : (RowScope, Composer, Int) -> Unit
{
	@Composable
	override fun invoke(scope: RowScope, composer: Composer, changed: Int)
	{
		when (variant)
		{
			0 ->
			{
				// The flag selects a key rather than text; translateInGroup turns that key into
				// the displayed string.
				val actKey = if (typeIsRich) "call.openSettings" else "call.allow"
				Text(
					text = ResourceHelpers.translateInGroup(actKey),
					color = AppColors.dialogAction
				)
			}

			1 ->
			{
				val actKey = if (typeIsRich) "update.action.get" else "update.action.restart"
				Text(
					text = ResourceHelpers.translateInGroup(actKey),
					color = AppColors.bannerAction
				)
			}

			// Matches the else branch, so variant 2 and any variant outside 0 to 3 render
			// identically.
			2 -> Text(
				text = if (typeIsRich) ResourceHelpers.translateInGroup("chat.join") else ResourceHelpers.translateInGroup("chat.always")
			)

			3 ->
			{
				if (typeIsRich)
				{ // unlock in progress
					// While typeIsRich is true, this 20 dp indicator with a 2 dp stroke takes the
					// place of the icon, spacer and label.
					CircularProgressIndicator(
						modifier = Modifier.size(20.dp),
						color = Color(0xFF2B040A),
						strokeWidth = 2.dp
					)
				}
				else
				{
					Icon(Icons.Filled.Bolt, contentDescription = null, modifier = Modifier.size(18.dp))
					// Puts 8 dp between the 18 dp icon and the label in the row.
					Spacer(Modifier.width(8.dp))
					// A literal string, unlike the other branches, which all go through
					// translateInGroup.
					Text(
						text = "Enter God Mode",
						style = MaterialTheme.typography.labelLarge
					)
				}
			}

			else -> Text(
				text = if (typeIsRich) ResourceHelpers.translateInGroup("chat.join") else ResourceHelpers.translateInGroup("chat.always")
			)
		}
	}
}
