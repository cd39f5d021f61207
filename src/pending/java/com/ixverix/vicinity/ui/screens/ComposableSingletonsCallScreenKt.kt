/*
 * Holds fixed pieces of composable UI, icons and short labels, as values of one object, so each
 * lambda is created once and can be passed wherever a call screen needs a content slot. Every
 * visible string comes from t with a key, so the shown wording is whatever t resolves for that
 * key. No state is shared between the values and they can be used in any order.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

object `ComposableSingletons$CallScreenKt` {
    /**
     * No size modifier is given, so this icon keeps Icon's default size, unlike the sized icons
     * further down.
     */
    internal val `lambda$_1077403877`: @Composable () -> Unit = {
        Icon(
            Icons.Default.KeyboardArrowDown,
            contentDescription = t("call.minimize"),
            tint = TelaColors.TextPrimary
        )
    }

    // Intentionally renders nothing.
    internal val `lambda$_1211311990`: @Composable () -> Unit = {
    }

    internal val `lambda$1133812649`: @Composable () -> Unit = {
        Text(t("call.turnOnCameraTitle"))
    }

    internal val `lambda$_903438158`: @Composable () -> Unit = {
        Text(t("call.turnOnVideoTitle"))
    }

    internal val `lambda$_804726648`: @Composable () -> Unit = {
        Text(t("call.videoNotice"))
    }

    /**
     * These four take a RowScope receiver so they fit row-scoped content slots such as button
     * bodies, though none uses the scope itself.
     */
    internal val `lambda$_558241842`: @Composable RowScope.() -> Unit = {
        Text(t("common.cancel"))
    }

    internal val `lambda$_838159849`: @Composable RowScope.() -> Unit = {
        Text(t("call.keepVoiceOnly"))
    }

    internal val `lambda$_976130544`: @Composable RowScope.() -> Unit = {
        Text(t("call.turnOnCamera"))
    }

    internal val `lambda$779280601`: @Composable RowScope.() -> Unit = {
        Text(t("call.allowVideo"))
    }

    /**
     * This and the next value draw the same flip icon and differ only in size, 15.dp here and
     * 18.dp there.
     */
    internal val `lambda$_1710863609`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Cameraswitch,
            contentDescription = t("call.flip"),
            modifier = Modifier.size(15.dp),
            tint = TelaColors.TextPrimary
        )
    }

    internal val `lambda$_1442627722`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Cameraswitch,
            contentDescription = t("call.flip"),
            modifier = Modifier.size(18.dp),
            tint = TelaColors.TextPrimary
        )
    }

    /**
     * The tint is a fixed color literal rather than a TelaColors value, so a theme change does not
     * recolor this icon.
     */
    internal val `lambda$_351695918`: @Composable () -> Unit = {
        Icon(
            Icons.Default.CallEnd,
            contentDescription = t("call.end"),
            modifier = Modifier.size(32.dp),
            tint = Color(0xFF2B0009)
        )
    }
}
