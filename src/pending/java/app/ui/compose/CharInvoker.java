/*
 * Wraps a char-consuming callback as a no-argument click action that passes its stored character,
 * boxed, and returns Unit.
 */
package app.ui.compose;

public final class CharInvoker implements functions.ClickAction {
    
    public final char c;
    
    public final functions.Function1 onChar;
    
    public CharInvoker(functions.Function1 onChar, char c) {
        this.onChar = onChar;
        this.c = c;
    }
    
    @Override
    public final Object invoke() {
        this.onChar.invoke(Character.valueOf(this.c));
        return lang.Unit.INSTANCE;
    }
}
