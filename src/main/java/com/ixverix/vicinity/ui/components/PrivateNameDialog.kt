/*
 * Renders an alert dialog for editing a private name for a person, with the person's avatar and
 * nickname shown above a single-line text field. Typed text lives only in this composable's local
 * state and reaches the caller only through onSave. Save and Clear each call onSave and then
 * onDismiss. Back, a tap outside, and Cancel call only onDismiss, so any edit is dropped. Whether
 * the second button clears or cancels depends on the initial existing value, not on what has been
 * typed.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.R
import com.ixverix.vicinity.data.PRIVATE_NAME_LIMIT
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Set a name only you see for [person]. Pre-filled with [existing].
 * When a name already exists, "Clear" saves an empty name.
 */
@Composable
fun PrivateNameDialog(
    person: Person,
    existing: String,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // remember has no key, so the field is seeded from existing when the dialog enters
    // composition. A different existing passed in while the dialog stays shown does not reset what
    // the user typed.
    var value by remember { mutableStateOf(existing) }

    // onDismissRequest fires on back press or a tap outside the dialog and calls onDismiss without
    // onSave, discarding the edit.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { PinTackIcon(modifier = Modifier.size(26.dp)) },
        title = {
            Text(
                stringResource(R.string.name_dialog_title),
                color = TelaColors.textPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
        },
        text = {
            Column {
                Text(
                    t("name.help"),
                    color = TelaColors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(14.dp))
                // Their nickname, for reference only.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(TelaColors.surface)
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Avatar(seed = person.avatarSeed, style = person.avatarStyle, size = 34.dp)
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives this column the width left after the 34.dp avatar and the
                    // 10.dp spacer, so a long nickname is ellipsized instead of pushing the row
                    // wider.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            t("name.theirNickname"),
                            color = TelaColors.textFaint,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Text(
                            person.nickname,
                            color = TelaColors.textPrimary,
                            style = MaterialTheme.typography.titleSmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                // onValueChange keeps only the first PRIVATE_NAME_LIMIT characters, so typing or
                // pasting past the limit is cut rather than rejected; with a limit of 4, pasting
                // "Alexandra" leaves "Alex". Save sends the value exactly as typed, so surrounding
                // spaces and an emptied field pass through unchanged.
                OutlinedTextField(
                    value = value,
                    onValueChange = { value = it.take(PRIVATE_NAME_LIMIT) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    placeholder = {
                        Text(
                            t("placeholder.name"),
                            color = TelaColors.textFaint,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = TelaColors.textPrimary,
                        unfocusedTextColor = TelaColors.textPrimary,
                        cursorColor = TelaColors.violet,
                        focusedBorderColor = TelaColors.violet.copy(alpha = 0.6f),
                        unfocusedBorderColor = TelaColors.outline,
                        focusedContainerColor = TelaColors.surface,
                        unfocusedContainerColor = TelaColors.surface,
                    ),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSave(value); onDismiss() }) { Text(t("action.save")) }
        },
        dismissButton = {
            if (existing.isNotBlank()) {
                // Shown only when existing has non-whitespace text; it ignores the field's
                // contents, saves an empty string and then dismisses. An existing made only of
                // spaces counts as blank, so Cancel appears instead.
                TextButton(onClick = { onSave(""); onDismiss() }) { Text(t("action.clearName")) }
            } else {
                // Cancel calls only onDismiss, matching the back and outside-tap path.
                TextButton(onClick = onDismiss) { Text(t("action.cancel")) }
            }
        },
        containerColor = TelaColors.surfaceHigh,
    )
}
