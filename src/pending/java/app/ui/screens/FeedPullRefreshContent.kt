/*
 * Draws the body of the feed inside a Box: a placeholder list while the feed state reports
 * loading, otherwise a scrolling list of posts, with an optional new-posts pill over its top edge.
 * The list and the pill share refreshState, so the pill scrolls the same list it floats on. Feed
 * state values are read on each invocation, so the loading flag and the new-post count follow the
 * latest FeedUiState. The list rows are built by FeedListContent from the captured posts, profile,
 * view model, the tab, period and count states, the filter and the context.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.LocalProfile
import components.skeletonList
import app.vicinity.ui.FeedUiState
import app.vicinity.ui.FeedViewModel
import icons.AppIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppAlignments
import theme.AppColors
import theme.Dimens

class FeedPullRefreshContent(
    val refreshState: LazyListState,
    val feedState: State<FeedUiState>,
    val feedViewModel: FeedViewModel,
    val posts: kotlin.collections.List<*>,
    val filter: String,
    val context: Context,
    val navigator: CoroutineScope,
    val profile: LocalProfile,
    val tabState: MutableState<String>,
    val periodState: MutableState<String>,
    val countState: MutableState<Int>,
    val showNewPosts: State<Boolean>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(it: BoxScope, composer: Composer, _argument: Int) {
        // While loading, five skeleton rows stand in for posts and no LazyColumn is composed.
        val loading = feedState.value.loading
        if (loading) {
            skeletonList(modifier = Modifier.fillMaxWidth(), count = 5)
        } else {
            val modifier = Modifier.fillMaxWidth()
            val indicatorState = refreshState
            // The same screen margin pads both sides, the top and bottom padding leave room around
            // the first and last post, and a fixed gap separates the items.
            LazyColumn(
                modifier = modifier,
                state = indicatorState,
                contentPadding = PaddingValues(
                    start = Dimens.screenHorizontal,
                    top = Dimens.listTop,
                    end = Dimens.screenHorizontal,
                    bottom = Dimens.listBottom,
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                content = androidx.compose.runtime.FeedListContent(
                    posts,
                    profile,
                    feedViewModel,
                    tabState,
                    periodState,
                    countState,
                    feedState,
                    filter,
                    context,
                ),
            )
        }
        // The pill is checked outside the loading branch, so it can show over the skeleton too.
        // Both conditions must hold: a non-empty newPostIds collection and showNewPosts true.
        val size = feedState.value.newPostIds.size
        if (size > 0 && showNewPosts.value) {
            // Align is only available in BoxScope, hence the with(it), and because the pill comes
            // after the list, the Box draws it on top. Clip comes before background and clickable,
            // so both the fill and the touch ripple follow AppAlignments.shape.
            val modifier3 = with(it) { Modifier.align(Alignment.TopCenter) }
                .padding(top = 10.dp)
                .clip(AppAlignments.shape)
                .background(AppColors.primary, RectangleShape)
            // Tapping the pill scrolls the feed back to the newest post.
            val onClick: () -> Unit = { navigator.launch { refreshState.animateScrollToItem(0) } }
            // The scroll runs in the navigator scope because animateScrollToItem suspends and
            // cannot be called from the click lambda directly.
            val modifier = modifier3.clickable(onClick = onClick)
            Row(
                modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    AppIcons.newPosts,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AppColors.onPrimary,
                )
                Spacer(Modifier.width(6.dp))
                // The count picks singular or plural: size 1 gives "1 new post", size 3 gives "3
                // new posts".
                val text = if (size == 1) "1 new post" else "$size new posts"
                Text(text, color = AppColors.onPrimary, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
