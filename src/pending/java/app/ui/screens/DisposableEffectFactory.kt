/*
 * Returns a RoomDisposableEffect for the call view model with code 0 or 1 from caseIndex; any
 * other index, negative included, falls through to code 2.
 */
package app.ui.screens

import androidx.compose.runtime.DisposableEffectScope
import app.vicinity.ui.CallViewModel

internal class DisposableEffectFactory(private val owner: CallViewModel, private val caseIndex: Int) : Function1<DisposableEffectScope, Any?> {

    override fun invoke(effectScope: DisposableEffectScope): Any? = when (caseIndex) {
        0 -> RoomDisposableEffect(owner, 0)
        1 -> RoomDisposableEffect(owner, 1)
        else -> RoomDisposableEffect(owner, 2)
    }
}
