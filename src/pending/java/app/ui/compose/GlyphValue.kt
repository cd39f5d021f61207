/*
 * Wraps a single icon value as a GlyphSpec that prints as Glyph(icon=...).
 */
package app.ui.compose

data class GlyphValue(val icon: e2.f_2) : GlyphSpec {
    override fun toString(): String = "Glyph(icon=$icon)"
}
