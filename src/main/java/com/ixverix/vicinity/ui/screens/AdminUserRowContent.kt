/*
 * Renders one entry of the admin users list from an AdminUser and the viewer's role. A header Row
 * holds the avatar, the nickname with badges and online dot, two status lines and a trailing Ban
 * or Unban button. Below it come an optional ban detail line and, for god only, a promote/demote
 * row. Which buttons appear depends on isGod, user.banned and user.moderator, and each button
 * shows busy while the user's id is in busyIds. Unban, grant and revoke call the AdminViewModel
 * directly, while Ban only reports the id and nickname through onRequestBan.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.AdminUser
import com.ixverix.vicinity.ui.components.Avatar
import com.ixverix.vicinity.ui.components.timeAgo
import com.ixverix.vicinity.ui.theme.TelaColors
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

/**
 * Body of a user entry in the admin users list: the avatar, nickname with badges,
 * the status lines, the ban detail, and god's promote / demote controls.
 */
@Composable
internal fun AdminUserRowContent(
    user: AdminUser,
    isGod: Boolean,
    busyIds: Set<String>,
    viewModel: AdminViewModel,
    onRequestBan: (userId: String, nickname: String) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Avatar(seed = user.avatarSeed, style = user.avatarStyle, size = 42.dp)

        Spacer(Modifier.width(10.dp))

        // weight(1f) gives the text column the width left over after the avatar, the spacer and
        // the trailing button have been measured.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = user.nickname,
                    color = TelaColors.textPrimary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.width(8.dp))
                if (user.moderator) {
                    ModBadge()
                    Spacer(Modifier.width(6.dp))
                }
                if (user.banned) {
                    // A positive banExpiresAt marks a timed ban, so zero or a negative value
                    // passes temp = false.
                    BannedBadge(temp = user.banExpiresAt > 0)
                }
                // Online dot, hidden for banned users.
                if (user.online && !user.banned) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(TelaColors.signal),
                    )
                }
            }
            // last seen · region [· reports] [· ghost]
            val statusLine = buildString {
                append("seen ${timeAgo(user.lastSeen)}")
                append(" · ${regionLabel(user.region)}")
                // For example, reportCount 3 with ghost set gives "seen … · region · 3 reports ·
                // ghost" and switches the line to GodGold. Zero reports drops that part, and the
                // line keeps the faint color.
                if (user.reportCount > 0) append(" · ${user.reportCount} reports")
                if (user.ghost) append(" · ghost")
            }
            Text(
                text = statusLine,
                color = if (user.reportCount > 0) GodGold else TelaColors.textFaint,
                style = MaterialTheme.typography.labelSmall,
            )
            // Join time and total time spent on the app.
            Text(
                text = "joined ${timeAgo(user.firstSeen)} · ${formatOnline(user.onlineSeconds)} on app",
                color = TelaColors.textFaint,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // Primary action: Ban, or Unban if they're already banned.
        if (user.banned) {
            // A banned user gets an Unban button only when the viewer is god; any other viewer
            // sees no button for them.
            if (isGod) {
                ActionButton(
                    label = "Unban",
                    tint = TelaColors.signal,
                    busy = user.id in busyIds,
                    onClick = { viewModel.unban(user.id) },
                )
            }
        } else if (!isGod && user.moderator) {
            // A moderator can't ban another moderator; only god can.
        } else {
            // This branch is reached when the target isn't banned and the viewer is either god or
            // looking at a non-moderator. The click goes only to onRequestBan, not to the view
            // model.
            ActionButton(
                label = "Ban",
                tint = GodRed,
                busy = user.id in busyIds,
                onClick = { onRequestBan(user.id, user.nickname) },
            )
        }
    }

    // The recorded ban detail, if there is one, shown under the header row.
    if (user.banned && (user.banReason.isNotBlank() || user.banExpiresAt > 0)) {
        // This detail is emitted after the Row in the caller's layout scope. It appears only for
        // banned users with a non-blank reason or a positive expiry, so a permanent ban with no
        // reason adds nothing.
        Spacer(Modifier.height(6.dp))
        Text(
            text = buildString {
                if (user.banReason.isNotBlank()) append("Ban reason: ${user.banReason}")
                if (user.banExpiresAt > 0) {
                    // The separator is added only when a reason was written first. Reason "spam"
                    // plus an expiry gives "Ban reason: spam · " followed by banTimeLeft's text,
                    // while an expiry alone starts with that text.
                    if (isNotEmpty()) append(" · ")
                    append(banTimeLeft(user.banExpiresAt))
                }
            },
            color = GodRedSoft,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    // God's own-actions row — promote / demote.
    if (isGod && !user.banned) {
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // Exactly one of the two buttons shows, picked by the current moderator flag. It
            // shares its busy state with Ban and Unban through the same busyIds entry.
            if (user.moderator) {
                ActionButton(
                    label = "Remove mod",
                    tint = TelaColors.textSecondary,
                    busy = user.id in busyIds,
                    onClick = { viewModel.revokeMod(user.id) },
                )
            } else {
                ActionButton(
                    label = "Make moderator",
                    tint = ModBlue,
                    busy = user.id in busyIds,
                    onClick = { viewModel.grantMod(user.id) },
                )
            }
        }
    }
}
