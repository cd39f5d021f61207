/*
 * Holds three composable lambda singletons, each built once at class load with a fixed key,
 * tracking off, and the ComposableSingletonsLambda with index 27, 28 or 29.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActionLambdas {
   public static final ComposableLambda ShareLambda = ComposableLambdaKt.composableLambdaInstance(-598406356, false, new ComposableSingletonsLambda(27));
   public static final ComposableLambda CopyLambda = ComposableLambdaKt.composableLambdaInstance(-429262581, false, new ComposableSingletonsLambda(28));
   public static final ComposableLambda OpenLambda = ComposableLambdaKt.composableLambdaInstance(-289249647, false, new ComposableSingletonsLambda(29));
}
