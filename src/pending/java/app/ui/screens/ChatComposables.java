/*
 * Builds nine composable lambdas when the class loads, each wrapping one ChatSingletonLambda case
 * from 6 through 14 under its own fixed key. Every reference therefore returns the same instance
 * instead of a fresh lambda per composition. The first argument to composableLambdaInstance is the
 * key that the field name spells, with minus standing for a negative sign. The false argument
 * turns tracking off for each instance.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatComposables {
    public static final ComposableLambda lambda$1364289958 = ComposableLambdaKt.composableLambdaInstance(1364289958, false, new ChatSingletonLambda(6));
    public static final ComposableLambda lambda$1929080257 = ComposableLambdaKt.composableLambdaInstance(1929080257, false, new ChatSingletonLambda(7));
    public static final ComposableLambda lambda$804502828 = ComposableLambdaKt.composableLambdaInstance(804502828, false, new ChatSingletonLambda(8));
    public static final ComposableLambda lambda$1999164669 = ComposableLambdaKt.composableLambdaInstance(1999164669, false, new ChatSingletonLambda(9));
    public static final ComposableLambda lambda$minus103070268 = ComposableLambdaKt.composableLambdaInstance(-103070268, false, new ChatSingletonLambda(10));
    public static final ComposableLambda lambda$1177328194 = ComposableLambdaKt.composableLambdaInstance(1177328194, false, new ChatSingletonLambda(11));
    public static final ComposableLambda lambda$minus631268469 = ComposableLambdaKt.composableLambdaInstance(-631268469, false, new ChatSingletonLambda(12));
    public static final ComposableLambda lambda$1483200866 = ComposableLambdaKt.composableLambdaInstance(1483200866, false, new ChatSingletonLambda(13));
    public static final ComposableLambda lambda$minus1873306279 = ComposableLambdaKt.composableLambdaInstance(-1873306279, false, new ChatSingletonLambda(14));

    /**
     * Returns the instance already stored in the field, the case 6 lambda, so all callers share
     * it; it is the only field here with a getter.
     */
    public static ComposableLambda getLambda$1364289958() {
        return lambda$1364289958;
    }
}
