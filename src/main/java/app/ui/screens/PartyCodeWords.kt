/*
 * Renders a Code Words round for one table from the state that codeWords extracts from it, and
 * works out from that state whether the viewer should give a clue, pick cards or just watch. The
 * only local state is the clue draft and the chosen count; everything else is re-read from the
 * table on each recomposition. Clue and guess actions go straight to the view model and are
 * switched off while its busy flag is set. One owner-keyed color map tints the outcome banner,
 * team panels, cards and rosters.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.PartyMeta
import app.ui.compose.PartyCaption
import app.ui.compose.PartyOutcome
import app.ui.compose.PartyPanel
import app.ui.compose.PartySeat
import com.ixverix.vicinity.ui.screens.rememberPartyBusy
import com.ixverix.vicinity.ui.theme.TelaColors
import app.vicinity.ui.PartyViewModel
import com.ixverix.vicinity.data.PartyGame
import com.ixverix.vicinity.data.PartyPlayer
import com.ixverix.vicinity.data.PartyTable
import com.ixverix.vicinity.data.codeWords
import com.ixverix.vicinity.data.t

/**
 * Keyed by the owner code a card or team carries; every lookup falls back to another color when a
 * key is missing, so unknown codes still draw.
 */
private val ownerColors: Map<String, Color> = mapOf("a" to Color(0xFF2AD4BF), "b" to Color(0xFFF26DBE), "n" to Color(0xFFB9A48A), "x" to Color(0xFFE8654A))

// Word colors on revealed cards, drawn over the owner's color
private val ownerColorsAlt: Map<String, Color> = mapOf("a" to Color(0xFF0B1220), "b" to Color(0xFF0B1220), "n" to Color(0xFF1A140C), "x" to Color(0xFFFFFFFF))

/**
 * Clue counts the spymaster can pick from, one tappable number each.
 */
private val boardNumbers: List<Int> = listOf(1, 2, 3, 4, 5)

/**
 * Draws top to bottom: outcome banner if finished, the two team panels, the clue panel while
 * playing, the card grid, then the team rosters.
 */
@Composable
fun CodeWordsBoard(
    table: PartyTable,
    meta: PartyMeta,
    viewModel: PartyViewModel,
) {
    // When the table holds no Code Words state, nothing at all is drawn.
    val game: PartyGame = codeWords(table) ?: return
    // Clue draft and count live only on this device and survive recomposition; count starts at 2
    // until the spymaster taps another number.
    var clue by remember { mutableStateOf("") }
    var count by remember { mutableIntStateOf(2) }
    val busy = rememberPartyBusy(viewModel)
    // The game is still running while the winner string is empty, which gates turns, the clue
    // panel and the outcome banner.
    val noWinner: Boolean = game.winner == ""
    // It is only the viewer's turn when their team matches the team on turn and nobody has won
    // yet.
    val myTurn: Boolean = game.youTeam == game.turn && noWinner
    // The spymaster of the team on turn still has to give a clue
    val cluePending: Boolean = myTurn && game.youSpy && game.clue == ""
    // A team member may pick cards once the clue is given
    val guesser: Boolean = myTurn && !game.youSpy && game.clue != ""
    // Id lookup used by the panels and rosters, rebuilt only when the table's player list changes.
    val players: Map<String, PartyPlayer> = remember(key1 = table.players) {
        table.players.associateBy { it.id }
    }
    val owners = ownerColors
    // The banner uses the winner's team color, or the screen accent if that code has no color.
    if (!noWinner) {
        val winnerColor = owners[game.winner] ?: meta.accent
        val head = t("cw.wins").format(teamName(game.winner))
        // A game lost to the assassin card gets a fixed text; otherwise the detail names the team
        // that found all its cards.
        val detail = if (game.byAssassin) {
            t("cw.assassinDetail")
        } else {
            val format = t("cw.foundAllDetail")
            format.format(teamName(game.winner))
        }
        PartyOutcome(
            accent = winnerColor,
            title = head,
            detail = detail,
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Teams are always laid out a then b, so each side keeps its place between turns.
        listOf("a", "b").forEach { team ->
            val teamColor = owners[team] ?: meta.accent
            // The team on turn gets a faint fill and a 2dp solid border; the other gets a 1dp
            // border at 30% alpha.
            val active = game.turn == team && noWinner
            val left = if (team == "a") game.leftA else game.leftB
            // Unknown or missing spymaster ids give null here and show as a dash below.
            val player = players[if (team == "a") game.spyA else game.spyB]
            val shape = RoundedCornerShape(14.dp)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(if (active) teamColor.copy(alpha = 0.12f) else Color.Transparent, shape)
                    .border(if (active) 2.dp else 1.dp, teamColor.copy(alpha = if (active) 1f else 0.3f), shape)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Marks the viewer's own team after its name.
                    val suffix = if (game.youTeam == team) t("cw.youSuffix") else ""
                    Text(
                        text = teamName(team) + suffix,
                        modifier = Modifier.weight(1f, fill = false),
                        color = teamColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Number of cards that team still has to find.
                    Text(text = left.toString(), color = teamColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Visibility,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = TelaColors.textFaint,
                    )
                    // Shows the localized "you" word for the viewer, the nickname for anyone else,
                    // and a dash when no spymaster is known; the leading spaces separate it from
                    // the icon.
                    Text(
                        text = "  ${if (player == null) "—" else if (player.you) t("party.you") else player.nickname}",
                        color = TelaColors.textFaint,
                        fontSize = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
    if (noWinner) {
        PartyPanel {
            // Only the spymaster on turn gets the input; everyone else sees the current clue once
            // one exists.
            if (cluePending) {
                OutlinedTextField(
                    value = clue,
                    onValueChange = { clue = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    enabled = !busy,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Tapping a number stores it in count, and the chosen one is drawn in the
                    // accent color.
                    boardNumbers.forEach { number ->
                        Text(
                            text = number.toString(),
                            modifier = Modifier
                                .clickable { count = number }
                                .padding(8.dp),
                            color = if (count == number) meta.accent else TelaColors.textFaint,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // Sends the trimmed clue with the count; the button stays off while busy or while
                // the draft is only whitespace.
                Button(
                    onClick = { viewModel.giveCodeClue(clue.trim(), count) },
                    enabled = !busy && clue.isNotBlank(),
                ) {
                    Text(text = t("cw.giveClue"))
                }
            } else if (game.clue != "") {
                Text(text = game.clue.uppercase(), color = meta.accent, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Lays cards out three per row, so 20 cards give six full rows and a last row of two.
        game.cards.chunked(3).forEachIndexed { rowIndex, row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                row.forEachIndexed { index, card ->
                    val cardIndex = rowIndex * 3 + index
                    // An empty owner means the viewer is not shown whose card it is; a known owner
                    // on an unfound card is drawn as a tint.
                    val hidden = card.owner == ""
                    val ownerColor = owners[card.owner]
                    // Only guessers can tap, only on cards not yet found, and not while a request
                    // is in flight.
                    val canPick = guesser && !card.found && !busy
                    val shape = RoundedCornerShape(12.dp)
                    // Found cards are filled with the owner color, known but unfound ones get a
                    // 10% tint of it, and unknown ones use the plain surface.
                    val background = if (card.found) {
                        ownerColor ?: TelaColors.surfaceHigh
                    } else if (!hidden) {
                        (ownerColor ?: meta.accent).copy(alpha = 0.1f)
                    } else {
                        TelaColors.surface
                    }
                    // Found cards drop the border since their fill already shows the owner; known
                    // ones are outlined in the owner color.
                    val borderColor = if (card.found) {
                        Color.Transparent
                    } else if (!hidden) {
                        ownerColor ?: TelaColors.outline
                    } else {
                        TelaColors.outline
                    }
                    val word = card.word.uppercase()
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(62.dp)
                            .background(background, shape)
                            .border(2.dp, borderColor, shape)
                            .clickable(enabled = canPick) { viewModel.guessCodeWord(cardIndex) }
                            .padding(4.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Found cards switch to the alternate word color for their owner so the
                        // text stays readable on the solid fill.
                        Text(
                            text = word,
                            color = if (card.found) ownerColorsAlt[card.owner] ?: TelaColors.textPrimary else TelaColors.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp,
                            maxLines = 3,
                        )
                        // Cards owned by x get a small skull in the corner, white on a found card
                        // and in x's color otherwise.
                        if (card.owner == "x") {
                            Text(
                                text = "☠",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(3.dp),
                                color = if (card.found) Color.White else owners["x"] ?: TelaColors.danger,
                                fontSize = 11.sp,
                            )
                        }
                    }
                }
                // Keep the last row's cards the same width as the others
                repeat(3 - row.size) {
                    // Empty weighted boxes fill the short last row, e.g. a row of two gets one
                    // filler.
                    Box(
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
    // Rosters follow the same a then b order as the panels, each under a caption in its team
    // color.
    listOf("a", "b").forEach { team ->
        val teamColor = owners[team] ?: meta.accent
        val members: List<String> = if (team == "a") game.teamA else game.teamB
        val spy = if (team == "a") game.spyA else game.spyB
        PartyCaption(teamName(team), color = teamColor)
        members.forEach { id ->
            val player = players[id] ?: return@forEach
            // The spymaster badge goes only to the member whose id matches that team's spy id.
            val spyLabel = if (spy == id) t("cw.spymaster") else null
            // A score line is only shown for players with at least one win.
            val scoreLabel = if (player.score > 0) {
                val format = t("party.wonCount")
                format.format(player.score)
            } else {
                null
            }
            // The viewer's own seat is emphasized and every seat takes its team's color.
            PartySeat(
                nickname = player.nickname,
                avatarStyle = player.avatarStyle,
                avatarSeed = player.avatarSeed,
                platform = player.platform,
                emphasized = player.you,
                accent = teamColor,
                subtitle = scoreLabel,
                badge = spyLabel,
            )
        }
    }
}

/**
 * Any code other than b, including an unknown one, gets team a's label.
 */
@Composable
private fun teamName(team: String): String = if (team == "b") t("cw.team.b") else t("cw.team.a")
