/*
 * Wraps a list of report id strings in one kotlinx-serializable object.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminReportIdsRequest(
    val reportIds: List<String>,
)
