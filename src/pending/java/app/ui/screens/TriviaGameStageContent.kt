/*
 * Renders a trivia session screen as a composable lambda with a receiver. It draws a header row
 * with a back button, the session title and progress, and a voice pill, then a body picked from
 * the trivia UI state. The body checks loading, ended, lobby, results and live question in that
 * order, and passes the trivia view model's start and answer functions to the sub-screens. Voice
 * state comes from the call view model and only sets the pill's look and its click handler.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vicinity.ui.CallUiState
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.TriviaUiState
import app.vicinity.ui.TriviaViewModel
import app.ui.ChatLauncher
import app.ui.compose.confettiBurst
import app.ui.compose3.AppColors
import app.ui.icons.mic.micIcon
import app.ui.icons.micoff.micOffIcon
import com.ixverix.vicinity.data.TriviaScore
import com.ixverix.vicinity.data.TriviaState
import com.ixverix.vicinity.data.t
import java.util.Locale

/**
 * The trivia session stage. It names the session and its category, surfaces the in-session
 * voice toggle, and switches between the waiting lobby, the live question, and the final
 * leaderboard.
 */
internal class TriviaGameStageContent(
    private val viewModel: TriviaViewModel,
    private val uiState: State<TriviaUiState>,
    private val onExit: () -> Unit,
    private val context: Context,
    private val launcher: ChatLauncher,
    private val voiceState: State<CallUiState>,
    private val voiceSession: CallViewModel,
) : @Composable b0.u_2.() -> Unit {
    @Composable
    override fun invoke(scope: b0.u_2) {
        // The session is read once here and reused by both the header and the body's phase checks.
        val session: TriviaState? = uiState.value.session
        Column(modifier = b0.d_2.v(b0.d_2.F(Modifier.fillMaxSize()))) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onExit) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Column(modifier = Modifier.weight(1f)) {
                    // With no session the category is null, so the title ends with the bare
                    // separator. Locale.ROOT keeps the upper-casing independent of the device
                    // language.
                    val category: String? = session?.category
                    // Category with its first letter upper-cased
                    val category2: String =
                        if (category == null) "" else if (category.isEmpty()) category else category.substring(
                            0,
                            1
                        ).uppercase(Locale.ROOT) + category.substring(1)
                    Text(
                        text = t("game.trivia") + " · " + category2,
                        color = AppColors.text,
                        fontSize = 18.sp,
                        fontWeight = g3.k_2.m,
                    )
                    // A negative index is treated the same as no session: the subtitle shows the
                    // generic session text instead of a question count.
                    val subtitle: String = if (session == null || session.index < 0) {
                        t("game.anyDistanceSession")
                    } else {
                        // The index is zero-based, so the first format argument is index + 1. For
                        // example, index 2 with total 10 passes 3 and 10.
                        val questionOf =
                            t("game.questionOf").format(
                                session.index + 1,
                                session.total
                            )
                        questionOf
                    }
                    Text(
                        text = subtitle,
                        color = AppColors.muted,
                        fontSize = 12.sp,
                    )
                }
                val voice: CallUiState = voiceState.value
                // The pill looks active only while signalling is connected and the mic is unmuted.
                // A connected but muted session looks inactive.
                val voiceActive: Boolean = voice.signalingConnected && !voice.muted
                // The handler is remembered against these four inputs, so a new one is built only
                // when one of them changes, not on every recomposition. The constant 3 is passed
                // through unchanged.
                val onVoiceClick = remember(
                    context,
                    launcher,
                    voiceState,
                    voiceSession,
                ) {
                    VoiceStartAction(context, launcher, voiceSession, voiceState, 3)
                }
                // Clipping comes before the background and border, so the rectangular fill is
                // still drawn round. Clickable is applied before padding, so the padded area also
                // takes taps.
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            if (voiceActive) AppColors.accent.copy(alpha = 0.2f) else AppColors.surface,
                            RectangleShape,
                        )
                        .border(1.dp, if (voiceActive) AppColors.accent else AppColors.border, CircleShape)
                        .clickable(onClick = onVoiceClick)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val voiceLabel: String = t("game.sessionVoice")
                    Icon(
                        imageVector = if (voiceActive) micIcon() else micOffIcon(),
                        contentDescription = voiceLabel,
                        modifier = Modifier.size(16.dp),
                        tint = if (voiceActive) AppColors.accentBright else AppColors.muted,
                    )
                    // The participant count shows only while connected and non-empty, so a zero
                    // count is never drawn.
                    if (voice.signalingConnected && voice.participants.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = voice.participants.size.toString(),
                            color = AppColors.textSecondary,
                            fontSize = 12.sp,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The cases are checked in order. Loading wins over an ended or missing session, and
            // the gone flag wins over any phase.
            val u: TriviaUiState = uiState.value
            when {
                u.loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = AppColors.accent)
                    }
                }

                // Past this case the session is smart-cast to non-null, which lets the phase
                // checks below use it directly.
                u.gone || session == null -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = t("game.sessionEnded"),
                            color = AppColors.textSecondary,
                        )
                    }
                }

                // Phases are matched as exact strings. Any value other than lobby and done,
                // including an unknown one, falls through to the live question.
                session.phase == "lobby" -> WaitingLobbyContent(
                    session,
                    viewModel::start,
                )

                session.phase == "done" -> Box(
                    contentAlignment = r1.c_2.h,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The results and the confetti share one Box, and later children draw on top,
                    // so the burst appears over the leaderboard.
                    ResultsContent(
                        session,
                        viewModel::start,
                        onExit,
                    )
                    // Confetti fires only when the first leaderboard entry is marked as the local
                    // player. An empty leaderboard gives null, so there is no burst.
                    val top: TriviaScore? = session.leaderboard.firstOrNull()
                    confettiBurst(
                        go = top != null && top.you,
                    )
                }

                else -> QuestionContent(
                    session,
                    u.secondsLeft,
                    viewModel::answer,
                )
            }
        }
    }
}
