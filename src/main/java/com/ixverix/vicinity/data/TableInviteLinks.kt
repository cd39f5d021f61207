package com.ixverix.vicinity.data

import android.net.Uri

private const val INVITE_PATH = "/play"

private const val TABLE_PARAM = "t"

private const val GAME_PARAM = "g"

private const val INVITE_SCHEME = "tela"

private val INVITE_HOSTS = setOfNotNull("games.example", "www.games.example", Uri.parse("https://preview-web.example").host?.lowercase())

private val SLUG_RE = Regex("^[a-z0-9]{2,20}$")

private val TABLE_ID_RE = Regex("^[A-Za-z0-9_-]{4,64}$")

/**
 * Parse a table-invite deep link.
 *
 * Accepted shapes:
 *   • https://<invite host>/play?g=<slug>&t=<tableId>
 *   • https://www.<invite host>/play?g=<slug>&t=<tableId>
 *   • <web preview>/play?g=<slug>&t=<tableId>  (sandbox link)
 *   • tela://play?g=<slug>&t=<tableId>          (custom scheme)
 */
fun readTableInvite(uri: Uri?): TableInvite? {
    if (uri == null) return null
    val scheme = uri.scheme?.lowercase()
    val host = (uri.host ?: "").lowercase()
    // Trailing slashes are trimmed so "/play/" matches. A null path becomes empty and never
    // matches.
    val path = uri.path?.trimEnd('/') ?: ""
    // Links can arrive either as a web URL on a known invite host or through the
    // custom scheme. Accept those two shapes explicitly.
    val isWebInvite =
        (scheme == "https" || scheme == "http") && host in INVITE_HOSTS && path == INVITE_PATH
    val isCustomScheme =
        scheme == INVITE_SCHEME && (host == "play" || path.trimStart('/') == "play")
    if (!isWebInvite && !isCustomScheme) return null
    // getQueryParameter throws on opaque URIs. A failure or a missing parameter becomes empty,
    // which then fails validation.
    val game = runCatching { uri.getQueryParameter(GAME_PARAM) }.getOrNull().orEmpty()
    val tableId = runCatching { uri.getQueryParameter(TABLE_PARAM) }.getOrNull().orEmpty()
    if (!game.matches(SLUG_RE) || !tableId.matches(TABLE_ID_RE)) return null
    return TableInvite(game = game, tableId = tableId)
}

/** Build the canonical table-invite link. */
fun tableInviteUrl(
    gameSlug: String,
    tableId: String,
): String = "https://games.example$INVITE_PATH?$GAME_PARAM=$gameSlug&$TABLE_PARAM=$tableId"
