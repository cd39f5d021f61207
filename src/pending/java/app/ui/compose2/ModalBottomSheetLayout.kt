/*
 * A Compose-hosting Android view that renders whatever composable lambda is currently held in
 * content; replacing content.value recomposes it with the new lambda.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ModalBottomSheetLayout(
    context: Context,
) : AbstractComposeView(context) {

    var shouldCreateComposition = false

    /**
     * Since the flag starts false, no composition is created when the view is attached to a window
     * unless it is set true first.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    val content = mutableStateOf(contentLambda)

    @Composable
    override fun Content() {
        content.value()
    }
}
