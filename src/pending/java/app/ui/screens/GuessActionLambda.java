/*
 * Runs one of two actions that use a stored int. Kind 0 sends a guess with that value through the
 * party view model. Any other kind passes the value to ((v0.u_2) target).f.b.d and returns that
 * result instead of Unit.
 */
package app.ui.screens;

import app.vicinity.ui.PartyViewModel;
import com.ixverix.vicinity.data.PartyActRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuessActionLambda implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    public final Object target;
    public final int value;

    public GuessActionLambda(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PartyViewModel viewModel = (PartyViewModel) this.target;
                // The request carries the session's user id, the view model's partyId, the action
                // "guess" and value; the other slots are null or zero.
                viewModel.act(new PartyActRequest(viewModel.session.getUserId(), viewModel.partyId, "guess", null, 0, this.value, null, null, null, 0, 984, null));
                return Unit.INSTANCE;
            }
            default:
                return ((v0.u_2) this.target).f.b.d(this.value);
        }
    }
}
