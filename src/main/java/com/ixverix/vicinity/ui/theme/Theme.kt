/*
 * Sets up the app's dark look: a fixed palette object, a Material 3 dark colour scheme built from
 * part of it, and AppTheme, which wraps content in MaterialTheme with that scheme. Composables
 * inside AppTheme get the mapped roles through MaterialTheme.colorScheme. Palette entries the
 * scheme leaves out, such as lilac and the card colours, reach screens only through TelaColors
 * directly.
 */
package com.ixverix.vicinity.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The app's palette: a dark ink background with violet as the brand colour and a green signal for
 * presence. Screens read the lower-case names; a few older ones use the capitalised ones.
 */
object TelaColors {
    val ink = Color(0xFF0F0C18)
    val surface = Color(0xFF1A1628)
    val surfaceHigh = Color(0xFF262038)
    val surfaceGlow = Color(0xFF2F2748)
    val outline = Color(0xFF3D3556)
    val textPrimary = Color(0xFFF4F1FF)
    val textSecondary = Color(0xFFCFCADF)
    val textFaint = Color(0xFF8D88A6)
    val violet = Color(0xFF7A4FD0)
    val violetSoft = Color(0xFFA48CFF)
    val lilac = Color(0xFFD9C6FF)
    val signal = Color(0xFF6FE0A8)
    /**
     * Same green as signal but with alpha 0x33, about 20% opacity (51 of 255).
     */
    val signalSoft = Color(0x336FE0A8)
    val danger = Color(0xFFFF5C7A)
    val cardPink = Color(0xFFE8548E)
    val cardTeal = Color(0xFF2AD4BF)
    val cardViolet = Color(0xFF6C4BC4)
    val cardOrange = Color(0xFFF2B33D)

    /**
     * On the JVM, Ink and ink would both get a getter named getInk and clash. Each alias therefore
     * gets its own getter name, while Kotlin callers still write TelaColors.Ink.
     */
    @get:JvmName("getInkAlias")
    val Ink = ink
    @get:JvmName("getSurfaceAlias")
    val Surface = surface
    @get:JvmName("getSurfaceHighAlias")
    val SurfaceHigh = surfaceHigh
    @get:JvmName("getOutlineAlias")
    val Outline = outline
    @get:JvmName("getTextPrimaryAlias")
    val TextPrimary = textPrimary
    @get:JvmName("getTextSecondaryAlias")
    val TextSecondary = textSecondary
    @get:JvmName("getTextFaintAlias")
    val TextFaint = textFaint
    @get:JvmName("getVioletAlias")
    val Violet = violet
    @get:JvmName("getVioletSoftAlias")
    val VioletSoft = violetSoft
    @get:JvmName("getSignalAlias")
    val Signal = signal
    @get:JvmName("getDangerAlias")
    val Danger = danger
    val OnViolet = Color.White
    /**
     * Built once, with no start or end given, so the gradient spans the whole area it fills.
     */
    val BrandGradient = Brush.linearGradient(listOf(violet, violetSoft))
}

/**
 * Roles not passed here, such as tertiary, keep darkColorScheme's defaults.
 */
private val colorScheme = darkColorScheme(
    primary = TelaColors.violet,
    onPrimary = TelaColors.OnViolet,
    secondary = TelaColors.signal,
    onSecondary = TelaColors.ink,
    background = TelaColors.ink,
    onBackground = TelaColors.textPrimary,
    surface = TelaColors.surface,
    onSurface = TelaColors.textPrimary,
    surfaceVariant = TelaColors.surfaceHigh,
    onSurfaceVariant = TelaColors.textSecondary,
    outline = TelaColors.outline,
    error = TelaColors.danger,
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorScheme, content = content)
}
