/*
 * Holds two string identifiers as an immutable, serializable value pair.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Generated serializer covers both constructor properties.
 */
@Serializable
data class ReadReceipt(val convoId: String, val userId: String)
