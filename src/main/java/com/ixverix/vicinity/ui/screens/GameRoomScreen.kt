/*
 * Builds the game lobby screen, which shows a picker of every game, or the open tables of one
 * picked game, driven by the view model's state. Picking a game calls select, and back calls
 * select(null), so a null choice always means the picker. In the table view, a card opens a new
 * table and the list rows join or reopen existing tables. Each create and join call gets a
 * callback that navigates to that game's screen with the table id. A pending invite from InviteBus
 * takes the same join paths without the user tapping anything.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.InviteBus
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.EmptyState
import com.ixverix.vicinity.ui.components.GameButton
import com.ixverix.vicinity.ui.components.PlatformBadge
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.GameChoice
import com.ixverix.vicinity.ui.viewmodels.GameRoomUiState
import com.ixverix.vicinity.ui.viewmodels.GameRoomViewModel
import com.ixverix.vicinity.ui.viewmodels.TICTACTOE_SIZES
import com.ixverix.vicinity.ui.viewmodels.hasBot
import com.ixverix.vicinity.ui.viewmodels.isHandGame
import com.ixverix.vicinity.ui.viewmodels.isPartyGame
import com.ixverix.vicinity.ui.viewmodels.isWorldwide
import com.ixverix.vicinity.ui.viewmodels.labelKey
import com.ixverix.vicinity.ui.viewmodels.slug

/** The poker rows' accent, which the poker list item reads. */
internal val POKER_TINT = TelaColors.signal

/** The game radii the store accepts (its own list is private to it); 0 is anywhere. */
private val GAME_RADII = listOf(20, 40, 80, 250, 0)

/** Trivia categories a session can be opened in. */
private val TRIVIA_CATEGORIES = listOf("general", "movies", "music", "sports")

/** The games the picker offers, in its order, each with its blurb, glyph and tint. */
@Composable
private fun pickerGames(): List<PickerGame> = GameChoice.entries.map { c ->
    val (blurb, glyph, tint) = when (c) {
        // The when is used as a value over an enum, so it must cover every GameChoice entry, and a
        // new entry will not compile until it gets a blurb key, glyph and tint here.
        GameChoice.CHESS -> Triple("game.chessDesc", "♞", TelaColors.violetSoft)
        GameChoice.CHECKERS -> Triple("game.checkersDesc", "⛀", TelaColors.violetSoft)
        GameChoice.GOMOKU -> Triple("game.gomokuDesc", "●", TelaColors.cardOrange)
        GameChoice.CONNECT4 -> Triple("game.connect4Desc", "◉", TelaColors.cardPink)
        GameChoice.TICTACTOE -> Triple("game.tictactoeDesc", "✕", TelaColors.cardTeal)
        GameChoice.REVERSI -> Triple("game.reversiDesc", "◐", TelaColors.signal)
        GameChoice.GO -> Triple("game.goDesc", "⚫", TelaColors.cardOrange)
        GameChoice.XIANGQI -> Triple("game.xiangqiDesc", "帥", TelaColors.danger)
        GameChoice.SHOGI -> Triple("game.shogiDesc", "王", TelaColors.cardOrange)
        GameChoice.BACKGAMMON -> Triple("game.backgammonDesc", "⚀", TelaColors.cardTeal)
        GameChoice.MANCALA -> Triple("game.mancalaDesc", "◌", TelaColors.cardOrange)
        // Poker takes its tint from POKER_TINT, so the picker tile and the poker list rows share
        // one accent colour.
        GameChoice.POKER -> Triple("poker.desc", "♠", POKER_TINT)
        GameChoice.TRIVIA -> Triple("game.triviaTileDesc", "?", TelaColors.violetSoft)
        GameChoice.ROGUE -> Triple("rogue.tileDesc", "⚔", TelaColors.cardPink)
        GameChoice.DOMINOES -> Triple("game.dominoesDesc", "⚅", TelaColors.cardTeal)
        GameChoice.HEARTS -> Triple("game.heartsDesc", "♥", TelaColors.cardPink)
        GameChoice.SPADES -> Triple("game.spadesDesc", "♠", TelaColors.violetSoft)
        GameChoice.EIGHTS -> Triple("game.eightsDesc", "8", TelaColors.cardOrange)
        GameChoice.CODEWORDS -> Triple("party.codewords.blurb", "⌗", TelaColors.cardTeal)
        GameChoice.WEREWOLF -> Triple("party.werewolf.blurb", "☾", TelaColors.danger)
        GameChoice.SKETCH -> Triple("party.sketch.blurb", "✎", TelaColors.cardOrange)
    }
    // The title comes from the entry's own label key and the blurb from the key chosen above, both
    // resolved through t on each composition.
    PickerGame(c, t(c.labelKey()), t(blurb), glyph, tint)
}

/**
 * The game room: pick a game and a radius, see its open tables, open a new one or join one, and
 * go to the table's screen. A table invite waiting on [InviteBus] selects its game, joins the
 * table and opens it.
 */
@Composable
fun GameRoomScreen(
    viewModel: GameRoomViewModel,
    onBack: () -> Unit,
    onOpenTable: (tableId: String, game: String) -> Unit,
    onOpenPoker: (String) -> Unit,
    onOpenRogue: (String) -> Unit,
    onOpenTrivia: (String) -> Unit,
    onOpenParty: (kind: String, tableId: String) -> Unit,
    onOpenHand: (kind: String, tableId: String) -> Unit,
    onOpenRealms: () -> Unit,
) {
    // The view model state is collected with the lifecycle, so state changes recompose the whole
    // screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The pending invite is collected separately so it can key the effect below.
    val pendingInvite by InviteBus.pending.collectAsStateWithLifecycle()

    // A pending invite is consumed once: its game is selected and its table joined by that game's
    // path. An invite for an unknown game is dropped.
    LaunchedEffect(pendingInvite) {
        // The invite is kept in a local, so the steps below still have it whatever consume does to
        // the pending value.
        val invite = pendingInvite ?: return@LaunchedEffect
        InviteBus.consume()
        // The invite names its game by slug; for example, an invite whose game equals CHESS's slug
        // selects CHESS, and no match ends the effect.
        val game = GameChoice.entries.firstOrNull { it.slug() == invite.game } ?: return@LaunchedEffect
        // Selecting first switches the screen from the picker to that game's table view before the
        // join returns.
        viewModel.select(game)
        val id = invite.tableId
        // Party and hand games are tested before the single games, and board games fall to the
        // else; that path's callback gets the joined table id and adds the slug for navigation.
        when {
            game.isPartyGame() -> viewModel.joinPartyTable(id) { onOpenParty(game.slug(), it) }
            game.isHandGame() -> viewModel.joinHandTable(id) { onOpenHand(game.slug(), it) }
            game == GameChoice.POKER -> viewModel.joinPokerTable(id, onOpenPoker)
            game == GameChoice.ROGUE -> viewModel.joinRogueTable(id, onOpenRogue)
            game == GameChoice.TRIVIA -> viewModel.joinTrivia(id, onOpenTrivia)
            else -> viewModel.joinTable(id) { onOpenTable(it, game.slug()) }
        }
    }

    // The insets padding keeps the header and list clear of the status and navigation bars on the
    // dark background.
    Column(
        Modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // The choice is read once per composition, and the header, radius row and body all branch
        // on it.
        val choice = state.choice
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a game picked, back returns to the picker first.
            IconButton(onClick = { if (choice != null) viewModel.select(null) else onBack() }) {
                // The icon's label comes from t, so screen readers hear the localized word.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
            }
            // The weighted column takes the width left between the back button and the spinner.
            Column(Modifier.weight(1f)) {
                Text(
                    if (choice == null) t("game.title") else t(choice.labelKey()),
                    color = TelaColors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Counts are keyed by slug, and a game with no entry shows 0; for example, no
                // count for the picked game reads "0" followed by the players-here text.
                Text(
                    if (choice == null) t("game.heroTagline") else "${state.counts[choice.slug()] ?: 0} ${t("game.playersHere")}",
                    color = TelaColors.textFaint,
                    fontSize = 12.sp,
                )
            }
            // The spinner appears only while the state reports loading, next to the title.
            if (state.loading) CircularProgressIndicator(Modifier.size(18.dp).padding(end = 4.dp), color = TelaColors.violetSoft, strokeWidth = 2.dp)
            Spacer(Modifier.width(12.dp))
        }
        // The radius applies to the nearby games only; the worldwide ones ignore it.
        if (choice == null || !choice.isWorldwide()) {
            // A chip tap passes its radius straight to setRadius, and 0 stands for anywhere.
            RadiusSelector(state.radiusMiles, viewModel::setRadius)
        } else if (choice == GameChoice.TRIVIA || choice == GameChoice.ROGUE) {
            // Of the worldwide games, only trivia and rogue get a note here; any other worldwide
            // game shows no row at all.
            Text(
                if (choice == GameChoice.TRIVIA) t("game.triviaWorldwide") else t("rogue.worldwide"),
                color = TelaColors.textFaint,
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
        // An error shows as a red line, and tapping it calls clearError so the line goes away.
        state.error?.let {
            Text(
                it,
                color = TelaColors.danger,
                fontSize = 13.sp,
                modifier = Modifier.fillMaxWidth().clickable { viewModel.clearError() }.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
        // The body is the picker when no game is chosen, otherwise the picked game's tables.
        if (choice == null) {
            GamePicker(state, onPick = viewModel::select, onOpenRealms = onOpenRealms)
        } else {
            // All the navigation callbacks are passed on, because GameTables creates and joins
            // tables itself.
            GameTables(choice, state, viewModel, onOpenTable, onOpenPoker, onOpenRogue, onOpenTrivia, onOpenParty, onOpenHand)
        }
    }
}

/** The radius chips: the game radius from the store, 0 for anywhere. */
@Composable
private fun RadiusSelector(radius: Int, onPick: (Int) -> Unit) {
    // The row scrolls sideways because the label and the five chips may not fit a narrow screen.
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(t("game.radius"), color = TelaColors.textFaint, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        // A chip is selected only when its value equals the current radius, so a radius outside
        // GAME_RADII leaves none highlighted; 40, for example, is shown by formatting the
        // radius-miles text with 40.
        GAME_RADII.forEach { r ->
            Chip(if (r == 0) t("game.anywhere") else String.format(t("game.radiusMiles"), r), selected = r == radius) { onPick(r) }
        }
    }
}

/**
 * A pill-shaped toggle label; when selected it gets a violet tint and border, otherwise the
 * surface colour and outline.
 */
@Composable
private fun Chip(label: String, selected: Boolean, onClick: () -> Unit) {
    // Clipping comes before the background so the fill follows the rounded shape, and the padding
    // comes after clickable so the whole pill, padding included, takes the tap.
    Text(
        label,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (selected) TelaColors.violet.copy(alpha = 0.3f) else TelaColors.surfaceHigh)
            .border(1.dp, if (selected) TelaColors.violet else TelaColors.outline, RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) TelaColors.textPrimary else TelaColors.textSecondary,
        fontSize = 12.sp,
    )
}

/** Every game as a tile with its live count, and after them the Realms tile. */
@Composable
private fun GamePicker(state: GameRoomUiState, onPick: (GameChoice) -> Unit, onOpenRealms: () -> Unit) {
    // The list is built again on each composition, since its titles and blurbs are looked up
    // through t.
    val games = pickerGames()
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Tiles are keyed by the enum name, which stays stable while counts change.
        items(games, key = { it.choice.name }) { g ->
            PickerTile(g.title, g.blurb, g.glyph, g.tint, state.counts[g.choice.slug()] ?: 0) { onPick(g.choice) }
        }
        // Realms is one extra item after all the games, with its own fixed key.
        item(key = "realms") { RealmsTile(onOpenRealms) }
    }
}

/** The door to Rogue Realms, the web game, in the picker's own tile style. */
@Composable
private fun RealmsTile(onClick: () -> Unit) {
    // Realms passes no blurb and a count of 0, so its tile shows only the glyph and title.
    PickerTile(t("realms.title"), null, "♜", TelaColors.cardPink, 0, onClick)
}

/** One picker tile: glyph, title, blurb and the live count when there is one. */
@Composable
private fun PickerTile(title: String, blurb: String?, glyph: String, tint: Color, count: Int, onClick: () -> Unit) {
    // The border uses the game's tint at low alpha, so each tile is outlined in its own colour.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(TelaColors.surface)
            .border(1.dp, tint.copy(alpha = 0.35f), RoundedCornerShape(18.dp))
            .clickable(onClick = onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The glyph sits in a rounded square filled with a faint wash of the same tint.
        Box(
            Modifier.size(44.dp).clip(RoundedCornerShape(12.dp)).background(tint.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(glyph, color = tint, fontSize = 22.sp)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = TelaColors.textPrimary, fontWeight = FontWeight.SemiBold)
            // A null blurb leaves out the second line, and a long blurb is cut at two lines.
            if (blurb != null) Text(blurb, color = TelaColors.textFaint, fontSize = 12.sp, maxLines = 2)
        }
        // The count appears only when above zero, so games with no players show no number.
        if (count > 0) Text("$count", color = tint, fontWeight = FontWeight.Bold)
    }
}

/** The picked game's "open a table" card and its list of tables. */
@Composable
private fun GameTables(
    choice: GameChoice,
    state: GameRoomUiState,
    viewModel: GameRoomViewModel,
    onOpenTable: (String, String) -> Unit,
    onOpenPoker: (String) -> Unit,
    onOpenRogue: (String) -> Unit,
    onOpenTrivia: (String) -> Unit,
    onOpenParty: (String, String) -> Unit,
    onOpenHand: (String, String) -> Unit,
) {
    // The slug is computed once and captured by every navigation callback below.
    val slug = choice.slug()
    // The board size is remembered per choice, so switching games resets it to the first entry of
    // TICTACTOE_SIZES.
    var size by remember(choice) { mutableIntStateOf(TICTACTOE_SIZES.first()) }
    // The category has no key, so it stays as picked when the user switches between games.
    var category by remember { mutableStateOf(TRIVIA_CATEGORIES.first()) }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The open card is the list's first item, under a fixed key.
        item(key = "open") {
            OpenCard(
                title = when {
                    choice == GameChoice.POKER -> t("poker.openTable")
                    choice == GameChoice.ROGUE -> t("rogue.openTable")
                    choice == GameChoice.TRIVIA -> t("game.startSession")
                    // Party and hand titles format the shared open-table text with the game's
                    // label.
                    choice.isPartyGame() || choice.isHandGame() -> String.format(t("party.openTable"), t(choice.labelKey()))
                    else -> String.format(t("game.openGameTable"), t(choice.labelKey()))
                },
                button = when {
                    choice == GameChoice.POKER -> t("poker.openTableBtn")
                    choice == GameChoice.ROGUE -> t("rogue.openTableBtn")
                    choice == GameChoice.TRIVIA -> t("game.startSessionBtn")
                    choice.isPartyGame() || choice.isHandGame() -> t("party.openTableBtn")
                    else -> t("game.openTable")
                },
                busy = state.busy,
                onOpen = {
                    when {
                        // Each branch creates a table of its kind and navigates through the
                        // callback; plain board games pass the tic-tac-toe size as text (size 4
                        // gives "4") and other games an empty string.
                        choice == GameChoice.POKER -> viewModel.createPokerTable(onOpenPoker)
                        choice == GameChoice.ROGUE -> viewModel.createRogueTable(onOpenRogue)
                        // Trivia opens in whichever category chip is selected.
                        choice == GameChoice.TRIVIA -> viewModel.createTrivia(category, onOpenTrivia)
                        // Party and hand creates wrap the callback so the slug travels with the
                        // new table id.
                        choice.isPartyGame() -> viewModel.createPartyTable(choice) { onOpenParty(slug, it) }
                        // The false here is the flag that the bot button below sets to true.
                        choice.isHandGame() -> viewModel.createHandTable(choice, false) { onOpenHand(slug, it) }
                        else -> viewModel.createTable(choice, if (choice == GameChoice.TICTACTOE) "$size" else "") { onOpenTable(it, slug) }
                    }
                },
                onBot = if (!choice.hasBot()) null else ({
                    // A null onBot hides the bot button; otherwise hand games use the hand path
                    // with the flag set and the rest call createTable with vsBot.
                    if (choice.isHandGame()) viewModel.createHandTable(choice, true) { onOpenHand(slug, it) }
                    else viewModel.createTable(choice, if (choice == GameChoice.TICTACTOE) "$size" else "", vsBot = true) { onOpenTable(it, slug) }
                }),
            ) {
                // The size chips are shown only for tic-tac-toe, and the chosen size feeds both
                // create paths.
                if (choice == GameChoice.TICTACTOE) {
                    Text(t("game.boardSize"), color = TelaColors.textFaint, fontSize = 12.sp)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each size n is labelled "n×n", and tapping a chip sets the remembered
                        // size.
                        TICTACTOE_SIZES.forEach { n -> Chip("${n}×$n", selected = size == n) { size = n } }
                    }
                }
                if (choice == GameChoice.TRIVIA) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Categories are shown with a capital first letter, so "movies" reads
                        // "Movies".
                        TRIVIA_CATEGORIES.forEach { c -> Chip(c.replaceFirstChar { it.uppercase() }, selected = category == c) { category = c } }
                    }
                }
                // The clock rule shows for every nearby game except poker.
                if (!choice.isWorldwide() && choice != GameChoice.POKER) {
                    Text(t("game.clockRule"), color = TelaColors.textFaint, fontSize = 12.sp)
                }
            }
        }
        when {
            // Poker and rogue lists are drawn by their own extension functions below.
            choice == GameChoice.POKER -> pokerTables(state, viewModel, onOpenPoker)
            // Rogue follows the same pattern as poker with its own list content.
            choice == GameChoice.ROGUE -> rogueTables(state, viewModel, onOpenRogue)
            choice == GameChoice.TRIVIA -> {
                // The empty state is a separate item; with an empty list, the items call below
                // adds nothing.
                if (state.triviaSessions.isEmpty()) item(key = "empty") { EmptyState(t("game.noTables"), t("game.triviaWorldwide")) }
                // The user's own session opens directly, and any other is joined first.
                items(state.triviaSessions, key = { it.id }) { s ->
                    LobbyRow(
                        s.hostAvatarSeed, s.hostAvatarStyle, s.hostName, s.hostPlatform,
                        line = "${s.category.replaceFirstChar { it.uppercase() }} · ${String.format(t("rogue.playersSeated"), s.players)}",
                        label = if (s.mine) t("rogue.resume") else t("game.playNow"),
                        enabled = !state.busy,
                    ) { if (s.mine) onOpenTrivia(s.id) else viewModel.joinTrivia(s.id, onOpenTrivia) }
                }
            }
            // Party rows can be joined only in the lobby phase with a free seat, or reopened when
            // they are the user's own.
            choice.isPartyGame() -> {
                if (state.partyTables.isEmpty()) item(key = "empty") { EmptyState(t("party.noTables"), t("party.noTablesDesc")) }
                // For example, a lobby table with seatsFree 0 that is not the user's shows the
                // busy label and cannot be tapped.
                items(state.partyTables, key = { it.id }) { p ->
                    val open = p.phase == "lobby" && p.seatsFree > 0
                    // Any phase other than "lobby" is shown as in progress.
                    LobbyRow(
                        p.hostAvatarSeed, p.hostAvatarStyle, p.hostName, p.hostPlatform,
                        line = "${if (p.phase == "lobby") t("rogue.waitingToStart") else t("rogue.inProgress")} · ${String.format(t("rogue.playersSeated"), p.players)}",
                        label = if (p.mine) t("rogue.resume") else if (open) t("rogue.takeSeat") else t("rogue.tableBusy"),
                        enabled = (open || p.mine) && !state.busy,
                    ) { if (p.mine) onOpenParty(slug, p.id) else viewModel.joinPartyTable(p.id) { onOpenParty(slug, it) } }
                }
            }
            // Hand tables follow the same open, seat and resume rules as party tables.
            choice.isHandGame() -> {
                // The hand list reuses the party empty-state texts.
                if (state.handTables.isEmpty()) item(key = "empty") { EmptyState(t("party.noTables"), t("party.noTablesDesc")) }
                items(state.handTables, key = { it.id }) { h ->
                    val open = h.phase == "lobby" && h.seatsFree > 0
                    LobbyRow(
                        h.hostAvatarSeed, h.hostAvatarStyle, h.hostName, h.hostPlatform,
                        line = "${if (h.phase == "lobby") t("rogue.waitingToStart") else t("rogue.inProgress")} · ${String.format(t("rogue.playersSeated"), h.players)}",
                        label = if (h.mine) t("rogue.resume") else if (open) t("rogue.takeSeat") else t("rogue.tableBusy"),
                        enabled = (open || h.mine) && !state.busy,
                    ) { if (h.mine) onOpenHand(slug, h.id) else viewModel.joinHandTable(h.id) { onOpenHand(slug, it) } }
                }
            }
            else -> {
                // This branch covers every other game, the board games, with the plain table list.
                if (state.tables.isEmpty()) item(key = "empty") { EmptyState(t("game.noTables"), t("game.noTablesDesc")) }
                // Rows are keyed by table id, so one row keeps its state as the list refreshes.
                items(state.tables, key = { it.id }) { table ->
                    // Only open tables of someone else need a join; the rest open directly.
                    val onJoin = TableJoinAction({ tb ->
                        if (tb.status == "open" && !tb.mine) viewModel.joinTable(tb.id) { onOpenTable(it, tb.game) }
                        else onOpenTable(tb.id, tb.game)
                    }, table)
                    // An open table shows the waiting text; otherwise the row shows the two
                    // players, as "host · guest".
                    LobbyRow(
                        table.hostAvatarSeed, table.hostAvatarStyle, table.hostName, table.hostPlatform,
                        line = if (table.status == "open") t("game.waiting") else "${table.hostName} · ${table.guestName}",
                        label = when {
                            // Being the user's own table wins over status, so an open table of
                            // theirs reads resume and not play now.
                            table.mine -> t("rogue.resume")
                            table.status == "open" -> t("game.playNow")
                            else -> t("game.watch")
                        },
                        enabled = !state.busy,
                        onClick = onJoin,
                    )
                }
            }
        }
    }
}

/** The poker tables, drawn by the poker list's own item content. */
private fun LazyListScope.pokerTables(state: GameRoomUiState, viewModel: GameRoomViewModel, onOpenPoker: (String) -> Unit) {
    // The empty state is added before the rows, as in the other lists.
    val tables = state.pokerTables
    // With no poker tables only this item is added, since the row count below is zero.
    if (tables.isEmpty()) item(key = "empty") { EmptyState(t("poker.noTables"), t("poker.noTablesDesc")) }
    // Your own table needs no join request, so it opens directly.
    val row = PokerTableListItemContent(tables) { tb -> if (tb.mine) onOpenPoker(tb.id) else viewModel.joinPokerTable(tb.id, onOpenPoker) }
    // Each row is keyed by its table id and drawn by calling the poker item content with its
    // index.
    items(tables.size, key = { tables[it].id }) { i -> row.invoke(this, i, currentComposer, 0) }
}

/** The rogue tables, drawn by the rogue list's own item content. */
private fun LazyListScope.rogueTables(state: GameRoomUiState, viewModel: GameRoomViewModel, onOpenRogue: (String) -> Unit) {
    // Rogue tables come from their own state list, separate from the plain tables.
    val tables = state.rogueTables
    // With no rogue tables only this item is added, since the row count below is zero.
    if (tables.isEmpty()) item(key = "empty") { EmptyState(t("rogue.noTables"), t("rogue.noTablesDesc")) }
    // The user's own rogue table opens directly; any other is joined first, then opened.
    val row = RogueTableItemContent(tables) { tb -> if (tb.mine) onOpenRogue(tb.id) else viewModel.joinRogueTable(tb.id, onOpenRogue) }
    // Each row is keyed by its table id and drawn by the rogue item content with its index.
    items(tables.size, key = { tables[it].id }) { i -> row(this, i) }
}

/** The card that opens a new table, with the bot option where the game has one. */
@Composable
private fun OpenCard(
    title: String,
    button: String,
    busy: Boolean,
    onOpen: () -> Unit,
    onBot: (() -> Unit)?,
    extra: @Composable () -> Unit,
) {
    // The card stacks the title, any extra controls, the open button and the optional bot button,
    // 8dp apart.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(TelaColors.surface)
            .border(1.dp, TelaColors.outline, RoundedCornerShape(18.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, color = TelaColors.textPrimary, fontWeight = FontWeight.SemiBold)
        // The extra slot sits between the title and the button, where the size and category chips
        // go.
        extra()
        // While the state is busy the button is disabled, which blocks a second create before the
        // first returns.
        GameButton(button, onClick = onOpen, modifier = Modifier.fillMaxWidth(), enabled = !busy)
        // The bot button and its note appear only when a bot action was given.
        if (onBot != null) {
            // The bot button also follows busy and uses the signal accent to stand apart from the
            // open button.
            GameButton(t("game.playBot"), onClick = onBot, modifier = Modifier.fillMaxWidth(), enabled = !busy, accent = TelaColors.signal)
            Text(t("game.playBotDesc"), color = TelaColors.textFaint, fontSize = 11.sp)
        }
    }
}

/** One table in a list: its host, a status line and what a tap does. */
@Composable
private fun LobbyRow(
    hostSeed: String,
    hostStyle: String,
    hostName: String,
    hostPlatform: String,
    line: String,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // A disabled row ignores taps but still draws, so full or in-progress tables stay visible.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(TelaColors.surface)
            .border(1.dp, TelaColors.outline, RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The host avatar is drawn from its seed and style at 40dp.
        Avatar(hostSeed, hostStyle, 40.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(hostName, color = TelaColors.textPrimary, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.width(5.dp))
                // The platform badge follows the host name on the same line.
                PlatformBadge(hostPlatform)
            }
            Text(line, color = TelaColors.textFaint, fontSize = 12.sp)
        }
        // The action label turns faint when the row is disabled, matching the blocked tap.
        Box(Modifier.clip(CircleShape).padding(start = 8.dp)) {
            Text(label, color = if (enabled) TelaColors.violetSoft else TelaColors.textFaint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
