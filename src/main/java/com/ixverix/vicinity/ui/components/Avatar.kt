/*
 * Draws a circular person avatar chosen by a seed string. The seed hashes to a style name, and the
 * style and seed build an image URL. The Avatar composable loads that URL through Coil's
 * SubcomposeAsyncImage. While it loads, the circle shows a gradient taken from the seed, with a
 * spinner on top. If loading fails, or in a tooling preview where nothing is fetched, it shows the
 * same gradient with the seed's first two letters.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.SubcomposeAsyncImage

import com.ixverix.vicinity.data.ROGUEX_AVATAR_URL
import com.ixverix.vicinity.data.ROGUEX_AVATAR_STYLE
import com.ixverix.vicinity.data.avatarStyleList
import com.ixverix.vicinity.data.t

// Plain sign flip; Int.MIN_VALUE stays negative.
private val Int.absoluteValue: Int
    get() = if (this < 0) -this else this

/**
 * The remainder lies strictly between -size and size, so its absolute value is a valid index; e.g.
 * hash -7 with 5 styles gives -2, then index 2. An empty avatarStyleList makes the remainder throw
 * ArithmeticException.
 */
fun avatarStyleForSeed(seed: String): String {
    return avatarStyleList[(seed.hashCode() % avatarStyleList.size).absoluteValue]
}

fun avatarUrl(style: String, seed: String, size: Int = 256): String {
    // The ROGUEX style ignores the seed and maps to one fixed URL; other styles put the style and
    // seed into the path and query as given.
    if (style == ROGUEX_AVATAR_STYLE) return ROGUEX_AVATAR_URL
    return "https://api.dicebear.com/9.x/$style/svg?seed=$seed&radius=50&backgroundType=gradientLinear&backgroundRotation=200,340"
}

@Composable
fun Avatar(
    seed: String,
    style: String,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // Each value is keyed on its inputs, so it is rebuilt only when seed, style or size change.
    val url = remember(seed, style) { avatarUrl(style, seed) }
    // An empty seed gives empty initials; a one-character seed gives a single letter.
    val initials = remember(seed) { seed.take(2).uppercase() }
    val gradient = remember(seed, size) {
        // Hue falls in 0..359; e.g. hash -725 gives remainder -5, so hue 5.
        val hue = (seed.hashCode() % 360).absoluteValue.toFloat()
        Brush.radialGradient(
            colors = listOf(
                Color.hsl(hue, 0.6f, 0.35f),
                Color.hsl(hue, 0.5f, 0.18f),
            ),
            center = Offset(0.3f, 0.3f),
            radius = size.value * 1.8f,
        )
    }

    // Previews draw the offline fallback directly and return early, so no network load is
    // attempted there.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(gradient),
            contentAlignment = Alignment.Center,
        ) {
            // Font size scales with the avatar: 40.dp gives 14.sp.
            Text(
                text = initials,
                color = Color.White,
                fontSize = (size.value * 0.35f).sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        return
    }

    // The loading and error slots reuse the remembered gradient, so the circle keeps its colour
    // while the image arrives or fails.
    SubcomposeAsyncImage(
        model = url,
        contentDescription = t("person.avatar"),
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        loading = {
            Box(
                modifier = Modifier
                    .size(size)
                    .background(gradient),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(size * 0.3f),
                    color = Color.White.copy(alpha = 0.5f),
                    strokeWidth = 2.dp,
                )
            }
        },
        error = {
            Box(
                modifier = Modifier
                    .size(size)
                    .background(gradient),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = initials,
                    color = Color.White,
                    fontSize = (size.value * 0.35f).sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        },
        contentScale = ContentScale.Crop,
    )
}
