/*
 * Holds a single static composable lambda, created once at class load, for reuse.
 */
package app.ui.screens;

public abstract class ReportComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda ReportItemLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1797871921, false, new ComposableLambdaDispatcher(15));
}
