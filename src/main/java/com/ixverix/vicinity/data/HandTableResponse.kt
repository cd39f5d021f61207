/*
 * Wraps one HandTable under the property name table, so a serialized payload nests it.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandTableResponse(val table: HandTable)
