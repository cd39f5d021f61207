/*
 * Supplies the app language through composition, English by default; t returns the string for that
 * language.
 */
package com.ixverix.vicinity.data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

val LocalAppLanguage = compositionLocalOf { AppLanguage.ENGLISH }

@Composable
fun t(key: String): String = Strings.get(LocalAppLanguage.current, key)
