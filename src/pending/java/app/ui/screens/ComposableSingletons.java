/*
 * Holds twelve composable lambdas, built once in declaration order when the class loads. Each
 * wraps a ScreenContentLambda or a ComposableLambda2 picked by its variant number, and each is
 * created with the tracked argument set to false.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Field numbers don't follow variant numbers: lambda1 wraps ScreenContentLambda 21, lambda9 to
     * lambda12 wrap 22 to 25, and lambda2, lambda5 and lambda8 wrap 26 to 28.
     */
    public static final m1.e_2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1077403877, false, new ScreenContentLambda(21));
    public static final m1.e_2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-351695918, false, new ScreenContentLambda(26));
    /**
     * The ComposableLambda2 variants 10 to 13 sit in lambda3, lambda4, lambda6 and lambda7.
     */
    public static final m1.e_2 lambda3 = ComposableLambdaKt.composableLambdaInstance(779280601, false, new ComposableLambda2(10));
    public static final m1.e_2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-838159849, false, new ComposableLambda2(11));
    public static final m1.e_2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-903438158, false, new ScreenContentLambda(27));
    public static final m1.e_2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-976130544, false, new ComposableLambda2(12));
    public static final m1.e_2 lambda7 = ComposableLambdaKt.composableLambdaInstance(-558241842, false, new ComposableLambda2(13));
    public static final m1.e_2 lambda8 = ComposableLambdaKt.composableLambdaInstance(1133812649, false, new ScreenContentLambda(28));
    public static final m1.e_2 lambda9 = ComposableLambdaKt.composableLambdaInstance(-804726648, false, new ScreenContentLambda(22));
    public static final m1.e_2 lambda10 = ComposableLambdaKt.composableLambdaInstance(-1710863609, false, new ScreenContentLambda(23));
    public static final m1.e_2 lambda11 = ComposableLambdaKt.composableLambdaInstance(-1211311990, false, new ScreenContentLambda(24));
    public static final m1.e_2 lambda12 = ComposableLambdaKt.composableLambdaInstance(-1442627722, false, new ScreenContentLambda(25));
}
