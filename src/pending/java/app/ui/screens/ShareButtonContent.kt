/*
 * Builds the text label of a share button from flags fixed at construction. The text reflects the
 * sharing state and note mode, and the color is either the given custom color or the app accent.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

// Label of the composer's share button; the text follows the sharing state and the note mode.
internal class ShareButtonContent(
    private val sharing: Boolean,
    private val postNote: Boolean,
    private val useCustomColor: Boolean,
    private val customColor: Color
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val sharing = sharing
        val postNote = postNote
        // Sharing takes precedence over note mode, so sharing=true with postNote=true still shows
        // "Sharing…".
        val text = if (sharing) "Sharing…" else if (postNote) "Post note" else "Share"
        Text(text = text, color = if (useCustomColor) customColor else AppColors.accent, style = MaterialTheme.typography.labelLarge)
    }
}
