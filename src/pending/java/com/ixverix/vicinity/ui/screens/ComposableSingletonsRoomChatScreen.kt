/*
 * Holds composable lambdas for the room chat screen: a back icon, two placeholder texts, and
 * share, microphone, send, delete and voice-send icons. Each lambda is stored as a property of a
 * single object, so it is created once, when the object is first accessed, and every caller gets
 * that same instance. Every label or content description comes from t with a key, so the text
 * depends on that lookup when the lambda is composed. Tints come from TelaColors, except for the
 * two send icons, which use a fixed ARGB color literal.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

internal object `ComposableSingletons$RoomChatScreenKt` {
    internal val `lambda$1364289958`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = t("common.back"), tint = TelaColors.textPrimary)
    }

    internal val `lambda$804502828`: @Composable () -> Unit = {
        Text(t("whisper.placeholder"), color = TelaColors.textFaint)
    }

    internal val `lambda$1999164669`: @Composable () -> Unit = {
        Icon(Icons.Filled.Share, contentDescription = t("chat.shareRoomCode"), modifier = Modifier.size(18.dp), tint = TelaColors.signal)
    }

    internal val `lambda$-103070268`: @Composable () -> Unit = {
        Text(t("chat.sayToRoom"), color = TelaColors.textFaint)
    }

    /**
     * The microphone icon is 22 dp, slightly larger than the 20 dp send icons and the 18 dp share
     * icon.
     */
    internal val `lambda$1177328194`: @Composable () -> Unit = {
        Icon(Icons.Filled.Mic, contentDescription = t("chat.recordVoice"), modifier = Modifier.size(22.dp), tint = TelaColors.violetSoft)
    }

    internal val `lambda$-631268469`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = t("common.send"), modifier = Modifier.size(20.dp), tint = Color(0xFF1C0C05))
    }

    internal val `lambda$1483200866`: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, contentDescription = t("chat.cancelRecording"), tint = TelaColors.textSecondary)
    }

    /**
     * Draws the same icon, size and tint as lambda$-631268469; only the t key for the content
     * description differs, so screen readers can tell the two send actions apart.
     */
    internal val `lambda$-1873306279`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = t("chat.sendVoice"), modifier = Modifier.size(20.dp), tint = Color(0xFF1C0C05))
    }
}
