package com.ixverix.vicinity.data

/**
 * Client-side guard for sexual language. Matching also undoes leet-speak
 * substitutions (s3x, n00ds, ...) and catches common spellings, plurals
 * and slang. Imperfect by nature — a first line of defence, not a classifier.
 */
object SensitiveContent {

    /**
     * The \b wrapper applies to every alternative, so whole words match but "essex" does not.
     */
    private val pattern: Regex = listOf(
        "sex", "sexy", "sexting", "sexts?", "nudes?", "naked", "horny", "aroused", "erotic",
        "orgasms?", "cum", "cumming", "climaxing",
        "blow\\s*jobs?", "hand\\s*jobs?", "rim\\s*jobs?", "dicks?", "cocks?", "penis(?:es)?",
        "puss(?:y|ies)", "vaginas?", "clit(?:oris)?", "tits?", "titt(?:y|ies)", "boob(?:s|ies)?",
        "nipples?", "threesomes?",
        "bdsm", "kink", "kinky", "fetish(?:es)?", "dtf",
        "masturbat\\w*", "deep\\s*throat", "doggy\\s*style",
        "fuck\\s*(?:me|you|buddy|buddies)", "wanna\\s*(?:fuck|smash|bang|hook\\s*up)",
        "netflix\\s*(?:and|n)\\s*chill", "send\\s*(?:me\\s*)?(?:nudes?|naked\\s*pics?)",
        "strip\\s*(?:for\\s*me|naked)", "onlyfans",
    ).joinToString("|", "\\b(?:", ")\\b").toRegex()

    /** Undo common leet-speak substitutions before matching. */
    private fun normalize(text: String): String = buildString(text.length) {
        // Each character maps to exactly one character, so the length is unchanged.
        for (ch in text.lowercase()) append(
            when (ch) {
                '0' -> 'o'
                '1', '!' -> 'i'
                '3' -> 'e'
                '4', '@' -> 'a'
                '5', '$' -> 's'
                '7' -> 't'
                '*' -> 'u'
                else -> ch
            }
        )
    }

    fun isSexual(text: String): Boolean {
        if (text.isBlank()) return false
        // The raw text is checked first because it is case-sensitive and unmapped, so "SEX" only
        // matches after normalize lowercases it, and "s3x" only matches as "sex".
        return pattern.containsMatchIn(text) || pattern.containsMatchIn(normalize(text))
    }
}
