/*
 * A one-argument function object whose behaviour is fixed by branch when it is built. Branch 0
 * fills a LazyListScope with the invite and nearby rows. Branch 1 maps a touch Offset to a grid
 * cell and updates the selection. Any other branch computes the ContentTransform for a navigation
 * animation. Each public constructor stores its arguments in the seven generic slots in its own
 * order, and invoke casts those same slots back, so the two must be changed together.
 */
package app.ui.screens

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.ui.lists.IndexedContentTypeLambda
import app.ui.lists.IndexedKeyLambda
import app.vicinity.ui.GroupInvitesUiState
import app.vicinity.ui.GroupInvitesViewModel
import app.vicinity.ui.PartyViewModel

/**
 * The slots are untyped and hold different values in each branch; the constructor that set them
 * decides what each one means.
 */
class AdminLazyListLambda private constructor(
    val branch: Int,
    val primary: Any?,
    val secondary: Any?,
    val stateHolder: Any?,
    val selector: Any?,
    val handler: Any?,
    val callback: Any?,
    val listener: Any?,
) : (Any?) -> Any? {

    /**
     * Maps coordinates to primary, cells to secondary, viewModel to stateHolder and selectedCells
     * to selector, and the three states to handler, callback and listener, matching the casts in
     * branch 1.
     */
    constructor(
        anchorState: androidx.compose.runtime.i2_2,
        hoverState: androidx.compose.runtime.i2_2,
        toggleState: androidx.compose.runtime.i2_2,
        cells: androidx.compose.runtime.snapshots.a0_2,
        selectedCells: androidx.compose.runtime.snapshots.a0_2,
        viewModel: PartyViewModel,
        coordinates: LayoutCoordinates,
    ) : this(1, coordinates, cells, viewModel, selectedCells, anchorState, hoverState, toggleState)

    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val marketListings = primary as ArrayList<*>
            val people = secondary as ArrayList<*>
            val invitesState = stateHolder as State<*>
            val viewModel = handler as GroupInvitesViewModel
            val onCreate = callback as () -> Any?
            val headerState = selector as State<*>
            val onSelect = listener as (Any?) -> Any?
            val scope = p1 as LazyListScope
            // Invites and requests are read from the state value each time the lambda runs, so
            // each run builds the rows from the current UI state.
            val invites = (invitesState.value as GroupInvitesUiState).invites
            val inviteKey = ItemKeyLambda(9)
            scope.items(
                invites.size,
                IndexedKeyLambda(17, inviteKey, invites),
                IndexedContentTypeLambda(invites, 10),
                composableLambdaInstance(802480018, true, GroupInviteItemContent(invites, viewModel, invitesState, 0)),
            )
            val requests = (invitesState.value as GroupInvitesUiState).requests
            val requestKey = ItemKeyLambda(6)
            scope.items(
                requests.size,
                IndexedKeyLambda(18, requestKey, requests),
                IndexedContentTypeLambda(requests, 11),
                composableLambdaInstance(802480018, true, GroupInviteItemContent(requests, viewModel, invitesState, 1)),
            )
            scope.item(
                key = "header",
                content = composableLambdaInstance(-123863217, true, HeaderItemLambda(onCreate, headerState, 0)),
            )
            // The market header and listings are added only when there are listings, and the
            // people header only when both lists are non-empty. With no listings and three people,
            // the scope gets three people rows and no headers.
            if (!marketListings.isEmpty()) {
                scope.item(key = "market-header", content = NearbyComposables.marketHeader)
                val marketKey = ItemKeyLambda(7)
                scope.items(
                    marketListings.size,
                    IndexedKeyLambda(15, marketKey, marketListings),
                    ListContentTypeLambda(marketListings, 0),
                    composableLambdaInstance(802480018, true, ListItemLambda(marketListings, onSelect, 0)),
                )
                if (!people.isEmpty()) {
                    scope.item(key = "people-header", content = NearbyComposables.peopleHeader)
                }
            }
            // People rows are always added; with an empty list, items receives a count of zero.
            val peopleKey = ItemKeyLambda(8)
            scope.items(
                people.size,
                IndexedKeyLambda(16, peopleKey, people),
                ListContentTypeLambda(people, 1),
                composableLambdaInstance(802480018, true, ListItemLambda(people, onSelect, 1)),
            )
            Unit
        }
        1 -> {
            val coordinates = primary as LayoutCoordinates
            val cells = secondary as androidx.compose.runtime.snapshots.a0_2
            val viewModel = stateHolder as PartyViewModel
            val selectedCells = selector as androidx.compose.runtime.snapshots.a0_2
            val anchorState = handler as androidx.compose.runtime.i2_2
            val hoverState = callback as androidx.compose.runtime.i2_2
            val toggleState = listener as androidx.compose.runtime.i2_2
            // Maps the touch position to a grid cell (row, column).
            val cell = cellAt(p1 as Offset, coordinates.size.toSize())
            // The cell is passed as a two-element list of row then column, together with both
            // snapshot lists and the three states as received.
            selectCells(
                cells,
                viewModel,
                selectedCells,
                anchorState,
                hoverState,
                toggleState,
                listOf(cell.first, cell.second),
                false,
            )
            Unit
        }
        else -> {
            val zIndices = primary as MutableObjectFloatMap<String>
            val composeNavigator = secondary as ComposeNavigator
            val enterTransition = listener as (Any?) -> Any?
            val exitTransition = selector as (Any?) -> Any?
            val sizeTransform = handler as (Any?) -> Any?
            val visibleEntries = stateHolder as State<*>
            val inPredictiveBack = callback as State<*>
            val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            val transform: ContentTransform
            // Entries not in the visible list get no animation, through EnterTransition.None with
            // ExitTransition.None.
            if ((visibleEntries.value as List<*>).contains(scope.initialState)) {
                val initialId = scope.initialState.id
                // getOrPut also stores 0 for an initial entry seen for the first time, so later
                // transitions from that entry start from that value.
                var zIndex = zIndices.getOrPut(initialId) { 0f }
                // Forward navigation draws the target above the current entry, pops draw it below.
                if (scope.targetState.id != scope.initialState.id) {
                    // Example: with the initial entry at 0, a push gives the target 1, and a pop
                    // or an active predictive back gives -1. When the target and initial ids
                    // match, the target keeps 0.
                    if (!composeNavigator.isPop.value && !(inPredictiveBack.value as Boolean)) {
                        zIndex += 1f
                    } else {
                        zIndex -= 1f
                    }
                }
                // Storing the target's value lets the next transition from it stack on this one,
                // so a second push goes from 1 to 2.
                zIndices[scope.targetState.id] = zIndex
                transform = ContentTransform(
                    enterTransition(scope) as EnterTransition,
                    exitTransition(scope) as ExitTransition,
                    zIndex,
                    sizeTransform(scope) as SizeTransform?,
                )
            } else {
                transform = EnterTransition.None togetherWith ExitTransition.None
            }
            transform
        }
    }

    /**
     * Slot order for branch 0: headerState goes to selector and viewModel to handler, the reverse
     * of their parameter order.
     */
    constructor(
        marketListings: ArrayList<*>,
        people: ArrayList<*>,
        invitesState: State<*>,
        viewModel: GroupInvitesViewModel,
        onCreate: () -> Any?,
        headerState: State<*>,
        onSelect: (Any?) -> Any?,
    ) : this(0, marketListings, people, invitesState, headerState, viewModel, onCreate, onSelect)

    /**
     * Slot order for branch 2: enterTransition goes to listener, exitTransition to selector,
     * sizeTransform to handler, visibleEntries to stateHolder and inPredictiveBack to callback.
     */
    constructor(
        zIndices: MutableObjectFloatMap<String>,
        composeNavigator: ComposeNavigator,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<*>,
        inPredictiveBack: androidx.compose.runtime.k2_2,
    ) : this(2, zIndices, composeNavigator, visibleEntries, exitTransition, sizeTransform, inPredictiveBack, enterTransition)
}
