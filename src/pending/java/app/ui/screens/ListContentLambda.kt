/*
 * Fills a LazyListScope for one of two list screens, and the constructor used decides variant and
 * what model, extra and handler hold. Both paths add an empty-state item when the list is empty,
 * then add one lazy item per element using a key lambda, a content-type lambda and a composable
 * renderer built from the stored fields. Variant 1 additionally puts a header item first, built
 * from the game type, both flags, onItemEvent and the extra state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.IndexedContentTypeLambda
import app.ui.compose.IndexedKeyLambda
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.GameType

/**
 * LazyColumn content shared by two list screens; [variant] selects which one is built.
 */
class ListContentLambda : (LazyListScope) -> Unit {
    @JvmField val variant: Int
    @JvmField val items: List<*>
    /**
     * Holds the selected set in variant 0 and the GameType in variant 1; extra and handler differ
     * in the same way, so the casts in invoke must match the constructor.
     */
    @JvmField val model: Any?
    @JvmField val primaryFlag: Boolean
    @JvmField val secondaryFlag: Boolean
    /**
     * Passed to the per-item renderer in variant 0 but only to the header in variant 1.
     */
    @JvmField val onItemEvent: Function2<*, *, *>
    @JvmField val extra: Any?
    @JvmField val handler: Any?

    constructor(
        items: List<*>,
        gameType: GameType,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        onItemEvent: Function2<*, *, *>,
        extraState: MutableState<*>,
        onItemClick: Function1<*, *>
    ) {
        // onItemClick goes to the per-item renderer, while onItemEvent goes to the header item.
        this.variant = 1
        this.items = items
        this.model = gameType
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        this.onItemEvent = onItemEvent
        this.extra = extraState
        this.handler = onItemClick
    }

    constructor(
        items: List<*>,
        selected: Set<*>,
        primaryFlag: Boolean,
        viewModel: AdminViewModel,
        secondaryFlag: Boolean,
        otherSelected: Set<*>,
        onItemEvent: Function2<*, *, *>
    ) {
        // All stored values, including both sets and the view model, are handed to each item's
        // ListingRepository renderer.
        this.variant = 0
        this.items = items
        this.model = selected
        this.primaryFlag = primaryFlag
        this.handler = viewModel
        this.secondaryFlag = secondaryFlag
        this.extra = otherSelected
        this.onItemEvent = onItemEvent
    }

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val selected = model as Set<*>
                val viewModel = handler as AdminViewModel
                val otherSelected = extra as Set<*>
                val items = this.items
                // The empty item is added in addition to the items call, not instead of it; with
                // zero items, scope.items gets count 0 and adds nothing.
                if (items.isEmpty()) {
                    scope.item(content = AdminComposableSingletons.emptyListItem)
                }
                // Keys come from IndexedKeyLambda applied to each index with this selector, and a
                // lazy list requires them to be unique across items.
                val keySelector = c3.a0_2(23)
                // items.size is read when this lambda runs, so a later change to the list is only
                // seen when the scope is built again.
                scope.items(
                    items.size,
                    IndexedKeyLambda(8, keySelector, items),
                    IndexedContentTypeLambda(items, 4),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ListingRepository(items, selected, primaryFlag, viewModel, secondaryFlag, otherSelected, onItemEvent)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            else -> {
                val gameType = model as GameType
                val extraState = extra as MutableState<*>
                val onItemClick = handler as Function1<*, *>
                // The header comes first, so an empty list shows the header followed by the
                // empty-state item.
                scope.item(
                    content = composableLambdaInstance(
                        -764634369,
                        true,
                        TableListItem2(gameType, primaryFlag, secondaryFlag, onItemEvent, extraState)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                val items = this.items
                if (items.isEmpty()) {
                    scope.item(content = TableComposableSingletons.emptyListItem)
                }
                // Unlike variant 0, keys come from ItemKeyLambda with ItemKeySelector, and each
                // item is rendered by TableItemRenderer with onItemClick.
                val keySelector = ItemKeySelector(18)
                scope.items(
                    items.size,
                    ItemKeyLambda(2, keySelector, items),
                    IndexedContentTypeLambda(items, 23),
                    composableLambdaInstance(
                        802480018,
                        true,
                        TableItemRenderer(items, onItemClick, 4)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
