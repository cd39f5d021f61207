/*
 * Renders the comment at a lazy-list index as a CommentRow, binding that comment into the report
 * callback so the row passes up only a reason string.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixverix.vicinity.data.CommentItem

internal class CommentsSheetItemContent(
    private val items: List<CommentItem>,
    private val onReportComment: (CommentItem, String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, so the lazy list's item count has to come from this
        // same list.
        val c = items[index]
        // Keep the same report callback across recompositions for this comment.
        val onReport = remember(onReportComment, c) {
            { reason: String -> onReportComment(c, reason) }
        }
        CommentRow(
            c,
            onReport = onReport
        )
    }
}
