/*
 * Draws a multiplayer trivia game screen from a TriviaViewModel's state, with a call strip on top
 * driven by a CallViewModel. TriviaScreen collects both view models' states, asks for microphone
 * permission when needed, links the game to the call while the screen is shown, and then picks the
 * lobby, question or results view by the current stage. Those views only read the TriviaState they
 * are given and send taps back through lambdas, which become view-model actions or answers. The
 * Leaderboard list appears in all three views.
 */
package app.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppScaffold
import app.ui.compose.Avatar
import app.ui.components.PermissionDialog
import app.ui.components.screenTitle
import app.ui.theme.AppColors
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.TriviaViewModel
import com.ixverix.vicinity.data.TriviaState
import com.ixverix.vicinity.data.t

/**
 * Green for a revealed correct answer, used for both its border and its faded fill.
 */
private val correctColor = Color(0xFF3FD68B)

/**
 * Red for a revealed wrong pick, also used for the timer bar when five seconds or fewer remain.
 */
private val wrongColor = Color(0xFFFF5C7A)

@Composable
private fun TriviaExitButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Outlined, full-height tap target that leaves the game through the caller's onClick; the
    // caller sets its width through the modifier.
    Box(
        modifier = modifier.clip(RoundedCornerShape(14.dp)).background(AppColors.cardElevated).border(1.dp, AppColors.stroke, RoundedCornerShape(14.dp)).clickable(onClick = onClick).padding(vertical = 13.dp), contentAlignment = Alignment.Center,
    ) { Text(t("game.backToLobby"), color = AppColors.textMuted, fontSize = 15.sp, fontWeight = FontWeight.Medium) }
}

@Composable
private fun Leaderboard(state: TriviaState, modifier: Modifier) {
    // Rows stay in the order of state.leaderboard, so any ranking comes from that list, not from
    // this view.
    LazyColumn(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        state.leaderboard.forEach {
            // Your own row gets a faint coral fill, and its name below reads "You" in fuchsia
            // instead of your nickname.
            val highlight = if (it.you) AppColors.coral.copy(alpha = 0.14f) else AppColors.cardElevated
            // The playerId is the LazyColumn item key, so each id must appear only once in the
            // leaderboard, because Compose throws on duplicate keys.
            item(key = it.playerId) { Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(highlight).padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) { Avatar(seed = it.avatarSeed, style = it.avatarStyle, sizeDp = 30); Text(if (it.you) "You" else it.nickname, color = if (it.you) AppColors.fuchsia else AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f).padding(start = 10.dp)); Text(it.score.toString(), color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold) } }
        }
    }
}

@Composable
private fun Lobby(state: TriviaState, onStart: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Waiting to start", color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // For example, 10 questions and 3 entries read "10 questions · 3 in the room".
        Text("${state.total} questions · ${state.leaderboard.size} in the room", color = AppColors.textSecondary, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp, bottom = 20.dp))
        Leaderboard(state, Modifier.weight(1f))
        // Only the host gets the start button; other players see a waiting line instead.
        if (state.isHost) {
            Box(modifier = Modifier.fillMaxWidth().clip(
                RoundedCornerShape(14.dp),
            ).background(AppColors.fuchsia).clickable(onClick = onStart).padding(vertical = 14.dp), contentAlignment = Alignment.Center) { Text(t("game.startRound"), color = AppColors.textOnAccent, fontWeight = FontWeight.Bold) }
        } else {
            Text("The host will start the round.", color = AppColors.textSecondary, fontSize = 13.sp, modifier = Modifier.padding(12.dp))
        }
    }
}

@Composable
private fun QuestionView(state: TriviaState, secondsLeft: Int, onAnswer: (Int) -> Unit) {
    // The "reveal" phase shows the correct answer and locks the choices.
    val reveal = state.phase == "reveal"
    // Haptic feedback when the answer gets revealed.
    val haptic = LocalHapticFeedback.current
    // Keyed on both reveal and the correct index, so the buzz runs again each time a new reveal
    // starts.
    LaunchedEffect(reveal, state.correct) {
        if (reveal) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    // Assumes a 20-second round: 10s left gives 0.5, 25s is clamped to 1, and a reveal drains the
    // bar to 0.
    val fraction = if (reveal) 0f else (secondsLeft / 20f).coerceIn(0f, 1f)
    val progress by animateFloatAsState(fraction, label = "clock")
    Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
            color = if (secondsLeft <= 5 && !reveal) wrongColor else AppColors.lime,
            trackColor = AppColors.cardElevated,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
        Spacer(Modifier.height(20.dp))
        Text(state.question, color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(24.dp))
        // A choice's index is its answer id, compared with yourAnswer and correct and passed to
        // onAnswer.
        state.choices.forEachIndexed { index, choice ->
            val selected = state.yourAnswer == index
            val correct = reveal && state.correct == index
            // Marks your pick red only when it differs from the revealed correct index.
            val wrong = reveal && selected && state.correct != index
            // The revealed correct answer gets a spring pop; it settles
            // back to scale 1 once the reveal clears for the next question.
            val pop by animateFloatAsState(
                targetValue = if (reveal && correct) 1.04f else 1f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow,
                ),
                label = "answerPop",
            )
            // The order sets priority: a correct tile you picked shows green, not lime, and a
            // selected tile shows lime only before a reveal.
            val background = when {
                correct -> correctColor.copy(alpha = 0.22f)
                wrong -> wrongColor.copy(alpha = 0.2f)
                selected -> AppColors.lime.copy(alpha = 0.24f)
                else -> AppColors.card
            }
            val border = when {
                correct -> correctColor
                wrong -> wrongColor
                selected -> AppColors.lime
                else -> AppColors.stroke
            }
            // Taps work only before a reveal and while yourAnswer is negative, so you can lock in
            // one answer per question.
            Box(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp).scale(pop).clip(RoundedCornerShape(14.dp)).background(background).border(1.dp, border, RoundedCornerShape(14.dp)).clickable(enabled = !reveal && state.yourAnswer < 0) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onAnswer(index)
            }.padding(16.dp)) { Text(choice, color = if (correct || wrong || selected) AppColors.textPrimary else AppColors.textMuted, fontSize = 15.sp) }
        }
        Spacer(Modifier.height(8.dp))
        // A reveal wins over "locked in", which wins over the countdown, so an answered question
        // still shows the reveal text when it comes.
        val footer = when {
            reveal -> "Next question coming up…"
            state.yourAnswer >= 0 -> "Locked in — waiting for everyone else"
            else -> "${secondsLeft}s left"
        }
        Text(footer, color = AppColors.textSecondary, fontSize = 13.sp, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(12.dp))
        Leaderboard(state, Modifier.weight(1f))
    }
}

@Composable
private fun Results(state: TriviaState, onPlayAgain: () -> Unit, onExit: () -> Unit) {
    // The first leaderboard entry is shown as the winner, so the list's order decides who appears;
    // an empty list hides the winner block.
    val winner = state.leaderboard.firstOrNull()
    Column(modifier = Modifier.fillMaxSize().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(t("game.finalScores"), color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        if (winner != null) {
            Spacer(Modifier.height(16.dp))
            Avatar(winner.avatarSeed, winner.avatarStyle, 72)
            Spacer(Modifier.height(8.dp))
            Text(if (winner.you) "You won" else "${winner.nickname} wins", color = AppColors.coral, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("${winner.score} ${t("game.points")}", color = AppColors.textSecondary, fontSize = 13.sp)
        }
        Spacer(Modifier.height(20.dp))
        Leaderboard(state, Modifier.weight(1f))
        Spacer(Modifier.height(14.dp))
        // The host gets play-again and exit side by side at equal width; everyone else gets a
        // waiting note and a full-width exit.
        if (state.isHost) Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Box(modifier = Modifier.weight(1f).clip(RoundedCornerShape(14.dp)).background(AppColors.lime).clickable(onClick = onPlayAgain).padding(vertical = 13.dp), contentAlignment = Alignment.Center) { Text(t("game.playAgain"), color = AppColors.background, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            TriviaExitButton(Modifier.weight(1f), onExit)
        } else {
            Text(t("game.waitingForHost"), color = AppColors.textSecondary, fontSize = 13.sp, textAlign = TextAlign.Center, modifier = Modifier.padding(bottom = 12.dp))
            TriviaExitButton(Modifier.fillMaxWidth(), onExit)
        }
    }
}

@Composable
fun TriviaScreen(
    viewModel: TriviaViewModel,
    callViewModel: CallViewModel,
    onBack: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val callState by callViewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Shows the dialog on first composition only if RECORD_AUDIO is not yet granted; remember
    // keeps that result for as long as the screen stays composed.
    var showPermissionDialog by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
    }
    var permissionDenied by remember { mutableStateOf(false) }
    // If the system request is denied, the dialog comes back with the denied flag set, so
    // PermissionDialog can show a different state.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            callViewModel.onPermissionGranted(context)
        } else {
            permissionDenied = true
            showPermissionDialog = true
        }
    }
    // Runs once when the screen first composes and is not repeated on recomposition.
    LaunchedEffect(Unit) {
        callViewModel.attach(context)
    }
    // Links the game to the call while the screen is shown, and unlinks the same view model when
    // it leaves the composition.
    DisposableEffect(Unit) {
        callViewModel.attachGame(viewModel)
        onDispose { callViewModel.detachGame(viewModel) }
    }
    AppScaffold(null, screenTitle("trivia")) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Tells the call strip whether a call is in progress.
            CallStrip(callState.phase == CallPhase.InCall, callViewModel)
            Box(modifier = Modifier.weight(1f)) {
                // The loading spinner replaces whatever stage is current.
                if (state.loading) {
                    CenterLoading()
                } else {
                    // Any stage besides "results" and "question", including unknown strings, falls
                    // back to the lobby.
                    when (state.stage) {
                        "results" -> Results(state, { viewModel.performAction(TriviaAction.PlayAgain) }, onBack)
                        "question" -> QuestionView(state, state.timeLeft, viewModel::answer)
                        else -> Lobby(state) { viewModel.performAction(TriviaAction.StartGame) }
                    }
                }
            }
        }
    }
    // Drawn after the scaffold, so the dialog sits on top of the game content.
    if (showPermissionDialog) {
        PermissionDialog(
            permissionDenied,
            {
                // Hides the dialog before launching the system prompt; if the request is denied,
                // the launcher callback opens it again.
                showPermissionDialog = false
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            },
            { showPermissionDialog = false },
        )
    }
}
