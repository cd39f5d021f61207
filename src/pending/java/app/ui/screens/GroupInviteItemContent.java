/*
 * Renders one row of a lazy list of group invites. From the item scope, row index, composer and
 * change flags, it folds the flags into a dirty mask and takes the invite at that index. It marks
 * the invite busy when the current ChatsUiState lists its id, and remembers two
 * InviteResponseAction callbacks keyed on the view model and the invite. Kind 0 shows a
 * GroupInviteCard with actions 0 and 1, and every other kind shows a GroupVoteCard with actions 2
 * and 3. The list, view model and state are fixed at construction.
 */
package app.ui.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import app.vicinity.ui.ChatsUiState;
import app.vicinity.ui.GroupInvitesViewModel;
import com.ixverix.vicinity.data.GroupInvite;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class GroupInviteItemContent implements Function4 {
    // Selects which card this instance renders.
    public final int kind;
    /**
     * Indexed directly by the row index, which must lie within the list's bounds or get throws.
     */
    public final List invites;
    public final GroupInvitesViewModel viewModel;
    /**
     * Read during composition, so a new ChatsUiState value recomposes the rows that read it.
     */
    public final State uiState;

    public GroupInviteItemContent(List invites, GroupInvitesViewModel viewModel, State uiState, int kind) {
        this.kind = kind;
        this.invites = invites;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) o;
                int index = ((Number) o1).intValue();
                Composer composer = (Composer) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                // The two scope bits (mask 6) are computed only when the caller left them zero: 4
                // means the scope changed and 2 means it did not.
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                // The index bits (mask 48) are handled the same way: 32 means changed and 16 means
                // unchanged.
                if ((changedFlags & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Mask 147 covers both unchanged bits, bit 128 and the force bit, and only exactly
                // 146 allows a skip. For example, incoming flags 0 give dirty 2|16 = 18, and 18 &
                // 147 = 18, so the row is drawn. Incoming flags 146 keep dirty at 146, so the row
                // may be skipped.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // The invite comes from the list captured at construction, not from the item
                    // scope.
                    GroupInvite invite = (GroupInvite) this.invites.get(index);
                    // The two branches use different group keys, which keeps the invite card's
                    // slots apart from the vote card's.
                    composer.startReplaceGroup(-1148150300);
                    // A row counts as busy while its invite id is in busyInvites, and the card
                    // receives this as its second argument.
                    boolean busy = ((ChatsUiState) this.uiState.getValue()).busyInvites.contains(invite.getId());
                    GroupInvitesViewModel viewModel = this.viewModel;
                    // Remembered slots are matched by position, so the two remember blocks must
                    // keep this order. Each callback is rebuilt when either the view model or the
                    // invite instance differs from the one stored with it.
                    boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(invite);
                    Object primaryAction = composer.rememberedValue();
                    if (changed || primaryAction == Composer.Companion.getEmpty()) {
                        primaryAction = new InviteResponseAction(viewModel, invite, 0);
                        composer.updateRememberedValue(primaryAction);
                    }
                    Function0 onPrimary = (Function0) primaryAction;
                    // The check is repeated because changedInstance compares against the next slot
                    // and stores its value there; this pair guards the second callback.
                    boolean changedAgain = composer.changedInstance(viewModel) | composer.changedInstance(invite);
                    Object secondaryAction = composer.rememberedValue();
                    if (changedAgain || secondaryAction == Composer.Companion.getEmpty()) {
                        secondaryAction = new InviteResponseAction(viewModel, invite, 1);
                        composer.updateRememberedValue(secondaryAction);
                    }
                    ScreenComponents.GroupInviteCard(invite, busy, onPrimary, (Function0) secondaryAction, null, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) o;
                int index = ((Number) o1).intValue();
                Composer composer = (Composer) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    GroupInvite invite = (GroupInvite) this.invites.get(index);
                    composer.startReplaceGroup(1240342819);
                    boolean busy = ((ChatsUiState) this.uiState.getValue()).busyInvites.contains(invite.getId());
                    GroupInvitesViewModel viewModel = this.viewModel;
                    boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(invite);
                    Object primaryAction = composer.rememberedValue();
                    if (changed || primaryAction == Composer.Companion.getEmpty()) {
                        // This branch follows the same steps as kind 0, but it builds actions of
                        // kinds 2 and 3 and ends in a GroupVoteCard.
                        primaryAction = new InviteResponseAction(viewModel, invite, 2);
                        composer.updateRememberedValue(primaryAction);
                    }
                    Function0 onPrimary = (Function0) primaryAction;
                    boolean changedAgain = composer.changedInstance(viewModel) | composer.changedInstance(invite);
                    Object secondaryAction = composer.rememberedValue();
                    if (changedAgain || secondaryAction == Composer.Companion.getEmpty()) {
                        secondaryAction = new InviteResponseAction(viewModel, invite, 3);
                        composer.updateRememberedValue(secondaryAction);
                    }
                    ScreenComponents.GroupVoteCard(invite, busy, onPrimary, (Function0) secondaryAction, null, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
