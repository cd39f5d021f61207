/*
 * Shows one person's profile: avatar, name, platform, age, distance, presence and a member-since
 * month, with actions to favorite, set a private name, report, block or start a chat. Favorite and
 * private-name state are copied from AppGraph.profileStore into local Compose state and written
 * back through the store, so the header, both favorite controls and the rename button change
 * together. Menu items only flip boolean flags, and the dialogs after the main Box read those
 * flags and run reportPerson or blockPerson on this screen's coroutine scope. Two timed overlays
 * confirm a new favorite and a sent report.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.GlowBackdrop
import com.ixverix.vicinity.ui.components.OnlineDot
import com.ixverix.vicinity.ui.components.PlatformBadge
import com.ixverix.vicinity.ui.components.PrivateNameDialog
import com.ixverix.vicinity.ui.components.PulseRings
import com.ixverix.vicinity.ui.components.distanceLabelLong
import com.ixverix.vicinity.ui.theme.TelaColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The back arrow calls onBack directly, and blocking passes onBack on to blockPerson. The Start
 * chat button hands the same person to onStartChat.
 */
@Composable
fun PersonDetailScreen(person: Person, onBack: () -> Unit, onStartChat: (Person) -> Unit) {
    // These remember calls have no key, so the store is read once, when this composable enters
    // composition. After that, only the handlers in this function change these values.
    var isSaved by remember { mutableStateOf(AppGraph.profileStore.isSaved(person.id)) }
    // A missing private name becomes an empty string. Every check below uses isBlank or ifBlank,
    // so both cases show the nickname.
    var privateName by remember { mutableStateOf(AppGraph.profileStore.privateName(person.id) ?: "") }
    // Each show flag drives one dialog, menu or overlay. A handler that opens a dialog first
    // clears the flag of whatever it came from, so the menu and dialog are never both open.
    var showNameDialog by remember { mutableStateOf(false) }
    var showSavedToast by remember { mutableStateOf(false) }
    var showMenu by remember { mutableStateOf(false) }
    var showBlockDialog by remember { mutableStateOf(false) }
    var showReportDialog by remember { mutableStateOf(false) }
    var showReportedToast by remember { mutableStateOf(false) }
    // rememberCoroutineScope ties the report and block coroutines to this composition, so they are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Deterministic pseudo join date derived from the person id, stable per person.
    val memberSince = remember(person.id) {
        // The string hash multiplies by 31 and adds each char code. The Int overflow wraps, and
        // the mask clears the sign bit after every step, so the result stays in [0,
        // Int.MAX_VALUE]. For the id "ab", 'a' gives 97, then 97*31+98 = 3105. An empty id gives
        // 0, so the date is the current month.
        val hash = person.id.fold(0) { acc, c -> (acc * 31 + c.code) and 0x7fffffff }
        // 62,208,000,000 ms is 720 days, so the offset falls in [0, 720 days). Because the hash is
        // never negative, the date is never in the future. Each hash step is one whole day, so a
        // hash of 3105 gives a 225-day offset.
        val offsetMs = (hash.toLong() * 86_400_000L) % 62_208_000_000L
        // The date counts back from the current clock and is formatted as full month name and year
        // in the device locale. It is recomputed only when person.id changes or the screen is
        // composed afresh.
        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - offsetMs))
    }

    // Children later in this Box draw above earlier ones. GlowBackdrop sits behind everything and
    // the toast overlays sit on top of the content.
    Box(modifier = Modifier.fillMaxSize().background(TelaColors.Ink), contentAlignment = Alignment.TopStart) {
        GlowBackdrop()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
        ) {
            // top bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = "Back", tint = TelaColors.TextSecondary)
                }
                // The weighted spacer pushes the favorite and menu buttons to the right edge, with
                // the back arrow alone on the left.
                Spacer(Modifier.weight(1f))
                // toggleSaved returns the new saved state, and that return value is trusted over
                // flipping isSaved locally. Unfavoriting clears the local private name, so the
                // header falls back to the nickname and the rename button disappears. The bottom
                // Favorite button repeats this exact logic.
                IconButton(onClick = {
                    isSaved = AppGraph.profileStore.toggleSaved(person)
                    if (isSaved) showSavedToast = true else privateName = ""
                }) {
                    Icon(
                        if (isSaved) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = if (isSaved) "Favorited" else "Add to favorites",
                        tint = if (isSaved) TelaColors.Violet else TelaColors.TextSecondary,
                    )
                }
                // The IconButton and DropdownMenu share this Box, so the menu opens anchored to
                // the flag button rather than to the whole row.
                Box {
                    IconButton(onClick = { showMenu = true }) {
                        Icon(Icons.Default.Flag, contentDescription = "More", tint = TelaColors.TextSecondary)
                    }
                    DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                        // Closing the menu before setting the dialog flag stops the menu from
                        // staying open behind the report dialog.
                        DropdownMenuItem(
                            text = { Text("Report user", color = TelaColors.TextPrimary) },
                            onClick = { showMenu = false; showReportDialog = true },
                            leadingIcon = { Icon(Icons.Default.Flag, null, tint = TelaColors.TextSecondary, modifier = Modifier.size(18.dp)) },
                        )
                        DropdownMenuItem(
                            text = { Text("Block user", color = TelaColors.TextPrimary) },
                            onClick = { showMenu = false; showBlockDialog = true },
                            leadingIcon = { Icon(Icons.Default.Block, null, tint = TelaColors.TextSecondary, modifier = Modifier.size(18.dp)) },
                        )
                    }
                }
            }

            // content
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 200dp pulse rings are centred behind the 128dp avatar, leaving a 36dp ring
                // margin on each side.
                Box(contentAlignment = Alignment.Center) {
                    PulseRings(200.dp)
                    Avatar(person.avatarSeed, person.avatarStyle, 128.dp)
                }

                Spacer(Modifier.height(20.dp))

                // Name + platform + age + inline edit
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) lets a long name shrink and ellipsize so the badge
                    // and age stay visible. A short name takes only the width it needs.
                    Text(
                        privateName.ifBlank { person.nickname },
                        color = TelaColors.TextPrimary,
                        style = MaterialTheme.typography.displaySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f, fill = false),
                    )
                    PlatformBadge(person.platform, Modifier.padding(start = 8.dp), 18.dp)
                    Spacer(Modifier.width(10.dp))
                    Text(person.age.toString(), color = TelaColors.TextFaint, style = MaterialTheme.typography.headlineSmall)
                    // Renaming is offered only for saved people. The icon is tinted brighter once
                    // a private name exists.
                    if (isSaved) {
                        IconButton(onClick = { showNameDialog = true }, modifier = Modifier.size(36.dp)) {
                            Icon(
                                Icons.Default.DriveFileRenameOutline,
                                contentDescription = if (privateName.isBlank()) t("name.add") else t("name.edit"),
                                tint = if (privateName.isBlank()) TelaColors.TextFaint else TelaColors.VioletSoft,
                                modifier = Modifier.size(18.dp),
                            )
                        }
                    }
                }
                // When a private name replaces the nickname in the header, the real nickname is
                // shown underneath in faint text.
                if (privateName.isNotBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(person.nickname, color = TelaColors.TextFaint, style = MaterialTheme.typography.labelMedium)
                }

                Spacer(Modifier.height(8.dp))

                // distance + presence
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.LocationOn, contentDescription = null, tint = TelaColors.VioletSoft, modifier = Modifier.size(16.dp))
                    Spacer(Modifier.width(4.dp))
                    // The localized distance label and the translated common.away word are joined
                    // with a single space.
                    Text(distanceLabelLong(person.distanceMiles) + " " + t("common.away"), color = TelaColors.VioletSoft, style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.width(12.dp))
                    OnlineDot(person.online)
                    Spacer(Modifier.width(5.dp))
                    // Presence has only two states, taken straight from person.online. The dot and
                    // the label switch together.
                    Text(
                        if (person.online) "active now" else "away",
                        color = if (person.online) TelaColors.Signal else TelaColors.TextFaint,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }

                // Account meta — "Member since {date}".
                Spacer(Modifier.height(14.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.CalendarToday, contentDescription = null, tint = TelaColors.TextFaint, modifier = Modifier.size(14.dp))
                    Spacer(Modifier.width(5.dp))
                    // The translated prefix and the derived month-year string are joined with a
                    // space, for example "<prefix> March 2024".
                    Text("${t("person.memberSince")} $memberSince", color = TelaColors.TextFaint, style = MaterialTheme.typography.labelMedium)
                }

                Spacer(Modifier.height(32.dp))
            }

            // actions
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // This button has no weight, so it takes its content width. The Start chat button
                // fills the rest of the row.
                Button(
                    onClick = {
                        isSaved = AppGraph.profileStore.toggleSaved(person)
                        if (isSaved) showSavedToast = true else privateName = ""
                    },
                    modifier = Modifier
                        .height(56.dp)
                        .border(
                            1.5.dp,
                            if (isSaved) TelaColors.Violet.copy(alpha = 0.5f) else TelaColors.Outline,
                            RoundedCornerShape(50),
                        ),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (isSaved) TelaColors.Violet.copy(alpha = 0.14f) else Color.Transparent,
                        contentColor = if (isSaved) TelaColors.VioletSoft else TelaColors.TextSecondary,
                    ),
                ) {
                    Icon(
                        if (isSaved) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(if (isSaved) "Favorited" else "Favorite", style = MaterialTheme.typography.labelLarge)
                }
                // Start chat gets weight(1f), so it widens to fill whatever the Favorite button
                // leaves.
                Button(
                    onClick = { onStartChat(person) },
                    modifier = Modifier.weight(1f).height(56.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = TelaColors.Violet,
                        contentColor = Color(0xFF1C0C05),
                    ),
                ) {
                    Text("Start chat", style = MaterialTheme.typography.labelLarge)
                }
            }
        }

        // toasts overlay
        AnimatedVisibility(
            visible = showSavedToast,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + scaleIn(initialScale = 0.8f),
            exit = fadeOut() + scaleOut(targetScale = 0.8f),
        ) {
            // The effect lives inside the animated content, so it starts when the toast appears.
            // After 1800 ms it clears the flag, which plays the exit animation. If the content
            // leaves composition first, the effect is cancelled.
            LaunchedEffect(showSavedToast) {
                delay(1800)
                showSavedToast = false
            }
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(TelaColors.SurfaceHigh.copy(alpha = 0.95f))
                    .border(1.dp, TelaColors.Violet.copy(alpha = 0.3f), RoundedCornerShape(50))
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Default.Favorite, contentDescription = null, tint = TelaColors.Violet, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                // Only a save that returns true sets showSavedToast, so unfavoriting never shows
                // this overlay.
                Text(t("person.addedFavorite"), color = TelaColors.TextPrimary, style = MaterialTheme.typography.labelLarge)
            }
        }
        AnimatedVisibility(
            visible = showReportedToast,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + scaleIn(initialScale = 0.8f),
            exit = fadeOut() + scaleOut(targetScale = 0.8f),
        ) {
            // Same timing as the favorite toast. The flag is set before the report coroutine
            // starts, so the toast shows no matter how reportPerson turns out.
            LaunchedEffect(showReportedToast) {
                delay(1800)
                showReportedToast = false
            }
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(TelaColors.SurfaceHigh.copy(alpha = 0.95f))
                    .border(1.dp, TelaColors.VioletSoft.copy(alpha = 0.3f), RoundedCornerShape(50))
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Default.Flag, contentDescription = null, tint = TelaColors.VioletSoft, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(t("person.reportSent"), color = TelaColors.TextPrimary, style = MaterialTheme.typography.labelLarge)
            }
        }
    }

    // Positionally, the third argument closes the dialog and the fourth receives the entered name.
    if (showNameDialog) {
        PrivateNameDialog(
            person,
            privateName,
            { showNameDialog = false },
            { name ->
                AppGraph.profileStore.setPrivateName(person.id, name)
                // The name is read back from the store rather than kept from the argument, so the
                // header shows whatever the store holds. A null result becomes empty, which falls
                // back to the nickname.
                privateName = AppGraph.profileStore.privateName(person.id) ?: ""
            },
        )
    }

    // The dialog closes before the coroutine starts, so blocking runs with no dialog open.
    if (showBlockDialog) {
        AlertDialog(
            onDismissRequest = { showBlockDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showBlockDialog = false
                    scope.launch {
                        // blockPerson leaves the screen itself once the call returns, whether or
                        // not it succeeded. Leaving the screen cancels this coroutine along with
                        // the scope.
                        blockPerson(person, onBack)
                    }
                }) {
                    Text("Block", color = TelaColors.VioletSoft)
                }
            },
            dismissButton = {
                TextButton(onClick = { showBlockDialog = false }) {
                    Text("Cancel", color = TelaColors.TextSecondary)
                }
            },
            title = {
                Text(t("person.blockConfirm").format(person.nickname), color = TelaColors.TextPrimary)
            },
            text = {
                Text("They won't be able to see you or message you.", color = TelaColors.TextSecondary)
            },
            containerColor = TelaColors.SurfaceHigh,
        )
    }

    if (showReportDialog) {
        // confirmButton is empty because tapping a reason in the list is itself the confirmation.
        // Only Cancel appears as a button.
        AlertDialog(
            onDismissRequest = { showReportDialog = false },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showReportDialog = false }) {
                    Text("Cancel", color = TelaColors.TextSecondary)
                }
            },
            title = {
                Text(t("person.reportTitle").format(person.nickname), color = TelaColors.TextPrimary)
            },
            text = {
                Column {
                    // Each pair holds a fixed English reason, which is passed to reportPerson, and
                    // a translated label, which is shown. Changing the display language does not
                    // change what is reported.
                    for ((reason, label) in listOf(
                        "Spam" to t("report.spam"),
                        "Harassment" to t("report.harassment"),
                        "Inappropriate content" to t("report.inappropriate"),
                        "Something else" to t("report.other"),
                    )) {
                        Text(
                            label,
                            color = TelaColors.TextPrimary,
                            style = MaterialTheme.typography.bodyLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // All three steps happen in the tap handler: the dialog
                                    // closes, the sent toast appears, and the report call starts
                                    // on the screen scope.
                                    showReportDialog = false
                                    showReportedToast = true
                                    scope.launch {
                                        reportPerson(person, reason)
                                    }
                                }
                                .padding(vertical = 12.dp),
                        )
                    }
                }
            },
            containerColor = TelaColors.SurfaceHigh,
        )
    }
}
