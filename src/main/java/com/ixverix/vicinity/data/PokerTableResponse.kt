/*
 * Wraps one PokerTable in an object whose single key is "table".
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * PokerTable must also be serializable for this to compile.
 */
@Serializable
data class PokerTableResponse(val table: PokerTable)
