/*
 * Holds fixed pieces of the profile screen UI: a name-generation icon, a "coming soon" badge, and
 * the titles, body text and button labels for the delete, connection and language dialogs. Each
 * value is a composable lambda stored once in the object, so callers hand over the same instance
 * on every recomposition. Strings are fetched through t with a fixed key each time a lambda runs,
 * not when the object is created. Colors come from TelaColors, and any typography is read from
 * MaterialTheme during composition.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Casino
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

// Shared composable lambdas without captured state, used by ProfileScreen.
internal object ComposableSingletonsProfileScreen {

    /**
     * Draws the Casino icon at 24 dp, tinted violetSoft; the string for profile.generateName also
     * serves as its accessibility description.
     */
    val lambdaGenerateNameIcon: @Composable () -> Unit = @Composable {
        val casino = Icons.Default.Casino
        val generateName = t("profile.generateName")
        val violetSoft = TelaColors.violetSoft
        Icon(imageVector = casino, contentDescription = generateName, modifier = Modifier.size(24.dp), tint = violetSoft)
    }

    val lambdaComingSoonBadge: @Composable () -> Unit = @Composable {
        val s = t("common.comingSoon")
        val labelSmall = MaterialTheme.typography.labelSmall
        // Clip comes first so the faint signal fill stays inside the pill, since
        // RoundedCornerShape(50) rounds each corner by 50 percent. The border is then drawn over
        // that fill with the same shape, and padding comes last so the text sits 10 dp by 5 dp
        // inside the border.
        Text(
            text = s,
            modifier = Modifier.clip(RoundedCornerShape(50)).background(TelaColors.signal.copy(alpha = 0.12f)).border(1.dp, TelaColors.signal.copy(alpha = 0.4f), RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 5.dp),
            color = TelaColors.signal,
            style = labelSmall
        )
    }

    /**
     * The button labels take a RowScope receiver so they fit row-scoped content slots; the danger
     * color marks the destructive confirm action.
     */
    val lambdaDeleteConfirmButton: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = t("profile.deleteConfirm"),
            color = TelaColors.danger
        )
    }

    val lambdaDeleteCancelButton: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = t("common.cancel"),
            color = TelaColors.textSecondary
        )
    }

    val lambdaDeleteConfirmTitle: @Composable () -> Unit = @Composable {
        Text(
            text = t("profile.deleteConfirmTitle"),
            color = TelaColors.textPrimary
        )
    }

    /**
     * Unlike the dialog titles, the body text sets its own smaller style, read from MaterialTheme
     * when the lambda runs.
     */
    val lambdaDeleteConfirmBody: @Composable () -> Unit = @Composable {
        val s = t("profile.deleteConfirmBody")
        val bodySmall = MaterialTheme.typography.bodySmall
        Text(
            text = s,
            color = TelaColors.textSecondary,
            style = bodySmall
        )
    }

    val lambdaConnectionCopyButton: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = t("profile.connectionCopy"),
            color = TelaColors.signal
        )
    }

    val lambdaConnectionCancelButton: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = t("common.cancel"),
            color = TelaColors.textSecondary
        )
    }

    val lambdaConnectionTitle: @Composable () -> Unit = @Composable {
        Text(
            text = t("profile.connection"),
            color = TelaColors.textPrimary
        )
    }

    val lambdaLanguageDoneButton: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = t("common.done"),
            color = TelaColors.violet
        )
    }

    val lambdaLanguageTitle: @Composable () -> Unit = @Composable {
        Text(
            text = t("profile.language"),
            color = TelaColors.textPrimary
        )
    }
}
