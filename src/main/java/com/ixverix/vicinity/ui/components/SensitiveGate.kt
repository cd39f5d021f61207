/*
 * Shows a privacy notice, the given text in obscured form, a hint and a reveal button whose click
 * only calls the caller's onConsent. The composable keeps no state of its own, so what is
 * displayed changes only if the caller reacts to onConsent, for example by no longer showing this
 * gate.
 */
package com.ixverix.vicinity.ui.components

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/** Shows sensitive text blurred (or masked on older Android) until the user consents. */
@Composable
fun SensitiveTextGate(
    text: String,
    onConsent: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Default.Shield,
                contentDescription = null,
                tint = TelaColors.violetSoft,
                modifier = Modifier.size(14.dp),
            )
            Spacer(Modifier.width(6.dp))
            Text(
                t("sensitive.mayContain"),
                style = MaterialTheme.typography.labelMedium,
                color = TelaColors.violetSoft,
            )
        }
        Spacer(Modifier.height(6.dp))
        // Blur modifier is only supported from Android 12 on; older versions get a bullet mask.
        if (Build.VERSION.SDK_INT >= 31) {
            // The real text is still laid out and only blurred when drawn, so the obscured block
            // keeps the size and line breaks of the actual content.
            Text(
                text,
                style = MaterialTheme.typography.bodyLarge,
                color = TelaColors.textPrimary,
                modifier = Modifier.blur(14.dp),
            )
        } else {
            // The mask shows none of the characters and its length is clamped: a 3-character text
            // gets 8 bullets and a 100-character text gets 40, so only lengths from 8 to 40 are
            // mirrored exactly.
            Text(
                "•".repeat(text.length.coerceIn(8, 40)),
                style = MaterialTheme.typography.bodyLarge,
                color = TelaColors.textFaint,
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            t("sensitive.blurred"),
            style = MaterialTheme.typography.labelSmall,
            color = TelaColors.textFaint,
        )
        // Aligned to the end of the column; the click is passed straight to onConsent and nothing
        // here changes on its own.
        TextButton(onClick = onConsent, modifier = Modifier.align(Alignment.End)) {
            Icon(
                Icons.Default.Visibility,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
            Spacer(Modifier.width(4.dp))
            Text(t("sensitive.show"))
        }
    }
}
