/*
 * Holds seven composable lambda instances as static fields, each built once when the class loads.
 * Each one comes from composableLambdaInstance with a fixed integer key, false for the tracked
 * flag, and a body object. The bodies are ComposableLambdaDispatcher or MapState instances, each
 * constructed with its own integer.
 */
package app.ui.screens;

public abstract class ComposableSingletons3 {
    public static final m1.e_2 lambda1 = m1.ComposableLambdaKt.composableLambdaInstance(1666007374, false, new ComposableLambdaDispatcher(9));
    public static final m1.e_2 lambda2 = m1.ComposableLambdaKt.composableLambdaInstance(-174892453, false, new MapState(21));
    public static final m1.e_2 lambda3 = m1.ComposableLambdaKt.composableLambdaInstance(1560672201, false, new MapState(22));
    public static final m1.e_2 lambda4 = m1.ComposableLambdaKt.composableLambdaInstance(1044318596, false, new MapState(23));
    public static final m1.e_2 lambda5 = m1.ComposableLambdaKt.composableLambdaInstance(2045309032, false, new MapState(24));
    public static final m1.e_2 lambda6 = m1.ComposableLambdaKt.composableLambdaInstance(1528955427, false, new MapState(25));
    public static final m1.e_2 lambda7 = m1.ComposableLambdaKt.composableLambdaInstance(-677172157, false, new ComposableLambdaDispatcher(10));
}
