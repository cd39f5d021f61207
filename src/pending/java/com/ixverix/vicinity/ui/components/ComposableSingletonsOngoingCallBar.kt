package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t

/**
 * End-call icon shown in the ongoing call bar.
 */
internal val ongoingCallBarEndIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.CallEnd,
        contentDescription = t("call.end"),
        tint = Color(0xFF2B0009),
        modifier = Modifier.size(19.dp),
    )
}
