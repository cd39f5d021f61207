/*
 * Holds the fixed parts of a posts screen as shared composable lambdas, each created once when the
 * object initializes and reused wherever the screen refers to it. The LazyItemScope lambdas are
 * item content for a lazy list: a marketplace section header, its empty-state hint, a feed section
 * header with spacing above it, the feed empty-state hint and a bottom spacer. The two plain
 * lambdas draw icons for a back action and a delete action.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DynamicFeed
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

internal object `ComposableSingletons$MyPostsScreenKt` {

  internal val `lambda$1666007374`: @Composable () -> Unit = { ->
    Icon(Icons.AutoMirrored.Filled.ArrowBack, t("common.back"), tint = TelaColors.TextPrimary)
  }

  /**
   * The 15-day expiry and 3-day repost figures exist only in this text; nothing in this object
   * enforces them.
   */
  internal val `lambda$-174892453`: @Composable LazyItemScope.() -> Unit = { ->
    SectionHeader(Icons.Default.Storefront, "MARKETPLACE LISTINGS", "Listings auto-delete after 15 days of no activity. Repost every 3 days to bump them back to the top and reset the timer.")
  }

  internal val `lambda$1560672201`: @Composable LazyItemScope.() -> Unit = { ->
    EmptyHint("No listings yet. Post one from the Market tab.")
  }

  /**
   * The 10 dp spacer sits before the feed header, separating it from the list items above it.
   */
  internal val `lambda$1044318596`: @Composable LazyItemScope.() -> Unit = { ->
    Spacer(Modifier.height(10.dp))
    SectionHeader(Icons.Default.DynamicFeed, "FEED POSTS", null)
  }

  internal val `lambda$2045309032`: @Composable LazyItemScope.() -> Unit = { ->
    EmptyHint("Nothing on the feed yet. Share something from the Feed tab.")
  }

  internal val `lambda$1528955427`: @Composable LazyItemScope.() -> Unit = { ->
    Spacer(Modifier.height(24.dp))
  }

  /**
   * This icon is fixed at 20 dp and tinted with the Danger colour.
   */
  internal val `lambda$-677172157`: @Composable () -> Unit = { ->
    Icon(Icons.Default.Delete, t("posts.deleteListing"), Modifier.size(20.dp), TelaColors.Danger)
  }
}
