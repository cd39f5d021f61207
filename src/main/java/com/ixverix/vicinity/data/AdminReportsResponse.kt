/*
 * Serializable wrapper around a required list of AdminReport entries.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminReportsResponse(val reports: List<AdminReport>)
