/*
 * Handles an admin click on a report by action code: 0 toggles its selection, 1 inspects the
 * reported target, and any other value dismisses it through runReportAction.
 */
package app.ui.screens

import com.ixverix.vicinity.data.AdminReport
import app.vicinity.ui.AdminViewModel

class ReportAction(val viewModel: AdminViewModel, val report: AdminReport, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> viewModel.toggleReportSelected(report.id)
            1 -> viewModel.inspectUser(report.target)
            else -> {
                val reportId = report.id
                viewModel.runReportAction(reportId) { viewModel.dismissReport(reportId) }
            }
        }
    }
}
