/*
 * Renders a search screen that shows results, an error, a spinner or a no-results message under a
 * search field, all driven by the FinderViewModel's uiState. Text typed into the field goes to
 * setQuery, the keyboard's search action calls search, and the clear icon calls clear; the screen
 * holds none of this state itself. Each result becomes a tappable card that passes its Person to
 * onPersonClick. The card also reads whether the person is saved from AppGraph.profileStore during
 * composition, separately from uiState.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.OnlineDot
import com.ixverix.vicinity.ui.components.distanceLabel
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.FinderViewModel

@Composable
fun FinderScreen(
    viewModel: FinderViewModel,
    onPersonClick: (Person) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. Each new uiState value recomposes
    // the screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    Box(modifier = Modifier.fillMaxSize().background(TelaColors.ink), contentAlignment = Alignment.TopStart) {
        // Ambient violet bloom behind the header
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .background(
                    Brush.radialGradient(
                        colors = listOf(TelaColors.violet.copy(alpha = 0.10f), Color.Transparent),
                        center = Offset(0.5f, 0f),
                        radius = 700f,
                    )
                )
        )
        // The gradient Box above is not padded, so it reaches under the status bar, while
        // statusBarsPadding keeps this column's content below it.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(16.dp))
            Text(t("find.title"), style = MaterialTheme.typography.headlineMedium, color = TelaColors.textPrimary)
            Spacer(Modifier.height(4.dp))
            Text(t("find.help"), style = MaterialTheme.typography.bodyMedium, color = TelaColors.textSecondary)
            Spacer(Modifier.height(20.dp))

            // The field only shows what state.query holds, so typed characters appear only once
            // setQuery has updated uiState.
            SearchField(
                query = state.query,
                onQueryChange = viewModel::setQuery,
                onSearch = viewModel::search,
                onClear = viewModel::clear,
                loading = state.loading,
            )

            Spacer(Modifier.height(16.dp))

            // Only the first true branch is shown. Loading hides any error or old results, and an
            // error hides results even when the list is not empty. When none of the branches match
            // (nothing searched yet, not loading, no error), nothing is drawn below the field.
            when {
                state.loading -> Box(
                    Modifier.fillMaxWidth().height(120.dp),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator(color = TelaColors.violet) }

                // state is a delegated local, so the null check in the condition does not
                // smart-cast state.error here; the elvis turns its type into a String.
                state.error != null -> Text(
                    state.error ?: "", style = MaterialTheme.typography.bodyMedium, color = TelaColors.danger,
                )

                state.results.isNotEmpty() -> {
                    // With 1 result the "find.one" text is formatted with 1. With 3 results
                    // "find.many" is formatted with 3. String.format uses the default locale.
                    val count = if (state.results.size == 1)
                        String.format(t("find.one"), state.results.size)
                    else
                        String.format(t("find.many"), state.results.size)
                    Text(count, style = MaterialTheme.typography.labelMedium,
                        color = TelaColors.textFaint, modifier = Modifier.padding(bottom = 10.dp))
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Keying by id keeps each item's composition tied to the same person when
                        // the list changes. LazyColumn rejects duplicate keys, so ids must be
                        // unique within results.
                        items(state.results, key = { it.id }) { person ->
                            val onClick = remember(onPersonClick, person) { { onPersonClick(person) } }
                            PersonResultCard(person, onClick)
                        }
                    }
                }

                // Reached only when a search has finished with no results and no error, so the
                // screen can tell "no matches" apart from "not searched yet".
                state.searched -> Text(
                    t("find.none"), style = MaterialTheme.typography.bodyMedium,
                    color = TelaColors.textSecondary,
                )
            }
        }
    }
}

@Composable
private fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    loading: Boolean,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(t("find.placeholder")) },
        leadingIcon = { Icon(Icons.Default.Search, null, tint = TelaColors.textSecondary) },
        trailingIcon = {
            if (query.isNotEmpty()) {
                // The clear icon is shown only while the query is non-empty, so an empty field has
                // no trailing icon.
                IconButton(onClick = onClear) {
                    Icon(Icons.Default.Close, null, tint = TelaColors.textSecondary)
                }
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = TelaColors.textPrimary,
            unfocusedTextColor = TelaColors.textPrimary,
            focusedContainerColor = TelaColors.surfaceHigh,
            unfocusedContainerColor = TelaColors.surfaceHigh,
            cursorColor = TelaColors.violet,
            focusedBorderColor = TelaColors.violet.copy(alpha = 0.7f),
            unfocusedBorderColor = TelaColors.outline,
        ),
    )
}

@Composable
private fun PersonResultCard(person: Person, onClick: () -> Unit) {
    // The saved flag comes straight from the store during composition, not from uiState, so the
    // heart reflects the store as of this card's last recomposition.
    val saved = AppGraph.profileStore.isSaved(person.id)
    val brush = Brush.verticalGradient(listOf(TelaColors.surfaceHigh, TelaColors.surface))
    // clip comes before background, so the gradient gets the rounded corners. clickable comes
    // before padding, so the 18.dp padding is part of the tappable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(brush)
            .border(1.dp, TelaColors.outline, RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(18.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Avatar(person.avatarSeed, person.avatarStyle, 58.dp)
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this column all the width left over, which pushes the age text to
            // the right edge of the row.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(person.nickname, style = MaterialTheme.typography.titleLarge, color = TelaColors.textPrimary)
                    if (saved) {
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            Icons.Default.Favorite,
                            contentDescription = t("person.favorite"),
                            modifier = Modifier.size(16.dp),
                            tint = TelaColors.violet,
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OnlineDot(person.online)
                    Spacer(Modifier.width(6.dp))
                    // An online person gets the distance text followed by " away · active now",
                    // and an offline person gets only "<distance> away". The colour below follows
                    // the same online flag.
                    val label = buildString {
                        append("${distanceLabel(person.distanceMiles)} away")
                        if (person.online) append(" · active now")
                    }
                    Text(
                        label,
                        style = MaterialTheme.typography.labelMedium,
                        color = if (person.online) TelaColors.signal else TelaColors.textSecondary,
                    )
                }
            }
            // The age is shown as its plain number, with no unit or prefix.
            Text("${person.age}", style = MaterialTheme.typography.titleMedium, color = TelaColors.textFaint)
        }
    }
}
