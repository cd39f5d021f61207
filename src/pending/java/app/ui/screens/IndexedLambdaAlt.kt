/*
 * Renders one of 29 fixed pieces of button or list content, or a fallback greeting label, picked
 * by the index given at construction. Calling invoke is the only way in: it switches on index,
 * casts the first argument to a row or lazy-item scope where a branch declares one, and never
 * reads the other two arguments. The index is the only state, and it cannot change, so each
 * instance always renders the same branch.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RssFeed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.EmptyNote
import app.ui.compose.EmptyState
import app.ui.compose.GlyphValue
import app.ui.glyphs.SectionIcons
import app.ui.icons.AppIcons
import app.ui.icons.FilledIcons
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import com.ixverix.vicinity.data.t
import io.sentry.config.a_2

// Shared body of several small composable lambdas; index selects which one runs.
internal class IndexedLambdaAlt(private val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Branches 0 to 28 match exactly, and any other value, negatives included, falls to else. For
     * example, an instance built with index 17 shows the poker empty state at 260 dp tall, while
     * index 40 shows the greeting label.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Unit = when(index) {
        0 -> run {
    // The cast throws ClassCastException when arg1 is not a RowScope, so this branch must be
    // invoked from a Row content slot. The value is not used after the cast.
    val it: RowScope = arg1 as RowScope

    Icon(AppIcons.message, null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(6.dp))
    Text(t("market.messageSeller"), style = MaterialTheme.typography.labelLarge)
}
        1 -> {
    Text(text = t("common.delete"), color = AppColors.danger)
}
        2 -> {
    Text(t("common.cancel"), color = AppColors.textMuted)
}
        3 -> {
    Text(t("common.cancel"), color = AppColors.textMuted)
}
        4 -> {
    Text(text = t("common.cancel"), color = AppColors.textMuted)
}
        5 -> {
    // The cast means this branch fails at once unless it is invoked inside a lazy list item.
    val it = arg1 as LazyItemScope
    val sparse = t("invite.sparse.people")
    val caption = t("invite.caption.people")
    // The caption text is passed first and the sparse text second, the reverse of the order they
    // are fetched in. The padding adds AppDimens.sectionGap above.
    a_2.c(caption, sparse, Modifier.padding(top = AppDimens.sectionGap))
}
        6 -> run {
    val it: RowScope = arg1 as RowScope

    Icon(AppIcons.create, null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(AppDimens.iconGap))
    Text(t("rooms.create"), style = MaterialTheme.typography.labelLarge)
}
        // Unlike branches 0 and 6, this branch casts nothing, so arg1 may be of any type,
        // including null.
        7 -> run {
    Icon(FilledIcons.code, null, modifier = Modifier.size(16.dp), tint = AppColors.link)
    Spacer(Modifier.width(6.dp))
    Text(t("discover.haveCode"), color = AppColors.link)
}
        8 -> {
    // Branches 2, 3, 4, 8, 9, 11, 12, 27 and 28 all draw the same muted cancel label, but only 11,
    // 12, 27 and 28 require a RowScope. Editing one of them leaves the others unchanged.
    Text(t("common.cancel"), color = AppColors.textMuted)
}
        9 -> {
    Text(text = t("common.cancel"), color = AppColors.textMuted)
}
        10 -> {
    val it = arg1 as LazyItemScope
    // No height is set here, unlike the game empty states below, and compact is passed explicitly
    // as false.
    EmptyState(
        title = t("feed.empty"),
        subtitle = t("feed.emptyDesc"),
        glyph = GlyphValue(Icons.Outlined.RssFeed),
        compact = false,
    )
}
        11 -> run {
    val it: RowScope = arg1 as RowScope

    Text(t("common.cancel"), color = AppColors.textMuted)
}
        12 -> run {
    val it: RowScope = arg1 as RowScope

    Text(t("common.cancel"), color = AppColors.textMuted)
}
        13 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    // Heights differ by branch: 320 dp here and in branch 18, 300 dp in branches 14 to 16, and 260
    // dp in branch 17.
    EmptyState(
        title = t("game.noTables"),
        subtitle = t("game.noTablesDesc"),
        modifier = Modifier.height(320.dp),
    )
}
        14 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    EmptyState(
        title = t("rogue.noTables"),
        subtitle = t("rogue.noTablesDesc"),
        modifier = Modifier.height(300.dp),
    )
}
        15 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    EmptyState(
        title = t("party.noTables"),
        subtitle = t("party.noTablesDesc"),
        modifier = Modifier.height(300.dp),
    )
}
        // Same keys and height as branch 15.
        16 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    EmptyState(
        title = t("party.noTables"),
        subtitle = t("party.noTablesDesc"),
        modifier = Modifier.height(300.dp),
    )
}
        17 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    EmptyState(
        title = t("poker.noTables"),
        subtitle = t("poker.noTablesDesc"),
        modifier = Modifier.height(260.dp),
    )
}
        18 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    // The title and subtitle are literals rather than values from t.
    EmptyState(
        title = "No sessions running",
        subtitle = "Start one and players from anywhere can drop in.",
        modifier = Modifier.height(320.dp),
    )
}
        19 -> run {
    val it: RowScope = arg1 as RowScope

    Text(t("game.promoteYes"), color = AppColors.confirm)
}
        20 -> run {
    val it: RowScope = arg1 as RowScope

    Text(t("game.promoteNo"), color = AppColors.textMuted)
}
        21 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    // The last argument is passed positionally as null after the named ones. The caption text
    // describes the 15-day and 3-day rules, which nothing in this code enforces.
    SectionHeader(
        icon = SectionIcons.listings,
        title = "MARKETPLACE LISTINGS",
        caption = "Listings auto-delete after 15 days of no activity. Repost every 3 days to bump them back to the top and reset the timer.",
        null,
    )
}
        22 -> {
    // No cast here, unlike branch 24, so arg1 is not checked.
    EmptyNote("No listings yet. Post one from the Market tab.", compact = false, centered = true)
}
        23 -> run {
    val it: LazyItemScope = arg1 as LazyItemScope
    // The 10 dp spacer sits above the header inside the same item.
    Spacer(Modifier.height(10.dp))
    SectionHeader(
        icon = SectionIcons.feed,
        title = "FEED POSTS",
        caption = null,
        null,
    )
}
        24 -> {
    val it = arg1 as LazyItemScope
    EmptyNote("Nothing on the feed yet. Share something from the Feed tab.", compact = false, centered = true)
}
        25 -> {
    val it = arg1 as LazyItemScope
    // Renders only a blank of AppDimens.listBottomSpacing in height.
    Spacer(Modifier.height(AppDimens.listBottomSpacing))
}
        26 -> run {
    val it: RowScope = arg1 as RowScope
    Text(t("common.back"), color = AppColors.textMuted)
}
        27 -> run {
    val it: RowScope = arg1 as RowScope

    Text(t("common.cancel"), color = AppColors.textMuted)
}
        28 -> run {
    val it: RowScope = arg1 as RowScope

    Text(t("common.cancel"), color = AppColors.textMuted)
}
        else -> run {
    // Reached for any index above 28 or below 0. Nothing is cast, so arg1 is not checked.
    Icon(FilledIcons.greeting, null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(10.dp))
    Text(text = t("chat.sayHi"), style = MaterialTheme.typography.labelLarge)
}
    }
}
