/*
 * Renders the screen where a user manages their own marketplace listings and feed posts.
 * MyPostsScreen collects the view model's uiState and shows a spinner while loading. Otherwise it
 * shows one lazy list: an optional error line, a marketplace section and a feed section. Each card
 * gets a busy flag, set when its id is in busyIds, which disables its buttons and shows a small
 * spinner. Delete and repost taps go back to the view model by id. The listing card reads the
 * clock once per composition and passes timestamps to the two helpers above for countdown and date
 * text.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DynamicFeed
import androidx.compose.material.icons.filled.HourglassBottom
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.formatPrice
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.GlowBackdrop
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.MyPostsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "now", "5d 3h", "3h" or "soon" until [target]. */
private fun countdownLabel(target: Long): String {
    // The difference is in milliseconds, so a target equal to or earlier than the current time
    // returns "now".
    val diff = target - System.currentTimeMillis()
    if (diff <= 0) return "now"
    // Integer division truncates, so 5 days, 3 hours and 59 minutes left gives days 5 and hours 3,
    // which is "5d 3h". Any remainder under an hour with no whole day gives "soon".
    val days = diff / 86_400_000L
    val hours = (diff % 86_400_000L) / 3_600_000L
    // Hours are shown even when zero if there is at least a day, so exactly two days left reads
    // "2d 0h".
    return when {
        days > 0 -> "${days}d ${hours}h"
        hours > 0 -> "${hours}h"
        else -> "soon"
    }
}

/**
 * Locale.US keeps the month abbreviation in English whatever the device language. The pattern
 * gives month then day, in the device's default time zone, and a new formatter is built on every
 * call.
 */
private fun shortDate(at: Long): String =
    SimpleDateFormat("MMM d", Locale.US).format(Date(at))
@Composable
fun MyPostsScreen(viewModel: MyPostsViewModel, onBack: () -> Unit) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and every
    // new state value recomposes the screen below.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Box(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink),
    ) {
        // The backdrop is drawn first inside the Box, so the column that follows paints over it.
        GlowBackdrop()
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = TelaColors.textPrimary)
                }
                Text(t("posts.title"), color = TelaColors.textPrimary, style = MaterialTheme.typography.titleMedium)
            }
            // While loading, the spinner replaces the whole list, so the error line and both
            // sections appear only once loading is false.
            if (state.loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = TelaColors.violet)
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The error is one extra item above the sections rather than a replacement for
                    // them, so listings and posts still show beside an error.
                    state.error?.let {
                        item(key = "error") {
                            Text(it, color = TelaColors.danger, style = MaterialTheme.typography.bodySmall)
                        }
                    }

                    // ---- Marketplace section ----
                    item(key = "market-header") {
                        SectionHeader(
                            icon = Icons.Default.Storefront,
                            title = "MARKETPLACE",
                            subtitle = t("posts.marketSubtitle"),
                        )
                    }
                    // items() with an empty list emits nothing, so this separate keyed item is
                    // what shows the hint.
                    if (state.listings.isEmpty()) {
                        item(key = "market-empty") { EmptyHint(t("posts.noListings")) }
                    }
                    // LazyColumn keys must be unique across the whole list. Listing ids and post
                    // ids share this key space with the fixed string keys, so a duplicate id would
                    // break the list.
                    items(state.listings, key = { it.id }) { listing ->
                        ListingManageCard(
                            listing = listing,
                            busy = listing.id in state.busyIds,
                            onRepost = { viewModel.repostListing(listing.id) },
                            onDelete = { viewModel.deleteListing(listing.id) },
                        )
                    }

                    // ---- Feed posts section ----
                    item(key = "feed-header") {
                        SectionHeader(
                            icon = Icons.Default.DynamicFeed,
                            title = "FEED POSTS",
                            subtitle = t("posts.expiryNote"),
                        )
                    }
                    if (state.posts.isEmpty()) {
                        item(key = "feed-empty") { EmptyHint(t("posts.noPosts")) }
                    }
                    // busyIds is one set shared by both sections, so an id present there marks any
                    // listing or post carrying that id as busy.
                    items(state.posts, key = { it.id }) { post ->
                        PostManageCard(
                            post = post,
                            busy = post.id in state.busyIds,
                            onDelete = { viewModel.deletePost(post.id) },
                        )
                    }
                    // The trailing spacer lets the last card scroll clear of the bottom edge.
                    item(key = "bottom-space") { Spacer(Modifier.height(40.dp)) }
                }
            }
        }
    }
}

@Composable
private fun SectionHeader(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    // When subtitle is null, both its spacer and its text are skipped, leaving only the icon and
    // title row.
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(16.dp), tint = TelaColors.violetSoft)
            Spacer(Modifier.width(8.dp))
            Text(title, color = TelaColors.textFaint, style = MaterialTheme.typography.labelMedium)
        }
        if (subtitle != null) {
            Spacer(Modifier.height(6.dp))
            Text(subtitle, color = TelaColors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
private fun EmptyHint(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier is extended with vertical padding, so any padding it passes adds to
    // these 4dp.
    Text(
        text,
        modifier = modifier.padding(vertical = 4.dp),
        color = TelaColors.textFaint,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** One marketplace listing with expiry countdown, a repost button and a delete button. */
@Composable
private fun ListingManageCard(
    listing: ClassifiedListing,
    busy: Boolean,
    onRepost: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // now is read once per composition and nothing here ticks, so the countdowns and repost state
    // update only when the card recomposes.
    val now = System.currentTimeMillis()
    // The range 1..now is true only when canRepostAt is positive and not in the future. A value of
    // 0 counts as not repostable.
    val canRepost = listing.canRepostAt in 1..now
    // An expiresAt of 0 or less counts as unset. Otherwise fewer than three days left, including a
    // time already passed, turns the expiry row red. For example, 2 days left gives a difference
    // under 259,200,000 ms, so expiringSoon is true.
    val expiringSoon = listing.expiresAt > 0 && listing.expiresAt - now < 3 * 86_400_000L
    val expiryColor = if (expiringSoon) TelaColors.danger else TelaColors.textFaint

    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(TelaColors.surface)
            .border(1.dp, TelaColors.outline, RoundedCornerShape(20.dp))
            .padding(14.dp),
    ) {
        // Header row: thumbnail + name/price + delete
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(TelaColors.surfaceGlow),
                contentAlignment = Alignment.Center,
            ) {
                // Only the first photo is used as the thumbnail. A listing with no photos falls
                // back to a placeholder icon.
                val first = listing.photos.firstOrNull()
                if (first != null) {
                    AsyncImage(
                        model = Backend.mediaUrl(first),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(Icons.Default.Image, null, Modifier.size(22.dp), tint = TelaColors.textFaint)
                }
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the text column take the remaining width between the thumbnail and
            // the delete button, so long titles ellipsize instead of pushing the button off.
            Column(Modifier.weight(1f)) {
                Text(
                    listing.title,
                    color = TelaColors.textPrimary,
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(2.dp))
                // A blank price is turned into null before formatPrice, and listOfNotNull drops
                // nulls. A blank price with category "Bikes" therefore gives "Bikes · posted "
                // followed by the short date.
                Text(
                    listOfNotNull(
                        listing.price.takeIf { it.isNotBlank() }?.let(::formatPrice),
                        listing.category,
                        "posted ${shortDate(listing.createdAt)}",
                    ).joinToString(" · "),
                    color = TelaColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Delete is disabled while busy, and the tap goes straight to onDelete with no
            // confirmation step in this card.
            IconButton(onClick = onDelete, enabled = !busy) {
                Icon(
                    Icons.Default.Delete,
                    contentDescription = t("posts.deleteListing"),
                    modifier = Modifier.size(20.dp),
                    tint = TelaColors.danger,
                )
            }
        }

        Spacer(Modifier.height(10.dp))

        // Expiry countdown + repost
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.HourglassBottom, null, Modifier.size(14.dp), tint = expiryColor)
            Spacer(Modifier.width(6.dp))
            // Without an expiresAt the row shows fixed text instead of a countdown, and keeps the
            // faint colour because expiringSoon is false.
            Text(
                if (listing.expiresAt > 0) "Auto-deletes in ${countdownLabel(listing.expiresAt)}"
                else "Auto-deletes after 15 days of inactivity",
                modifier = Modifier.weight(1f),
                color = expiryColor,
                style = MaterialTheme.typography.labelSmall,
            )
            // The button is enabled only when the repost time has arrived and no operation for
            // this id is in flight. Otherwise the disabled colours apply.
            Button(
                onClick = onRepost,
                enabled = canRepost && !busy,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = TelaColors.violet,
                    contentColor = Color(0xFF1C0C05),
                    disabledContainerColor = TelaColors.surfaceGlow,
                    disabledContentColor = TelaColors.textFaint,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
            ) {
                // While busy, the spinner replaces the icon and label, so the countdown text is
                // hidden until the operation ends.
                if (busy) {
                    CircularProgressIndicator(
                        Modifier.size(14.dp),
                        strokeWidth = 2.dp,
                        color = TelaColors.textFaint,
                    )
                } else {
                    Icon(Icons.Default.ArrowUpward, null, Modifier.size(14.dp))
                    Spacer(Modifier.width(6.dp))
                    // Before the repost time, the label counts down to canRepostAt using the same
                    // helper as the expiry row.
                    Text(
                        if (canRepost) "Repost"
                        else "Repost in ${countdownLabel(listing.canRepostAt)}",
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}

/** One feed post with a delete button. */
@Composable
private fun PostManageCard(
    post: FeedPost,
    busy: Boolean,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(TelaColors.surface)
            .border(1.dp, TelaColors.outline, RoundedCornerShape(20.dp))
            .padding(14.dp),
    ) {
        // Top alignment keeps the delete button level with the first line when the post text wraps
        // to up to three lines.
        Row(verticalAlignment = Alignment.Top) {
            Column(Modifier.weight(1f)) {
                // Only a kind equal to "missed" adds the label line. The place is appended after a
                // separator only when it is not blank.
                if (post.kind == "missed") {
                    Text(
                        t("posts.missedConnection") + (if (post.place.isNotBlank()) " · ${post.place}" else ""),
                        color = TelaColors.signal,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Spacer(Modifier.height(4.dp))
                }
                Text(
                    post.text,
                    color = TelaColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(6.dp))
                // The meta line joins the creation date with the comment count and follower count,
                // each followed by its translated word.
                Text(
                    buildString {
                        append(shortDate(post.createdAt))
                        append(" · ${post.comments} ${t("posts.replies")}")
                        append(" · ${post.followers} ${t("posts.following")}")
                    },
                    color = TelaColors.textFaint,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The icon button stays in place while busy, but it is disabled and shows a spinner
            // instead of the delete icon.
            IconButton(onClick = onDelete, enabled = !busy) {
                if (busy) {
                    CircularProgressIndicator(
                        Modifier.size(16.dp),
                        strokeWidth = 2.dp,
                        color = TelaColors.textFaint,
                    )
                } else {
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = t("posts.deletePost"),
                        modifier = Modifier.size(20.dp),
                        tint = TelaColors.danger,
                    )
                }
            }
        }
    }
}
