/*
 * Wraps two LambdaBodies entries as composable lambdas during class initialisation. Only the
 * content5 wrapper is kept, as the shared lambdaTwo.
 */
package app.ui.compose2;

import lambdas.ComposableLambdaFactory;
import lambdas.ComposableLambdaHandle;

public abstract class MiscLambdas {
    public static final ComposableLambdaHandle lambdaTwo;

    static {
        // This instance is created but not kept.
        ComposableLambdaFactory.composableLambdaInstance(-1294623166, false, LambdaBodies.content4);
        lambdaTwo = ComposableLambdaFactory.composableLambdaInstance(-91331245, false, LambdaBodies.content5);
    }
}
