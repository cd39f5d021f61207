/*
 * Builds the two-step onboarding flow in Compose, drawing from the OnboardingViewModel's state
 * flow and sending every user action back to the view model. The one exception is a local flag for
 * a declined location request. OnboardingScreen collects the state, shows step dots and swaps
 * between the identity step and the avatar step by the state's step number, then hands control to
 * the caller once the state reports done. The identity step lets the user reshuffle the look and
 * the handle and type an age, and moves on only when the view model marks step one valid. The
 * avatar step asks for location permission and submits the profile whatever the user answers.
 */
package com.ixverix.vicinity.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.GlowBackdrop
import com.ixverix.vicinity.ui.components.PulseRings
import com.ixverix.vicinity.ui.components.TelaTagline
import com.ixverix.vicinity.ui.components.TelaWordmark
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.OnboardingUiState
import com.ixverix.vicinity.ui.viewmodels.OnboardingViewModel
import androidx.compose.runtime.LaunchedEffect

/**
 * Onboarding — two steps:
 *
 *  1. identity   — look, handle and age.
 *  2. avatar     — introduce yourself, then the location prompt.
 *     System dialog → submit.
 *
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onFinished: () -> Unit,
) {
    // State is collected with the lifecycle, so collection pauses while the screen is below
    // started, and every field read below comes from this one snapshot.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    if (state.done) {
        // The Unit key starts the effect once when done first turns true in composition, so later
        // recompositions do not call onFinished again; if done went false and back to true, the
        // block would leave and re-enter composition and call it again.
        LaunchedEffect(Unit) { onFinished() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(TelaColors.ink),
    ) {
        // Drawn first inside the Box so the column is layered above the backdrop.
        GlowBackdrop()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(horizontal = 24.dp),
        ) {
            Spacer(Modifier.height(20.dp))
            StepDots(current = state.step)
            Spacer(Modifier.height(28.dp))

            // weight(1f) gives the animated step all the height left after the dots. New content
            // slides in from a third of its width to the right while the old content slides a
            // third out to the left, both fading, and this same direction is used whether the step
            // number grows or shrinks. Step 0 shows identity, and any other value shows the avatar
            // step.
            AnimatedContent(
                targetState = state.step,
                modifier = Modifier.weight(1f),
                transitionSpec = {
                    (slideInHorizontally { it / 3 } + fadeIn()) togetherWith
                        (slideOutHorizontally { -it / 3 } + fadeOut())
                },
                label = "onboardingStep",
            ) { step ->
                if (step == 0) StepIdentity(state, viewModel)
                else StepAvatar(state, viewModel)
            }
        }
    }
}

/**
 * Draws one dot per step, stretching the current one into a 22 dp violet pill while the others
 * stay 8 dp circles; a current value outside 0 and 1 highlights none.
 */
@Composable
private fun StepDots(current: Int, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // The count 2 matches the two steps chosen in OnboardingScreen and has to change along
        // with them.
        repeat(2) { i ->
            Box(
                Modifier
                    .size(width = if (i == current) 22.dp else 8.dp, height = 8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(if (i == current) TelaColors.violet else TelaColors.surfaceGlow),
            )
        }
    }
}

// ── Step 1 · identity ─────────────────────────────────────────────────────────

@Composable
private fun StepIdentity(state: OnboardingUiState, viewModel: OnboardingViewModel) {
    // Scrolls vertically so the form stays reachable on short screens or with the keyboard up
    // inside the weighted area.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        TelaWordmark(markSize = 44.dp, fontSize = 34)
        Spacer(Modifier.height(8.dp))
        TelaTagline()
        Spacer(Modifier.height(10.dp))
        Text(
            t("onboarding.intro"),
            color = TelaColors.textSecondary,
            style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(Modifier.height(36.dp))

        // Your look — pulse rings behind the avatar; tapping it shuffles the look.
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            PulseRings(size = 160.dp)
            // remember keyed on viewModel keeps the same click lambda across recompositions and
            // builds a new one only if a different view model is passed in.
            Avatar(
                seed = state.avatarSeed,
                style = state.avatarStyle,
                size = 100.dp,
                modifier = Modifier.clickable(onClick = remember(viewModel) { { viewModel.rerollAvatar() } }),
            )
        }
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Calls the same rerollAvatar as tapping the avatar, so both paths change
            // state.avatarSeed and state.avatarStyle through the view model.
            ShufflePill(onClick = viewModel::rerollAvatar)
        }

        Spacer(Modifier.height(20.dp))

        // Handle — read-only here; the button beside it rerolls the identity.
        Text(
            t("onboarding.yourHandle"),
            color = TelaColors.textFaint,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // onValueChange is empty and readOnly is set, so typing never changes the handle;
            // state.nickname changes only through rerollIdentity on the button beside it.
            OutlinedTextField(
                value = state.nickname,
                onValueChange = {},
                modifier = Modifier.weight(1f),
                readOnly = true,
                placeholder = { Text(t("onboarding.nicknamePlaceholder")) },
                supportingText = { Text(t("onboarding.handlePlaceholderNotice")) },
                shape = RoundedCornerShape(16.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = TelaColors.textPrimary,
                    unfocusedTextColor = TelaColors.textPrimary,
                    focusedContainerColor = TelaColors.surface,
                    unfocusedContainerColor = TelaColors.surface,
                    cursorColor = TelaColors.violet,
                    focusedBorderColor = TelaColors.violet.copy(alpha = 0.7f),
                    unfocusedBorderColor = TelaColors.outline,
                ),
            )
            Spacer(Modifier.width(10.dp))
            // clip comes before background and border so the fill and ripple are cut to the
            // circle; 52 dp keeps the button close to the text field's height.
            IconButton(
                onClick = viewModel::rerollIdentity,
                modifier = Modifier
                    .size(52.dp)
                    .clip(CircleShape)
                    .background(TelaColors.surface)
                    .border(1.dp, TelaColors.outline, CircleShape),
            ) {
                Icon(
                    Icons.Default.Psychology,
                    contentDescription = t("profile.shuffleHandle"),
                    tint = TelaColors.violet,
                )
            }
        }

        Spacer(Modifier.height(20.dp))

        // Age
        Text(
            t("onboarding.yourAge"),
            color = TelaColors.textFaint,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.height(8.dp))
        // KeyboardType.Number only chooses the keyboard and does not filter input, so any text can
        // reach setAgeText, and the view model's check behind stepOneValid decides whether it
        // counts.
        VicinityField(
            value = state.ageText,
            onValueChange = viewModel::setAgeText,
            placeholder = "18+",
            keyboardType = KeyboardType.Number,
        )

        Spacer(Modifier.height(32.dp))

        // Enabled only while state.stepOneValid is true, so the view model's validity check gates
        // moving on. goToStep(1) then changes state.step, and AnimatedContent swaps the step.
        PrimaryButton(
            label = t("lang.continue"),
            onClick = { viewModel.goToStep(1) },
            enabled = state.stepOneValid,
        )

        Spacer(Modifier.height(24.dp))
    }
}

/** Small "shuffle" pill, used on both steps. */
@Composable
private fun ShufflePill(onClick: () -> Unit) {
    // Putting clip before background and clickable makes the tint and ripple follow the pill
    // shape; putting padding after clickable makes the padded area part of the tap target.
    Row(
        Modifier
            .clip(RoundedCornerShape(50))
            .background(TelaColors.violet.copy(alpha = 0.16f))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Default.Refresh,
            contentDescription = t("profile.shuffleAvatar"),
            modifier = Modifier.size(15.dp),
            tint = TelaColors.violet,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            t("onboarding.shuffleLook"),
            color = TelaColors.violet,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

// ── Step 2 · avatar and location ──────────────────────────────────────────────

@Composable
private fun StepAvatar(state: OnboardingUiState, viewModel: OnboardingViewModel) {
    // showDeclined is remembered inside this step, so it lives only while the avatar step is
    // composed; going back to step 0 drops it, and it starts false again.
    var showDeclined by remember { mutableStateOf(false) }
    // Asks for fine and coarse location together. The callback sets showDeclined only if the
    // result map has entries and none is granted. For example, fine denied and coarse granted
    // gives false, and an empty map also gives false. submit runs in every case, so granting
    // location is not needed to finish.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        // Whatever the result, continue. If every permission was denied,
        // show a notice.
        showDeclined = results.isNotEmpty() && results.values.none { granted -> granted }
        viewModel.submit()
    }

    Column(
        Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            t("person.thatsYou"),
            color = TelaColors.textPrimary,
            style = MaterialTheme.typography.headlineMedium,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            t("onboarding.avatarHelp"),
            color = TelaColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )

        Spacer(Modifier.height(28.dp))

        // Pulse rings behind the avatar; tapping it shuffles the look.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            PulseRings(size = 200.dp)
            Avatar(
                seed = state.avatarSeed,
                style = state.avatarStyle,
                size = 130.dp,
                modifier = Modifier.clickable(onClick = remember(viewModel) { { viewModel.rerollAvatar() } }),
            )
        }

        Spacer(Modifier.height(12.dp))

        ShufflePill(onClick = viewModel::rerollAvatar)

        Spacer(Modifier.height(12.dp))
        Text(
            state.nickname,
            color = TelaColors.textPrimary,
            style = MaterialTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(28.dp))

        Text(
            t("onboarding.locationNotice"),
            color = TelaColors.textFaint,
            style = MaterialTheme.typography.bodySmall,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )

        Spacer(Modifier.height(16.dp))

        // Shown after a request in which every permission came back denied; it does not block
        // finishing, because submit already ran in the callback.
        if (showDeclined) {
            Text(
                t("onboarding.locationDeclined"),
                color = TelaColors.violetSoft,
                style = MaterialTheme.typography.bodySmall,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
            Spacer(Modifier.height(12.dp))
        }

        // The ?: "" only satisfies Text's parameter type, since this branch runs when error was
        // non-null at the check.
        if (state.error != null) {
            Text(
                state.error ?: "",
                color = TelaColors.danger,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(12.dp))
        }

        Row(verticalAlignment = Alignment.Top) {
            // goToStep(0) returns to the identity step, which removes this step from composition
            // and resets showDeclined.
            TextButton(onClick = { viewModel.goToStep(0) }) {
                Text(t("lang.back"))
            }
            Spacer(Modifier.width(12.dp))
            // Disabled while state.saving is true, so a second permission request and submit
            // cannot start during a save; the label and spinner switch at the same moment.
            // weight(1f) lets it take the row width the back button leaves.
            PrimaryButton(
                label = if (state.saving) t("onboarding.entering") else t("onboarding.enterRadius"),
                onClick = {
                    launcher.launch(
                        arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                    )
                },
                modifier = Modifier.weight(1f),
                enabled = !state.saving,
                loading = state.saving,
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}

// ── Shared little building blocks ─────────────────────────────────────────────

@Composable
private fun PrimaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // fillMaxWidth is chained after the caller's modifier, so inside a Row with weight the weight
    // decides the width, and the height is fixed at 54 dp. Disabled colors use the glow surface
    // and faint text.
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = TelaColors.violet,
            contentColor = Color(0xFF1C0C05),
            disabledContainerColor = TelaColors.surfaceGlow,
            disabledContentColor = TelaColors.textFaint,
        ),
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp),
    ) {
        // The spinner uses the same dark color as the enabled label text and sits before the
        // label, which stays visible while loading.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
                color = Color(0xFF1C0C05),
            )
            Spacer(Modifier.width(10.dp))
        }
        Text(label, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Shared styled field for editable input: the caller's modifier comes first, the field always
 * fills the width, and minLines is forwarded so multi-line use is possible.
 */
@Composable
private fun VicinityField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    minLines: Int = 1,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        minLines = minLines,
        placeholder = { Text(placeholder, color = TelaColors.textFaint, style = MaterialTheme.typography.bodyMedium) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        shape = RoundedCornerShape(16.dp),
        modifier = modifier.fillMaxWidth(),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = TelaColors.textPrimary,
            unfocusedTextColor = TelaColors.textPrimary,
            focusedContainerColor = TelaColors.surface,
            unfocusedContainerColor = TelaColors.surface,
            cursorColor = TelaColors.violet,
            focusedBorderColor = TelaColors.violet.copy(alpha = 0.7f),
            unfocusedBorderColor = TelaColors.outline,
        ),
    )
}
