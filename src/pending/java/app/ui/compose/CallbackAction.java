/*
 * Wraps six different zero-argument behaviours in one ClickAction, and the mode field picks which
 * one runs. The callback, source and flag fields hold different types depending on the mode.
 * invoke() casts them to the types its branch expects, so a mode built with fields of other types
 * throws ClassCastException when it runs. Modes 0 to 3 run a side effect and return Unit. Mode 4
 * and every unmatched mode return whatever their delegated call returns.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r5_2;
import app.vicinity.ui.AdminTab;
import app.vicinity.ui.PartyViewModel;
import app.vicinity.ui.SectionFilters;
import app.vicinity.ui.SectionList;
import collections.ListUtils2;
import com.ixverix.vicinity.data.AppLanguage;
import com.ixverix.vicinity.data.CallEngine;
import com.ixverix.vicinity.data.Diagnostics;
import core.Unit;
import functions.ClickAction;
import functions.Function1;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class CallbackAction implements ClickAction {
    /**
     * Modes 0 to 4 have their own branch in invoke(). Any other value, negative ones included,
     * takes the default branch.
     */
    public final int mode;
    public final Object source;
    public final boolean flag;
    public final Object callback;

    public CallbackAction(Object callback, boolean flag, Object source, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.flag = flag;
        this.source = source;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function1 function1 = (Function1) this.callback;
                MutableState mutableState = (MutableState) this.source;
                // Mode 0 acts only when flag is set. It hands the state's current value to the
                // callback and then resets the state to an empty string. For example, a state
                // holding "hello" produces callback("hello") and then holds "". With flag false
                // nothing happens.
                if (this.flag) {
                    function1.invoke(mutableState.getValue());
                    mutableState.setValue("");
                }
                return Unit.INSTANCE;
            case 1:
                SectionList sectionList = (SectionList) this.source;
                Function1 onSelected = (Function1) this.callback;
                // Mode 1 filters the section list by the flag, takes the first match and calls
                // onSelected only if there is one. An empty filter result leaves the callback
                // uncalled.
                AdminTab adminTab = (AdminTab) ListUtils2.firstOrNullOf(SectionFilters.filterSections(sectionList, this.flag));
                if (adminTab != null) {
                    onSelected.invoke(adminTab);
                }
                return Unit.INSTANCE;
            case 2:
                ((PartyViewModel) this.callback).submitTarget((String) this.source, this.flag);
                return Unit.INSTANCE;
            case 3:
                // Mode 3 reads an AppLanguage through the callback slot's getValue. It stores the
                // Diagnostics report for that language and the flag into the MutableState held in
                // source.
                r5_2 state = (r5_2) this.callback;
                ((MutableState) this.source).setValue(Diagnostics.INSTANCE.report((AppLanguage) state.getValue(), this.flag));
                return Unit.INSTANCE;
            case 4:
                CallEngine callEngine = (CallEngine) this.callback;
                String str = (String) this.source;
                // Mode 4 returns the renegotiation call's own result instead of Unit.
                return CallEngine.renegotiateIfNeeded(this.flag, callEngine, str);
            default:
                // Every mode not matched above passes the runnable, flag and Settings to
                // ReaderRunnable.d and returns its result.
                return Http2Connection.ReaderRunnable.d((Http2Connection.ReaderRunnable) this.callback, this.flag, (Settings) this.source);
        }
    }

    /**
     * Fixes mode to 1, so callers building the section-selection action need not pass a mode.
     */
    public CallbackAction(SectionList sectionList, boolean flag, Function1 callback) {
        this.mode = 1;
        this.source = sectionList;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Fills the same fields as the first constructor with the flag given first; the caller still
     * chooses the mode.
     */
    public CallbackAction(boolean flag, Object callback, Object source, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.callback = callback;
        this.source = source;
    }
}
