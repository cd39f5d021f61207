/*
 * Keeps one composable lambda instance, built once at class load around ContentLambda variant 8.
 */
package app.ui.compose;

public abstract class ComposableLambdaHolder2 {
    public static final m1.e_2 lambdaFirst = m1.r_2.composableLambdaInstance(-1366228182, false, new ContentLambda(8));
}
