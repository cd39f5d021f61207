/*
 * Holds six static m1.e_2 instances, each built once at class initialization by
 * ComposableLambdaFactory.composableLambdaInstance from an integer key, false and a holder object.
 * Three wrap ComposableLambdaHolder kinds 1 to 3, and three wrap ComposableContentHolder kinds 2
 * to 4.
 */
package app.ui.compose;

import m1.ComposableLambdaFactory;

public abstract class ComposableLambdas {
    public static final m1.e_2 headerLambda = ComposableLambdaFactory.composableLambdaInstance(673294890, false, new ComposableLambdaHolder(1));
    public static final m1.e_2 bodyLambda = ComposableLambdaFactory.composableLambdaInstance(1378071175, false, new ComposableLambdaHolder(2));
    public static final m1.e_2 footerLambda = ComposableLambdaFactory.composableLambdaInstance(1538149840, false, new ComposableLambdaHolder(3));
    public static final m1.e_2 dialogLambda = ComposableLambdaFactory.composableLambdaInstance(-1609687632, false, new ComposableContentHolder(2));
    public static final m1.e_2 sheetLambda = ComposableLambdaFactory.composableLambdaInstance(-1687677903, false, new ComposableContentHolder(3));
    public static final m1.e_2 overlayLambda = ComposableLambdaFactory.composableLambdaInstance(-230700127, false, new ComposableContentHolder(4));
}
