/*
 * Coroutine body that acts once on a pending table invite. It reads the invite from pendingInvite,
 * and when one is present it consumes it from InviteBus and resolves its game slug. It then
 * selects that game in the lobby view model and sends the table id to one of five view model calls
 * chosen by game type, passing the matching callback. No branch suspends, so the body runs
 * straight through and returns Unit.
 */
package app.ui.screens;

import androidx.compose.runtime.State;
import app.vicinity.ui.GameType;
import app.vicinity.ui.GameTypes;
import app.vicinity.ui.LobbyViewModel;
import com.ixverix.vicinity.data.InviteBus;
import com.ixverix.vicinity.data.TableInvite;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class TableInviteCollector extends SuspendLambda implements Function2 {
    public final LobbyViewModel viewModel;
    public final Function2 onSit;
    public final y7.l_2 onJoinSession;
    public final y7.l_2 onCreateTable;
    public final Function2 onOpenTable;
    public final y7.l_2 onJoinTable;
    /**
     * Read when the body runs, not when the collector is built.
     */
    public final State pendingInvite;

    public TableInviteCollector(LobbyViewModel viewModel, Function2 onSit, y7.l_2 onJoinSession, y7.l_2 onCreateTable, Function2 onOpenTable, y7.l_2 onJoinTable, State pendingInvite, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onSit = onSit;
        this.onJoinSession = onJoinSession;
        this.onCreateTable = onCreateTable;
        this.onOpenTable = onOpenTable;
        this.onJoinTable = onJoinTable;
        this.pendingInvite = pendingInvite;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy with the same callbacks and state, bound to the new continuation;
        // the scope argument is not stored.
        return new TableInviteCollector(this.viewModel, this.onSit, this.onJoinSession, this.onCreateTable, this.onOpenTable, this.onJoinTable, this.pendingInvite, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new copy immediately and returns Unit, whatever invokeSuspend
        // reports.
        TableInviteCollector collector = (TableInviteCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u6.c_2.Q(obj);
        List entries = LobbyDefaults.entries;
        TableInvite invite = (TableInvite) this.pendingInvite.getValue();
        Unit unit = Unit.INSTANCE;
        // Without an invite there is nothing to do, and the bus is left untouched.
        if (invite == null) {
            return unit;
        }
        // The invite is consumed before the game lookup, so one whose slug matches no GameType is
        // still removed and then dropped.
        InviteBus.INSTANCE.consume();
        GameType findBySlug = GameTypes.findBySlug(invite.getGame());
        if (findBySlug == null) {
            return unit;
        }
        LobbyViewModel lobbyViewModel = this.viewModel;
        lobbyViewModel.selectGame(findBySlug);
        String tableId = invite.getTableId();
        // The party-game check comes first, so a party game goes to openTable even if it matches a
        // later case. After that, POKER joins the table, ROGUE creates one, TRIVIA joins a
        // session, and every other game sits at the table.
        if (GameTypes.isPartyGame(findBySlug)) {
            // StringActionHandler pairs the callback with the resolved game type, using kind 4
            // here and kind 5 in the sit branch.
            lobbyViewModel.openTable(tableId, new StringActionHandler(this.onOpenTable, findBySlug, 4));
        } else if (findBySlug == GameType.POKER) {
            lobbyViewModel.joinTable(tableId, new androidx.compose.runtime.snapshots.r_2(4, this.onJoinTable));
        } else if (findBySlug == GameType.ROGUE) {
            lobbyViewModel.createTable(tableId, new androidx.compose.runtime.snapshots.r_2(5, this.onCreateTable));
        } else if (findBySlug == GameType.TRIVIA) {
            lobbyViewModel.joinSession(tableId, new androidx.compose.runtime.snapshots.r_2(6, this.onJoinSession));
        } else {
            lobbyViewModel.sitAtTable(tableId, new StringActionHandler(this.onSit, findBySlug, 5));
        }
        return unit;
    }
}
