/*
 * Holds one composable lambda, built once when the class loads.
 */
package app.ui.screens;

import m1.e_2;
import m1.r_2;

public abstract class DialogSingletons {
    public static final e_2 lambda$n191230174 = r_2.composableLambdaInstance(-1754698859, false, new ComposableLambdaHolder(4));
}
