/*
 * Holds one shared composable lambda whose body is dispatcher variant 8, created once when the
 * class loads.
 */
package app.ui.screens;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;

public abstract class ComposableLambdas4 {

    public static final ComposableLambda contentLambda = ComposableLambdaFactory.composableLambdaInstance(-337047146, false, new ComposableLambdaDispatcher(8));
}
