/*
 * Returns a RowScope lambda rather than drawing directly, so whatever row runs it lays out the
 * icon, gap and label side by side.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Button contents: kinds 1 and 2 show an icon before the label, the others a colored label. */
fun ButtonContent(
  kind: Int,
  label: String,
): @Composable RowScope.() -> Unit = {
        when (kind) {
          // Kind 0 renders exactly like the fallback branch for any unlisted kind.
          0 -> Text(label, color = PaperOn)
          1 -> {
            // The null content description marks the 16 dp icon as decorative, so accessibility
            // services read only the label.
            Icon(MagnetIcon, null, Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
            Text(label, style = MaterialTheme.typography.labelLarge)
          }
          // Same 6 dp gap and label style as kind 1; only the icon differs.
          2 -> {
            Icon(Icons.Outlined.Block, null, Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
            Text(label, style = MaterialTheme.typography.labelLarge)
          }
          else -> Text(label, color = PaperOn)
        }
}
