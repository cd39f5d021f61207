/*
 * Binds a report to a Boolean change callback for checkbox-style controls, calling
 * toggleReportSelected with the report's id.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class ReportsListToggleReportChanged(
  private val viewModel: AdminViewModel,
  private val report: AdminReport,
) : Function1<Boolean, Unit> {
  /**
   * The Boolean argument is ignored, so the resulting selection depends only on the view model.
   */
  override fun invoke(it: Boolean) {
    viewModel.toggleReportSelected(report.id)
  }
}
