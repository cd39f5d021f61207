package com.ixverix.vicinity.ui.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-scoped holder for the single active call. Its ViewModel lives
 * in a store of its own until either [end] is called or another call is
 * started.
 */
object ActiveCall {

    /**
     * Standalone ViewModelStore owner so the holder's lifecycle is
     * independent of any Activity. We rebuild only on a fresh call;
     * otherwise [obtain] returns the existing instance.
     */
    private class CallStoreOwner : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()
    }

    private var owner: CallStoreOwner? = null
    private val _session = MutableStateFlow<ActiveCallSession?>(null)
    val session: StateFlow<ActiveCallSession?> = _session.asStateFlow()

    /** Return the ViewModel for [info], starting a fresh one if there
     *  isn't already a matching active call. */
    fun obtain(
        api: VicinityApi,
        store: ProfileStore,
        appContext: Context,
        info: ActiveCallInfo,
    ): CallViewModel {
        val current = _session.value
        // Only callId is compared, so a repeat call with the same id but a different title or
        // video option returns the existing ViewModel unchanged.
        if (current != null && current.info.callId == info.callId) {
            return current.viewModel
        }
        // Different call — drop the old one first.
        end()
        val newOwner = CallStoreOwner()
        val factory = viewModelFactory {
            initializer {
                CallViewModel(
                    api = api,
                    store = store,
                    appContext = appContext,
                    callId = info.callId,
                    title = info.title,
                    privateRoom = info.privateRoom,
                    autoVideo = info.autoVideo,
                )
            }
        }
        // A fresh store is empty, so this always runs the factory and builds a new CallViewModel.
        val vm = ViewModelProvider(newOwner, factory)[CallViewModel::class.java]
        owner = newOwner
        // Observers see the new session only after its owner is in place.
        _session.value = ActiveCallSession(info, vm)
        return vm
    }

    /** Tear down the active call. Safe to call when there's nothing
     *  running. */
    fun end() {
        // Null when no call is active, so this step is skipped.
        owner?.viewModelStore?.clear()
        owner = null
        _session.value = null
    }
}
