/*
 * Bundles one cleanup step for a Compose DisposableEffect. The constructor records a source object
 * and a tag. The runtime calls dispose when the effect leaves composition or restarts, and dispose
 * casts the source to the type that tag expects and releases it. Tags 0 through 14 each have their
 * own branch, and every other value falls through to resetting a ProgressState, so the caller must
 * pair each tag with a source of the right type.
 */
package app.ui.compose;

import android.media.MediaPlayer;
import android.view.ActionMode;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.lifecycle.o0_2;

import app.ui.LauncherHolder;
import app.ui.compose2.ComposeDialog;
import app.ui.compose2.TableStyle;

import results.ResultLauncher;
import themes.MenuController;
import themes.ThemeFlag;
import themes.ThemeOptions;
import themes.ToastState;
import coroutines.JobHandle;
import selection.ActionModeHolder;
import session.Session;
import session.SessionHolder;
import callbacks.DisposableCallbacks;
import popup.BottomSheet;
import popup.PopupWindow;
import menu.MenuState;
import menu.ProgressState;

public final class DisposeAction implements DisposableEffectResult {
    // Selects which resource dispose() releases.
    public final int tag;
    /**
     * Object released by dispose; each branch casts it, so its runtime type must match the tag or
     * dispose throws ClassCastException.
     */
    public final Object source;

    public DisposeAction(Object source, int tag) {
        this.tag = tag;
        this.source = source;
    }

    @Override
    public void dispose() {
        switch (this.tag) {
            case 0:
                // Any exception from MediaPlayer.release is swallowed, so a player in a bad state
                // cannot make teardown crash.
                try {
                    ((MediaPlayer) this.source).release();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                ComposeDialog dialog = (ComposeDialog) this.source;
                dialog.dismiss();
                // The dialog is dismissed first and its host released after, the same order the
                // bottom sheet uses for tag 13.
                dialog.host.release();
                return;
            case 2:
                ResultLauncher launcher = ((LauncherHolder) this.source).launcher;
                if (launcher != null) {
                    launcher.unregister();
                    return;
                } else {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
            case 3:
                JobHandle job = ((TableStyle) this.source).job;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 4:
                Window window = (Window) this.source;
                if (window != null) {
                    window.clearFlags(128);
                    return;
                }
                return;
            case 5:
                MutableState mutableState = (MutableState) this.source;
                // The state may hold null if no WebView was ever created; it is set to null
                // afterwards in either case, so later readers never see a destroyed view.
                WebView webView = (WebView) mutableState.getValue();
                if (webView != null) {
                    webView.stopLoading();
                    ViewParent parent = webView.getParent();
                    // The WebView is removed from a ViewGroup parent before destroy; a parent that
                    // is not a ViewGroup is left alone.
                    ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (group != null) {
                        group.removeView(webView);
                    }
                    webView.destroy();
                }
                mutableState.setValue(null);
                return;
            case 6:
                ((ToastState) this.source).message = null;
                return;
            case 7:
                ThemeOptions tile = (ThemeOptions) this.source;
                MenuController menu = tile.menu;
                if (menu != null) {
                    // The menu is marked inactive before the tile drops its reference, so a
                    // controller still held elsewhere is not left active.
                    menu.active = false;
                }
                tile.menu = null;
                return;
            case 8:
                ((ThemeFlag) this.source).dirty = true;
                return;
            case 9:
                ((MenuState) this.source).close();
                return;
            case 10:
                ActionModeHolder holder = (ActionModeHolder) this.source;
                SnapshotStateObserver handle = holder.snapshot;
                // The snapshot observer is stopped and its recorded reads cleared before any
                // action mode is finished and the reference set to null.
                handle.stop();
                handle.clear();
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                holder.actionMode = null;
                return;
            case 11:
                Session session = (Session) ((SessionHolder) this.source).sessionState.getValue();
                if (session != null) {
                    session.close();
                    return;
                }
                return;
            case 12:
                ((DisposableCallbacks) this.source).onDispose.invoke();
                return;
            case 13:
                BottomSheet sheet = (BottomSheet) this.source;
                sheet.dismiss();
                sheet.host.release();
                return;
            case 14:
                PopupWindow window2 = (PopupWindow) this.source;
                window2.release();
                o0_2.i(window2, null);
                // removeViewImmediate takes the popup view out of the window manager
                // synchronously, after the popup's own release.
                window2.windowManager.removeViewImmediate(window2);
                return;
            default:
                // Any tag outside 0 to 14 lands here, so the source must then be a ProgressState;
                // it is reset and its visible state set to false.
                ProgressState progress = (ProgressState) this.source;
                progress.reset();
                progress.visible.setValue(false);
                return;
        }
    }
}
