/*
 * Draws one moderation card for a listing inside an admin lazy list, reading the listing from a
 * shared list by its row index. An instance holds one snapshot of the listings, the selected ids
 * and the busy ids, and is invoked once per row with that row's lazy item scope. In selection mode
 * the card shows a checkbox and a tap anywhere toggles selection in the view model. Outside
 * selection mode it shows action buttons instead: delete calls the view model directly, while
 * banning goes through the onRequestBan callback with the author id and nickname.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.AdminListing
import com.ixverix.vicinity.data.formatPrice
import com.ixverix.vicinity.ui.components.timeAgo
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

/**
 * Cards read only these values, so selection, busy state and the list itself change on screen only
 * when an instance built with the new values is invoked.
 */
internal class AdminListingItem(
        private val items: List<AdminListing>,
        private val selectedIds: Set<String>,
        private val selectionMode: Boolean,
        private val viewModel: AdminViewModel,
        private val busyIds: Set<String>,
        private val onRequestBan: (userId: String, nickname: String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        // The index must lie within items; any other index throws when the list is read.
        val listing = items[index]
        val selected = listing.id in selectedIds
        // A selected card gets a red tint at 8% alpha with a 65% alpha red border. Card clicks are
        // enabled only in selection mode, so outside it a tap on the card does nothing.
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(if (selected) GodRed.copy(alpha = 0.08f) else TelaColors.surface)
                .border(
                    1.dp,
                    if (selected) GodRed.copy(alpha = 0.65f) else TelaColors.outline,
                    RoundedCornerShape(18.dp),
                )
                .clickable(enabled = selectionMode) { viewModel.toggleListingSelected(listing.id) }
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (selectionMode) {
                    // The checkbox ignores the value it is given and calls the same toggle as the
                    // card click, so the view model's selection set stays the only source of
                    // checked state.
                    Checkbox(
                        checked = selected,
                        onCheckedChange = { viewModel.toggleListingSelected(listing.id) },
                        colors = CheckboxDefaults.colors(checkedColor = GodRed, uncheckedColor = TelaColors.textFaint),
                    )
                    Spacer(Modifier.width(4.dp))
                }
                Column(Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // With weight and fill set to false, the title takes only the width it
                        // needs, so the badge sits right after a short title, and a long title is
                        // ellipsized to leave room for the badge.
                        Text(
                            listing.title,
                            modifier = Modifier.weight(1f, fill = false),
                            style = MaterialTheme.typography.titleSmall,
                            color = TelaColors.textPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Spacer(Modifier.width(8.dp))
                        if (listing.authorBanned) BannedBadge()
                    }
                    // The price part is appended only when the price is not blank: a blank price
                    // ends the line after the time ago, and any other price adds a separator and
                    // formatPrice of it.
                    Text(
                        "${listing.category} · by ${listing.nickname} · ${timeAgo(listing.createdAt)}" +
                            if (listing.price.isNotBlank()) " · ${formatPrice(listing.price)}" else "",
                        style = MaterialTheme.typography.labelSmall,
                        color = TelaColors.textFaint,
                    )
                }
            }
            // A blank description drops both the text and its spacer, so the card holds no empty
            // gap.
            if (listing.description.isNotBlank()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    listing.description,
                    style = MaterialTheme.typography.bodySmall,
                    color = TelaColors.textSecondary,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (!selectionMode) {
                Spacer(Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // The delete button is marked busy by the listing id.
                    ActionButton(
                        "Delete listing", GodRed, listing.id in busyIds,
                        onClick = { viewModel.deleteListing(listing.id) },
                    )
                    // The ban button is marked busy by the author id, so every card from that
                    // author shows it busy at once. It is hidden when the author is already
                    // banned.
                    if (!listing.authorBanned) {
                        ActionButton(
                            "Ban seller", GodGold, listing.authorId in busyIds,
                            onClick = { onRequestBan(listing.authorId, listing.nickname) },
                        )
                    }
                }
            }
        }
    }
}
