/*
 * Renders one row of a lazy list from an index. Kind 0 treats items as ClassifiedListing and draws
 * listingManageCard; any other kind treats them as FeedPost and draws postManageCard. Each row
 * looks up its element, checks whether that element's id is in the busyIds of the MyPostsUiState
 * held in uiState, and remembers click actions bound to the view model and the element. Both
 * branches fill in any unknown change bits for the scope and the index before deciding whether to
 * skip.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import com.ixverix.vicinity.data.ClassifiedListing;
import com.ixverix.vicinity.data.FeedPost;
import app.vicinity.ui.MyPostsUiState;
import app.vicinity.ui.TableListViewModel;

import java.util.List;

public final class ItemListLambda implements y7.r_2 {
    public final int kind;
    /**
     * The element type must match kind; a mismatched list throws ClassCastException at the cast
     * inside invoke.
     */
    public final List items;
    public final TableListViewModel viewModel;
    public final State uiState;

    public ItemListLambda(List items, TableListViewModel viewModel, State uiState, int kind) {
        this.kind = kind;
        this.items = items;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override // y7.r_2
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                d0.d_2 lazyItemScope = (d0.d_2) scopeArg;
                int listingIndex = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int listingFlags = ((Number) flagsArg).intValue();
                // When the scope slot (mask 6) is empty, the composer compares the scope and
                // records 4 for changed or 2 for same. The index slot is handled the same way with
                // mask 48, giving 32 or 16.
                if ((listingFlags & 6) == 0) {
                    listingFlags |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                if ((listingFlags & 48) == 0) {
                    listingFlags |= composer.changed(listingIndex) ? 32 : 16;
                }
                // Skipping is only possible when flags & 147 equals 146. For example, 2 | 16 | 128
                // = 146 lets the composer skip, while 18 has no 128 bit, stays 18, and the body
                // runs.
                if (!composer.shouldExecute((listingFlags & 147) != 146, listingFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, listingFlags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // get throws IndexOutOfBoundsException for an index outside items.
                    ClassifiedListing classifiedListing = (ClassifiedListing) this.items.get(listingIndex);
                    composer.startReplaceGroup(468865324);
                    // Reading uiState.getValue() during composition ties this row to later changes
                    // of that state.
                    boolean contains = ((MyPostsUiState) this.uiState.getValue()).busyIds.contains(classifiedListing.getId());
                    TableListViewModel tableListViewModel = this.viewModel;
                    // This remembered action is keyed on the view model and listing instances. A
                    // new instance of either, or the empty slot on first composition, builds a
                    // fresh ListingClickAction; otherwise the stored one is reused.
                    boolean changedInstance = composer.changedInstance(tableListViewModel) | composer.changedInstance(classifiedListing);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ListingClickAction(tableListViewModel, classifiedListing, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    y7.a_2 clickAction = (y7.a_2) rememberedValue;
                    // The second remembered slot holds the kind 1 action and is read after the
                    // first, so the two reads must keep this order between compositions.
                    boolean changedInstance2 = composer.changedInstance(tableListViewModel) | composer.changedInstance(classifiedListing);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ListingClickAction(tableListViewModel, classifiedListing, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The two actions fill the third and fourth arguments; null and 0 go to the
                    // remaining parameter and the changed mask.
                    ScreenComponents.listingManageCard(classifiedListing, contains, clickAction, (y7.a_2) rememberedValue2, null, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return i7.i0_2.a;
            default:
                d0.d_2 lazyItemScope2 = (d0.d_2) scopeArg;
                int postIndex = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int postFlags = ((Number) flagsArg).intValue();
                if ((postFlags & 6) == 0) {
                    postFlags |= composer2.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((postFlags & 48) == 0) {
                    postFlags |= composer2.changed(postIndex) ? 32 : 16;
                }
                if (!composer2.shouldExecute((postFlags & 147) != 146, postFlags & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, postFlags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    FeedPost feedPost = (FeedPost) this.items.get(postIndex);
                    composer2.startReplaceGroup(-1012061178);
                    boolean contains2 = ((MyPostsUiState) this.uiState.getValue()).busyIds.contains(feedPost.getId());
                    TableListViewModel tableListViewModel2 = this.viewModel;
                    // Unlike the listing branch, the post is compared with changed, which uses
                    // equality, so an equal but new FeedPost keeps the remembered action.
                    boolean changedInstance3 = composer2.changedInstance(tableListViewModel2) | composer2.changed(feedPost);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // ActionThunk kind 18 captures the view model and the post for
                        // postManageCard's single action argument.
                        rememberedValue3 = new ActionThunk(18, tableListViewModel2, feedPost);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    ScreenComponents.postManageCard(feedPost, contains2, (y7.a_2) rememberedValue3, null, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return i7.i0_2.a;
        }
    }
}
