/*
 * Shows a poker table and drives a voice call, chat and reactions beside it. PokerTableScreen
 * collects state from both view models. It joins the call on entry only if the microphone is
 * already granted, and hangs up when it leaves composition. It lays out a scrolling column (call
 * strip, toggles, leave confirmation, notice, then the table parts once a table exists) and draws
 * the reaction and chat overlays on top. The helper composables turn PokerTable and PokerSeat
 * fields into the felt, seat rows, cards and your own action panel. Every tap goes back to the
 * view model as a callback, and the busy flag decides which buttons are enabled.
 */
package app.ui.screens

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.pm.PackageManager
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import app.ui.compose.ReactionBar
import app.ui.compose.ReactionOverlay
import app.ui.compose.TableReactionButton
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.PokerTableViewModel
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.MicPermissionDialog
import com.ixverix.vicinity.ui.components.CallStrip
import com.ixverix.vicinity.ui.components.PlatformBadge
import com.ixverix.vicinity.ui.components.ScreenBackground
import com.ixverix.vicinity.ui.components.TableChatButton
import com.ixverix.vicinity.ui.components.TableChatPanel
import com.ixverix.vicinity.ui.components.cardShadow
import com.ixverix.vicinity.ui.components.feltTexture
import com.ixverix.vicinity.ui.components.sheen
import com.ixverix.vicinity.ui.theme.TelaColors
import kotlinx.coroutines.launch
import com.ixverix.vicinity.data.PokerSeat
import com.ixverix.vicinity.data.PokerTable
import com.ixverix.vicinity.data.cardIsRed
import com.ixverix.vicinity.data.cardRank
import com.ixverix.vicinity.data.cardSuitGlyph
import com.ixverix.vicinity.data.isLive
import com.ixverix.vicinity.data.isShowdown
import com.ixverix.vicinity.data.mySeat
import com.ixverix.vicinity.data.t
import java.util.Locale

const val none = 0

/// The deep green of the felt.
val FeltGreen = Color(0xFF0A3A2C)
/**
 * Shared palette aliases. The felt, seat rows, cards and buttons in this file all read their
 * colors from these and from TelaColors, so changing one here restyles every part that uses it.
 */
val PokerAccent = TelaColors.signal
val PokerGold = TelaColors.cardOrange
val CardFace = TelaColors.textPrimary
val CardRed = TelaColors.danger
val CardInk = TelaColors.ink

/// The poker table: call strip, felt, seats and your own controls.
@Composable
fun PokerTableScreen(viewModel: PokerTableViewModel, callViewModel: CallViewModel, onBack: () -> Unit, onClosed: () -> Unit) {
    // Supplies busy, error, table, gone, raising and raiseTo. Each new emission recomposes the
    // screen with the latest values.
    val state by viewModel.uiState.collectAsState()
    // The call state is only handed to CallStrip. Starting and ending the call go through
    // callViewModel directly.
    val call by callViewModel.uiState.collectAsState()
    val busy = state.busy
    val notice = state.error
    val table = state.table
    val context = LocalContext.current
    // The table's chat and reactions, which the app tree's PokerViewModel adds.
    val chatState by viewModel.chat.chatState.collectAsState()
    // Holds the reactions currently in flight. ReactionOverlay reports each landing back through
    // removeReaction, which shrinks this list again.
    val flying by viewModel.chat.reactions.collectAsState()
    // Whether the reaction picker is open. It is local to this composition, and the chat's open
    // flag lives in the view model instead.
    var reactionsOpen by remember { mutableStateOf(false) }
    // The scope is tied to this composition and is used to launch the suspending chat and reaction
    // sends. Leaving the screen cancels any send still running in it.
    val scope = rememberCoroutineScope()

    // Set by the back action during a live hand while you hold a seat. While it is true, a cancel
    // and back-to-lobby row appears under the call strip.
    var confirmLeave by remember { mutableStateOf(false) }
    // Once the table is closed there is nothing left to show here.
    LaunchedEffect(state.gone) { if (state.gone) onClosed() }

    // showPermissionDialog gates MicPermissionDialog at the end of this function. permissionDenied
    // is passed to the dialog as its first argument once a request has come back without the
    // microphone.
    var showPermissionDialog by remember { mutableStateOf(false) }
    var permissionDenied by remember { mutableStateOf(false) }
    // Connects if the microphone permission came back granted. Without it, marks the denial
    // and reopens the dialog so the user can retry.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result[Manifest.permission.RECORD_AUDIO] == true) {
            callViewModel.start()
        } else {
            permissionDenied = true
            showPermissionDialog = true
        }
    }

    // Runs once on first composition because its key is Unit. It joins the call only if the
    // microphone is already granted; otherwise joining waits for the join tap in the call strip.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            callViewModel.start()
        }
    }
    // Ends the call when the screen leaves composition, so leaving the table also leaves the call.
    DisposableEffect(Unit) { onDispose { callViewModel.hangUp() } }

    // The later children use align(BottomCenter), so the overlays sit over the scrolling column
    // rather than inside it.
    ScreenBackground(accent = PokerAccent) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Join checks the permission again at tap time. It starts the call at once if the
            // microphone is granted and otherwise goes through the launcher.
            CallStrip(
                call = call,
                onBack = {
                    // Walking away from a live hand asks first.
                    if (table.isLive && table.mySeat != null) confirmLeave = true else onBack()
                },
                onJoin = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        callViewModel.start()
                    } else {
                        // Asks for camera and microphone together. The launcher callback above
                        // looks only at the microphone result to decide between joining and
                        // reopening the dialog.
                        launcher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                    }
                },
                onLeave = { callViewModel.hangUp() },
            )
            // Right-aligned toggles. The reaction button flips local state, while the chat button
            // shows the unread count and flips the view model's open flag.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TableReactionButton(isOpen = reactionsOpen, onClick = { reactionsOpen = !reactionsOpen })
                TableChatButton(unread = chatState.unread, onClick = viewModel.chat::toggleOpen)
            }
            // Cancel only clears the flag. Back to lobby clears it and then calls onBack, the same
            // exit taken when no confirmation is needed.
            if (confirmLeave) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    PokerButton(t("poker.cancel"), TelaColors.textFaint, false, true, Modifier.weight(1f)) {
                        confirmLeave = false
                    }
                    PokerButton(t("game.backToLobby"), TelaColors.danger, true, true, Modifier.weight(1f)) {
                        confirmLeave = false
                        onBack()
                    }
                }
            }
            // An error from the view model shows as a notice. The error text is the title and the
            // body is an empty string.
            notice?.let { NoticePanel(it, "", TelaColors.cardOrange) }
            // Nothing of the table shows until the first state arrives.
            if (table != null) {
            // The table parts come in this order: the felt first, then one row per seat in the
            // order table.seats lists them, then your own controls.
            FeltPanel(table)
            table.seats.forEach { SeatRow(it, table) }
            // Each action goes straight to the view model. Here only the table fields, raising,
            // raiseTo and busy decide what the panel shows and enables.
            YourSeatPanel(
                table = table,
                raising = state.raising,
                amount = state.raiseTo,
                busy = busy,
                onFold = { viewModel.fold() },
                onCheck = { viewModel.check() },
                onCall = { viewModel.call() },
                onRaise = { viewModel.openRaise() },
                onCancelRaise = { viewModel.closeRaise() },
                onAmount = { viewModel.setRaise(it) },
                onConfirmRaise = { viewModel.raise() },
                onAllIn = { viewModel.allIn() },
                onBuyBack = { viewModel.rebuy() },
                onGoHome = onBack,
            )
            }
        }
        // Drawn after the column, so reactions fly above the table. onLanded removes each one from
        // the flying list when its animation ends.
        ReactionOverlay(flying = flying, onLanded = viewModel.chat::removeReaction, modifier = Modifier.fillMaxSize())
        // The picker stays hidden while chat is open, even if reactionsOpen is still true, so the
        // two never overlap at the bottom.
        if (reactionsOpen && !chatState.open) {
            // Picking a reaction launches the send and closes the picker at once, without waiting
            // for the send to finish.
            ReactionBar(
                onPick = {
                    scope.launch { viewModel.chat.sendReaction(it) }
                    reactionsOpen = false
                },
                onIdle = {},
                modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 10.dp),
            )
        }
        // The chat panel is pinned to the bottom. Closing it toggles the same open flag that the
        // chat button flips.
        if (chatState.open) {
            TableChatPanel(
                state = chatState,
                onSend = { text -> scope.launch { viewModel.chat.sendMessage(text) } },
                onClose = viewModel.chat::toggleOpen,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    // Confirm closes the dialog and asks for the permissions again. Dismiss only closes it, which
    // leaves the call unjoined until join is tapped.
    if (showPermissionDialog) {
        MicPermissionDialog(
            permissionDenied,
            {
                showPermissionDialog = false
                launcher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            },
            { showPermissionDialog = false },
        )
    }
}

/// The felt: pot, community cards and the phase of the hand.
@Composable
fun FeltPanel(table: PokerTable) {
    // The shown pot eases to each new value over 320 ms instead of jumping. For example, from 40
    // to 100 it passes through the values in between.
    val pot by animateIntAsState(table.pot, animationSpec = tween(320), label = "pot")
    // The shadow and clip share the 26.dp rounding. Then come a gradient from felt green to
    // surface, the texture, and a faint accent border drawn last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(26.dp, RoundedCornerShape(26.dp), ambientColor = PokerAccent, spotColor = PokerAccent)
            .clip(RoundedCornerShape(26.dp))
            .background(Brush.verticalGradient(listOf(FeltGreen, FeltGreen.copy(alpha = 0.55f), TelaColors.surface)))
            .feltTexture()
            .border(1.dp, PokerAccent.copy(alpha = 0.45f), RoundedCornerShape(26.dp))
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uppercasing with Locale.ROOT keeps the casing rules independent of the device locale.
        Text(
            text = t("poker.pot").uppercase(Locale.ROOT),
            color = PokerGold.copy(alpha = 0.75f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "$pot",
            color = PokerGold,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            // There are always five slots. Slots past the end of table.board stay empty, so after
            // a three-card board slots 3 and 4 show placeholders.
            for (i in 0 until 5) {
                val cardValue = table.board.getOrNull(i)
                if (cardValue == null) {
                    // An empty slot for a card not dealt yet.
                    Box(
                        modifier = Modifier
                            .width(40.dp)
                            .height(56.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(TelaColors.ink.copy(alpha = 0.28f))
                            .graphicsLayer { alpha = 0.5f }
                            .border(1.dp, PokerAccent.copy(alpha = 0.18f), RoundedCornerShape(6.dp)),
                    )
                } else {
                    PlayingCard(cardValue, 40.dp)
                }
            }
        }
        // The phase line shows only while the hand is live. Its key is "poker.phase." with
        // table.phase appended.
        if (table.isLive) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = t("poker.phase." + table.phase),
                color = TelaColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/// One seat's row: avatar, name, caption, cards, stack, bet and winnings.
@Composable
fun SeatRow(seat: PokerSeat, table: PokerTable) {
    // A seat is highlighted only when the actor index matches it and the hand is live. Outside a
    // live hand no seat is highlighted, whatever actor holds.
    val isActor = table.actor == seat.seat && table.isLive
    // The border is gold for the actor and outline otherwise. It cross-fades over 260 ms as the
    // turn moves from seat to seat.
    val borderColor by animateColorAsState(
        if (isActor) PokerGold else TelaColors.outline,
        animationSpec = tween(260),
        label = "seatBorder",
    )
    // A seat that is folded, away or on standby fades to 45% opacity. Only a seat that is none of
    // these stays fully opaque.
    val dim by animateFloatAsState(
        if (!seat.folded && !seat.away && !seat.standby) 1f else 0.45f,
        animationSpec = tween(260),
        label = "seatDim",
    )
    // alpha(dim) sits after background, border and padding in the chain. So it fades the row's
    // content, while the background and border drawn before it keep full strength.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(if (isActor) TelaColors.surfaceHigh else TelaColors.surface)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .padding(11.dp)
            .alpha(dim),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(seat.avatarSeed, seat.avatarStyle, 34.dp)
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = seat.name,
                    color = TelaColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(5.dp))
                PlatformBadge(seat.platform)
                // The dealer chip marks the button seat, but not a seat on standby.
                if (table.button == seat.seat && !seat.standby) {
                    Spacer(modifier = Modifier.width(6.dp))
                    DealerChip()
                }
            }
            Text(
                text = seatCaption(seat, table),
                color = TelaColors.textFaint,
                fontSize = 11.sp,
            )
        }
        // Two known hole cards show face up. A seat still in the hand without them gets two card
        // backs; any other seat shows no cards and no gap.
        if (seat.hole.size == 2) {
            Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                seat.hole.forEach { PlayingCard(it, 26.dp) }
            }
            Spacer(modifier = Modifier.width(8.dp))
        } else if (seat.inHand) {
            Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                FaceDownCard(width = 26.dp)
                FaceDownCard(width = 26.dp)
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The stack always shows. The bet and the winnings show only when above zero, each filling
        // the single placeholder of its pattern.
        Column(horizontalAlignment = Alignment.End) {
            Text(text = "${seat.stack}", color = PokerGold, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            if (seat.bet > 0) {
                Text(
                    text = java.lang.String.format(t("poker.betTag"), seat.bet),
                    color = TelaColors.textSecondary,
                    fontSize = 11.sp,
                )
            }
            if (seat.won > 0) {
                Text(
                    text = java.lang.String.format(t("poker.wonTag"), seat.won),
                    color = PokerAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/// The line under a seat's name: what that player is doing right now.
@Composable
fun seatCaption(seat: PokerSeat, table: PokerTable): String = when {
    // The first match wins, so the order sets priority. For example, a seat both away and folded
    // reads as out of chips, and a hand label shows only for a seat that is not waiting, away, all
    // in or folded.
    seat.standby -> java.lang.String.format(t("poker.waitingWith"), linePlace(seat.placeInLine))
    seat.away -> t("poker.outOfChipsSoon")
    seat.allIn -> t("poker.allInTag")
    seat.folded -> t("poker.foldedTag")
    seat.handLabel.isNotBlank() -> seat.handLabel
    // Uses the same live-actor test as SeatRow's highlight, so the caption and the gold border
    // agree.
    table.actor == seat.seat && table.isLive -> t("poker.thinking")
    seat.inHand -> t("poker.inHand")
    else -> t("poker.sittingOut")
}

/// Where a waiting player stands in the line for a seat.
@Composable
fun linePlace(placeInLine: Int): String =
    if (placeInLine <= 1) t("poker.nextUp")
    else java.lang.String.format(t("poker.placeInLine"), placeInLine)

/// The dealer chip: a round coin with a D.
@Composable
fun DealerChip() {
    Box(
        modifier = Modifier
            .size(15.dp)
            .clip(CircleShape)
            .background(CardFace),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "D", color = CardInk, fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }
}

/// The back of a card, for hands that are in play but not shown.
@Composable
fun FaceDownCard(width: Dp) {
    // The height is 1.4 times the width, so 26.dp wide gives 36.4.dp tall. This is the same ratio
    // as PlayingCard, so backs and faces line up in a row.
    Box(
        modifier = Modifier
            .width(width)
            .height(width * 1.4f)
            .cardShadow(RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .background(Brush.linearGradient(listOf(TelaColors.violet, TelaColors.surface)))
            .sheen(0.4f)
            .border(1.dp, TelaColors.outline.copy(alpha = 0.35f), RoundedCornerShape(6.dp)),
    )
}

/// A face-up card: rank above suit, red or black by suit.
@Composable
fun PlayingCard(value: String, width: Dp) {
    // cardIsRed picks one ink for both the rank and the suit glyph.
    val red = cardIsRed(value)
    Column(
        modifier = Modifier
            .width(width)
            .height(width * 1.4f)
            .cardShadow(RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .background(CardFace)
            .sheen(0.5f)
            .border(1.dp, Color.Black.copy(alpha = 0.25f), RoundedCornerShape(6.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Font sizes scale with the card width. At 40.dp the rank is 16.8.sp and the suit 14.4.sp;
        // at 26.dp they are 10.92.sp and 9.36.sp.
        Text(
            text = cardRank(value),
            color = if (red) CardRed else CardInk,
            fontSize = (0.42f * width.value).sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = cardSuitGlyph(value),
            color = if (red) CardRed else CardInk,
            fontSize = (0.36f * width.value).sp,
        )
    }
}

/// A tinted notice with a title and a body line.
@Composable
fun NoticePanel(title: String, body: String, accent: Color) {
    // The background and border are the accent at 12% and 35% alpha. The body Text is composed
    // even for an empty string, as with the screen's error notice.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(accent.copy(alpha = 0.12f))
            .border(1.dp, accent.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
            .padding(13.dp),
    ) {
        Text(text = title, color = accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Text(text = body, color = TelaColors.textSecondary, fontSize = 12.sp)
    }
}

/// Your own cards, stack and every action that is legal now.
@Composable
fun YourSeatPanel(
    table: PokerTable,
    raising: Boolean,
    amount: Int,
    busy: Boolean,
    onFold: () -> Unit,
    onCheck: () -> Unit,
    onCall: () -> Unit,
    onRaise: () -> Unit,
    onCancelRaise: () -> Unit,
    onAmount: (Int) -> Unit,
    onConfirmRaise: () -> Unit,
    onAllIn: () -> Unit,
    onBuyBack: () -> Unit,
    onGoHome: () -> Unit,
) {
    // mine is your seat if you hold one. The branches below cover three cases: out with no seat,
    // seated, or watching.
    val mine = table.mySeat
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(TelaColors.surface)
            .border(1.dp, TelaColors.outline, RoundedCornerShape(0.dp))
            .navigationBarsPadding()
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Reached only with no seat and youOut set. A player who is busted but still holds a seat
        // takes the away branch further down instead.
        if (mine == null && table.youOut) {
            // Out of the game: take a seat again if the line has room, or go back.
            Text(
                text = t("poker.bustedTitle"),
                color = TelaColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = if (table.lineFull) t("poker.bustedOutFull") else t("poker.bustedOutBody"),
                color = TelaColors.textFaint,
                fontSize = 12.sp,
            )
            // Taking a seat again is disabled while busy or while the line is full. The buy-in
            // fills the label's placeholder.
            PokerButton(
                java.lang.String.format(t("poker.takeSeatAgain"), table.buyIn),
                PokerGold,
                true,
                !busy && !table.lineFull,
                Modifier.fillMaxWidth(),
                onBuyBack,
            )
            PokerButton(t("game.backToLobby"), TelaColors.textFaint, false, true, Modifier.fillMaxWidth(), onGoHome)
        } else if (mine != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    // Without two hole cards, a blank slot keeps the place. It is 44 by 62, close
                    // to a face-up card's 44 × 1.4 = 61.6.
                    if (mine.hole.size == 2) {
                        mine.hole.forEach { PlayingCard(it, 44.dp) }
                    } else {
                        Box(
                            modifier = Modifier
                                .width(44.dp)
                                .height(62.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(TelaColors.surfaceHigh),
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = java.lang.String.format(t("poker.yourStack"), mine.stack),
                        color = PokerGold,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The first match wins: out of chips comes before waiting, your turn before
                    // folded, and the hand label shows only at showdown.
                    val caption = when {
                        mine.away -> t("poker.outOfChips")
                        mine.standby -> java.lang.String.format(
                            t("poker.waitingWith"),
                            linePlace(if (table.yourPlaceInLine > 0) table.yourPlaceInLine else mine.placeInLine),
                        )
                        table.yourTurn -> t("poker.yourTurn")
                        mine.folded -> t("poker.foldedTag")
                        table.isShowdown && mine.handLabel.isNotBlank() -> mine.handLabel
                        else -> if (table.isLive) t("poker.waitingTurn") else t("poker.sittingOut")
                    }
                    // The caption is accented and bold only on your turn, matching the yourTurn
                    // branch of the caption above.
                    Text(
                        text = caption,
                        color = if (table.yourTurn) PokerAccent else TelaColors.textFaint,
                        fontSize = 12.sp,
                        fontWeight = if (table.yourTurn) FontWeight.Bold else FontWeight.Normal,
                    )
                }
                if (mine.bet > 0) {
                    Text(
                        text = java.lang.String.format(t("poker.betTag"), mine.bet),
                        color = TelaColors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
            // At most one of these shows: buy back when away, the bench note on standby, or the
            // action controls on your turn. Otherwise nothing shows below the summary row.
            if (mine.away) {
                // Busted: buying back in keeps the seat.
                PokerButton(
                    java.lang.String.format(t("poker.buyBackIn"), table.buyIn),
                    PokerGold,
                    true,
                    !busy,
                    Modifier.fillMaxWidth(),
                    onBuyBack,
                )
                Text(
                    text = t("poker.bustedBody"),
                    color = TelaColors.textFaint,
                    fontSize = 11.sp,
                )
            } else if (mine.standby) {
                Text(
                    text = t("poker.benchBody"),
                    color = TelaColors.textFaint,
                    fontSize = 12.sp,
                )
            } else if (table.yourTurn) {
                // raising and amount come from view model state, so the picker opens, moves and
                // closes only through onRaise, onAmount and onCancelRaise.
                if (raising) {
                    // Picking the raise amount, then cancel or confirm.
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(
                            text = java.lang.String.format(t("poker.raiseTo"), amount),
                            color = TelaColors.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The slider appears only when there is a range; when maxRaise equals
                        // minRaise, only the label shows the amount. Slider values are truncated,
                        // so 57.8 is sent as 57.
                        if (table.maxRaise > table.minRaise) {
                            Slider(
                                value = amount.toFloat(),
                                onValueChange = { onAmount(it.toInt()) },
                                valueRange = table.minRaise.toFloat()..table.maxRaise.toFloat(),
                                colors = SliderDefaults.colors(
                                    thumbColor = PokerGold,
                                    activeTrackColor = PokerAccent,
                                    inactiveTrackColor = TelaColors.outline,
                                ),
                            )
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            PokerButton(t("poker.cancel"), TelaColors.textFaint, false, !busy, Modifier.weight(1f), onCancelRaise)
                            PokerButton(t("poker.confirmRaise"), PokerGold, true, !busy, Modifier.weight(1f), onConfirmRaise)
                        }
                    }
                } else {
                    // Fold is always offered on your turn, while check and call depend on canCheck
                    // and canCall. The equal weights split the row among whichever buttons appear.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        PokerButton(t("poker.fold"), TelaColors.danger, false, !busy, Modifier.weight(1f), onFold)
                        if (table.canCheck) {
                            PokerButton(t("poker.check"), TelaColors.violetSoft, false, !busy, Modifier.weight(1f), onCheck)
                        }
                        if (table.canCall) {
                            PokerButton(
                                java.lang.String.format(t("poker.call"), table.callAmount),
                                PokerAccent,
                                true,
                                !busy,
                                Modifier.weight(1f),
                                onCall,
                            )
                        }
                    }
                    // Raise and all in appear only when maxRaise is above currentBet. The all-in
                    // label shows maxRaise as its amount.
                    if (table.maxRaise > table.currentBet) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            PokerButton(t("poker.raise"), PokerGold, true, !busy, Modifier.weight(1f), onRaise)
                            PokerButton(
                                java.lang.String.format(t("poker.allIn"), table.maxRaise),
                                TelaColors.cardOrange,
                                false,
                                !busy,
                                Modifier.weight(1f),
                                onAllIn,
                            )
                        }
                    }
                }
            }
        } else {
            // A spectator, with no seat and not out, sees only this centered line.
            Text(
                text = t("poker.spectating"),
                modifier = Modifier.fillMaxWidth(),
                color = TelaColors.textFaint,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/// A table button: filled when primary, outlined otherwise, faded when disabled.
@Composable
fun PokerButton(text: String, color: Color, primary: Boolean, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // clickable sits after clip, so taps are limited to the rounded shape, and a disabled button
    // ignores them. alpha comes after background and border, so only the label is faded. The
    // padding, last in the chain, sets the 13.dp vertical inset.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(13.dp))
            .background(if (primary) color.copy(alpha = 0.9f) else Color.Transparent)
            .border(1.dp, color.copy(alpha = if (primary) 0.9f else 0.55f), RoundedCornerShape(13.dp))
            .clickable(enabled = enabled) { onClick() }
            .alpha(if (enabled) 1f else 0.5f)
            .padding(vertical = 13.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label is ink on a filled primary button and the given color on an outlined one.
        // maxLines = 1 keeps long labels to a single line.
        Text(
            text = text,
            color = if (primary) TelaColors.ink else color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}
