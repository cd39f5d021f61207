/*
 * Envelope holding one PartyTable under the "table" key for kotlinx serialization.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class PartyTableResponse(val table: PartyTable)
