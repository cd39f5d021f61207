/*
 * Detaches the given observer from its owner's lifecycle when the disposable effect returning this
 * object is disposed.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Removes the lifecycle observer when the composition leaves. */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // The observer then gets no more events.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
