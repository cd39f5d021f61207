/*
 * Wraps four LambdaBodies entries as composable lambda instances during class initialisation.
 * Three of them are kept in shared static handles, so every caller reuses one instance per body
 * instead of building its own.
 */
package app.ui.compose2;

import lambdas.ComposableLambdaFactory;
import lambdas.ComposableLambdaHandle;

public abstract class CommonLambdas {
    public static final ComposableLambdaHandle lambdaOne = ComposableLambdaFactory.composableLambdaInstance(-39202156, false, LambdaBodies.content7);
    public static final ComposableLambdaHandle lambdaThree;
    public static final ComposableLambdaHandle lambdaFour;

    static {
        // This instance is created but not kept.
        ComposableLambdaFactory.composableLambdaInstance(1582488484, false, LambdaBodies.content8);
        // Assigned inside the static block, after the unkept instance, so each final field is set
        // exactly once.
        lambdaThree = ComposableLambdaFactory.composableLambdaInstance(414328099, false, LambdaBodies.content9);
        lambdaFour = ComposableLambdaFactory.composableLambdaInstance(-1514016380, false, LambdaBodies.content6);
    }
}
