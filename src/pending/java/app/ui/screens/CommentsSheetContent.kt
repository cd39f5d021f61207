/*
 * Renders a replies sheet: a title, then a loading spinner, an empty-state message or a scrolling
 * list of comment rows, and finally a text field with a send button. The input text lives in the
 * caller-owned inputState. The field writes to it on every keystroke, and the send button reads
 * it. Nothing here clears the text after onSubmit, so any reset is left to the caller. isLoading
 * is checked before the comment list, so it wins over both other states.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vicinity.ui.UiChatMessage
import com.ixverix.vicinity.data.t

@Composable
private fun ColumnScope.CommentsSheetContent(
    isLoading: Boolean,
    comments: List<UiChatMessage>,
    onReplyClick: (Any?, Any?) -> Unit,
    isSending: Boolean,
    onSubmit: (String) -> Unit,
    inputState: MutableState<String>,
) {
    // navigationBarsPadding and imePadding keep the input row above the system navigation bar and
    // the on-screen keyboard when either is showing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = AppDimens.screenPadding),
    ) {
        Text(t("feed.replies"), color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(10.dp))
        // While loading, any comments already passed in are not shown. The loading box and the
        // empty box share the same 140 dp height.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.accent)
            }
        } else if (comments.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(t("feed.noReplies"), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            }
        } else {
            // The list asks for 300 dp. weight(1f, fill = false) caps it at the space the column
            // has left, so the input row below it stays on screen when space is short.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .height(300.dp),
                contentPadding = PaddingValues(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // items is given no key, so rows are tracked by position. The same onReplyClick is
                // handed to every row unchanged.
                items(comments) { comment ->
                    CommentRow(
                        comment = comment,
                        onReplyClick = onReplyClick,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each edit is written straight back to inputState, so the caller always holds the
            // current text. maxLines = 3 stops the field growing past three lines.
            TextField(
                value = inputState.value,
                onValueChange = { inputState.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { ReplyPlaceholder() },
                maxLines = 3,
                shape = AppShapes.field,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    focusedContainerColor = AppColors.surface,
                    unfocusedContainerColor = AppColors.surface,
                    cursorColor = AppColors.accent,
                    focusedIndicatorColor = AppColors.accent.copy(alpha = 0.7f),
                    unfocusedIndicatorColor = AppColors.border,
                ),
            )
            Spacer(modifier = Modifier.width(AppDimens.spacingSmall))
            // Sending needs non-blank input and no send already in flight
            val canSubmit = inputState.value.trim().isNotEmpty() && !isSending
            // onSubmit receives the untrimmed text even though the enable check trims it. For
            // example, "  hi " is sent with its spaces, while "   " leaves the button disabled.
            IconButton(
                onClick = {
                    onSubmit(inputState.value)
                },
                enabled = canSubmit,
            ) {
                // SendIcon gets the same flag, so its look follows whether the button can be
                // pressed.
                SendIcon(enabled = canSubmit)
            }
        }
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
    }
}
