/*
 * Binds a report to a no-argument callback that asks the view model to unban the report's target
 * user.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class ReportsListUnban(
  private val viewModel: AdminViewModel,
  private val report: AdminReport,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.unban(report.target)
  }
}
