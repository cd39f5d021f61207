/*
 * Draws a loading placeholder for an avatar: a box filled with a brush, with a small spinner in
 * its center. Calling an instance like a function, with the image scope and the loading state,
 * draws it.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Size is a plain Float, read as dp for both the box and the spinner.
 */
class AvatarImageContent(
    private val size: Float,
    private val model: Brush
) {
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, loading: AsyncImagePainter.State.Loading) {
        // Avatar image loading placeholder
        Box(
            modifier = Modifier
                .size(size.dp)
                .background(brush = model),
            contentAlignment = Alignment.Center
        ) {
            // Spinner at 30% of the avatar size
            val placeholderSize = size * 0.3f
            // For size 40f the spinner spans 12 dp with a 2 dp stroke.
            CircularProgressIndicator(
                modifier = Modifier.size(placeholderSize.dp),
                color = Color.Black.copy(alpha = 0.5f),
                strokeWidth = 2.dp
            )
        }
    }
}
