/*
 * Draws a 10 by 10 board from a string of cell codes in three layers: a background canvas, one
 * fleetShip call per ship with its count of hit cells, then a grid of cell boxes on top. Each
 * cell's character chooses its marker. Only cells listed in hitCells that have not been shot yet
 * can be clicked, and a click reports the cell's flat index.
 */
package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.ixverix.vicinity.data.BattleshipShip
import effects.hitHighlight

class BattleshipGridContent(
   val ships: List<BattleshipShip>,
   val board: String,
   val revealHits: Boolean,
   val hitCells: Set<String>,
   val onCellClick: (Int) -> Unit,
) {
   @Composable
   operator fun invoke(scope: BoxWithConstraintsScope) {
      // Each cell is a tenth of the available width, so a box 300 dp wide gives 30 dp cells.
      val cell = scope.maxWidth / 10
      Canvas(Modifier.fillMaxSize(), remember { BoardCanvasDrawer(6) })

      // Each ship is drawn with the number of its cells already hit.
      for (ship in this.ships) {
         fleetShip(ship, cell, ship.cells.count { board.getOrNull(it) == 'x' })
      }

      Column(Modifier.fillMaxSize()) {
         for (row in 0..9) {
            Row(Modifier.weight(1f).fillMaxWidth()) {
               for (col in 0..9) {
                  // The flat index is row-major: row 2, column 5 gives 25. The same number goes to
                  // onCellClick and is looked up in hitCells as the string "25".
                  val i = row * 10 + col
                  // If the board string is shorter than 100 characters, the cells past its end
                  // read as '.', so they draw nothing and count as not yet shot.
                  val c = board.getOrNull(i) ?: '.'
                  val hit = c == 'x' || c == 'o'
                  // A cell takes clicks only when revealHits is on, it holds no 'x' or 'o', and
                  // its index string is in hitCells.
                  val marked = revealHits && !hit && hitCells.contains(i.toString())
                  Box(
                     Modifier.weight(1f).fillMaxSize()
                        .then(if (marked) Modifier.clickable { onCellClick(i) } else Modifier),
                     contentAlignment = Alignment.Center,
                  ) {
                     // 'o' draws a small translucent dot at 24% of the cell, and 'x' draws a 56%
                     // dot with the hit highlight. Any other character leaves the cell empty.
                     when (c) {
                        'o' -> Box(
                           Modifier.fillMaxSize(0.24F).clip(CircleShape).background(missColor.copy(alpha = 0.65F))
                        )
                        'x' -> Box(
                           Modifier.fillMaxSize(0.56F).clip(CircleShape).background(hitColor).hitHighlight()
                        )
                     }
                  }
               }
            }
         }
      }
   }
}
