/*
 * Renders the profile and settings screen: a scrolling column of setting cards, an identity card,
 * nickname and age editing and a save button, with dialogs composed after it. Avatar, nickname,
 * age, ghost, location, delete and save status come from ProfileViewModel's uiState, and in this
 * screen they change only through its methods. Language, radius and auto-translate are collected
 * from AppGraph.profileStore flows and written straight back to the store. Four remembered values
 * (confirmLocationOff, languagePickerOpen, confirmDelete and reportText) decide which dialog
 * shows: rows set them, and each dialog clears its own when used or dismissed. SettingsRow,
 * SectionLabel and ProfileField are the shared pieces the column is built from.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.DynamicFeed
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.Radar
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.WifiTethering
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Diagnostics
import com.ixverix.vicinity.data.MAX_RADIUS_MILES
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.GlowBackdrop
import com.ixverix.vicinity.ui.components.distanceLabel
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.ProfileViewModel

/**
 * Entry composable for the profile tab. Navigation arrives as callbacks that default to no-ops, so
 * a caller that omits one gets a row that does nothing on tap. onOpenAdmin is reached three ways:
 * the hidden title gesture, the admin row and the moderation row. onIdentityDeleted is never
 * called here directly; it is handed to the view model's deleteAccount.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    onOpenSaved: () -> Unit = {},
    onOpenPosts: () -> Unit = {},
    onOpenTerms: () -> Unit = {},
    onOpenAdmin: () -> Unit = {},
    onIdentityDeleted: () -> Unit = {},
) {
    // uiState drives the identity card, the ghost, location and delete rows, the nickname, the age
    // field and the save button. collectAsStateWithLifecycle stops collecting while the lifecycle
    // is below STARTED and picks up the latest value when the screen resumes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The current language feeds the language row's trailing label, the picker's checkmark and the
    // connection report.
    val language by AppGraph.profileStore.languageFlow.collectAsStateWithLifecycle()
    // Radius and auto-translate are plain store settings, read and written like the language.
    val radius by AppGraph.profileStore.radiusFlow.collectAsStateWithLifecycle()
    // Bound directly to the auto-translate switch, so the switch shows whatever the store last
    // emitted.
    val autoTranslate by AppGraph.profileStore.autoTranslateFlow.collectAsStateWithLifecycle()
    // These dialog flags use remember, not rememberSaveable, so an open dialog is not restored if
    // the activity is recreated. Each flag is set by a row and cleared by its own dialog.
    var confirmLocationOff by remember { mutableStateOf(false) }
    var languagePickerOpen by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }
    // A non-null value both opens the connection dialog and is the exact text shown and copied. It
    // is computed once per tap, so the dialog's contents do not refresh while it stays open.
    var reportText by remember { mutableStateOf<String?>(null) }
    // Seven taps on the screen title open the admin panel.
    var titleTaps by remember { mutableIntStateOf(0) }
    // Clipboard and context are read here during composition because the dialog's click handler
    // runs outside composition and cannot read composition locals itself.
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    // Read as a plain store property rather than collected from a flow. It also goes into the
    // diagnostics report built by the connection row.
    val isAdmin = AppGraph.profileStore.isAdmin
    // The moderation row is shown only to moderators who are not already admins.
    val isModerator = !isAdmin && AppGraph.profileStore.isModerator

    // GlowBackdrop is the first child of the Box, so the scrolling column is drawn on top of it.
    Box(modifier = Modifier.fillMaxSize().background(TelaColors.ink)) {
        GlowBackdrop()

        // statusBarsPadding comes before verticalScroll, so the scroll viewport itself starts
        // below the status bar. The horizontal padding comes after it, so it applies inside the
        // scrolled content.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
        ) {
            Spacer(Modifier.height(16.dp))
            // The title gets its own interaction source and indication = null, so taps show no
            // ripple and the hidden admin gesture leaves no visual trace.
            val titleInteraction = remember { MutableInteractionSource() }
            Text(
                text = t("profile.youUnseen"),
                style = MaterialTheme.typography.headlineMedium,
                color = TelaColors.textPrimary,
                modifier =
                    Modifier.clickable(
                        interactionSource = titleInteraction,
                        indication = null,
                    ) {
                        // Nothing else here resets titleTaps, so the taps need not be quick. For
                        // example, six taps spread over minutes still count, and the seventh opens
                        // the panel. The count is lost only when the screen leaves composition and
                        // remember drops it.
                        titleTaps++
                        if (titleTaps >= 7) {
                            // The count is cleared before navigating. If the screen is still
                            // composed when the user comes back, a new run of seven taps is needed
                            // rather than a single tap reopening the panel.
                            titleTaps = 0
                            onOpenAdmin()
                        }
                    },
            )
            Spacer(Modifier.height(16.dp))

            // The admin row and the moderation row never both appear, because isModerator already
            // excludes admins. Both call the same onOpenAdmin and differ only in text and colors.
            if (isAdmin) {
                SettingsRow(
                    icon = Icons.Default.Shield,
                    title = "God Mode",
                    subtitle = "Reports, bans, and content control.",
                    accent = Color(0xFFFF3B4F),
                    titleColor = Color(0xFFFF8A96),
                    onClick = onOpenAdmin,
                )
                Spacer(Modifier.height(12.dp))
            }

            if (isModerator) {
                SettingsRow(
                    icon = Icons.Default.Shield,
                    title = "Moderation",
                    subtitle = "Review reports, remove content, issue temp bans.",
                    accent = Color(0xFF4DA3FF),
                    titleColor = Color(0xFF8FC4FF),
                    onClick = onOpenAdmin,
                )
                Spacer(Modifier.height(12.dp))
            }

            // Identity preview with avatar reroll.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(TelaColors.surface)
                        .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Left column of the identity card: the avatar drawn from the seed and style in
                // uiState, and a pill beneath it that calls rerollAvatar. The picture changes only
                // when uiState emits a new seed or style.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Avatar(state.avatarSeed, state.avatarStyle, size = 72.dp)
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(50))
                                .background(TelaColors.violet.copy(alpha = 0.16f))
                                .clickable(onClick = viewModel::rerollAvatar)
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Default.Refresh,
                            contentDescription = t("profile.shuffleAvatar"),
                            tint = TelaColors.violet,
                            modifier = Modifier.size(14.dp),
                        )
                        Spacer(Modifier.width(5.dp))
                        Text(
                            t("profile.shuffle"),
                            color = TelaColors.violet,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                Spacer(Modifier.width(14.dp))
                // weight(1f) gives this text column the width left after the avatar column and the
                // 14 dp gap, so long translated text wraps instead of pushing the avatar aside.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = t("profile.fullyAnonymous"),
                        color = TelaColors.signal,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = t("profile.noPhotos"),
                        color = TelaColors.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            Spacer(Modifier.height(12.dp))

            // Ghost state drives the subtitle, the accent and the title color together. When ghost
            // is on, the row uses signal colors and the fixed on-state subtitle; when off, it uses
            // the default card look and the translated description.
            val ghost = state.ghost
            // The switch ignores the value Switch reports and just calls toggleGhost, so the view
            // model decides the flip. checked stays bound to state.ghost, so the thumb moves only
            // when uiState reflects the change.
            SettingsRow(
                icon = Icons.Default.VisibilityOff,
                title = t("profile.ghostMode"),
                subtitle =
                    if (ghost) {
                        "You're invisible in discovery. Chats still work."
                    } else {
                        t("profile.ghostModeDesc")
                    },
                accent = if (ghost) TelaColors.signal else null,
                titleColor = if (ghost) TelaColors.signal else TelaColors.textPrimary,
                trailing = {
                    Switch(
                        checked = ghost,
                        onCheckedChange = { viewModel.toggleGhost() },
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = TelaColors.signal,
                                checkedTrackColor = TelaColors.signal.copy(alpha = 0.35f),
                                uncheckedThumbColor = TelaColors.textFaint,
                                uncheckedTrackColor = TelaColors.surfaceGlow,
                            ),
                    )
                },
            )

            // checked is bound to state.locationOff, so tapping the switch on only opens the
            // confirmation. The switch stays off until the dialog's Continue calls
            // setLocationOff(true), and Cancel leaves everything unchanged. Turning it off goes
            // straight to the view model.
            Spacer(Modifier.height(12.dp))
            // Turning location off asks first, since distances then disappear for everyone;
            // turning it back on does not.
            SettingsRow(
                icon = Icons.Default.LocationOff,
                title = t("profile.locationOff"),
                subtitle = t("profile.locationOffDesc"),
                accent = if (state.locationOff) TelaColors.signal else null,
                titleColor = if (state.locationOff) TelaColors.signal else TelaColors.textPrimary,
                trailing = {
                    Switch(
                        checked = state.locationOff,
                        onCheckedChange = { off ->
                            if (off) confirmLocationOff = true else viewModel.setLocationOff(false)
                        },
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = TelaColors.signal,
                                checkedTrackColor = TelaColors.signal.copy(alpha = 0.35f),
                                uncheckedThumbColor = TelaColors.textFaint,
                                uncheckedTrackColor = TelaColors.surfaceGlow,
                            ),
                    )
                },
            )

            // The radius row has neither onClick nor trailing content, so SettingsRow draws it
            // with no chevron and no ripple. Its subtitle formats the stored radius, and the chips
            // below make the change.
            Spacer(Modifier.height(12.dp))
            SettingsRow(
                icon = Icons.Default.Radar,
                title = t("profile.radius"),
                subtitle = distanceLabel(radius.toDouble()),
            )
            Spacer(Modifier.height(8.dp))
            // A chip is highlighted when its value equals the collected radius. For example, a
            // stored 40 lights the 40 chip, and a stored value outside the list lights none. A tap
            // writes through setRadiusMiles, and the highlight moves once radiusFlow emits the new
            // value.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The radii ProfileStore accepts; any other value would be stored as the maximum.
                listOf(20, 40, 80, MAX_RADIUS_MILES).forEach { miles ->
                    val selected = miles == radius
                    // Chip text and row subtitle both go through distanceLabel with a Double, so
                    // they read alike.
                    Text(
                        distanceLabel(miles.toDouble()),
                        color = if (selected) TelaColors.violetSoft else TelaColors.textSecondary,
                        style = MaterialTheme.typography.labelLarge,
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(50))
                                .background(
                                    if (selected) TelaColors.violet.copy(alpha = 0.16f) else TelaColors.surface,
                                ).border(
                                    1.dp,
                                    if (selected) TelaColors.violet.copy(alpha = 0.5f) else TelaColors.outline,
                                    RoundedCornerShape(50),
                                ).clickable { AppGraph.profileStore.setRadiusMiles(miles) }
                                .padding(horizontal = 14.dp, vertical = 8.dp),
                    )
                }
            }

            Spacer(Modifier.height(12.dp))
            // The row opens the picker through local state. Because a trailing slot is given,
            // SettingsRow shows the current language's nativeName instead of a chevron, even
            // though the row is clickable.
            SettingsRow(
                icon = Icons.Default.Language,
                title = t("profile.language"),
                subtitle = t("profile.languageDesc"),
                onClick = { languagePickerOpen = true },
                trailing = {
                    Text(
                        language.nativeName,
                        color = TelaColors.violetSoft,
                        style = MaterialTheme.typography.labelLarge,
                    )
                },
            )

            Spacer(Modifier.height(12.dp))
            // Auto-translate bypasses the view model: the switch writes the new value straight to
            // the store and then shows what autoTranslateFlow emits back.
            SettingsRow(
                icon = Icons.Default.Translate,
                title = t("translate.autoTranslate"),
                subtitle = t("translate.autoTranslateDesc"),
                trailing = {
                    Switch(
                        checked = autoTranslate,
                        onCheckedChange = { AppGraph.profileStore.setAutoTranslate(it) },
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = TelaColors.signal,
                                checkedTrackColor = TelaColors.signal.copy(alpha = 0.35f),
                                uncheckedThumbColor = TelaColors.textFaint,
                                uncheckedTrackColor = TelaColors.surfaceGlow,
                            ),
                    )
                },
            )

            Spacer(Modifier.height(12.dp))
            SettingsRow(
                icon = Icons.Default.FlightTakeoff,
                title = t("profile.travelMode"),
                subtitle = "Drop into another city and browse it like a local.",
                trailing = {
                    Switch(checked = false, onCheckedChange = null, enabled = false)
                },
            )

            Spacer(Modifier.height(12.dp))
            // This row and the two below it only navigate. With no trailing slot, SettingsRow adds
            // a chevron to show they can be tapped.
            SettingsRow(
                icon = Icons.Default.Favorite,
                title = t("profile.favorites"),
                subtitle = t("profile.favoritesDesc"),
                onClick = onOpenSaved,
            )

            Spacer(Modifier.height(12.dp))
            SettingsRow(
                icon = Icons.Default.DynamicFeed,
                title = t("profile.yourPosts"),
                subtitle = "Feed posts and listings — repost, check timers, delete.",
                onClick = onOpenPosts,
            )

            Spacer(Modifier.height(12.dp))
            SettingsRow(
                icon = Icons.Default.Gavel,
                title = t("profile.terms"),
                subtitle = "18+ only. Terms of Use and safety rules.",
                accent = TelaColors.signal,
                onClick = onOpenTerms,
            )

            Spacer(Modifier.height(12.dp))
            // The report is built at tap time from the current language and admin flag. Storing it
            // in reportText is what opens the dialog further down.
            SettingsRow(
                icon = Icons.Default.WifiTethering,
                title = t("profile.connection"),
                subtitle = t("profile.connectionDesc"),
                onClick = { reportText = Diagnostics.report(language, isAdmin) },
            )

            Spacer(Modifier.height(12.dp))
            // While a delete is running (state.deleting), taps are ignored, so a second
            // confirmation cannot start another delete. After a failure, the subtitle shows the
            // failure text for as long as deleteFailed stays true.
            SettingsRow(
                icon = Icons.Default.DeleteForever,
                title = t("profile.deleteIdentity"),
                subtitle =
                    if (state.deleteFailed) {
                        t("profile.deleteFailed")
                    } else {
                        t("profile.deleteIdentityDesc")
                    },
                accent = TelaColors.danger,
                titleColor = TelaColors.danger,
                onClick = { if (!state.deleting) confirmDelete = true },
            )

            Spacer(Modifier.height(24.dp))

            // Nickname with inline reroll.
            SectionLabel(t("profile.nickname"))
            // The nickname cannot be edited here and changes only when rerollName updates uiState.
            // weight(1f) gives the name all the width left by the 52 dp button and the 10 dp gap.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    state.nickname,
                    color = TelaColors.textPrimary,
                    style = MaterialTheme.typography.titleMedium,
                    modifier =
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .background(TelaColors.surface)
                            .border(
                                1.dp,
                                TelaColors.outline,
                                RoundedCornerShape(16.dp),
                            ).padding(horizontal = 16.dp, vertical = 15.dp),
                )
                Spacer(Modifier.width(10.dp))
                IconButton(
                    onClick = viewModel::rerollName,
                    modifier =
                        Modifier
                            .size(52.dp)
                            .clip(CircleShape)
                            .background(TelaColors.surface)
                            .border(1.dp, TelaColors.outline, CircleShape),
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }

            Spacer(Modifier.height(16.dp))

            SectionLabel(t("profile.age"))
            // The field is controlled: it always shows ageText from uiState, and each keystroke
            // goes to setAgeText. Any text the view model does not apply never appears, and any
            // filtering happens there rather than here.
            ProfileField(
                value = state.ageText,
                onValueChange = viewModel::setAgeText,
                placeholder = t("profile.age"),
                keyboardType = KeyboardType.Number,
            )

            Spacer(Modifier.height(24.dp))

            // Fresh-start note.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(TelaColors.signal.copy(alpha = 0.08f))
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Default.Autorenew,
                    contentDescription = null,
                    tint = TelaColors.signal,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = t("profile.freshStart"),
                    color = TelaColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(Modifier.height(16.dp))

            // When error is null, neither the message nor its spacer is composed, so the save
            // button moves up by that height.
            state.error?.let {
                Text(it, color = TelaColors.danger, style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(10.dp))
            }

            // The button is enabled only when state.valid is true and no save is running, so it
            // cannot be pressed again mid-save. Its container turns the signal color while
            // state.saved is true.
            Button(
                onClick = viewModel::save,
                enabled = state.valid && !state.saving,
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = if (state.saved) TelaColors.signal else TelaColors.violet,
                        contentColor = Color(0xFF1C0C05),
                        disabledContainerColor = TelaColors.surfaceGlow,
                        disabledContentColor = TelaColors.textFaint,
                    ),
                shape = RoundedCornerShape(50),
                modifier = Modifier.fillMaxWidth().height(54.dp),
            ) {
                // Branch order matters because saving is checked first. If saving and saved are
                // both true, the spinner shows. If saving is false and saved is true, the check
                // and saved label show. If both are false, the plain save label shows.
                when {
                    state.saving ->
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color(0xFF1C0C05),
                            strokeWidth = 2.dp,
                        )

                    state.saved -> {
                        Icon(Icons.Default.Check, null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text(
                            t("profile.saved"),
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }

                    else ->
                        Text(
                            t("common.save"),
                            style = MaterialTheme.typography.labelLarge,
                        )
                }
            }

            Spacer(Modifier.height(110.dp))
        }
    }

    // AlertDialog opens in its own window, so composing it after the Box does not affect the
    // layout. Confirming clears the flag first and then calls deleteAccount with
    // onIdentityDeleted, which leaves navigation after deletion to the view model.
    if (confirmDelete) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                androidx.compose.material3.TextButton(
                    onClick = {
                        confirmDelete = false
                        viewModel.deleteAccount(onIdentityDeleted)
                    },
                ) {
                    Text(t("profile.deleteIdentity"))
                }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = { confirmDelete = false }) {
                    Text(t("common.cancel"))
                }
            },
            title = { Text(t("profile.deleteIdentity")) },
            text = { Text(t("profile.deleteIdentityDesc")) },
            containerColor = TelaColors.surfaceHigh,
        )
    }

    // Shown while reportText is non-null. The let binding captures one string, so the selectable
    // body and the copy handler use the same text. The confirm button copies it, shows a long
    // toast and closes the dialog; cancel or outside dismissal only closes it. SelectionContainer
    // also lets the user copy part of the report by hand.
    reportText?.let { report ->
        val copiedText = t("profile.connectionCopied")
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { reportText = null },
            confirmButton = {
                // Copies the report to the clipboard.
                androidx.compose.material3.TextButton(
                    onClick = {
                        clipboard.setText(androidx.compose.ui.text.AnnotatedString(report))
                        android.widget.Toast.makeText(
                            context,
                            copiedText,
                            android.widget.Toast.LENGTH_LONG,
                        ).show()
                        reportText = null
                    },
                ) {
                    Text(t("common.save"))
                }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = { reportText = null }) {
                    Text(t("common.cancel"))
                }
            },
            title = { Text(t("profile.connection")) },
            text = {
                androidx.compose.foundation.text.selection.SelectionContainer {
                    Text(
                        text = report,
                        color = TelaColors.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            },
            containerColor = TelaColors.surfaceHigh,
        )
    }

    // Continue clears the flag and then calls setLocationOff(true). Cancel and outside dismissal
    // only clear the flag, so location stays on.
    if (confirmLocationOff) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { confirmLocationOff = false },
            confirmButton = {
                androidx.compose.material3.TextButton(
                    onClick = {
                        confirmLocationOff = false
                        viewModel.setLocationOff(true)
                    },
                ) {
                    Text(t("common.continue"), color = TelaColors.violet)
                }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = { confirmLocationOff = false }) {
                    Text(t("common.cancel"), color = TelaColors.textSecondary)
                }
            },
            title = { Text(t("profile.locationOff"), color = TelaColors.textPrimary) },
            text = {
                Text(
                    t("profile.locationModeSwitch"),
                    color = TelaColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            },
            containerColor = TelaColors.surfaceHigh,
        )
    }

    // Picking a language writes it to the store and closes the picker. The new value reaches the
    // row label, the checkmark and later reports through languageFlow. Cancel and dismissal close
    // without writing anything.
    if (languagePickerOpen) {
        LanguagePickerDialog(
            current = language,
            onPick = { picked ->
                AppGraph.profileStore.setAppLanguage(picked)
                languagePickerOpen = false
            },
            onDismiss = { languagePickerOpen = false },
        )
    }
}

/** Lists every supported language by its native name, with the English name
 *  below it when the two differ. */
@Composable
private fun LanguagePickerDialog(
    current: com.ixverix.vicinity.data.AppLanguage,
    onPick: (com.ixverix.vicinity.data.AppLanguage) -> Unit,
    onDismiss: () -> Unit,
) {
    // The only button is cancel. A choice is made by tapping a row, which calls onPick and leaves
    // closing the dialog to the caller.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = onDismiss) {
                Text(t("common.cancel"))
            }
        },
        title = { Text(t("profile.language")) },
        text = {
            Column {
                Text(
                    text = t("profile.languageDesc"),
                    color = TelaColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(12.dp))
                // Rows follow AppLanguage.entries in declaration order. The entry equal to current
                // gets a tinted background, soft-violet text and a checkmark.
                com.ixverix.vicinity.data.AppLanguage.entries.forEach { option ->
                    val selected = option == current
                    // clip comes before background and clickable, so both the selection tint and
                    // the press ripple follow the rounded 12 dp shape.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(
                                    if (selected) {
                                        TelaColors.violet.copy(alpha = 0.12f)
                                    } else {
                                        Color.Transparent
                                    },
                                ).clickable { onPick(option) }
                                .padding(horizontal = 14.dp, vertical = 13.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = option.nativeName,
                                color = if (selected) TelaColors.violetSoft else TelaColors.textPrimary,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            if (option.nativeName != option.englishName) {
                                Text(
                                    text = option.englishName,
                                    color = TelaColors.textFaint,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                        if (selected) {
                            Icon(
                                Icons.Default.Check,
                                contentDescription = null,
                                tint = TelaColors.violet,
                                modifier = Modifier.size(18.dp),
                            )
                        }
                    }
                }
            }
        },
        containerColor = TelaColors.surfaceHigh,
    )
}

/**
 * Shared card row. With accent null it uses the surface fill, outline border and soft-violet icon.
 * A non-null accent tints the fill at 10% and the border at 50% alpha and colors the icon fully.
 * For example, the delete row passes danger, so its card, border and icon are all danger-tinted.
 * The trailing slot takes priority over the chevron: a row with both onClick and trailing shows
 * only the trailing content, and a row with neither shows nothing at the end.
 */
@Composable
private fun SettingsRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    accent: Color? = null,
    titleColor: Color = TelaColors.textPrimary,
    onClick: (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    val shape = RoundedCornerShape(20.dp)
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(shape)
                .background(accent?.copy(alpha = 0.10f) ?: TelaColors.surface)
                .border(1.dp, accent?.copy(alpha = 0.5f) ?: TelaColors.outline, shape)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = accent ?: TelaColors.violetSoft)
        Spacer(Modifier.width(12.dp))
        // weight(1f) measures the text column after the icon and trailing content, so long titles
        // wrap rather than squeezing out a switch or label.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = titleColor,
                style = MaterialTheme.typography.titleSmall,
            )
            Spacer(Modifier.height(3.dp))
            Text(
                text = subtitle,
                color = TelaColors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The 10 dp gap is added only before trailing content; the chevron sits directly after the
        // text column.
        if (trailing != null) {
            Spacer(Modifier.width(10.dp))
            trailing()
        } else if (onClick != null) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = TelaColors.textFaint,
            )
        }
    }
}

/**
 * Faint heading placed above a field. The 8 dp bottom padding is chained after the caller's
 * modifier, so it is added on top of whatever the caller passes.
 */
@Composable
private fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        style = MaterialTheme.typography.labelMedium,
        color = TelaColors.textFaint,
        modifier = modifier.padding(bottom = 8.dp),
    )
}

/**
 * Text field styled to match the cards, with the same surface fill whether focused or not and a
 * border that turns violet on focus. It is fully controlled and shows only value, so typed text
 * appears once the caller feeds it back. keyboardType only chooses the soft keyboard layout and
 * does not filter input, so the age field still passes any string to setAgeText. minLines defaults
 * to 1, and the only caller here leaves it unchanged.
 */
@Composable
private fun ProfileField(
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
        modifier = modifier.fillMaxWidth(),
        placeholder = {
            Text(
                placeholder,
                color = TelaColors.textFaint,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        minLines = minLines,
        shape = RoundedCornerShape(16.dp),
        colors =
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = TelaColors.textPrimary,
                unfocusedTextColor = TelaColors.textPrimary,
                focusedContainerColor = TelaColors.surface,
                unfocusedContainerColor = TelaColors.surface,
                focusedBorderColor = TelaColors.violet.copy(alpha = 0.7f),
                unfocusedBorderColor = TelaColors.outline,
                cursorColor = TelaColors.violet,
            ),
    )
}
