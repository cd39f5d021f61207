/*
 * Builds one ComposableLambda when the class is initialized, wrapping ComposableLambdaDispatcher
 * with id 14, and shares it through the static field lambda.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder5 {

    public static final ComposableLambda lambda;

    static {
        ComposableLambda obj = ComposableLambdaKt.composableLambdaInstance(-1272760435, false,
                new ComposableLambdaDispatcher(14));
        lambda = obj;
    }
}
