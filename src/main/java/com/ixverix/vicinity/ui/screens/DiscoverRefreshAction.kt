/*
 * Adapts the discover view model into a no-argument callback that triggers its refresh.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.ui.viewmodels.DiscoverViewModel

internal class DiscoverRefreshAction(
    private val viewModel: DiscoverViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
