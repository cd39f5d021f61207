/*
 * Serializable payload carrying a user id and a kind string to create a party.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class PartyCreateRequest(val userId: String, val kind: String)
