package com.ixverix.vicinity.data

import java.util.Locale

/**
 * Codes must stay lowercase, because fromCode lowercases its input before comparing.
 */
enum class AppLanguage(val code: String, val nativeName: String, val englishName: String) {
    ENGLISH("en", "English", "English"),
    SPANISH("es", "Español", "Spanish"),
    CHINESE("zh", "中文", "Chinese"),
    VIETNAMESE("vi", "Tiếng Việt", "Vietnamese");


    companion object {
        // Reduces a locale tag such as "en-US" or "zh_CN" to its language part.
        fun fromCode(code: String?): AppLanguage {
            val normalized = code?.lowercase(Locale.ROOT)?.substringBefore('-')?.substringBefore('_')
            // A null or unmatched code falls back to ENGLISH, so "ZH_cn" gives CHINESE and "fr-FR"
            // gives ENGLISH.
            return entries.find { it.code == normalized } ?: ENGLISH
        }
    }
}
