/*
 * Draws a round avatar of `size` dp, loading an image from a URL built from `style` and `seed`,
 * with a gradient tinted by the seed as the fallback. The URL, the initials and the brush are each
 * remembered against the inputs they use, so recomposition reuses them until those inputs change.
 * In inspection mode nothing is loaded and the gradient with initials is drawn at once. Otherwise
 * the plain gradient shows while loading and the gradient with initials shows if the load fails.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.ixverix.vicinity.data.ROGUEX_AVATAR_URL
import com.ixverix.vicinity.data.t
import kotlin.math.absoluteValue

@Composable
fun Avatar(seed: String, style: String, size: Float, modifier: Modifier = Modifier) {
    // The style "roguex" always maps to one fixed URL and ignores the seed; any other style and
    // seed are put into the request path and query exactly as given.
    val url = remember(seed, style) {
        if (style == "roguex") {
            ROGUEX_AVATAR_URL
        } else {
            "https://api.dicebear.com/9.x/$style/svg?seed=$seed" +
                "&radius=50&backgroundType=gradientLinear&backgroundRotation=200,340"
        }
    }
    // A seed of "alex" gives "AL". A one-character seed gives one letter, and an empty seed gives
    // empty text.
    val initials = remember(seed) { seed.take(2).uppercase() }
    val gradientBrush = remember(seed, size) {
        // `hashCode` can be negative and `%` keeps the sign, so the remainder lies in -359..359
        // and `absoluteValue` folds it into 0..359; a hash of -725 gives -5, then hue 5.
        val h = (seed.hashCode() % 360).absoluteValue
        // Both stops share the hue; the inner one is lighter and more saturated than the outer, so
        // the avatar darkens towards its edge.
        val inner = Color.hsl(h.toFloat(), 0.6f, 0.35f)
        val outer = Color.hsl(h.toFloat(), 0.5f, 0.18f)
        // Center and radius are plain pixel values, not fractions of the box: the center sits 0.3
        // px from the top-left corner, and a `size` of 40 gives a radius of 72 px.
        Brush.radialGradient(
            listOf(inner, outer),
            center = Offset(0.3f, 0.3f),
            radius = size * 1.8f
        )
    }
    // In inspection mode the initials are drawn on the gradient instead of loading the image
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.size(size.dp).clip(CircleShape).background(gradientBrush),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = initials,
                color = Color.White,
                fontSize = (size * 0.35f).sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    } else {
        // The caller's modifier and the circular clip wrap every state of the image. The loading
        // and error boxes start from a fresh `Modifier`, and Crop fills the circle without
        // letterboxing.
        SubcomposeAsyncImage(
            model = url,
            contentDescription = t("person.avatar"),
            modifier = modifier.size(size.dp).clip(CircleShape),
            loading = {
                Box(modifier = Modifier.size(size.dp).background(gradientBrush))
            },
            error = {
                Box(
                    modifier = Modifier.size(size.dp).background(gradientBrush),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = initials,
                        color = Color.White,
                        fontSize = (size * 0.35f).sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            contentScale = ContentScale.Crop
        )
    }
}
