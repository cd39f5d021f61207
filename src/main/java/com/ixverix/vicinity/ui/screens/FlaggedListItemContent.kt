package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixverix.vicinity.data.AdminFlaggedUser
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

/**
 * Item content for the flagged users list: renders a [FlaggedCard] for the user at the given index.
 */
internal class FlaggedListItemContent(
  private val items: List<AdminFlaggedUser>,
  private val busyIds: Set<String>,
  private val viewModel: AdminViewModel,
  private val onRequestBan: (userId: String, nickname: String) -> Unit,
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // Index must be valid for items, else this throws IndexOutOfBoundsException.
    val user: AdminFlaggedUser = items[index]
    // The card shows as busy only while this user's id is in busyIds.
    FlaggedCard(
        user,
        busyIds.contains(user.id),
        viewModel,
        onRequestBan,
    )
  }
}
