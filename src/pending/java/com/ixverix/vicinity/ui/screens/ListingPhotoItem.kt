/*
 * Draws one 74dp thumbnail for a composer photo at a given index of a lazy list, with a cover
 * badge and a remove button. Photos are read by index from a fixed list, while the badge and the
 * remove button use the shared mutable photo state. Tapping remove writes a new list into that
 * state, and Compose recomposes from it.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Implements the composable function type directly, so an instance can be passed wherever item
 * content taking a scope and an index is expected.
 */
class ListingPhotoItem(
    private val items: List<ComposerPhoto>,
    private val photos: MutableState<List<ComposerPhoto>>,
) : @Composable (scope: LazyItemScope, index: Int) -> Unit{
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or the lookup throws.
        val p = items[index]
        Box(contentAlignment = Alignment.TopStart) {
            // Saved photos load from a URL built from their media id, and newly picked ones load
            // from their uri.
            AsyncImage(
                model = when (p) {
                    is ComposerPhoto.Existing -> Backend.mediaUrl(p.mediaId)
                    is ComposerPhoto.New -> p.uri
                },
                contentDescription = null,
                modifier = Modifier
                    .size(74.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(TelaColors.ink),
                contentScale = ContentScale.Crop,
            )
            // The first photo in the list is the listing's cover.
            if (photos.value.firstOrNull() == p) {
                // RoundedCornerShape(50) is a percentage, so the pill's ends are fully round.
                Box(
                    modifier = Modifier.align(Alignment.BottomStart).padding(3.dp)
                        .clip(RoundedCornerShape(50)).background(TelaColors.violet.copy(alpha = 0.9f))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                ) { Text(t("market.cover"), color = TelaColors.ink, style = MaterialTheme.typography.labelSmall) }
            }
            // List minus drops the first element equal to p, so tapping b in [a, b, c] leaves [a,
            // c], and removing a makes b the cover.
            Box(
                modifier = Modifier.align(Alignment.TopEnd).padding(3.dp).size(20.dp)
                    .clip(RoundedCornerShape(50)).background(TelaColors.ink.copy(alpha = 0.75f))
                    .clickable { photos.value = photos.value - p },
                contentAlignment = Alignment.Center,
            ) { Icon(Icons.Default.Close, t("market.removePhoto"), Modifier.size(12.dp), tint = TelaColors.textPrimary) }
        }
    }
}
