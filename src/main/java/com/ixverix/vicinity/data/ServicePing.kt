package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/** Health-check response with the status of each service. */
@Serializable
data class ServicePing(
    val ok: Boolean = false,
    val service: String = "",
    val push: String = "",
    val translate: String = "",
    val voice: String = "",
    val now: String = "",
)
