package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 'w'/'W' is a white piece; an upper case letter marks a king.
@Composable
private fun CheckersPiece(piece: Char) {
    val white = piece == 'w' || piece == 'W'
    val king = piece.isUpperCase()
    Box(modifier = Modifier
        .fillMaxSize(0.72f)
        .clip(CircleShape)
        .background(if (white) Color(0xFFEDEBFF) else Color(0xFF3B2168))
        .border(2.dp, if (white) Color(0xFFB9B4E8) else Color(0xFF7A4FD0), CircleShape),
        contentAlignment = Alignment.Center) {
        if (king) {
            Text("★", color = if (white) Color(0xFF6C4BC4) else Color(0xFFD9C6FF), fontSize = 14.sp)
        }
    }
}

// Chess board string is FEN — upper case White, lower case Black, digits are
// empty runs.
private fun parseFen(fen: String): List<Char> {
    // Only the placement field is read. Side to move and later fields are dropped.
    val placement = fen.substringBefore(' ')
    val out = ArrayList<Char>(64)
    for (ch in placement) {
        when {
            ch == '/' -> Unit
            // A digit adds that many empty squares, so '3' adds three '.' and '0' adds none.
            ch.isDigit() -> repeat(ch - '0') { out.add('.') }
            else -> out.add(ch)
        }
    }
    // An empty or short placement is padded with empty squares, so callers get at least 64
    // entries.
    while (out.size < 64) out.add('.')
    return out
}

/**
 * Row 0 is rank 8, so (0, 0) gives "a8" and (7, 7) gives "h1".
 */
private fun squareName(r: Int, c: Int): String = "${'a' + c}${8 - r}"

/**
 * Both colours share one glyph, and any letter not listed shows as a pawn.
 */
private fun chessGlyph(piece: Char): String = when (piece.lowercaseChar()) {
    'k' -> "♚"; 'q' -> "♛"; 'r' -> "♜"; 'b' -> "♝"; 'n' -> "♞"; else -> "♟"
}
