/*
 * Re-invokes one of eleven screen composables with arguments captured when it was built, so the
 * composer can restart that composable by itself. The kind field selects the target. The item,
 * extra, handler and flag fields are cast to that target's parameter types, so a mismatch between
 * kind and the stored objects fails with ClassCastException only when invoked. Four constructors
 * fill the same fields in different argument orders; two of them fix kind at 9 and 3.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.vicinity.ui.AdminViewModel;

import com.ixverix.vicinity.data.AdminFlaggedUser;
import com.ixverix.vicinity.data.AdminStatsResponse;
import com.ixverix.vicinity.data.AppLanguage;
import com.ixverix.vicinity.data.FeedPost;
import com.ixverix.vicinity.data.PartyTable;
import com.ixverix.vicinity.data.RogueTable;

import app.ui.compose.PartyMeta;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposeLambda implements Function2 {
    /**
     * Values 0 to 9 pick a named target; any other value reaches the default branch and composes
     * WinnerOverlay.
     */
    public final int kind;
    public final Object item;
    public final Object handler;
    /**
     * Boolean argument whose position varies by target: it comes first for CreateRoomDialog, third
     * for PartyLobby and last for HandRow.
     */
    public final boolean flag;
    public final Object extra;
    /**
     * Changed bits captured from the original call and reused on each restart.
     */
    public final int changed;

    /**
     * The argument order here is changed, kind, handler, item, extra, flag, unlike the constructor
     * below.
     */
    public DelegatingComposeLambda(int i, int i2, i7.f_2 function, Object obj, Object obj2, boolean z) {
        this.kind = i2;
        this.item = obj;
        this.extra = obj2;
        this.flag = z;
        this.handler = function;
        this.changed = i;
    }

    /**
     * The argument order here is item, flag, extra, handler, changed, kind.
     */
    public DelegatingComposeLambda(Object obj, boolean z, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.flag = z;
        this.extra = obj2;
        this.handler = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, and
                // every branch repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.flag;
                AdminScreenKt.FlaggedCard((AdminFlaggedUser) this.item, z, (AdminViewModel) this.extra, (Function2) this.handler, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z2 = this.flag;
                // banDialog takes the handler as a y7.q_2 rather than one of the plain function
                // interfaces used elsewhere.
                AdminScreenKt.banDialog((String) this.item, z2, (Function0) this.extra, (y7.q_2) this.handler, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z3 = this.flag;
                AdminScreenKt.StatsTab((AdminStatsResponse) this.item, (String) this.extra, z3, (Function1) this.handler, composer3, updateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z4 = this.flag;
                // Filled by the kind-3 constructor at the end of the file; the flag leads the
                // argument list here.
                DiscoverScreenKt.CreateRoomDialog(z4, (String) this.item, (Function0) this.extra, (y7.u_2) this.handler, composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z5 = this.flag;
                // rogueTableList and triviaList both take a List item, but kind 4 reads extra as a
                // Function0 and kind 5 as a Function1.
                GameRoomScreenKt.rogueTableList((List) this.item, z5, (Function0) this.extra, (Function1) this.handler, composer5, updateChangedFlags5);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z6 = this.flag;
                GameRoomScreenKt.triviaList((List) this.item, z6, (Function1) this.extra, (Function1) this.handler, composer6, updateChangedFlags6);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z7 = this.flag;
                // Cases 6 and 7 share one shape: item, flag, a Function0 in extra and an r1.r_2 in
                // handler.
                ScreenComponents.languageOption((AppLanguage) this.item, z7, (Function0) this.extra, (r1.r_2) this.handler, composer7, updateChangedFlags7);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z8 = this.flag;
                ScreenComponents.postManageCard((FeedPost) this.item, z8, (Function0) this.extra, (r1.r_2) this.handler, composer8, updateChangedFlags8);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z9 = this.flag;
                // Here extra holds the PartyMeta rather than a callback, and handler holds a
                // Function0.
                ScreenComponents.PartyLobby((PartyTable) this.item, (PartyMeta) this.extra, z9, (Function0) this.handler, composer9, updateChangedFlags9);
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z10 = this.flag;
                // Filled by the kind-9 constructor: extra is the Function1 and handler the
                // Function0.
                ScreenComponents.HandRow((RogueTable) this.item, (Function1) this.extra, (Function0) this.handler, z10, composer10, updateChangedFlags10);
                break;
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z11 = this.flag;
                // Both callbacks are Function0 values, read from extra and handler.
                ScreenComponents.WinnerOverlay((RogueTable) this.item, z11, (Function0) this.extra, (Function0) this.handler, composer11, updateChangedFlags11);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind at 9 so the stored fields match HandRow's parameters.
     */
    public DelegatingComposeLambda(RogueTable rogueTable, Function1 function1, Function0 function0, boolean z, int i) {
        this.kind = 9;
        this.item = rogueTable;
        this.extra = function1;
        this.handler = function0;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Fixes kind at 3 for CreateRoomDialog and stores the y7.u_2 callback in handler.
     */
    public DelegatingComposeLambda(boolean z, String str, Function0 function0, y7.u_2 callback, int i) {
        this.kind = 3;
        this.flag = z;
        this.item = str;
        this.extra = function0;
        this.handler = callback;
        this.changed = i;
    }
}
