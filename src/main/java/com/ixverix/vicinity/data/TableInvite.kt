package com.ixverix.vicinity.data

/** A parsed table-invite link. */
data class TableInvite(
    val game: String,
    val tableId: String,
)
