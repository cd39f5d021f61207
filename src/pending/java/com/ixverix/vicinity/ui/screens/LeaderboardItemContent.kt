/*
 * Renders one leaderboard row from a score list by index: an avatar, a name that reads "You" in
 * bold on a tinted background for the local entry, an answered dot shown only while the session
 * phase is "question", and the score. The list and session state are held by reference, so each
 * invoke reads whatever they hold at that moment.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixverix.vicinity.data.TriviaScore
import com.ixverix.vicinity.data.TriviaState
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * One leaderboard row: avatar, name (highlighted for the local player), a dot for players who
 * have already answered during the question phase, and the score.
 */
class LeaderboardItemContent(
    private val items: List<TriviaScore>,
    private val session: TriviaState,
) {
    /**
     * Draws the row for index, which must lie inside items or the list lookup throws.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val s = items[index]
        // Clip comes before background so the fill follows the 12dp rounded corners, and padding
        // comes last so it insets the content inside the colored area.
        val rowModifier: Modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (s.you) TelaColors.violet.copy(alpha = 0.14f) else TelaColors.surface)
            .padding(10.dp)
        Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
            Avatar(seed = s.avatarSeed, style = s.avatarStyle, size = 28.dp)
            Spacer(Modifier.width(10.dp))
            // Weight 1f gives the name all width left after the fixed-size children, which pushes
            // the dot and score to the trailing edge.
            Text(
                if (s.you) "You" else s.nickname, Modifier.weight(1f),
                color = TelaColors.textPrimary, fontSize = 14.sp,
                fontWeight = if (s.you) FontWeight.Bold else FontWeight.Normal,
            )
            // Both conditions must hold, so in any other phase the dot stays hidden even for
            // players who answered.
            if (session.phase == "question" && s.answered) {
                // Clipping to CircleShape before the background makes the 8dp box draw as a round
                // dot.
                Box(Modifier.size(8.dp).clip(CircleShape).background(RIGHT))
                Spacer(Modifier.width(8.dp))
            }
            Text(s.score.toString(), color = TelaColors.violetSoft, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
