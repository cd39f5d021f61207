/*
 * Builds an invite prompt in Compose. InviteNearbyPrompt stacks an optional headline,
 * InviteNearbyButton and a caption in a centered column. Tapping the button sends a plain-text
 * share intent through the system chooser. The button reads its label, subject, message and
 * chooser title from t on each composition, and remembers the click lambda keyed on the context
 * and those strings.
 */
package com.ixverix.vicinity.ui.components

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

const val INVITE_THRESHOLD = 5

/** Centered prompt: an optional [headline], the invite button and a [caption] below it. */
@Composable
fun InviteNearbyPrompt(caption: String, modifier: Modifier = Modifier, headline: String? = null) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When headline is null, both the title text and its spacer are skipped, so the button
        // sits at the top of the column.
        if (headline != null) {
            Text(headline, color = TelaColors.textPrimary, textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(10.dp))
        }
        InviteNearbyButton()
        Spacer(Modifier.height(10.dp))
        Text(caption, color = TelaColors.textFaint, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium)
    }
}

/** Opens the OS share sheet with a prefilled message so the user can invite friends. */
@Composable
fun InviteNearbyButton(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val label = t("invite.button")
    val subject = t("invite.subject")
    // EXTRA_TEXT carries a single string: the invite.text value, a blank line, then a fixed link.
    val message = "${t("invite.text")}\n\nhttps://invite-site.example"
    val chooserTitle = t("invite.chooser")
    // Pass an explicit chooser title to the system picker.
    val onClick = remember(context, subject, message, chooserTitle) {
        {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, message)
            }
            // createChooser makes the system show its app picker on every tap instead of going
            // straight to a default share target.
            context.startActivity(Intent.createChooser(send, chooserTitle))
        }
    }
    // Modifier order matters here. clip comes before background and clickable, so the violet fill
    // and the touch ripple follow the 50 percent pill shape. padding comes last, so the padded
    // area is inside the tappable region.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(TelaColors.violet)
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description; the label text in the same clickable row describes
        // the action.
        Icon(Icons.Default.Share, contentDescription = null, tint = TelaColors.ink, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(8.dp))
        Text(label, color = TelaColors.ink, style = MaterialTheme.typography.labelLarge)
    }
}
