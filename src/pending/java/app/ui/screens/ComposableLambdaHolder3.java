/*
 * Holds one shared composable lambda, built once at class load, whose body is
 * ComposableLambdaHolder kind 17.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder3 {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-581775728, false, new ComposableLambdaHolder(17));
}
