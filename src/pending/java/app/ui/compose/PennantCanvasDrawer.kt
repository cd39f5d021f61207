/*
 * Fills a triangle across the full width of the draw area. Its base lies on the top or bottom
 * edge, and its tip reaches 86% of the height toward the opposite edge.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class PennantCanvasDrawer(
   val highlighted: Boolean,
   val pointsUp: Boolean,
) : (DrawScope) -> Unit {
   override fun invoke(drawScope: DrawScope) {
      // A highlighted triangle uses the outline tint at half alpha, and any other uses the grid
      // tint.
      val color = if (this.highlighted)
         outlineTint.copy(alpha = 0.5F)
      else
         gridTint
      val path = Path()
      val width = drawScope.size.width
      val height = drawScope.size.height
      // With pointsUp true the base is on the top edge and the tip at 86% of the height. Otherwise
      // the base is on the bottom edge and the tip at 14%.
      if (this.pointsUp) {
         path.moveTo(0.0F, 0.0F)
         path.lineTo(width, 0.0F)
         path.lineTo(width / 2.0F, height * 0.86F)
      } else {
         path.moveTo(0.0F, height)
         path.lineTo(width, height)
         path.lineTo(width / 2.0F, height * 0.14F)
      }

      path.close()
      drawScope.drawPath(path, color)
   }
}
