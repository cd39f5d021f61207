package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.ui.theme.TelaColors

private val BG_WHITE = Color(0xFFF0EDE2)
private val TARGET_TINT = Color(0xFF6FE0A8)
private val SELECT_TINT = Color(0xFF6C4BC4)

/**
 * onTap fires on every tap, even with an empty bar and no target, so the caller must ignore taps
 * it cannot act on.
 */
@Composable
private fun BarChip(
    count: Int,
    white: Boolean,
    isSelected: Boolean,
    isTarget: Boolean,
    onTap: () -> Unit,
) {
    // Clip comes before background so the fill follows the rounded corners. Clickable comes before
    // padding so the padded area is tappable too. Selection tint wins over the occupied colour.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                if (isSelected) SELECT_TINT.copy(alpha = 0.5f)
                else if (count > 0) Color(0xFF7A2530) else Color.White.copy(alpha = 0.06f),
            )
            .border(
                1.dp,
                if (isTarget) TARGET_TINT else Color.White.copy(alpha = 0.14f),
                RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onTap)
            .padding(horizontal = 8.dp, vertical = 5.dp),
    ) {
        Text("BAR", color = TelaColors.textSecondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        if (count > 0) {
            Spacer(Modifier.width(5.dp))
            // A single checker shows no number, and zero checkers hide the checker entirely. For
            // example, 3 on the bar shows "3" and 1 shows "".
            Checker(white, if (count > 1) "$count" else "")
        }
    }
}

/**
 * OffChip has no selected state, only target highlighting.
 */
@Composable
private fun OffChip(
    count: Int,
    white: Boolean,
    isTarget: Boolean,
    onTap: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (isTarget) TARGET_TINT.copy(alpha = 0.22f) else Color.White.copy(alpha = 0.06f))
            .border(
                1.dp,
                if (isTarget) TARGET_TINT else Color.White.copy(alpha = 0.14f),
                RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onTap)
            .padding(horizontal = 8.dp, vertical = 5.dp),
    ) {
        Text("OFF", color = TelaColors.textSecondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(5.dp))
        // Count is shown against 15, so 4 reads "4/15".
        Text(
            "$count/15",
            color = if (white) BG_WHITE else TelaColors.textFaint,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
