/*
 * Shows a full-screen language chooser with a scrollable list of every AppLanguage entry. The
 * heading, description and continue label are looked up in whichever language is currently
 * selected, so tapping an option changes the screen's own text at once. The selection starts from
 * the profile store's language and lives only in remembered local state. It is passed to onChosen
 * when the pinned button is pressed; this screen only reads the store. LanguageOption draws each
 * row, animating its border colour and scale from the selected flag it is given.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.animation.animateColorAsState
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.ui.components.GlowBackdrop
import com.ixverix.vicinity.ui.components.TelaMark
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Language picker. The choice is previewed on this screen only and handed
 * to [onChosen] once the user continues.
 */
@Composable
fun LanguageGateScreen(
    onChosen: (AppLanguage) -> Unit,
) {
    // Read from the store once on first composition; remember keeps the user's taps across
    // recompositions, but not across activity recreation, since this is remember rather than
    // rememberSaveable.
    var selected by remember { mutableStateOf(AppGraph.profileStore.appLanguage) }

    Box(Modifier.fillMaxSize().background(TelaColors.ink)) {
        GlowBackdrop()
        Column(
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this column all the height left after the button and its trailing
            // spacer, so on short screens the list scrolls instead of pushing the button off
            // screen.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(48.dp))
                TelaMark(size = 64.dp)
                Spacer(Modifier.height(28.dp))
                // The lookup uses selected, not the stored language, so the heading switches as
                // soon as a row is tapped.
                Text(
                    text = Strings.get(selected, "lang.choose"),
                    style = MaterialTheme.typography.headlineMedium,
                    color = TelaColors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = Strings.get(selected, "lang.chooseDesc"),
                    style = MaterialTheme.typography.bodyMedium,
                    color = TelaColors.textSecondary,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(28.dp))
                // Adds one row per enum entry in declaration order. Comparing each entry with
                // selected marks exactly one row as chosen, and a tap only changes local state.
                AppLanguage.entries.forEach { language ->
                    LanguageOption(
                        language = language,
                        selected = language == selected,
                        onClick = { selected = language },
                    )
                    Spacer(Modifier.height(10.dp))
                }
                Spacer(Modifier.height(8.dp))
            }
            // Passes on whatever is selected at the moment of the tap, which is the initial stored
            // value if no row was tapped.
            Button(
                onClick = { onChosen(selected) },
                modifier = Modifier.fillMaxWidth().height(54.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = TelaColors.violet,
                    contentColor = Color(0xFF1C0C05),
                ),
            ) {
                Text(Strings.get(selected, "lang.continue"), style = MaterialTheme.typography.labelLarge)
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Draws one tappable language row whose look depends only on the selected flag; both animations
 * move toward new targets whenever that flag changes.
 */
@Composable
private fun LanguageOption(
    language: AppLanguage,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selection is carried by colour, border width and a check mark,
    // not by motion alone.
    val borderColor by animateColorAsState(
        targetValue = if (selected) TelaColors.violet else TelaColors.outline,
        label = "languageBorder",
    )
    // Unselected rows draw at 98%, so a 300 dp wide row appears 294 dp wide. Scaling is applied
    // when drawing, so layout size and the spacers between rows stay the same.
    val targetScale = if (selected) 1f else 0.98f
    val scale by animateFloatAsState(
        targetValue = targetScale,
        label = "languageScale",
    )
    // Modifier order matters here. clip comes before background so the fill follows the 18 dp
    // corners, and clickable comes before padding so taps on the padding also count.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .scale(scale)
            .clip(RoundedCornerShape(18.dp))
            .background(
                if (selected) TelaColors.violet.copy(alpha = 0.12f) else TelaColors.surface,
            )
            .border(if (selected) 2.dp else 1.dp, borderColor, RoundedCornerShape(18.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the names take all the width not used by the optional check badge.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                language.nativeName,
                style = MaterialTheme.typography.titleMedium,
                color = TelaColors.textPrimary,
            )
            Text(
                language.englishName,
                style = MaterialTheme.typography.labelSmall,
                color = TelaColors.textFaint,
            )
        }
        // The badge and its spacer are added only for the selected row, so that row's text column
        // is 38 dp narrower (12 dp spacer plus 26 dp badge).
        if (selected) {
            Spacer(Modifier.width(12.dp))
            Box(
                Modifier
                    .size(26.dp)
                    .clip(RoundedCornerShape(50))
                    .background(TelaColors.violet),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null, so accessibility services skip this icon.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF1C0C05),
                )
            }
        }
    }
}
