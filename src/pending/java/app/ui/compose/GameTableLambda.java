/*
 * Stores the arguments of one of several composable calls and replays the chosen call when invoke
 * runs with a Composer and an Integer. caseId picks the target. The four typed constructors fix it
 * to 1, 3, 4 or 5, while the generic constructor takes it as given and covers 0, 2, 6 and any
 * other value. The five Object fields carry different roles per case, so each branch casts them
 * back to the types stored for that case. A mismatched pairing fails with ClassCastException.
 */
package app.ui.compose;

import chips.ChipListKt;
import com.ixverix.vicinity.data.GameTableState;
import app.ui.screens.GameTableScreenKt;
import app.ui.screens.ScreenComponents;

public final class GameTableLambda implements y7.p {
    /**
     * Values 0 to 6 each have their own branch; anything else, such as 7 or -1, goes to the
     * default branch.
     */
    public final int caseId;
    public final Object items;
    public final Object title;
    public final Object onClick;
    public final Object state;
    public final Object content;
    public final int changedFlags;

    /**
     * Case 4 for GameTableScreenKt.GameBoard: the GameTableState goes into state and the two lists
     * into items and content.
     */
    public GameTableLambda(GameTableState state, String title, java.util.List items, java.util.List content, y7.l_2 onClick, int changedFlags) {
        this.caseId = 4;
        this.state = state;
        this.title = title;
        this.items = items;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Generic form for cases with no typed constructor; the caller must supply objects matching
     * the casts in the branch that caseId selects.
     */
    public GameTableLambda(Object items, Object title, Object onClick, Object state, Object content, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.items = items;
        this.title = title;
        this.onClick = onClick;
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 5 for ScreenComponents.RoomInputBar, which reads its two y7.a_2 values from state and
     * then items.
     */
    public GameTableLambda(String title, y7.l_2 onClick, y7.a_2 state, y7.a_2 items, r1.r_2 content, int changedFlags) {
        this.caseId = 5;
        this.title = title;
        this.onClick = onClick;
        this.state = state;
        this.items = items;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 3 for GameTableScreenKt.ActionBar; unlike case 4, the GameTableState is held in items
     * here.
     */
    public GameTableLambda(GameTableState items, String title, y7.a_2 state, y7.a_2 onClick, y7.a_2 content, int changedFlags) {
        this.caseId = 3;
        this.items = items;
        this.title = title;
        this.state = state;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 1 for b0.d_2.b; the y7.q_2 argument is kept in state and passed last before the
     * composer.
     */
    public GameTableLambda(r1.r_2 content, b0.g_2 items, b0.i_2 title, b0.t0_2 onClick, y7.q_2 state, int changedFlags) {
        this.caseId = 1;
        this.content = content;
        this.items = items;
        this.title = title;
        this.onClick = onClick;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        int changedFlags = this.changedFlags;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // Every branch except case 6 ORs 1 into changedFlags and passes it through
        // updateChangedFlags, so 8 becomes 9. Those branches then break to the shared return
        // value.
        switch (caseId) {
            case 0:
                ((Integer) p2).getClass();
                ChipListKt.ChipList((java.util.List) this.items, (String) this.title, (y7.l_2) this.onClick, (y7.a_2) this.state, (r1.r_2) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                ((Integer) p2).getClass();
                b0.d_2.b((r1.r_2) this.content, (b0.g_2) this.items, (b0.i_2) this.title, (b0.t0_2) this.onClick, (y7.q_2) this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                ((Integer) p2).getClass();
                b1.h1_2.a((b1.l0_2) this.items, (b1.r2_2) this.title, (b1.m4_2) this.onClick, (b1.f7) this.state, (y7.p) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 3:
                ((Integer) p2).intValue();
                GameTableScreenKt.ActionBar((GameTableState) this.items, (String) this.title, (y7.a_2) this.state, (y7.a_2) this.onClick, (y7.a_2) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 4:
                ((Integer) p2).intValue();
                GameTableScreenKt.GameBoard((GameTableState) this.state, (String) this.title, (java.util.List) this.items, (java.util.List) this.content, (y7.l_2) this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 5:
                ((Integer) p2).getClass();
                ScreenComponents.RoomInputBar((String) this.title, (y7.l_2) this.onClick, (y7.a_2) this.state, (y7.a_2) this.items, (r1.r_2) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 6:
                // Case 6 alone uses p2's value and returns m1.q_2.n's own result, passing
                // changedFlags unmodified and the other four fields uncast.
                m1.q_2 composableLambda = (m1.q_2) this.items;
                int intValue = ((Integer) p2).intValue();
                return m1.q_2.n(composableLambda, this.title, this.onClick, this.state, this.content, changedFlags, composer, intValue);
            default:
                ((Integer) p2).intValue();
                // Default branch: onClick and state are handed to t.r1_2.a without a cast.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                t.r1_2.a((t.o1_2) this.items, (t.n1_2) this.title, this.onClick, this.state, (t.w_2) this.content, composer, updateChangedFlags);
                break;
        }
        return i7.i0_2.a;
    }
}
