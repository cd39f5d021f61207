/*
 * Keeps three composable lambda instances, each built once at class load around ContentLambda with
 * its own variant, 5, 6 or 7, and its own int constant.
 */
package app.ui.compose;

public abstract class ComposableLambdas2 {
    public static final m1.e_2 lambdaFirst = m1.r_2.composableLambdaInstance(-438384141, false, new ContentLambda(5));
    public static final m1.e_2 lambdaSecond = m1.r_2.composableLambdaInstance(530800325, false, new ContentLambda(6));
    public static final m1.e_2 lambdaThird = m1.r_2.composableLambdaInstance(1388712885, false, new ContentLambda(7));
}
