/*
 * Acts as one function object whose work depends on kind. Kind 0 sets scale, alpha and transform
 * origin on a layer. Kinds 1 to 4 fill a LazyListScope with intro, header, empty-state or loading
 * rows and keyed item rows. The remaining kind marks two Boolean refs and passes a navigation
 * entry on. The four secondary constructors fix kind to 4, 1, 3 and 5 and give the fields matching
 * types. Kinds 0 and 2 are reached only through the primary constructor, whose caller must pass
 * the types invoke casts to. p1 must also suit the kind, or a cast throws ClassCastException.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ComposableLambdaFactory
import app.ui.DefinitionLambda
import app.ui.HomeRouteKtComposableLambdaImpl
import app.ui.LayerOrigin
import app.ui.VisibilityTransition
import app.ui.common.KeySelector
import app.ui.compose.CallbackSwitch
import app.ui.compose.ListItemGetterLambda
import app.ui.compose.ListScreenState
import app.ui.navigation.Callback
import app.ui.navigation.Entry
import app.ui.screens.AdminUserItemLambda
import app.ui.screens.ComposableItemContent
import app.ui.screens.FlaggedUserItemLambda
import app.ui.screens.IdMapper
import app.ui.screens.ItemKeySwitch
import app.ui.screens.RoomsTabSingletons
import app.ui.screens.TableItemRenderer
import app.ui.screens.TableListItem
import app.ui.screens.TableSingletons
import app.vicinity.ui.AdminViewModel
import com.ixverix.vicinity.data.AdminFlaggedResponse
import com.ixverix.vicinity.data.AdminFlaggedUser
import kotlin.jvm.internal.Ref

/**
 * Fields are typed Any? so one class can carry the data for every kind, and their meaning changes
 * with kind. For example, onClick is an AdminViewModel for kinds 1 and 2 but a Callback for kind
 * 5.
 */
public class ListContentLambda(
    val flagged: Boolean,
    val items: Any?,
    val selection: Any?,
    val onClick: Any?,
    val onSelect: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind 4: a header built from the ListScreenState, then the item rows.
     */
    constructor(
        items: List<*>,
        selection: ListScreenState,
        flagged: Boolean,
        onClick: () -> Any?,
        onSelect: (Any?) -> Any?
    ) : this(flagged, items, selection, onClick, onSelect, 4)

    /**
     * Kind 1: admin user rows that share a selected set, a view model and a two-argument callback.
     */
    constructor(
        items: List<*>,
        flagged: Boolean,
        selection: Set<*>,
        onClick: AdminViewModel,
        onSelect: (Any?, Any?) -> Any?
    ) : this(flagged, items, selection, onClick, onSelect, 1)

    /**
     * Kind 3: a header driven by a MutableState, then table rows.
     */
    constructor(
        items: List<*>,
        flagged: Boolean,
        onClick: (Any?) -> Any?,
        selection: MutableState<*>,
        onSelect: (Any?) -> Any?
    ) : this(flagged, items, selection, onClick, onSelect, 3)

    /**
     * Kind 5: two refs to flip, then a call to Callback.onEntry.
     */
    constructor(
        items: Ref.BooleanRef,
        selection: Ref.BooleanRef,
        onClick: Callback,
        flagged: Boolean,
        onSelect: HomeRouteKtComposableLambdaImpl
    ) : this(flagged, items, selection, onClick, onSelect, 5)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val visible = (items as VisibilityTransition).visibleState
                val origin = selection as MutableState<*>
                val scaleState = onClick as State<*>
                val alphaState = onSelect as State<*>
                val layer = p1 as DefinitionLambda
                val flag = flagged
                // When flagged is false, scale and alpha follow the supplied animated states. When
                // it is true, they jump to fixed values by visibility: visible gives scale 1 and
                // alpha 1, hidden gives scale 0.8 and alpha 0.
                layer.setScaleX(
                    if (!flag) {
                        (scaleState.value as Number).toFloat()
                    } else {
                        if (visible.value as Boolean) 1.0f else 0.8f
                    }
                )
                layer.setScaleY(
                    if (!flag) {
                        (scaleState.value as Number).toFloat()
                    } else {
                        if (visible.value as Boolean) 1.0f else 0.8f
                    }
                )
                layer.setAlpha(
                    if (!flag) {
                        (alphaState.value as Number).toFloat()
                    } else {
                        if (visible.value as Boolean) 1.0f else 0.0f
                    }
                )
                // The origin state already holds the packed transform origin, and it is passed
                // through unchanged.
                layer.setTransformOrigin((origin.value as LayerOrigin).packedValue)
            }
            1 -> {
                val list = items as List<*>
                val selected = selection as Set<*>
                val model = onClick as AdminViewModel
                val conversation = onSelect as (Any?, Any?) -> Any?
                val holder2 = p1 as LazyListScope
                // An empty list still reaches items() below with a count of zero, so the noResults
                // row is then the only row.
                if (list.isEmpty()) {
                    holder2.item(content = RoomsTabSingletons.noResults)
                }
                val keys = KeySelector(25)
                // Count, keys and content all read the same list, so index i refers to the same
                // element in each. Keys must be unique across rows, because LazyListScope rejects
                // duplicate keys.
                holder2.items(
                    list.size,
                    CallbackSwitch(11, keys, list),
                    ListItemGetterLambda(list, 7),
                    ComposableLambdaFactory.composableLambdaInstance(
                        802480018,
                        true,
                        AdminUserItemLambda(list, flagged, selected, model, conversation)
                    )
                )
            }
            2 -> {
                val response = items as AdminFlaggedResponse
                val selected = selection as Set<*>
                val model = onClick as AdminViewModel
                val callback = onSelect as (Any?, Any?) -> Any?
                val holder3 = p1 as LazyListScope
                // The intro row is always emitted first, whatever the response holds.
                holder3.item(key = "intro", content = RoomsTabSingletons.intro)
                // There are three outcomes. Any non-empty flagged list renders rows, whatever
                // flagged is. An empty list shows "empty" when flagged is false and "loading" when
                // it is true. For example, flagged = true with zero users gives intro, then
                // loading.
                if (!flagged || response.flagged.isNotEmpty()) {
                    if (response.flagged.isEmpty()) {
                        holder3.item(key = "empty", content = RoomsTabSingletons.empty)
                    } else {
                        val users: List<AdminFlaggedUser> = response.flagged
                        val keys = IdMapper(1)
                        holder3.items(
                            users.size,
                            CallbackSwitch(2, keys, users),
                            ListItemGetterLambda(users, 1),
                            ComposableLambdaFactory.composableLambdaInstance(
                                802480018,
                                true,
                                FlaggedUserItemLambda(users, selected, model, callback)
                            )
                        )
                    }
                } else {
                    holder3.item(key = "loading", content = RoomsTabSingletons.loading)
                }
                return Unit
            }
            3 -> {
                val items = items as List<*>
                val callbackState = onClick as (Any?) -> Any?
                val selection = selection as MutableState<*>
                val onSelect = onSelect as (Any?) -> Any?
                val holder = p1 as LazyListScope
                // The header row comes first and is built from the selection state, the callback
                // and the flag. The empty hint and the rows follow it.
                holder.item(
                    content = ComposableLambdaFactory.composableLambdaInstance(
                        1486164992,
                        true,
                        ComposableItemContent(selection, callbackState, flagged)
                    )
                )
                // The hint sits below the header, and items() then adds zero rows.
                if (items.isEmpty()) {
                    holder.item(content = TableSingletons.emptyTableHint)
                }
                val keys = IdMapper(22)
                holder.items(
                    items.size,
                    ItemKeySwitch(3, keys, items),
                    ListItemGetterLambda(items, 24),
                    ComposableLambdaFactory.composableLambdaInstance(
                        802480018,
                        true,
                        TableItemRenderer(items, onSelect, 5)
                    )
                )
            }
            4 -> {
                val items = items as List<*>
                val screenState = selection as ListScreenState
                val callbackState = onClick as () -> Any?
                val onSelect = onSelect as (Any?) -> Any?
                val lazyListScope = p1 as LazyListScope
                // Same shape as kind 3, but the header reads a ListScreenState and the empty case
                // uses emptyListHint.
                lazyListScope.item(
                    content = ComposableLambdaFactory.composableLambdaInstance(
                        -1956488547,
                        true,
                        ComposableItemContent(screenState, flagged, callbackState, 0)
                    )
                )
                if (items.isEmpty()) {
                    lazyListScope.item(content = TableSingletons.emptyListHint)
                }
                val keys = IdMapper(19)
                lazyListScope.items(
                    items.size,
                    CallbackSwitch(29, keys, items),
                    ListItemGetterLambda(items, 20),
                    ComposableLambdaFactory.composableLambdaInstance(
                        802480018,
                        true,
                        TableListItem(items, screenState, onSelect, 3)
                    )
                )
            }
            else -> {
                val targetContact = items as Ref.BooleanRef
                val value = selection as Ref.BooleanRef
                val options = onClick as Callback
                val holder = onSelect as HomeRouteKtComposableLambdaImpl
                val entry = p1 as Entry
                // Both refs are set before onEntry runs, so the callback and any other holder of
                // the same refs already see true.
                targetContact.element = true
                value.element = true
                options.onEntry(entry, flagged, holder)
            }
        }
        // Every kind ends with Unit; the lambda is used only for its effects.
        return Unit
    }
}
