/*
 * Holds two shared composable lambdas, created once when the class loads, that wrap
 * ChatSingletonLambda cases 15 and 16 under fixed keys without tracking.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonSingletons {
    public static final ComposableLambda lambda$1469070346 = ComposableLambdaKt.composableLambdaInstance(1469070346, false, new ChatSingletonLambda(15));
    public static final ComposableLambda lambda$minus538576217 = ComposableLambdaKt.composableLambdaInstance(-538576217, false, new ChatSingletonLambda(16));
}
