package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * The property name is the JSON key, so renaming it changes the request body.
 */
@Serializable
data class DeleteAccountRequest(
    val userId: String,
)
