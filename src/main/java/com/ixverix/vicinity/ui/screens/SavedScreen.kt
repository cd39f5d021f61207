/*
 * Shows the people the user has saved as one of three screens: a spinner while loading, an
 * empty-state message when nothing is saved, or a scrolling list with a header and one card per
 * person. The list and its loading flag come from the view model, while the private names come
 * from the global profile store and are matched to cards by person id. Tapping a card's rename
 * icon stores that person in local state, and that opens the naming dialog over the screen.
 * Removing a person goes back to the view model.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.EmptyState
import com.ixverix.vicinity.ui.components.GlowBackdrop
import com.ixverix.vicinity.ui.components.OnlineDot
import com.ixverix.vicinity.ui.components.PrivateNameDialog
import com.ixverix.vicinity.ui.components.distanceLabel
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.SavedViewModel

@Composable
fun SavedScreen(
    viewModel: SavedViewModel,
    onPersonClick: (Person) -> Unit,
    onBack: (() -> Unit)? = null,
) {
    // The UI state decides which of the three screens is shown.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This map from person id to private name is collected apart from the view model, so saving a
    // name in the store recomposes the cards directly.
    val privateNames by AppGraph.profileStore.privateNamesFlow.collectAsStateWithLifecycle()
    // A non-null value means the naming dialog is open for that person, and null means it is
    // closed.
    var namingPerson by remember { mutableStateOf<Person?>(null) }

    Box(Modifier.fillMaxSize().background(TelaColors.ink)) {
        GlowBackdrop()
        // Branch order matters: while loading is true the spinner is shown even if the saved list
        // is still empty, so the empty message never flashes during a load.
        when {
            uiState.loading ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = TelaColors.violet)
                }
            uiState.saved.isEmpty() ->
                EmptyState(
                    title = "No favorites yet",
                    body = "Tap the heart on someone's profile and they'll show up here. If they reroll their identity, they quietly vanish from this list.",
                )
            else ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The header is a list item rather than a fixed bar, so it scrolls away with
                    // the cards, and the status-bar padding is applied to it alone.
                    item(key = "header") {
                        Column(modifier = Modifier.statusBarsPadding()) {
                            Spacer(Modifier.height(12.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The back button appears only when a callback is supplied, so
                                // with the null default the header shows just the title.
                                if (onBack != null) {
                                    IconButton(onClick = onBack) {
                                        Icon(Icons.Default.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
                                    }
                                    Spacer(Modifier.width(4.dp))
                                }
                                Text(t("saved.title"), style = MaterialTheme.typography.headlineMedium, color = TelaColors.textPrimary)
                            }
                            Spacer(Modifier.height(4.dp))
                            // This branch never runs with zero items, so only the singular and
                            // plural cases exist: a size of 1 picks "saved.one", and a size of 3
                            // gives "3 <saved.many> · <vanish note>".
                            val countWord = t(if (uiState.saved.size == 1) "saved.one" else "saved.many")
                            Text(
                                "${uiState.saved.size} $countWord · ${t("saved.vanishNote")}",
                                style = MaterialTheme.typography.bodyMedium,
                                color = TelaColors.textSecondary,
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                    // Keying rows by id keeps each card tied to its person when another card is
                    // removed, and Compose requires these keys to be unique within the list.
                    items(uiState.saved, key = { it.id }) { p ->
                        val privateName = privateNames[p.id].orEmpty()
                        // Each callback captures its own person, so a rename or remove acts on
                        // that row's person and not on whatever sits at the same position later.
                        SavedCard(
                            person = p,
                            privateName = privateName,
                            onClick = { onPersonClick(p) },
                            onRename = { namingPerson = p },
                            onRemove = { viewModel.remove(p.id) },
                        )
                    }
                }
        }
    }

    // The dialog sits outside the Box and reads the current private name again. Saving only writes
    // the store, and the dialog closes through onDismiss.
    namingPerson?.let { p ->
        val privateName = privateNames[p.id].orEmpty()
        PrivateNameDialog(
            person = p,
            existing = privateName,
            onDismiss = { namingPerson = null },
            onSave = { AppGraph.profileStore.setPrivateName(p.id, it) },
        )
    }
}

/**
 * Draws one saved person as a tappable card: avatar with online dot, display name, age, active
 * label, distance, a rename icon and a heart that removes the entry.
 */
@Composable
private fun SavedCard(
    person: Person,
    privateName: String,
    onClick: () -> Unit,
    onRename: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(22.dp)
    // The clip comes before the background and the click handler, so both stay inside the rounded
    // corners. The padding comes last, so the whole card, padding included, responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(TelaColors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
        Box {
            Avatar(person.avatarSeed, person.avatarStyle, 52.dp)
            // The dot is aligned to the avatar's bottom-end corner inside the Box, overlapping the
            // image.
            OnlineDot(person.online, modifier = Modifier.align(Alignment.BottomEnd))
        }
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            // A blank private name falls back to the nickname, so a name of only spaces shows the
            // nickname.
            val displayed = privateName.ifBlank { person.nickname }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A weight with fill set to false lets a long name shrink and end in an ellipsis
                // while the age and active label keep their space. A short name takes only its own
                // width.
                Text(
                    displayed,
                    style = MaterialTheme.typography.titleLarge,
                    color = TelaColors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "${person.age}",
                    style = MaterialTheme.typography.titleMedium,
                    color = TelaColors.textFaint,
                )
                Spacer(Modifier.width(6.dp))
                if (person.online) {
                    OnlineDot(true)
                    Spacer(Modifier.width(4.dp))
                    Text(
                        t("saved.active"),
                        style = MaterialTheme.typography.labelSmall,
                        color = TelaColors.signal,
                    )
                }
            }
            // When a private name replaces the nickname, the nickname is still shown below it in
            // faint text.
            if (privateName.isNotBlank()) {
                Spacer(Modifier.height(1.dp))
                Text(
                    person.nickname,
                    style = MaterialTheme.typography.labelSmall,
                    color = TelaColors.textFaint,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Spacer(Modifier.height(3.dp))
            Text(
                "${distanceLabel(person.distanceMiles)} ${t("common.away")}",
                style = MaterialTheme.typography.labelMedium,
                color = TelaColors.textSecondary,
            )
        }
        // The icon's tint and description change with whether a private name already exists, so
        // the same button reads as either "add" or "edit".
        IconButton(onClick = onRename) {
            val hasName = privateName.isNotBlank()
            Icon(
                Icons.Default.DriveFileRenameOutline,
                contentDescription = t(if (hasName) "name.edit" else "name.add"),
                tint = if (hasName) TelaColors.violetSoft else TelaColors.textFaint,
                modifier = Modifier.size(19.dp),
            )
        }
        // Tapping the filled heart calls remove at once, with no confirmation step.
        IconButton(onClick = onRemove) {
            Icon(Icons.Default.Favorite, contentDescription = t("saved.remove"), tint = TelaColors.violet)
        }
        }
    }
}
