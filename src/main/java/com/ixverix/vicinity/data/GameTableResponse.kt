/*
 * Carries exactly one GameTableState under the "table" key; the key must be present to decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class GameTableResponse(val table: GameTableState)
