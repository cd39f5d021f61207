/*
 * Holds one shared composable lambda over ComposableBody variant 1, created when the class loads.
 */
package app.ui.compose;

public abstract class ComposableSingletons2 {
    public static final m1.e_2 lambdaInstance = m1.r_2.composableLambdaInstance(1309220918, false, new ComposableBody(1));
}
