/*
 * Creates two shared composable lambda instances once, at class load, each with an integer key.
 * The second wraps ComposableLambda case 0, whose trace call uses that same key.
 */
package app.ui.compose;

import m1.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final m1.e_2 generalLambda;
    public static final m1.e_2 micPermissionDialogLambda;

    static {
        int i = 0;
        generalLambda = ComposableLambdaKt.composableLambdaInstance(-840677251, false, new ComposableLambdaHolder(i));
        micPermissionDialogLambda = ComposableLambdaKt.composableLambdaInstance(1418478274, false, new ComposableLambda(i));
    }
}
