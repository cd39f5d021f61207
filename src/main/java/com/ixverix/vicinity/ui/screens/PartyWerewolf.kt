/*
 * Renders the werewolf game screen from one PartyTable snapshot. It reads the werewolf state and
 * derives flags for night, game over and your role. It then draws a winner banner, a phase header
 * with a countdown, your role card, a caption, one row per seat and footers that depend on the
 * stage. Role tints come from roleColors, and role names go through roleKey into t. Tapping a seat
 * or the hang-nobody button calls PartyViewModel.submitTarget, whose boolean separates night picks
 * from day votes, and taps are turned off while rememberPartyBusy reports busy.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HowToVote
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.PartyTable
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.data.werewolf
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose.PartyCaption
import app.ui.compose.PartyGhostButton
import app.ui.compose.PartyMeta
import app.ui.compose.PartyOutcome
import app.ui.compose.PartySeat
import app.ui.compose.StageClock
import com.ixverix.vicinity.ui.theme.TelaColors
import app.vicinity.ui.PartyViewModel

/** Tint of each werewolf role. */
val roleColors = mapOf(
    "wolf" to Color(0xFFE8654A),
    "seer" to Color(0xFFA48CFF),
    "doctor" to Color(0xFF2AD4BF),
    "villager" to Color(0xFF8B8FA7),
)

/** Header tint while the village sleeps. */
val nightColor = Color(0xFFA48CFF)

/** Localization key of a role's display name. */
fun roleKey(r: String): String = when (r) {
    "wolf" -> "ww.role.wolf"
    "seer" -> "ww.role.seer"
    "doctor" -> "ww.role.doctor"
    else -> "ww.role.villager"
}

/**
 * Werewolf board: winner banner, phase header with timer, your role card,
 * the seat list with votes and picks, and the phase-specific actions.
 */
@Composable
fun WerewolfBoard(table: PartyTable, meta: PartyMeta, viewModel: PartyViewModel) {
    // If the table carries no werewolf state, the board draws nothing at all.
    val g = table.werewolf() ?: return
    val players = table.players

    val busy = rememberPartyBusy(viewModel)
    // Seats refer to players by id, so this lookup is rebuilt only when the players list changes,
    // not on every recomposition.
    val byId = remember(players) {
        players.associateBy { it.id }
    }

    val wStage = g.stage
    val wNight = g.night
    val youAlive = g.youAlive
    // A missing role plays as a villager.
    val wYourRole = g.yourRole.ifEmpty { "villager" }
    val wSeats = g.seats
    val wDead = g.dead
    val wYourPick = g.yourPick
    val wWolfVotes = g.wolfVotes
    val wDayVotes = g.dayVotes
    val wWinner = g.winner

    // Only "done" and "night" are tested, so any other stage string (for example "day") is treated
    // as daytime play.
    val isOver = wStage == "done"

    val night = wStage == "night"

    val iAmWolf = wYourRole == "wolf"

    // Villagers are the only role left without a night action, which canPick below relies on.
    val iAmSpecial = iAmWolf || wYourRole == "seer" || wYourRole == "doctor"

    // A role string missing from roleColors, such as an unexpected value from the server, falls
    // back to the table's accent.
    val yourHue = roleColors[wYourRole] ?: meta.accent

    // The banner needs both the done stage and a non-empty winner, and any winner other than
    // "wolves" is shown as a village win in the doctor tint.
    if (isOver && wWinner != "") {
        val wolfWon = wWinner == "wolves"
        val winColor = if (wolfWon) roleColors["wolf"]!! else roleColors["doctor"]!!
        val winTitle = if (wolfWon) t("ww.wolvesWin") else t("ww.villageWins")
        val winWhisper = if (wolfWon) t("ww.wolvesWinDetail") else t("ww.villageWinsDetail")
        PartyOutcome(winColor, winTitle, winWhisper)
    }

    // Once the game is over, the header returns to the accent colour and sun icon even if the last
    // stage was a night.
    val headerTone = if (night && !isOver) nightColor else meta.accent
    val cardShape = RoundedCornerShape(18.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(headerTone.copy(alpha = 0.09f), cardShape)
            .border(1.dp, headerTone.copy(alpha = 0.35f), cardShape)
            .padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(headerTone.copy(alpha = 0.16f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (night && !isOver) Icons.Filled.Bedtime else Icons.Filled.WbSunny,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = headerTone,
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            // The same counter wNight fills both the night and day formats, so day N is labelled
            // with the number of the night before it.
            Text(
                text = if (isOver) t("ww.gameOver") else if (night) String.format(t("ww.night"), wNight) else String.format(t("ww.day"), wNight),
                color = TelaColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = if (isOver) t("ww.everyRoleShown") else if (night) t("ww.villageSleeps") else t("ww.argueThenVote"),
                color = TelaColors.textSecondary,
                fontSize = 11.sp,
            )
        }
        if (!isOver) {
            // The countdown runs to table.deadline, and its nominal length is 60 seconds at night
            // and 120 by day.
            StageClock(table.deadline, if (night) 60 else 120, meta.accent)
        }
    }

    // The role card is hidden once the game is done.
    if (!isOver) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(yourHue.copy(alpha = 0.1f), cardShape)
                .border(1.dp, yourHue.copy(alpha = 0.42f), cardShape)
                .padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(yourHue.copy(alpha = 0.18f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(imageVector = when (wYourRole) {
                    "wolf" -> Icons.Filled.Bedtime
                    "seer" -> Icons.Filled.Visibility
                    "doctor" -> Icons.Filled.LocalHospital
                    else -> Icons.Filled.Person
                }, contentDescription = null, modifier = Modifier.size(18.dp), tint = yourHue)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                Text(
                    text = String.format(t("ww.youAre"), t(roleKey(wYourRole))) + (if (!youAlive) t("ww.deadSuffix") else ""),
                    color = yourHue,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A dead player sees the out message in every phase; living players get a role
                // brief at night and a shared brief by day.
                Text(
                    text = if (!youAlive) {
                        t("ww.youAreOut")
                    } else if (night) {
                        t(
                            when (wYourRole) {
                                "wolf" -> "ww.brief.wolf"
                                "seer" -> "ww.brief.seer"
                                "doctor" -> "ww.brief.doctor"
                                else -> "ww.brief.villager"
                            }
                        )
                    } else {
                        t("ww.dayBrief")
                    },
                    color = TelaColors.textFaint,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            }
        }
    }

    // Example: a living villager gets canPick false at night and true by day, while a living seer
    // gets true in both phases.
    val canPick = youAlive && !isOver && (!night || iAmSpecial)
    PartyCaption(
        if (isOver) t("ww.everyoneRevealed") else if (night && canPick) t("ww.chooseSomeone") else if (night) t("ww.villageSleeps") else t("ww.voteToHang")
    )

    for (seat in wSeats) {
        // Seats whose id has no matching player are skipped rather than drawn blank.
        val pl = byId[seat] ?: continue
        val isDead = seat in wDead
        // A seat missing from g.roles gets an empty string, which suppresses both the accent
        // colour and the role label below.
        val rrole = g.roles[seat] ?: ""
        // Night votes are only visible to wolves.
        val wolfVts = if (night) {
            // This counts the wolf votes whose target is this seat; with two wolves on the same
            // seat the badge reads "2", and non-wolves always get 0 at night.
            if (iAmWolf) wWolfVotes.values.count { it == seat } else 0
        } else {
            wDayVotes.values.count { it == seat }
        }

        // Wolves cannot target another wolf at night.
        val selectable = canPick && !isDead && !(night && iAmWolf && rrole == "wolf")
        val legendParts = buildList {
            if (isDead) add(t("ww.dead"))
            // Dead seats show only the dead label, and living seats show their role when it is
            // known.
            if (rrole != "" && !isDead) add(t(roleKey(rrole)))
            // A key in dayVotes means this seat's player has already cast a day vote, so the label
            // marks who has voted, not who is targeted.
            if (!night && !isOver && !isDead && wDayVotes.containsKey(seat)) add(t("ww.voted"))
        }
        // Parts are joined with a middle dot, and null leaves the seat with no subtitle.
        val legend = if (legendParts.isEmpty()) null else legendParts.joinToString(" · ")

        PartySeat(
            nickname = pl.nickname,
            avatarStyle = pl.avatarStyle,
            avatarSeed = pl.avatarSeed,
            platform = pl.platform,
            emphasized = pl.you,
            dimmed = isDead,
            accent = if (rrole != "") roleColors[rrole] else null,
            subtitle = legend,
            badge = if (wolfVts > 0) "$wolfVts" else null,
            highlighted = wYourPick == seat,
            onClick = if (selectable && !busy) {
                // The lambda is remembered per viewModel, phase and seat so its identity stays
                // stable across recompositions; both branches send the seat, and only the night
                // flag differs.
                remember(viewModel, night, seat) {
                    {
                        if (night) {
                            viewModel.submitTarget(seat, true)
                        } else {
                            viewModel.submitTarget(seat, false)
                        }
                    }
                }
            } else null,
        )
    }

    if (!night && !isOver && youAlive) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // An empty target with the day flag records a vote to hang nobody; the button is
            // disabled while a request is busy.
            PartyGhostButton(
                t("ww.hangNobody"),
                !busy,
                remember(viewModel) { { viewModel.submitTarget("", false) } },
            )
        }
    }

    // Living villagers have no night action, so they get this hint row instead of tappable seats.
    if (night && !isOver && youAlive && wYourRole == "villager") {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.HowToVote,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = TelaColors.textFaint,
            )
            Text(
                text = "  " + t("ww.villagerNight"),
                color = TelaColors.textFaint,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
            )
        }
    }
}
