/*
 * Shows a legal consent screen in Jetpack Compose, either as a gate that blocks progress until two
 * boxes are ticked or as a read-only page with a back arrow. LegalGateScreen takes localized copy
 * from LegalText for the current LocalAppLanguage and lays its sections out in a scrolling column.
 * In gate mode it pins a consent footer below that column. The two consent flags live only in this
 * composable's remembered state, and onAccept is the only signal that leaves the screen.
 * AdultBadge, LegalSection and ConsentRow are private pieces that only it uses.
 */
package com.ixverix.vicinity.ui.screens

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.LegalText
import com.ixverix.vicinity.data.LocalAppLanguage
import com.ixverix.vicinity.ui.components.GlowBackdrop
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * readOnly switches between the two modes. onBack matters only when readOnly is true, and onAccept
 * matters only when it is false. With the defaults, the gate's button does nothing when pressed.
 */
@Composable
fun LegalGateScreen(
    readOnly: Boolean = false,
    onBack: (() -> Unit)? = null,
    onAccept: () -> Unit = {},
) {
    // Both flags start unticked each time the screen enters composition, because they are held
    // with remember.
    var ageConfirmed by remember { mutableStateOf(false) }
    var rulesAccepted by remember { mutableStateOf(false) }

    val lang = LocalAppLanguage.current
    // Reading the composition local here means a language change recomposes the screen and swaps
    // every string at once.
    val copy = LegalText.copy(lang)

    Box(modifier = Modifier.fillMaxSize().background(TelaColors.ink)) {
        GlowBackdrop()
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // The header needs both conditions. A read-only screen with a null onBack shows no
            // back control at all.
            if (readOnly && onBack != null) {
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = TelaColors.textPrimary)
                    }
                    Text(copy.readOnlyTitle, color = TelaColors.textPrimary, style = MaterialTheme.typography.titleMedium)
                }
            }

            // weight(1f) gives the scroll area only the height left after the header and footer.
            // This keeps the consent footer fixed at the bottom instead of letting long text push
            // it off screen.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
            ) {
                // Read-only mode starts closer to the header, 8dp against 28dp, because it has no
                // badge or headline above the sections.
                Spacer(Modifier.height(if (readOnly) 8.dp else 28.dp))

                if (!readOnly) {
                    AdultBadge(modifier = Modifier.align(Alignment.CenterHorizontally))
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = copy.headline,
                        color = TelaColors.textPrimary,
                        style = MaterialTheme.typography.displaySmall,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = copy.intro,
                        color = TelaColors.textSecondary,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(24.dp))
                }

                // Sections render in list order. An empty list leaves only the site note.
                copy.sections.forEach { s -> LegalSection(s.title, s.body) }
                Text(
                    copy.siteNote,
                    color = TelaColors.textFaint,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    textAlign = TextAlign.Center,
                )
                // Without the footer, read-only mode needs the larger bottom gap so the last text
                // clears the screen edge.
                Spacer(Modifier.height(if (readOnly) 24.dp else 8.dp))
            }

            if (!readOnly) {
                // The opaque ink background covers the GlowBackdrop behind the footer, so it reads
                // as a separate panel.
                Column(
                    modifier = Modifier.fillMaxWidth().background(TelaColors.ink)
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                ) {
                    // Each toggle flips the flag rather than setting it. Clicking the row and
                    // clicking the checkbox both route here.
                    ConsentRow(checked = ageConfirmed, onToggle = { ageConfirmed = !ageConfirmed }, label = copy.consentAge)
                    Spacer(Modifier.height(4.dp))
                    ConsentRow(checked = rulesAccepted, onToggle = { rulesAccepted = !rulesAccepted }, label = copy.consentTerms)
                    Spacer(Modifier.height(12.dp))
                    // The button is enabled only when both flags are true. For example, age ticked
                    // and terms unticked gives a disabled button in the surfaceGlow and textFaint
                    // colors. onAccept receives no arguments, so the flags themselves never leave
                    // this screen.
                    Button(
                        onClick = onAccept,
                        enabled = ageConfirmed && rulesAccepted,
                        modifier = Modifier.fillMaxWidth().height(54.dp),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = TelaColors.violet, contentColor = Color(0xFF1C0C05),
                            disabledContainerColor = TelaColors.surfaceGlow, disabledContentColor = TelaColors.textFaint,
                        ),
                    ) { Text(copy.cta, style = MaterialTheme.typography.labelLarge) }
                    Spacer(Modifier.height(8.dp))
                    Text(
                        copy.underage,
                        color = TelaColors.textFaint,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

@Composable
private fun AdultBadge(modifier: Modifier = Modifier) {
    // Clipping before background keeps the violet tint inside the circle. The border draws on the
    // same CircleShape at the 84dp size.
    Box(
        modifier = modifier.size(84.dp).clip(CircleShape)
            .background(TelaColors.violet.copy(alpha = 0.14f))
            .border(2.dp, TelaColors.violet, CircleShape),
        contentAlignment = Alignment.Center,
    ) { Text("18+", color = TelaColors.violet, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Black) }
}

@Composable
private fun LegalSection(title: String, body: String, modifier: Modifier = Modifier) {
    // Modifier order sets the spacing. The bottom padding comes before clip, so the 12dp gap falls
    // outside the card. The final 16dp padding comes after border, so it is inner spacing.
    Column(
        modifier = modifier.fillMaxWidth().padding(bottom = 12.dp).clip(RoundedCornerShape(18.dp))
            .background(TelaColors.surface).border(1.dp, TelaColors.outline, RoundedCornerShape(18.dp))
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Shield, null, tint = TelaColors.violetSoft, modifier = Modifier.size(15.dp))
            Spacer(Modifier.width(8.dp))
            Text(title, color = TelaColors.textPrimary, style = MaterialTheme.typography.titleSmall)
        }
        Spacer(Modifier.height(6.dp))
        Text(body, color = TelaColors.textSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The whole row is clickable so the label also toggles. The checkbox ignores the value it is given
 * and calls onToggle, which leaves the caller's flag as the single source of state.
 */
@Composable
private fun ConsentRow(checked: Boolean, label: String, onToggle: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(onClick = onToggle),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Checkbox(
            checked = checked, onCheckedChange = { onToggle() },
            colors = CheckboxDefaults.colors(
                checkedColor = TelaColors.violet, uncheckedColor = TelaColors.textFaint, checkmarkColor = Color(0xFF1C0C05),
            ),
        )
        // weight(1f) lets a long label wrap within the width left beside the checkbox.
        Text(label, color = TelaColors.textSecondary, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
    }
}
