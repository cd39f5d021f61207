/*
 * Holds five static m1.e_2 values, each built once at class initialization by
 * m1.r_2.composableLambdaInstance. Each one gets a fixed int key, false, and a ContentParts or
 * ContentSections made with a variant number.
 */
package app.ui.screens;

public abstract class ComposableLambdas3 {

    public static final m1.e_2 firstLambda = m1.r_2.composableLambdaInstance(1326383380, false, new ContentParts(3));

    public static final m1.e_2 secondLambda = m1.r_2.composableLambdaInstance(856701515, false, new ContentSections(19));

    public static final m1.e_2 thirdLambda = m1.r_2.composableLambdaInstance(1531861641, false, new ContentSections(20));

    public static final m1.e_2 fourthLambda = m1.r_2.composableLambdaInstance(-674771292, false, new ContentParts(4));

    public static final m1.e_2 fifthLambda = m1.r_2.composableLambdaInstance(1810292419, false, new ContentParts(5));
}
