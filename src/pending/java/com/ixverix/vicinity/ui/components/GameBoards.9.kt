package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.ui.theme.TelaColors

private val SHOGI_TILE = Color(0xFFF2D9A8)
private val SHOGI_TILE_EDGE = Color(0xFF8A6432)
private val SELECT_TINT = Color(0xFF6C4BC4)

// Shogi hand tray: lays out captured pieces grouped by their uppercase form.
@Composable
fun ShogiHandTray(
    pieces: List<Char>,
    yours: Boolean,
    selected: String,
    enabled: Boolean,
    onSelect: (Char) -> Unit,
) {
    // Case is folded so that 'p' and 'P' share one tile, and onSelect always receives the
    // uppercase char. Sorting by that char keeps the tile order fixed whatever order the captures
    // arrived in.
    val groups = remember(pieces) { pieces.groupBy { it.uppercaseChar() }.toList().sortedBy { it.first } }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty hand still renders a dash, so the tray row keeps its height.
        if (groups.isEmpty()) Text("—", color = TelaColors.textFaint, fontSize = 11.sp)
        groups.forEach { (piece, items) ->
            val sel = selected == "d:$piece"
            val bg = if (sel) SELECT_TINT.copy(alpha = 0.5f) else SHOGI_TILE.copy(alpha = 0.9f)
            // A tile shows as selected only when selected equals "d:" followed by its uppercase
            // char, such as "d:P". Clicks are attached only when yours and enabled are both true.
            Row(
                Modifier.clip(RoundedCornerShape(5.dp))
                    .background(bg)
                    .border(1.dp, if (sel) SELECT_TINT else SHOGI_TILE_EDGE, RoundedCornerShape(5.dp))
                    .then(if (yours && enabled) Modifier.clickable { onSelect(piece) } else Modifier)
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(shogiGlyph(piece), color = Color(0xFF2A1C08), fontSize = 13.sp)
                // The count appears only for duplicates. Three pawns show one glyph with "×3".
                if (items.size > 1) Text("×${items.size}", color = Color(0xFF5B421C), fontSize = 10.sp, modifier = Modifier.padding(start = 1.dp))
            }
        }
    }
}
