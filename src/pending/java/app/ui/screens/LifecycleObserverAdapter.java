/*
 * Lifecycle observer in which kind chooses both the target and the reaction. Kind 0 updates a
 * ChatViewModel on resume and pause. Kind 1 pushes the host's new lifecycle state to a
 * NavHostState and its back-stack entries. Any other kind toggles a StartStopTracker's started
 * flag. The target is stored as Object and cast inside each branch, so a kind that does not match
 * the target's type throws ClassCastException.
 */
package app.ui.screens;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.vicinity.ui.ChatUiState;
import app.vicinity.ui.ChatViewModel;
import collections.ListUtils2;
import kotlin.Unit;
import navigation.NavBackStackEntry;
import navstate.EntryStateHolder;
import navstate.NavHostState;
import tracking.StartStopTracker;

import java.util.ArrayList;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {

    public final Object target;

    public LifecycleObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                switch (event) {
                    // On resume the model is marked foreground, notifications for convoId are
                    // cleared, and a read receipt is sent. If the UI state reports no connection,
                    // a Unit is offered on commandChannel. trySend does not suspend and its result
                    // is not checked, so a full channel drops the signal.
                    case ON_RESUME:
                        chatViewModel.isForeground = true;
                        chatViewModel.notifier.clear(chatViewModel.convoId);
                        chatViewModel.sendReadReceipt();
                        if (!((ChatUiState) chatViewModel.uiState.getValue()).connected) {
                            chatViewModel.commandChannel.trySend_JP2dKIU(Unit.INSTANCE);
                        }
                        break;
                    // Pause only clears the foreground flag; every other event falls through to
                    // the default and changes nothing.
                    case ON_PAUSE:
                        chatViewModel.isForeground = false;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                NavHostState host = (NavHostState) this.target;
                // getTargetState maps the event to the state it leads to; for example, ON_PAUSE
                // gives STARTED and ON_STOP gives CREATED.
                host.hostLifecycleState = event.getTargetState();
                // With no graph set, only the host's own state is recorded and no entry is
                // touched.
                if (host.graph != null) {
                    // Iterate over a copy of the back stack
                    for (NavBackStackEntry entry : (ArrayList<NavBackStackEntry>) ListUtils2.toList(host.backStack)) {
                        EntryStateHolder holder = entry.impl;
                        holder.entry.hostLifecycleState = event.getTargetState();
                        holder.hostLifecycleState = event.getTargetState();
                        // Both the entry and its holder receive the new host state before
                        // updateState runs.
                        holder.updateState();
                    }
                }
                break;
            default:
                StartStopTracker tracker = (StartStopTracker) this.target;
                // Only ON_START and ON_STOP change the flag; ON_RESUME, ON_PAUSE and the rest
                // leave it as it is.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                }
                break;
        }
    }

    public final int kind;
}
