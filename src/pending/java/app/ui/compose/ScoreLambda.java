/*
 * Binds an int to a one-argument callback so a click can report that number later. Depending on
 * kind, invoke passes it as decimal text, as text with a word prefix, or as a boxed Integer, and
 * every branch returns Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScoreLambda implements Function0 {
    /**
     * Fixed at construction; the only value any branch reports.
     */
    public final int value;
    public final Function1 onValue;
    /**
     * Kinds 0 to 2, 4, 5 and 10 to 12 send String.valueOf(value), kinds 3 and 6 send a prefixed
     * string, and kinds 7 to 9, 13 to 15 and every other value send a boxed Integer.
     */
    public final int kind;

    public ScoreLambda(int value, int kind, Function1 onValue) {
        this.kind = kind;
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.onValue;
                // For example value 42 sends "42", and a negative value keeps its sign, so -3
                // sends "-3".
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 1: {
                Function1 callback = this.onValue;
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 2: {
                Function1 callback = this.onValue;
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 3: {
                Function1 callback = this.onValue;
                // Plain concatenation with no separator: value 7 sends "score7" and -2 sends
                // "score-2".
                String text = "score" + this.value;
                callback.invoke(text);
                break;
            }
            case 4: {
                Function1 callback = this.onValue;
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 5: {
                Function1 callback = this.onValue;
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 6: {
                Function1 callback = this.onValue;
                // Same pattern with a different prefix, so value 5 sends "hold5".
                String text = "hold" + this.value;
                callback.invoke(text);
                break;
            }
            case 7: {
                // Autoboxed to Integer, so the callback receives a number rather than text and
                // must be typed to accept it.
                Integer number = this.value;
                this.onValue.invoke(number);
                break;
            }
            case 8: {
                Integer number = this.value;
                this.onValue.invoke(number);
                break;
            }
            case 9: {
                Integer number = this.value;
                this.onValue.invoke(number);
                break;
            }
            case 10: {
                Function1 callback = this.onValue;
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 11: {
                Function1 callback = this.onValue;
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 12: {
                Function1 callback = this.onValue;
                String text = String.valueOf(this.value);
                callback.invoke(text);
                break;
            }
            case 13: {
                Integer number = this.value;
                this.onValue.invoke(number);
                break;
            }
            case 14: {
                Integer number = this.value;
                this.onValue.invoke(number);
                break;
            }
            case 15: {
                Integer number = this.value;
                this.onValue.invoke(number);
                break;
            }
            // Kinds above 15 and negative kinds land here and send the boxed Integer.
            default: {
                Integer number = this.value;
                this.onValue.invoke(number);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
