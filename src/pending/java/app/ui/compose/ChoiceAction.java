/*
 * Binds a selection callback to one preset argument, so a click handler can report a choice
 * without holding a value of its own. Invoke returns Unit for kinds 0 to 11 and something else
 * only in the default branch.
 */
package app.ui.compose;

import io.ktor.http.parsing.ParserDslKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes a fixed value, chosen by kind, to onSelect. */
public final class ChoiceAction implements Function0 {
    /**
     * 0 to 11 pick a preset argument; any other value hands onSelect to ParserDslKt.a without
     * calling it.
     */
    public final int kind;
    public final Function1 onSelect;

    public ChoiceAction(int kind, Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("off");
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke("bar");
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke("shuffle");
                return Unit.INSTANCE;
            case 3:
                this.onSelect.invoke("ready");
                return Unit.INSTANCE;
            case 4:
                this.onSelect.invoke("roll");
                return Unit.INSTANCE;
            case 5:
                this.onSelect.invoke("");
                return Unit.INSTANCE;
            // Kind 6 passes null, so a callback built with this kind has to accept a null
            // argument.
            case 6:
                this.onSelect.invoke(null);
                return Unit.INSTANCE;
            // Kind 7 passes the boxed Integer -1 and kinds 8 and 9 pass Boolean values, so the
            // argument's type depends on kind and the callback must accept it.
            case 7:
                this.onSelect.invoke(-1);
                return Unit.INSTANCE;
            case 8:
                this.onSelect.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.onSelect.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.onSelect.invoke("L");
                return Unit.INSTANCE;
            case 11:
                this.onSelect.invoke("R");
                return Unit.INSTANCE;
            // Unlike every other kind, the default branch does not call onSelect; it returns what
            // ParserDslKt.a produces from it.
            default:
                return ParserDslKt.a(this.onSelect);
        }
    }
}
