/*
 * Binds a single admin report to a no-argument callback that asks the view model to dismiss it by
 * id.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class ReportsListDismiss(
  private val viewModel: AdminViewModel,
  private val report: AdminReport,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.dismissReport(report.id)
  }
}
