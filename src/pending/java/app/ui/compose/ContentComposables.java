/*
 * Holds one static m1.e_2, built once from ComposableLambdaHolder kind 4.
 */
package app.ui.compose;

import m1.ComposableLambdaFactory;

public abstract class ContentComposables {
    public static final m1.e_2 contentLambda = ComposableLambdaFactory.composableLambdaInstance(692594954, false, new ComposableLambdaHolder(4));
}
