/*
 * Serializable payload holding one report id; reportId has no default, so decoding fails when it
 * is absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminReportIdRequest(
    val reportId: String,
)
