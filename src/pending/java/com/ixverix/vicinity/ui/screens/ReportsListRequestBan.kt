/*
 * Binds a report to a ban-request callback aimed at the reported user, passing target and
 * targetNickname.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminReport

internal class ReportsListRequestBan(
  private val onRequestBan: (userId: String, nickname: String) -> Unit,
  private val report: AdminReport,
) : Function0<Unit> {
  override fun invoke() {
    // The report's target, not its id, supplies the userId argument.
    onRequestBan(report.target, report.targetNickname)
  }
}
