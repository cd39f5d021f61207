/*
 * Sheet constants plus a drag handle wrapper that shows a rich tooltip, carrying the localized
 * drag handle description, around the supplied content.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.roguecleaning.tela.R

val Elevation = 22.0f

val SheetSwipeRange = t.d_2.r(300, 2, t.v_2.a)

@Composable
fun BoxScope.DragHandleWithTooltip(
    content: @Composable () -> Unit,
) {
    val description = stringResource(id = R.string.m3c_bottom_sheet_drag_handle_description)
    Box(modifier = Modifier.align(Alignment.u), contentAlignment = Alignment.h) {
        // The tooltip state is not persistent, so the tooltip dismisses on its own, and focusable
        // false keeps its popup from taking focus away from the sheet.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
            tooltip = {
                RichTooltip(
                    text = {
                        Text(
                            text = description,
                        )
                    },
                )
            },
            state = rememberTooltipState(isPersistent = false),
            focusable = false,
            content = content,
        )
    }
}
