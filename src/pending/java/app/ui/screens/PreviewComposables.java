/*
 * Holds a single m1.e_2 instance, built once at class load around ComposableLambdaDispatcher(16).
 */
package app.ui.screens;

public abstract class PreviewComposables {
    public static final m1.e_2 previewLambda0 = m1.r_2.composableLambdaInstance(-428300660, false, new ComposableLambdaDispatcher(16));
}
