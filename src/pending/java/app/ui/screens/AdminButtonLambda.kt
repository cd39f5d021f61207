/*
 * Builds the content of a row-scoped button, choosing one of three layouts by caseIndex and
 * showing a small progress spinner instead while working is true. Case 0 shows a plain "Dismiss N"
 * label. Case 1 and every other index show an icon, a spacer and "Delete N", and differ from case
 * 0 only in the spinner colour. N is the size of selectedIds, so an empty set gives "Dismiss 0" or
 * "Delete 0".
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.util.AppIcons

/** Bulk-action button content for the admin lists: a spinner while [working], else the label with the selection count. */
fun AdminButtonLambda(working: Boolean, selectedIds: Set<*>, caseIndex: Int): @Composable RowScope.() -> Unit = {
    when (caseIndex) {
        0 -> {
            // The spinner takes the place of the label entirely, so no count is shown while work
            // is in progress.
            if (working) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color(0xFF04241F),
                    strokeWidth = 2.dp,
                )
            } else {
                Text("Dismiss ${selectedIds.size}")
            }
        }
        1 -> {
            if (working) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color(0xFF2B040A),
                    strokeWidth = 2.dp,
                )
            } else {
                // The icon has no content description, so the text after it is the only label the
                // button carries.
                Icon(AppIcons.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text("Delete ${selectedIds.size}")
            }
        }
        else -> {
            if (working) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color(0xFF2B040A),
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(AppIcons.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text("Delete ${selectedIds.size}")
            }
        }
    }
}
