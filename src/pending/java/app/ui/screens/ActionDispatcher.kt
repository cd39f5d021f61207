/*
 * Turns one-argument UI callbacks into view model actions. Each instance holds a bound receiver
 * and a caseIndex, and invoke casts both the argument and the receiver to the types that case
 * expects. Most cases either rewrite a view model's uiState flow through update or launch a
 * coroutine in its viewModelScope, often after a guard that drops input while a busy flag is set.
 * Game cases work in two steps: a first tap stores a selection or opens a picker (promotion, suit,
 * domino end, whot), and a later call either sends the move or is handled elsewhere. A caseIndex
 * paired with the wrong receiver type fails with ClassCastException at the cast.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.vicinity.tasks.SearchTask
import app.vicinity.ui.AdminTab
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.DiscoverViewModel
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.GameType
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.HomeViewModel
import app.vicinity.ui.LobbyViewModel
import app.vicinity.ui.MessageSender
import app.vicinity.ui.NearbyTask
import app.vicinity.ui.NearbyViewModel
import app.vicinity.ui.OnboardingViewModel
import app.vicinity.ui.PendingMove
import app.vicinity.ui.PlayRogueCardJob2
import app.vicinity.ui.PokerViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RoomSearchViewModel
import app.vicinity.ui.TableChatSession
import app.vicinity.ui.TableStateRefresher
import app.vicinity.ui.WhisperAction
import app.vicinity.ui.compose.ActionCoroutine
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.data.HandMove
import com.ixverix.vicinity.data.HandTable
import com.ixverix.vicinity.data.PokerTable
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.RogueTable
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Function references bound to view models; [caseIndex] selects the bound member.
 */
class ActionDispatcher(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Binds a ProfileViewModel to case 28; arity 1, the name and the JVM signature describe the
     * reference to the FunctionReferenceImpl base.
     */
    constructor(viewModel: ProfileViewModel) : this(
        1,
        viewModel,
        ProfileViewModel::class.java,
        "setAgeText",
        "setAgeText(Ljava/lang/String;)V",
        0,
        28
    )

    /**
     * Any caseIndex outside 0 to 28 falls to the else branch, which expects a HomeViewModel; each
     * early return Unit skips only the rest of its own branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
        // Whitespace-only input is ignored, as is a call while lookingUp is true; the flag is set
        // before the launch, so a quick second call is rejected.
        0 -> { val input = p1 as String; val vm = receiver as AdminViewModel
            val uiState = vm.uiState
            val text = input.trim()
            if (text.isNotEmpty() && !uiState.value.lookingUp) {
                uiState.update { it.copy(lookingUp = true, lookupError = null) }
                vm.viewModelScope.launch(block = ActionCoroutine(vm, text, null, 11))
            } }
        // All three lists and loading flags are cleared before loadTab, so rows from the previous
        // tab are not shown under the new one.
        1 -> { val tab = p1 as AdminTab; val vm = receiver as AdminViewModel
            vm.uiState.update {
                it.copy(
                    tab = tab,
                    usersLoading = false, users = emptySet(),
                    reportsLoading = false, reports = emptySet(),
                    postsLoading = false, posts = emptySet()
                )
            }
            vm.loadTab(tab) }
        2 -> { val text = p1 as String; (receiver as AdminViewModel).uiState.update { it.copy(noteText = text) } }
        3 -> { val query = p1 as String; val vm = receiver as AdminViewModel
            vm.uiState.update { it.copy(userQuery = query) }
            // The earlier job is cancelled first, so a new search coroutine starts on every query
            // change and only the newest one keeps running.
            vm.job?.cancel(); vm.job = vm.viewModelScope.launch(block = ActionCoroutine(vm, query, null, 10)) }
        4 -> { val selection = p1 as String?; (receiver as DiscoverViewModel).uiState.update { it.copy(selection = selection) } }
        // A radius of -1 means show everyone; the stored radiusMiles is then left as it was, while
        // uiState still receives -1.
        5 -> { val radius = (p1 as Number).toInt(); val vm = receiver as NearbyViewModel
            val store: ProfileStore = vm.store
            if (radius != -1) store.radiusMiles = radius
            // NearbyTask runs only when the show-everyone mode flips: 10 to 25 just refilters
            // allPeople locally, while 25 to -1 also launches the task.
            val showedEveryone = store.showEveryone
            // -1 stands for "show everyone" instead of a radius
            store.showEveryone = radius == -1
            vm.uiState.update { it.copy(people = vm.filterByRadius(radius, vm.allPeople), radiusMiles = radius) }
            if (showedEveryone != store.showEveryone) {
                vm.viewModelScope.launch(block = NearbyTask(vm, null, 1))
            } }
        6 -> { val input = p1 as String; val vm = receiver as FeedViewModel
            // Works only while a comment thread is open; with no commentsPostId the call does
            // nothing.
            val postId = vm.uiState.value.commentsPostId ?: return Unit
            val text = input.trim()
            // Blank text or a send already in flight is dropped, and sendingComment is set before
            // the launch so repeated taps cannot post twice.
            if (text.isEmpty() || vm.uiState.value.sendingComment) return Unit
            vm.uiState.update { it.copy(sendingComment = true) }
            vm.viewModelScope.launch(block = ActionCoroutine(vm, postId, text, null, 18)) }
        7 -> { val query = p1 as String; val vm = receiver as RoomSearchViewModel
            vm.uiState.update { it.copy(query = query, error = null) }
            vm.searchJob?.cancel()
            // The query is stored untrimmed but measured trimmed: " a " has length 1, so results
            // are cleared and loading is turned off, while "ab" launches SearchTask.
            if (query.trim().length >= 2) {
                vm.searchJob = vm.viewModelScope.launch(block = SearchTask(vm, null, 21))
            } else vm.uiState.update { it.copy(results = emptyList(), loading = false) } }
        // Written straight to the store, with no uiState update.
        8 -> { val radius = (p1 as Number).toInt(); (receiver as LobbyViewModel).store.gameRadiusMiles = radius }
        9 -> { val game = p1 as GameType; (receiver as LobbyViewModel).selectGame(game) }
        10 -> { val id = p1 as String; val vm = receiver as GameViewModel
            val table: GameTableState = vm.uiState.value.table ?: return Unit
            // Taps are ignored for spectators, for finished games and when it is not your turn.
            if (table.isSpectator || table.isOver || !table.yourTurn) return Unit
            // Single-tap games send the move at once with an empty from cell.
            if (table.isSingleTap) { vm.submit("", id, ""); return Unit }

            // Tapping the selected cell again clears the selection.
            if (vm.uiState.value.selected == id) {
                vm.uiState.update { it.copy(selected = "", targets = emptyList()) }
            } else if (vm.uiState.value.targets.contains(id)) {
                val from = vm.uiState.value.selected
                val fromIdx = from.toIntOrNull()
                val toIdx = id.toIntOrNull()
                val piece = if (table.game == "shogi" && fromIdx != null && toIdx != null) {
                    table.cells.getOrNull(fromIdx)?.uppercaseChar()
                } else null
                val promotable = "PLNSRB"
                val pieceOk = piece != null && promotable.contains(piece)
                val mySide = table.seat == "w"
                // The board is 9 by 9, so row = index / 9; for example index 58 is row 6, and a
                // non-numeric id gives row -1.
                val fromRow = fromIdx?.div(9) ?: -1; val toRow = toIdx?.div(9) ?: -1
                // Shogi: a promotable piece entering or leaving the promotion zone may promote
                val inZone = pieceOk && (if (mySide) toRow <= 2 || fromRow <= 2 else toRow >= 6 || fromRow >= 6)
                if (inZone) {
                    // For seat "w" a pawn or lance reaching row 0 must promote, and a knight
                    // reaching row 0 or 1 must; for the other seat the rows are 8 and 7.
                    val last = if (mySide) 0 else 8
                    val second = if (mySide) 1 else 7
                    // Pieces that could not move again from their target square promote without asking
                    val mustPromote =  when (piece?.uppercaseChar()) {
                        'P', 'L' -> toRow == last
                        'N' -> toRow == last || toRow == second
                        else -> false
                    }
                    if (!mustPromote) {
                        // The choice is deferred: selection is cleared and the move is parked as
                        // PendingMove(from, id).
                        vm.uiState.update { it.copy(selected = "", targets = emptyList(), pendingPromotion = PendingMove(from, id)) }
                        return Unit
                    }
                }
                // Moves outside the zone, of other pieces or with forced promotion all reach this
                // same submit call with an empty third argument.
                vm.submit(from, id, "")
            } else {
                // A new selection clears targets and resets highlightIndex before
                // TableStateRefresher runs with mode 3 for this cell.
                vm.uiState.update { it.copy(selected = id, targets = emptyList(), highlightIndex = 0) }
                vm.viewModelScope.launch(block = TableStateRefresher(vm, id, null, 3))
            } }
        11 -> { val letter = p1 as Char; val vm = receiver as GameViewModel
            val table: GameTableState = vm.uiState.value.table ?: return Unit
            if (table.isSpectator || table.isOver || !table.yourTurn) return Unit
            // The "d:" prefix keeps letter selections apart from numeric cell ids in the shared
            // selected field; tapping the same letter twice deselects it.
            val token = "d:$letter"
            if (vm.uiState.value.selected == token) {
                vm.uiState.update { it.copy(selected = "", targets = emptyList()) }
            } else {
                vm.uiState.update { it.copy(selected = token, targets = emptyList(), highlightIndex = 0) }
                vm.viewModelScope.launch(block = TableStateRefresher(vm, token, null, 1))
            } }
        // Cases 20 and 25 make this same call on their own TableChatSession receivers.
        12 -> { val reactionId = (p1 as Number).toLong(); (receiver as TableChatSession).removeReaction(reactionId) }
        13 -> { val text = p1 as String; val vm = receiver as GameViewModel
            // Cases 13 and 14 differ only in the mode passed to TableStateRefresher, 0 here and 2
            // below.
            vm.viewModelScope.launch(block = TableStateRefresher(vm, text, null, 0)) }
        14 -> { val text = p1 as String; val vm = receiver as GameViewModel
            vm.viewModelScope.launch(block = TableStateRefresher(vm, text, null, 2)) }
        15 -> { val bid = (p1 as Number).toInt(); val vm = receiver as HandViewModel
            // Sent directly, without the busy guard that case 16 uses.
            vm.sendAction("bid", bid = bid) }
        16 -> { val amount = (p1 as Number).toInt(); val vm = receiver as HandViewModel
            // A second call while busy is dropped; busy is set and error cleared before the
            // launch.
            if (vm.uiState.value.busy) return Unit
            vm.uiState.update { it.copy(busy = true, error = null) }
            vm.viewModelScope.launch(block = RadiusAction(vm, amount, null, 1)) }
        17 -> { val index = (p1 as Number).toInt(); val vm = receiver as HandViewModel
            val table: HandTable = vm.uiState.value.table ?: return Unit
            // Indices not in table.legal are ignored before any game-specific handling.
            if (index !in table.legal) return Unit
            when (table.kind) {
                "eights" -> {
                    val card = table.you.getOrNull(index) ?: return Unit
                    // Playing an eight opens the suit picker; case 18 finishes the play with the
                    // chosen suit.
                    if (card.startsWith("8")) {
                        vm.uiState.update { s -> s.copy(pickingSuitFor = index) }
                        return Unit
                    }
                }
                "dominoes" -> {
                    val move: HandMove = table.moves.firstOrNull { it.index == index } ?: return Unit
                    // A domino that fits more than one end opens the end picker for case 19;
                    // otherwise its only side is used, or "R" if it lists none.
                    if (move.sides.size > 1) {
                        vm.uiState.update { s -> s.copy(pickingEndFor = index) }
                        return Unit
                    }
                    vm.sendAction("play", index = index, side = move.sides.firstOrNull() ?: "R")
                    return Unit
                }
                "hearts" -> if (table.stage == "pass") {
                    // Toggle a card for passing, up to three cards
                    vm.uiState.update { s ->
                        val now = s.passSelection
                        // With {1, 4} a tap on 4 gives {1}; with {1, 4, 9} a tap on 7 leaves the
                        // set unchanged.
                        val next = when {
                            now.contains(index) -> now - index
                            now.size < 3 -> now + index
                            else -> now
                        }
                        s.copy(passSelection = next)
                    }
                    return Unit
                }
            }
            // Reached by non-eight cards, by hearts outside the pass stage and by any other table
            // kind.
            vm.sendAction("play", index = index) }
        18 -> { val suit = p1 as String; val vm = receiver as HandViewModel
            val index = vm.uiState.value.pickingSuitFor
            // -1 marks no pending pick, and it is restored before sending, so a repeated suit tap
            // cannot play the card twice.
            if (index >= 0) {
                vm.uiState.update { it.copy(pickingSuitFor = -1) }
                vm.sendAction("play", index = index, suit = suit)
            } }
        19 -> { val end = p1 as String; val vm = receiver as HandViewModel
            val index = vm.uiState.value.pickingEndFor
            // Same pattern as case 18, using pickingEndFor and the chosen end as the side.
            if (index >= 0) {
                vm.uiState.update { it.copy(pickingEndFor = -1) }
                vm.sendAction("play", index = index, side = end)
            } }
        20 -> { val reactionId = (p1 as Number).toLong(); (receiver as TableChatSession).removeReaction(reactionId) }
        21 -> { val text = p1 as String; val vm = receiver as HandViewModel
            vm.viewModelScope.launch(block = MessageSender(vm, text, null, 0)) }
        22 -> { val text = p1 as String; val vm = receiver as HandViewModel
            vm.viewModelScope.launch(block = MessageSender(vm, text, null, 1)) }
        // Keeps at most three digits: "2a5 7" becomes "257" and "1234" becomes "123".
        23 -> { val digits = p1 as String; (receiver as OnboardingViewModel).uiState.update { s -> s.copy(ageText = digits.filter { it.isDigit() }.take(3)) } }
        24 -> { val amount = (p1 as Number).toInt(); val vm = receiver as PokerViewModel
            val table: PokerTable? = vm.uiState.value.table
            if (table != null) {
                // Clamped to the table's range, so with minRaise 20 and maxRaise 200 an amount of
                // 500 becomes 200; nothing changes without a table.
                vm.uiState.update { s -> s.copy(raiseAmount = amount.coerceIn(table.minRaise, table.maxRaise)) }
            } }
        25 -> { val reactionId = (p1 as Number).toLong(); (receiver as TableChatSession).removeReaction(reactionId) }
        26 -> { val text = p1 as String; val vm = receiver as PokerViewModel
            // Cases 26 and 27 differ only in the first WhisperAction argument, 0 or 1.
            vm.viewModelScope.launch(block = WhisperAction(0, vm, text, null)) }
        27 -> { val text = p1 as String; val vm = receiver as PokerViewModel
            vm.viewModelScope.launch(block = WhisperAction(1, vm, text, null)) }
        // Same digit filter as case 23, applied to the profile screen.
        28 -> { val digits = p1 as String; (receiver as ProfileViewModel).uiState.update { s -> s.copy(ageText = digits.filter { it.isDigit() }.take(3)) } }
        else -> { val index = (p1 as Number).toInt(); val vm = receiver as HomeViewModel
            val table: RogueTable = vm.uiState.value.table ?: return Unit
            // Out-of-range indices and non-legal cards are ignored.
            val card = table.hand.getOrNull(index) ?: return Unit
            if (index !in table.legal) return Unit
            // A card starting with "w" opens the whot picker instead of being played here.
            if (card.startsWith("w")) vm.uiState.update { it.copy(pickingWhot = index) }
            else vm.launchAction(PlayRogueCardJob2(index, vm, null)) }
        }
        return Unit
    }
}
