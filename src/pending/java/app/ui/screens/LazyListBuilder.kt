/*
 * Fills a lazy list scope with rows for items, all sharing one composable row body built from the
 * captured keys, flag, view model, selection and content. When items is empty, a placeholder is
 * added and addItems still runs with a count of zero, so the placeholder is the only entry. Three
 * items give three rows and no placeholder.
 */
package app.ui.screens

import composition.ComposableLambdas
import core.EmptyResult
import functions.SingleArgFunction
import functions.TwoArgFunction
import lazylist.ListScope
import listing.IndexedKeyLambda
import listing.IndexedTypeLambda
import shared.KeyFunctions
import app.vicinity.ui.AdminViewModel

/**
 * Fills a lazy column with one row per entry of [items], adding a placeholder item
 * first when the list is empty. [variant] selects the placeholder and the key function.
 */
class LazyListBuilder(
    @JvmField val items: List<*>,
    @JvmField val keys: Set<*>,
    @JvmField val flag: Boolean,
    @JvmField val extra: AdminViewModel,
    @JvmField val selection: Set<*>,
    @JvmField val content: TwoArgFunction,
    @JvmField val variant: Int
) : SingleArgFunction {

    override fun invoke(obj: Any?): Any? {
        val variant = this.variant
        val scope = obj as ListScope
        when (variant) {
            0 -> {
                val items = this.items
                if (items.isEmpty()) {
                    ListScope.addItemWithDefaults(scope, null, ListPlaceholders.emptyPrimary, 3)
                }
                // Variant 0 uses RowKeyFunction, passes 3 to IndexedTypeLambda and hands variant 1
                // to AdminListContent2. The other branch uses KeyFunctions(26) and 2, and hands
                // variant 0 to the content, so the content variant is the inverse of this one.
                val keyFunction = RowKeyFunction(2)
                scope.addItems(
                    items.size,
                    IndexedKeyLambda(6, keyFunction, items),
                    IndexedTypeLambda(items, 3),
                    ComposableLambdas.composableLambdaInstance(
                        802480018,
                        true,
                        AdminListContent2(items, keys, flag, extra, selection, content, 1)
                    )
                )
            }
            else -> {
                val items = this.items
                if (items.isEmpty()) {
                    ListScope.addItemWithDefaults(scope, null, ListPlaceholders.emptySecondary, 3)
                }
                // Any variant other than 0 lands here and uses the secondary placeholder.
                val keyFunction = KeyFunctions(26)
                scope.addItems(
                    items.size,
                    IndexedKeyLambda(4, keyFunction, items),
                    IndexedTypeLambda(items, 2),
                    ComposableLambdas.composableLambdaInstance(
                        802480018,
                        true,
                        AdminListContent2(items, keys, flag, extra, selection, content, 0)
                    )
                )
            }
        }
        return EmptyResult.INSTANCE
    }
}
