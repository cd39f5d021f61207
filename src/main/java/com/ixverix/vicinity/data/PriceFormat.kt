package com.ixverix.vicinity.data

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// ---------------------------------------------------------------------------
// Listing price formatter.
// US-style thousands separators and 2 decimals on NUMBERS only.
// ---------------------------------------------------------------------------

private val PRICE_NUMBER = Regex("""\d{1,3}(?:,\d{3})+(?:\.\d+)?|\d+(?:\.\d+)?""")

/**
 * Reformats every number inside [raw]: `'1300'`/`'$1300'` → `'$1,300.00'`,
 * `'1291.3'` → `'$1,291.30'`. Pure text filler survives untouched
 * (`'negotiable'` → `'negotiable'`, `'Free'` → `'Free'`), and so do numbers
 * glued to letters (`'3BR'`, `'5G'`). A string with no standalone number is
 * returned verbatim.
 */
fun formatPrice(raw: String): String {
    val s = raw.trim()
    if (s.isEmpty()) return ""
    // Locale.US symbols pin the comma grouping and dot decimal whatever the device locale is, so
    // 1291.3 always becomes $1,291.30.
    val fmt = DecimalFormat("\$#,##0.00", DecimalFormatSymbols(Locale.US))
    val out = StringBuilder()
    var last = 0
    // The grouped alternative comes first, so "1,300" matches as one number rather than "1" and
    // "300".
    for (m in PRICE_NUMBER.findAll(s)) {
        val lo = m.range.first
        val hi = m.range.last + 1
        val n = m.value.replace(",", "").toDoubleOrNull() ?: continue
        // Skip numbers glued to a letter on either side (3BR, $1,300usd) —
        // leaves pure filler like "negotiable"/"Free" untouched.
        if (s.getOrNull(lo - 1)?.isLetter() == true || s.getOrNull(hi)?.isLetter() == true) continue
        out.append(s, last, lo)
        // The format already carries the $ sign — drop any stray one typed before the number.
        while (out.isNotEmpty() && out.last() == '$') out.deleteCharAt(out.length - 1)
        out.append(fmt.format(n))
        last = hi
    }
    // Any replaced match sets last past zero, so zero means nothing was reformatted and the
    // trimmed text is returned as is.
    if (last == 0) return s
    out.append(s, last, s.length)
    return out.toString()
}
