/*
 * Keeps one composable lambda, built once at class load from ComposableLambdaHolder variant 5.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder2 {
    public static final m1.e_2 lambda1 = ComposableLambdaKt.composableLambdaInstance(2083257069, false, new ComposableLambdaHolder(5));
}
