/*
 * Creates four ComposableLambda singletons when the class is first initialized, each with its own
 * fixed key. The first three wrap ComposableLambdaDispatcher with ids 11, 12 and 13. The fourth
 * wraps IndexedLambdaAlt with id 26.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas5 {

    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    public static final ComposableLambda fourthLambda;

    static {
        // The false argument is the tracking flag of composableLambdaInstance, and it is the same
        // for all four lambdas.
        ComposableLambda l1 = ComposableLambdaKt.composableLambdaInstance(-386783953, false,
                new ComposableLambdaDispatcher(11));
        firstLambda = l1;

        ComposableLambda l2 = ComposableLambdaKt.composableLambdaInstance(1749879581, false,
                new ComposableLambdaDispatcher(12));
        secondLambda = l2;

        ComposableLambda l3 = ComposableLambdaKt.composableLambdaInstance(1180310804, false,
                new ComposableLambdaDispatcher(13));
        thirdLambda = l3;

        ComposableLambda l4 = ComposableLambdaKt.composableLambdaInstance(-2012166975, false,
                new IndexedLambdaAlt(26));
        fourthLambda = l4;
    }
}
