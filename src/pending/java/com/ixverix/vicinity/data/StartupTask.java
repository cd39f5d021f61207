/*
 * Runs one small job, picked by kind, each time run is called. The jobs stop the call ringer,
 * store the current thread id in a static field of e_2, call SentryNdk.a, call an EGL connection
 * method, or refresh layout-bounds display on registered Compose views. The second constructor
 * ignores both its arguments and always picks kind 6, which, like any unlisted kind, does nothing.
 */
package com.ixverix.vicinity.data;

import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import io.sentry.android.ndk.SentryNdk;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

import q.x0;

import s2.i0_2;

public final class StartupTask implements Runnable {

    public final int kind;

    public StartupTask(int i) {
        this.kind = i;
    }

    private final void noOp() {
    }

    public StartupTask(e3.e_2 source, int i) {
        // Neither source nor i is kept; every task built this way is a no-op.
        this.kind = 6;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallRinger.runAutoStop();
                return;
            case 1:
                // Records the id of whichever thread runs this task, so the stored value depends
                // on the executor used.
                io.sentry.android.core.internal.util.e_2.b = android.os.Process.myTid();
                return;
            case 2:
                SentryNdk.a();
                return;
            case 3:
                EglBase10Impl.EglConnection.a();
                return;
            case 4:
                EglBase14Impl.EglConnection.b();
                return;
            case 5:
                // Re-apply the layout bounds setting to every registered view
                x0 views = AndroidComposeView.U0;
                // Items and count are read while holding the collection's monitor.
                synchronized (views) {
                    // Below API 30, each view's flag is reloaded from i0_2.k() and
                    // AndroidComposeView.n runs on the root only if the flag changed. From API 30,
                    // n runs on every root unconditionally.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] items = views.a;
                        int count = views.b;
                        // Only the first count slots are visited; slots past count are never read
                        // or cast.
                        for (int index = 0; index < count; index++) {
                            AndroidComposeView view = (AndroidComposeView) items[index];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class ignored = AndroidComposeView.R0;
                            view.setShowLayoutBounds(i0_2.k());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                AndroidComposeView.n(view.getRoot());
                            }
                        }
                    } else {
                        Object[] items = views.a;
                        int count = views.b;
                        for (int index = 0; index < count; index++) {
                            AndroidComposeView.n(((AndroidComposeView) items[index]).getRoot());
                        }
                    }
                }
                return;
            default:
                return;
        }
    }
}
