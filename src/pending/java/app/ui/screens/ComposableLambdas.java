/*
 * Holds two shared composable lambdas, each built once at class load from ComposableLambda2, one
 * with kind 25 and the other with kind 26, each under its own key.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-864041900, false, new ComposableLambda2(25));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-517552359, false, new ComposableLambda2(26));
}
