/*
 * Wraps three LambdaBodies entries as composable lambda instances when the class is initialised.
 * Only the content2 wrapper is kept, in contentLambda, for callers to reuse.
 */
package app.ui.compose2;

import lambdas.ComposableLambdaFactory;
import lambdas.ComposableLambdaHandle;

public abstract class AdminScreenLambdas {
    public static final ComposableLambdaHandle contentLambda =
            ComposableLambdaFactory.composableLambdaInstance(1121996006, false, LambdaBodies.content2);

    // These two instances are created but not kept.
    static {
        ComposableLambdaFactory.composableLambdaInstance(-655173438, false, LambdaBodies.content1);
        ComposableLambdaFactory.composableLambdaInstance(1716959002, false, LambdaBodies.content3);
    }
}
