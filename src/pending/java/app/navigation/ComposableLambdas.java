/*
 * Creates three shared composable lambdas once at class load, each from a fixed integer key, a
 * false flag and a body object, so every caller reuses the same instances.
 */
package app.navigation;

import app.ui.compose.ComposableLambdaHolder;

import composables.ComposableLambda;
import composables.ComposableLambdaFactory;

public abstract class ComposableLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaFactory.composableLambdaInstance(-876522564, false, new ComposableLambdaHolder(6));
    public static final ComposableLambda lambda2 = ComposableLambdaFactory.composableLambdaInstance(1909886081, false, new ComposableLambdaHolder(7));
    public static final ComposableLambda lambda3 = ComposableLambdaFactory.composableLambdaInstance(522122608, false, new TabComposable(0));
}
