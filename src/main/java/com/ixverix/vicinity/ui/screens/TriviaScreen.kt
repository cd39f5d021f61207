/*
 * Renders a live trivia session from two view models' state flows: the trivia state picks the
 * loading, ended, lobby, question or results content, and the call state drives a session-voice
 * toggle in the header. The voice call starts on entry only if the microphone is already granted.
 * Otherwise a tap on the toggle asks for permission, and a refusal opens a dialog that knows
 * whether the denial is permanent. Leaving the composition hangs up the call and then leaves the
 * session. Lobby, QuestionView and Results each end with the shared Leaderboard, which takes the
 * remaining height.
 */
package com.ixverix.vicinity.ui.screens

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.TriviaState
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.MicPermissionDialog
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.TriviaViewModel

/**
 * Right marks the correct choice and correct leaderboard answers; Wrong marks a wrong pick, wrong
 * leaderboard answers, the "dropped" status and the countdown bar in its last five seconds.
 */
private val Right = Color(0xFF3FD68B)
private val Wrong = Color(0xFFFF5C7A)

/**
 * The live trivia session screen. Shows the lobby, the current question or the
 * final scores, with optional mic-gated session voice.
 */
@Composable
fun TriviaScreen(
    viewModel: TriviaViewModel,
    callViewModel: CallViewModel,
    onBack: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so both
    // states can be stale until the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val callState by callViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Both flags survive recomposition; only the permission callback sets them to show the dialog,
    // and the dialog's retry and dismiss handlers clear showMicDialog.
    var showMicDialog by remember { mutableStateOf(false) }
    var micPermanentlyDenied by remember { mutableStateOf(false) }

    // A grant starts the call at once; a refusal records whether it was permanent and shows the
    // dialog, so the user is never left without feedback.
    val micLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                callViewModel.start()
            } else {
                // `shouldShowRequestPermissionRationale` is false after the user
                // has ticked "Don't ask again", which marks a permanent denial
                val activity = context as? Activity
                // A context that is not an Activity cannot be asked for the rationale, so the
                // denial is then treated as not permanent and the dialog offers a retry.
                micPermanentlyDenied =
                    activity != null &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.RECORD_AUDIO,
                    )
                showMicDialog = true
            }
        }

    // Auto-start the voice call only if the mic is already granted; the OS
    // permission prompt is only shown from the mic toggle or the dialog
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the screen enters composition, not on
        // recomposition, so this check never triggers a prompt or a second start.
        val granted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) callViewModel.start()
    }
    DisposableEffect(Unit) {
        // Runs when the screen leaves composition, including back navigation, so neither the voice
        // call nor the session membership outlives the screen.
        onDispose { callViewModel.hangUp(); viewModel.leave() }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TelaColors.Ink)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        val session = uiState.session
        // A call that has started but whose signaling is not yet connected still shows MicOff, the
        // same as a muted call.
        val voiceOn = callState.signalingConnected && !callState.muted

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = t("game.back"),
                    tint = TelaColors.TextPrimary,
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                // The first character is uppercased: "history" becomes "History". An empty
                // category stays empty, and a null session or category gives an empty label.
                val categoryLabel =
                    session?.category?.let {
                        if (it.isNotEmpty()) it.substring(0, 1).uppercase() + it.substring(1) else it
                    }
                        ?: ""
                Text("${t("game.trivia")} · $categoryLabel",
                    color = TelaColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // -1 stands for "no current question" when the session is null. Any negative index
                // shows the worldwide-session subtitle. For index 2 and total 10, the template
                // gets 3 and 10.
                val index = session?.index ?: -1
                val sub =
                    if (index >= 0) {
                        String.format(t("game.questionOf"), index + 1, session?.total ?: 0)
                    } else {
                        t("game.worldwideSession")
                    }
                Text(sub, color = TelaColors.TextFaint, fontSize = 12.sp)
            }

            // Voice-call toggle - join the shared trivia session voice
            Row(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(50))
                        .background(if (voiceOn) TelaColors.Violet.copy(0.2f) else TelaColors.SurfaceHigh)
                        .border(
                            1.dp,
                            if (voiceOn) TelaColors.Violet else TelaColors.Outline,
                            RoundedCornerShape(50),
                        )
                        .clickable {
                            // The permission is read again on every tap. The first granted tap
                            // starts the call, and later taps only toggle mute. Without the grant,
                            // the OS prompt is launched, and its result goes through micLauncher.
                            val granted =
                                ContextCompat.checkSelfPermission(
                                    context, Manifest.permission.RECORD_AUDIO,
                                ) == PackageManager.PERMISSION_GRANTED
                            if (granted) {
                                if (!callState.started) callViewModel.start() else callViewModel.toggleMute()
                            } else {
                                micLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        }.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    if (voiceOn) Icons.Default.Mic else Icons.Default.MicOff,
                    contentDescription = t("game.sessionVoice"),
                    modifier = Modifier.size(16.dp),
                    tint = if (voiceOn) TelaColors.VioletSoft else TelaColors.TextFaint,
                )
                // The participant count is shown only while signaling is connected and someone is
                // listed, so an empty or stale list is never shown as "0".
                if (callState.signalingConnected && callState.participants.isNotEmpty()) {
                    Spacer(Modifier.width(6.dp))
                    Text("${callState.participants.size}", color = TelaColors.TextSecondary, fontSize = 12.sp)
                }
            }
            Spacer(Modifier.width(8.dp))
        }

        when {
            // Branch order matters: loading wins over everything, and the null-session branch must
            // come before the phase checks so that session is smart-cast to non-null there.
            uiState.loading ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = TelaColors.Violet)
                }
            uiState.gone || session == null ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(t("game.sessionEnded"), color = TelaColors.TextSecondary)
                }
            // Phases are compared as plain strings; any phase other than "lobby" or "done",
            // including "reveal", falls through to QuestionView.
            session.phase == "lobby" ->
                Lobby(session, onStart = { viewModel.start() })
            session.phase == "done" ->
                Results(session)
            else ->
                QuestionView(session, uiState.secondsLeft, onAnswer = viewModel::answer)
        }
    }

    // The dialog is placed outside the Column, so it overlays the whole screen instead of taking
    // part in its layout.
    if (showMicDialog) {
        MicPermissionDialog(
            permanentlyDenied = micPermanentlyDenied,
            onRetry = {
                showMicDialog = false
                micLauncher.launch(Manifest.permission.RECORD_AUDIO)
            },
            onDismiss = { showMicDialog = false },
        )
    }
}

/**
 * Only the host gets the start button; everyone else sees a waiting note. The room count is the
 * size of the leaderboard, not a separate participant figure.
 */
@Composable
private fun Lobby(
    state: TriviaState,
    onStart: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Waiting to start", color = TelaColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(
            "${state.total} questions · ${state.leaderboard.size} in the room",
            color = TelaColors.TextFaint,
            fontSize = 13.sp,
            modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
        )
        // weight(1f) makes the leaderboard fill the height left over, which keeps the start button
        // or host note pinned at the bottom.
        Leaderboard(state, modifier = Modifier.weight(1f))
        if (state.isHost) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(TelaColors.BrandGradient)
                        .clickable(onClick = onStart)
                        .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(t("game.startRound"), color = TelaColors.OnViolet, fontWeight = FontWeight.Bold)
            }
        } else {
            Text(
                "The host will start the round.",
                color = TelaColors.TextFaint,
                fontSize = 13.sp,
                modifier = Modifier.padding(12.dp),
            )
        }
    }
}

/**
 * Shows one question with its choices, a countdown and the leaderboard. The same view serves the
 * answering phase and the "reveal" phase, where the correct choice is highlighted.
 */
@Composable
private fun QuestionView(
    state: TriviaState,
    secondsLeft: Int,
    onAnswer: (Int) -> Unit,
) {
    val revealing = state.phase == "reveal"
    // The bar assumes a 20-second round and clamps the result: 15s gives 0.75, 30s gives 1.0, and
    // the reveal phase gives 0. animateFloatAsState eases between the whole-second steps.
    val progress by
        animateFloatAsState(
            targetValue = if (revealing) 0f else (secondsLeft / 20f).coerceIn(0f, 1f),
            label = "clock",
        )

    Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
        // Visual countdown bar
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
            color = if (secondsLeft <= 5 && !revealing) Wrong else TelaColors.Violet,
            trackColor = TelaColors.SurfaceHigh,
        )
        Spacer(Modifier.height(20.dp))
        Text(
            state.question,
            color = TelaColors.TextPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(24.dp))

        // yourAnswer below 0 means nothing picked yet. Correct outranks wrong, which outranks your
        // pick. If you chose 1 and the answer is 2, before reveal choice 1 is violet; at reveal
        // choice 1 turns red and choice 2 green.
        state.choices.forEachIndexed { index, choice ->
            val isYours = state.yourAnswer == index
            val isCorrect = revealing && state.correct == index
            val isWrong = revealing && isYours && state.correct != index
            val bg =
                when {
                    isCorrect -> Right.copy(alpha = 0.22f)
                    isWrong -> Wrong.copy(alpha = 0.2f)
                    isYours -> TelaColors.Violet.copy(alpha = 0.24f)
                    else -> TelaColors.Surface
                }
            val border =
                when {
                    isCorrect -> Right
                    isWrong -> Wrong
                    isYours -> TelaColors.Violet
                    else -> TelaColors.Outline
                }
            // Clicks are enabled only before reveal and while no answer is set, so each player can
            // lock in at most one choice per question.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(bg)
                        .border(1.dp, border, RoundedCornerShape(14.dp))
                        .clickable(enabled = !revealing && state.yourAnswer < 0) { onAnswer(index) }
                        .padding(16.dp),
            ) {
                Text(
                    choice,
                    color = if (isCorrect || isWrong || isYours) TelaColors.TextPrimary else TelaColors.TextSecondary,
                    fontSize = 15.sp,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // Checked in order: reveal first, then a locked-in answer, and only otherwise the
        // remaining seconds.
        Text(
            text =
                when {
                    revealing -> "Next question coming up…"
                    state.yourAnswer >= 0 -> "Locked in — waiting for everyone else"
                    else -> "${secondsLeft}s left"
                },
            color = TelaColors.TextFaint,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(12.dp))
        Leaderboard(state, modifier = Modifier.weight(1f))
    }
}

/**
 * Shows the final scores. The winner is simply the first leaderboard entry, so this relies on the
 * list arriving sorted by score. An empty leaderboard shows no winner block.
 */
@Composable
private fun Results(state: TriviaState) {
    val winner = state.leaderboard.firstOrNull()
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(t("game.finalScores"), color = TelaColors.TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        winner?.let {
            Spacer(Modifier.height(16.dp))
            // it.you turns the headline into "You won"; otherwise the winner's nickname is used.
            Avatar(it.avatarSeed, it.avatarStyle, size = 72.dp)
            Spacer(Modifier.height(8.dp))
            Text(
                if (it.you) "You won" else "${it.nickname} wins",
                color = TelaColors.VioletSoft,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Text("${it.score} ${t("game.points")}", color = TelaColors.TextFaint, fontSize = 13.sp)
        }
        Spacer(Modifier.height(20.dp))
        Leaderboard(state, modifier = Modifier.weight(1f))
    }
}

/**
 * Shared standings list. Rows are keyed by id, and LazyColumn throws on duplicate keys, so ids
 * must be unique within the list. The rank shown is the list position, not a value computed from
 * the score.
 */
@Composable
private fun Leaderboard(
    state: TriviaState,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        items(state.leaderboard, key = { it.id }) { standing ->
            val rank = state.leaderboard.indexOf(standing) + 1
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (standing.you) TelaColors.Violet.copy(0.14f) else TelaColors.Surface)
                        .border(
                            1.dp,
                            if (standing.you) TelaColors.Violet.copy(0.4f) else TelaColors.Outline,
                            RoundedCornerShape(12.dp),
                        ).padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("#$rank", color = TelaColors.TextFaint, fontSize = 13.sp, modifier = Modifier.width(30.dp))
                Avatar(
                    seed = standing.avatarSeed,
                    style = standing.avatarStyle,
                    size = 28.dp,
                    modifier = Modifier.padding(end = 10.dp),
                )
                Column(modifier = Modifier.weight(1f)) {
                    // The local player is shown as "You" in place of the nickname, and a host gets
                    // the translated badge appended after a space.
                    Text(
                        (if (standing.you) "You" else standing.nickname) +
                            if (standing.isHost) " " + t("game.hostBadge") else "",
                        color = TelaColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // A player whose phase is "playing" gets no status line. "away" and "dropped"
                    // get their own label, and any other phase value is shown as "freezing".
                    if (standing.phase != "playing") {
                        val status =
                            when (standing.phase) {
                                "away" -> "away" to Color(0xFFFFB454)
                                "dropped" -> "dropped" to Wrong
                                else -> "freezing" to Color(0xFF3FE0D0)
                            }
                        Text(status.first, color = status.second, fontSize = 11.sp)
                    }
                }
                Text(standing.score.toString(), color = TelaColors.TextSecondary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                // Only a positive answer shows a mark. An answer of 3 with correct true shows "  ·
                // Q3" in green; with correct false it shows the same text in red.
                if (standing.answer > 0) {
                    Text(
                        "  ·  Q${standing.answer}",
                        color = if (standing.correct) Right else Wrong,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
