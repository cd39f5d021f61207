/*
 * Keeps the arguments of two composable bodies in shared untyped fields, and invoke casts them
 * back according to caseIndex. Each secondary constructor fixes both the case number and the slot
 * each argument lands in. invoke must read the slots in that same order. Case 0 feeds three text
 * states into ComposerBar and posts them through FeedViewModel. Case 1 builds a full-size column
 * whose body depends on HandUiState loading and gone and on the table's phase.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.vicinity.ui.ChatState
import app.vicinity.ui.FeedUiState
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.HandUiState
import app.vicinity.ui.HandViewModel
import com.ixverix.vicinity.data.HandTable
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.t

/**
 * Content for the feed composer item (case 0) and for the hand table stage (case 1).
 */
class ScreenContentLambda3 private constructor(
    val caseIndex: Int,
    val data: Any?,
    val controller: ViewModel,
    val flagState: MutableState<*>,
    val gameState: State<*>,
    val sharedState: Any?,
    val tableState: State<*>
) {
    /**
     * Hand slots: chatState goes into gameState, onBack into sharedState and uiState into
     * tableState. The else branch of invoke reads them back from those slots.
     */
    constructor(
        table: HandTable?,
        vm: HandViewModel,
        onBack: () -> Unit,
        chatState: State<ChatState>,
        flagState: MutableState<Boolean>,
        uiState: State<HandUiState>
    ) : this(1, table, vm, flagState, chatState, onBack, uiState)

    /**
     * Feed slots: firstInput goes into flagState and uiState into gameState. The second and third
     * inputs go into sharedState and tableState.
     */
    constructor(
        profile: LocalProfile?,
        vm: FeedViewModel,
        firstInput: MutableState<String>,
        secondInput: MutableState<String>,
        thirdInput: MutableState<String>,
        uiState: State<FeedUiState>
    ) : this(0, profile, vm, firstInput, uiState, secondInput, thirdInput)

    /**
     * The generic casts are unchecked, so a slot holding the wrong kind of state only fails later,
     * when its value is used as the expected type.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                val profile = data as LocalProfile?
                val vm = controller as FeedViewModel
                val firstInput = flagState as MutableState<String>
                val secondInput = sharedState as MutableState<String>
                val thirdInput = tableState as MutableState<String>
                val uiState = gameState as State<FeedUiState>
                // With no profile, the avatar seed is empty and the style is adventurer. The post
                // lambda is rebuilt only when vm changes, and it reads the three inputs' values at
                // the moment it runs.
                ComposerBar(
                    firstInput.value,
                    remember { { value: String -> firstInput.value = value } },
                    secondInput.value,
                    remember { { value: String -> secondInput.value = value } },
                    thirdInput.value,
                    remember { { value: String -> thirdInput.value = value } },
                    uiState.value.posting,
                    uiState.value.error,
                    profile?.avatarSeed ?: "",
                    profile?.avatarStyle ?: "adventurer",
                    remember(vm) {
                        { vm.post(firstInput.value, secondInput.value, thirdInput.value) }
                    },
                    null
                )
            }
            else -> {
                val table = data as HandTable?
                val vm = controller as HandViewModel
                val onBack = sharedState as () -> Unit
                val flag = flagState as MutableState<Boolean>
                val chatState = gameState as State<ChatState>
                val uiState = tableState as State<HandUiState>
                Column(modifier = b0.d_2.F(Modifier.fillMaxSize())) {
                    // The title is empty when the table or its kind is null.
                    val title = table?.kind?.let { gameTitle(it) } ?: ""
                    HandView(
                        title,
                        chatState.value.unread,
                        flag.value,
                        remember(vm, onBack) {
                            {
                                // The view model leaves the table before onBack navigates away.
                                vm.leave()
                                onBack()
                            }
                        },
                        vm::toggleChat,
                        remember { { flag.value = !flag.value } }
                    )
                    // Loading takes priority. Otherwise a non-null table that is not gone shows
                    // the game, and every other case shows the table-gone message.
                    if (uiState.value.loading) {
                        HandLoading()
                    } else if (!uiState.value.gone && table != null) {
                        // In the lobby phase, seat picking replaces the scoreboard and the table
                        // view.
                        val isLobby = table.phase == "lobby"
                        if (!isLobby) {
                            HandScoreBoard(table)
                        }
                        // weight(1f) gives this box the column height left between the header rows
                        // and the hand controls.
                        Box(modifier = Modifier.weight(1f), contentAlignment = r1.c_2.h) {
                            if (isLobby) {
                                LobbySeats(table, uiState.value.busy, vm::sit)
                            } else {
                                HandTableView(table)
                            }
                        }
                        HandPassInfo(table, uiState.value.selected.size)
                        HandCards(table, uiState.value.selected, vm::play)
                        // The second argument is true only when exactly three cards are selected.
                        HandActions(
                            table,
                            uiState.value.selected.size == 3,
                            uiState.value.busy,
                            vm::deal,
                            vm::draw,
                            vm::pass,
                            vm::nextHand,
                            vm::confirmPass,
                            vm::bid
                        )
                    } else {
                        HandMessage(t("hand.tableGone"))
                    }
                }
            }
        }
    }
}
