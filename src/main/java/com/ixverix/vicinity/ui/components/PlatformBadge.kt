package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DesktopWindows
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.isWebPlatform
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * A small "on PC" mark shown next to a member's name when that member is on the
 * web platform.
 *
 * Renders **nothing** for a non-web member, so it can be dropped next to every
 * name without a branch at the call site.
 *
 * @param platform the member's platform string
 */
@Composable
fun PlatformBadge(
    platform: String,
    modifier: Modifier = Modifier,
    size: Dp = 13.dp,
    tint: Color = TelaColors.signalSoft
) {
    // Nothing for a non-web member.
    if (!isWebPlatform(platform)) return

    // The description comes from t(), so screen readers announce the badge in the user's language.
    // The caller's modifier gets the size.
    Icon(
        imageVector = Icons.Rounded.DesktopWindows,
        contentDescription = t("common.onPc"),
        modifier = modifier.size(size),
        tint = tint
    )
}

/**
 * Renders [name] followed by a [PlatformBadge] when [platform] is web, and the
 * name alone otherwise.
 */
@Composable
fun NameWithPlatform(
    platform: String,
    modifier: Modifier = Modifier,
    badgeSize: Dp = 13.dp,
    badgeTint: Color = TelaColors.signalSoft,
    name: @Composable () -> Unit
) {
    // spacedBy only adds gaps between children that emit something, so a non-web member gets no
    // stray 5.dp after the name.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name comes first so the badge always trails it.
        name()
        // Self-hides for a non-web member.
        PlatformBadge(platform = platform, size = badgeSize, tint = badgeTint)
    }
}
