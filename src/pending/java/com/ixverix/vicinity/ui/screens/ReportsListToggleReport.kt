/*
 * Binds a report to a no-argument callback that calls toggleReportSelected on the view model with
 * the report's id.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class ReportsListToggleReport(
  private val viewModel: AdminViewModel,
  private val report: AdminReport,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.toggleReportSelected(report.id)
  }
}
